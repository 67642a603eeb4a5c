/*
 * Renders text as a square QR code bitmap of sizePx by sizePx, with black modules on white.
 */
package com.quasarix.otoreport.pairing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Generates a square QR Bitmap from a string using ZXing.
 */
public class QrCodeGenerator {

    public static Bitmap generate(String content, int sizePx) throws WriterException {
        QRCodeWriter writer = new QRCodeWriter();
        // The matrix is requested at the bitmap's size, and the loop below reads one cell per
        // pixel.
        BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx);
        // RGB_565 has no alpha and uses half the memory of ARGB_8888, which is enough for two
        // colours.
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.RGB_565);
        for (int x = 0; x < sizePx; x++) {
            for (int y = 0; y < sizePx; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
