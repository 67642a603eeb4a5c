package com.quasarix.otoreport.library;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Mengubah Bitmap menjadi perintah raster ESC/POS "GS v 0" (1D 76 30 00 xL xH yL yH + data),
 * satu bit per titik, bit tertinggi = titik paling kiri, 1 = hitam.
 */
public class UtilsPrinter {

    /**
     * Widest print head in use (80 mm paper, 576 dots). A wider bitmap is refused with null, which
     * StrukPrintHelper reports as "toobig".
     */
    private static final int MAKS_LEBAR = 576;

    /** Rows per raster command when a tall bitmap is sent in pieces. */
    private static final int TINGGI_POTONGAN = 128;

    /**
     * One GS v 0 command for the whole bitmap. Transparent pixels count as white, other pixels are
     * black when their luminance is below 128. Null when the bitmap is empty or too wide.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        if (bmp == null) return null;
        int lebar = bmp.getWidth();
        int tinggi = bmp.getHeight();
        if (lebar <= 0 || tinggi <= 0 || lebar > MAKS_LEBAR || tinggi > 0xFFFF) {
            Log.e("exxx", "decodeBitmap: ukuran gambar tidak didukung " + lebar + "x" + tinggi);
            return null;
        }
        int byteperbaris = (lebar + 7) / 8;
        byte[] hasil = new byte[8 + byteperbaris * tinggi];
        hasil[0] = 0x1D;
        hasil[1] = 0x76;
        hasil[2] = 0x30;
        hasil[3] = 0x00;
        hasil[4] = (byte) (byteperbaris & 0xFF);
        hasil[5] = (byte) ((byteperbaris >> 8) & 0xFF);
        hasil[6] = (byte) (tinggi & 0xFF);
        hasil[7] = (byte) ((tinggi >> 8) & 0xFF);

        int[] baris = new int[lebar];
        int pos = 8;
        for (int y = 0; y < tinggi; y++) {
            bmp.getPixels(baris, 0, lebar, 0, y, lebar, 1);
            for (int x = 0; x < lebar; x++) {
                if (isHitam(baris[x])) {
                    hasil[pos + (x >> 3)] |= (byte) (0x80 >> (x & 7));
                }
            }
            pos += byteperbaris;
        }
        return hasil;
    }

    /**
     * Cuts a bitmap into horizontal strips of at most 128 rows so a long receipt goes out as
     * several small raster commands. Null when there is nothing to cut.
     */
    public static List<Bitmap> splitBitmap(Bitmap bmp) {
        if (bmp == null || bmp.getWidth() <= 0 || bmp.getHeight() <= 0) return null;
        List<Bitmap> potongan = new ArrayList<>();
        for (int y = 0; y < bmp.getHeight(); y += TINGGI_POTONGAN) {
            int tinggi = Math.min(TINGGI_POTONGAN, bmp.getHeight() - y);
            potongan.add(Bitmap.createBitmap(bmp, 0, y, bmp.getWidth(), tinggi));
        }
        return potongan;
    }

    /**
     * The strips from splitBitmap, each as its own GS v 0 command, one after another. Null when any
     * strip can't be converted.
     */
    public static byte[] decodeBitmapBig(List<Bitmap> potongan) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Bitmap bmp : potongan) {
            byte[] bytes = decodeBitmap(bmp);
            if (bytes == null) return null;
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static boolean isHitam(int warna) {
        if (Color.alpha(warna) < 128) return false;
        int terang = (Color.red(warna) * 299 + Color.green(warna) * 587 + Color.blue(warna) * 114) / 1000;
        return terang < 128;
    }
}
