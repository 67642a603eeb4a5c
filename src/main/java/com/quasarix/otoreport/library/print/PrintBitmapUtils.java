package com.quasarix.otoreport.library.print;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.util.EnumMap;
import java.util.Objects;

/**
 * Utility khusus operasi Bitmap untuk proses cetak struk thermal ESC/POS.
 *
 * Mendukung dua jenis encoding (barcode 1D dan QR code), masing-masing punya
 * versi preview (untuk ditampilkan di layar) dan versi print (untuk dikirim
 * ke printer thermal).
 */
public class PrintBitmapUtils {

    private static final String TAG = "PrintBitmapUtils";

    // =========================================================================
    // PUBLIC API - ENCODE BARCODE / QR
    // =========================================================================

    /**
     * Encode barcode/QR menjadi Bitmap berukuran kecil untuk ditampilkan di layar.
     *
     * @param jenisbarcode "barcode" -> CODE_128, "qrcode" -> QR_CODE
     * @param teksbarcode  isi/konten barcode atau QR
     * @param kertasprinter kode kertasprinter printer
     * @param warnatext     warna teks dan barcode (misal Color.BLACK)
     * @return Bitmap siap tampil, atau null bila encoding gagal / format tidak dikenali
     */
    public static Bitmap encodeForPreview(String jenisbarcode, String teksbarcode,String kertasprinter, int warnatext) throws WriterException {
        BitMatrix matrix = encode(jenisbarcode, teksbarcode,kertasprinter);
        if (matrix == null) return null;

        int barcodeWidth  = matrix.getWidth();
        int barcodeHeight = matrix.getHeight();

        int hitam = Color.argb(255, Color.red(warnatext), Color.green(warnatext), Color.blue(warnatext));
        int putih = Color.TRANSPARENT;

        int[] pixels = new int[barcodeWidth * barcodeHeight];
        for (int y = 0; y < barcodeHeight; y++) {
            int offset = y * barcodeWidth;
            for (int x = 0; x < barcodeWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? hitam : putih;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, barcodeWidth, 0, 0, barcodeWidth, barcodeHeight);
        return bitmap;
    }

    /**
     * Encode barcode/QR menjadi Bitmap berukuran lebar kertasprinter untuk dikirim ke printer thermal.
     * Bitmap berisi hitam putih murni.
     *
     * @param jenisbarcode "barcode" -> CODE_128, "qrcode" -> QR_CODE
     * @param teksbarcode  isi/konten barcode atau QR
     * @param kertasprinter kode kertasprinter printer ("" -> 384px, lainnya -> 512px)
     * @return Bitmap siap cetak, atau null bila encoding gagal atau kode lebih lebar dari kertas
     */
    public static Bitmap encodeForPrinter(String jenisbarcode, String teksbarcode,String kertasprinter) throws WriterException {
        BitMatrix matrix = encode(jenisbarcode, teksbarcode, kertasprinter);
        if (matrix == null) return null;

        int barcodeWidth  = matrix.getWidth();
        int barcodeHeight = matrix.getHeight();
        int areaWidth     = getEncodeWidth(jenisbarcode);
        int xOffset       = getXOffset(jenisbarcode, kertasprinter);
        // Lebar bitmap mengikuti jenis kertasprinter printer
        int printerWidth  = "".equals(kertasprinter) ? 384 : 512;
        // Kode yang lebih lebar dari areanya (isi panjang) ditengahkan; yang lebih lebar dari kertas tak bisa dicetak
        if (barcodeWidth > printerWidth) return null;
        if (barcodeWidth > areaWidth) xOffset = (printerWidth - barcodeWidth) / 2;

        int[] pixels = new int[barcodeWidth * barcodeHeight];
        for (int y = 0; y < barcodeHeight; y++) {
            int offset = y * barcodeWidth;
            for (int x = 0; x < barcodeWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(printerWidth, barcodeHeight, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, barcodeWidth, xOffset, 0, barcodeWidth, barcodeHeight);
        return bitmap;
    }

    // =========================================================================
    // PUBLIC API - LOGO
    // =========================================================================

    /**
     * Memuat logo dari URI menjadi grayscale bitmap, didownscale bila tingginya
     * melebihi batas maksimum sebelum dicetak ke printer thermal.
     *
     * @param context   context aplikasi (untuk ContentResolver)
     * @param imguri    uri gambar logo
     * @param maksHeight tinggi maksimum bitmap hasil; bila lebih tinggi, didownscale dulu
     * @return bitmap grayscale siap kirim ke printer
     * @throws Exception gagal membaca/decode gambar
     */
    public static Bitmap loadAndPrepareLogoBitmap(Context context, Uri imguri, int maksHeight) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            bitmap = MediaStore.Images.Media.getBitmap(resolver, imguri);
        } else {
            ImageDecoder.Source source = ImageDecoder.createSource(resolver, imguri);
            bitmap = ImageDecoder.decodeBitmap(source);
        }
        if (bitmap.getHeight() > maksHeight) {
            double aspectRatio = (double) bitmap.getWidth() / bitmap.getHeight();
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(maksHeight * aspectRatio), maksHeight, false);
        }

        Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copyBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f); // Membuat gambar menjadi grayscale
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(copyBitmap, 0, 0, paint);

        return copyBitmap;
    }
    /**
     * Memuat logo dari URI untuk dicetak ke thermal printer ESC/POS.
     * Pixel transparan diganti putih lalu bitmap diberi padding kiri agar berada di tengah kertas.
     *
     * @param context     context aplikasi
     * @param imguri      uri gambar logo (null/kosong -> return null)
     * @param kertasprinter kode kertasprinter printer
     * @return bitmap siap cetak, atau null bila imguri null/kosong atau file tidak ada
     * @throws Exception gagal membaca gambar
     */
    public static Bitmap loadLogoForPrinter(Context context, String imguri, String kertasprinter) throws Exception {
        if (imguri == null || imguri.isEmpty()) return null;
        File lokalimg = new File(Objects.requireNonNull(Uri.parse(imguri).getPath()));
        if (!lokalimg.exists()) return null;

        ContentResolver resolver = context.getContentResolver();
        Bitmap imgAsli;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            imgAsli = MediaStore.Images.Media.getBitmap(resolver, Uri.parse(imguri));
        } else {
            ImageDecoder.Source source = ImageDecoder.createSource(resolver, Uri.parse(imguri));
            imgAsli = ImageDecoder.decodeBitmap(source);
        }

        int printerWidth  = "".equals(kertasprinter) ? 384 : 512;
        int leftpadding   = Math.max(0, (printerWidth - imgAsli.getWidth()) / 2);

        imgAsli = imgAsli.copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < imgAsli.getWidth(); x++) {
            for (int y = 0; y < imgAsli.getHeight(); y++) {
                if (imgAsli.getPixel(x, y) == Color.TRANSPARENT) {
                    imgAsli.setPixel(x, y, Color.WHITE);
                }
            }
        }
        return padBitmap(imgAsli, leftpadding, 0);
    }

    // =========================================================================
    // PUBLIC API - HELPER UMUM
    // =========================================================================

    /**
     * Menskalakan bitmap: tinggi dihitung dari lebar target dan rasio aspek asli,
     * sedangkan lebar hasil dikurangi dari target untuk menyisakan margin kiri-kanan.
     *
     * @param bitmap       bitmap asli
     * @param targetWidth  lebar target sebelum dikurangi margin
     * @param kertasprinter kode kertasprinter ("" -> dikurangi 130px, lainnya -> dikurangi 180px)
     * @return bitmap yang sudah diskalakan
     */
    public static Bitmap scaleToFitWidth(Bitmap bitmap, int targetWidth, String kertasprinter) {
        if (bitmap == null) return null;
        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
        int scaledWidth  = "".equals(kertasprinter) ? targetWidth - 130 : targetWidth - 180;
        int scaledHeight = Math.round(targetWidth * ratio);
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }

    /**
     * Menambah ruang kosong putih di sekitar bitmap asli.
     *
     * @param bitmap bitmap asli
     * @param left   pixel kiri
     * @param top    pixel atas
     * @return bitmap baru yang sudah diberi padding
     */
    public static Bitmap padBitmap(Bitmap bitmap, int left, int top) {
        Bitmap paddedBitmap = Bitmap.createBitmap(
                bitmap.getWidth() + left,
                bitmap.getHeight() + top,
                Bitmap.Config.ARGB_8888);
        for (int x = 0; x < paddedBitmap.getWidth(); x++) {
            for (int y = 0; y < paddedBitmap.getHeight(); y++) {
                if (paddedBitmap.getPixel(x, y) == Color.TRANSPARENT) {
                    paddedBitmap.setPixel(x, y, Color.WHITE);
                }
            }
        }
        Canvas canvas = new Canvas(paddedBitmap);
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);
        canvas.drawBitmap(bitmap, left, top, null);
        return paddedBitmap;
    }

    // =========================================================================
    // PRIVATE HELPER
    // =========================================================================

    /**
     * Encode string menjadi BitMatrix sesuai jenis barcode ("barcode" atau "qrcode").
     */
    private static BitMatrix encode(String jenisbarcode, String teksbarcode,String kertasprinter) throws WriterException {
        try {
            if ("qrcode".equals(jenisbarcode)) {
                EnumMap<EncodeHintType, Integer> hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.MARGIN, 0);
                return new MultiFormatWriter().encode(teksbarcode, BarcodeFormat.QR_CODE, 110, 110, hints);
            } else if ("barcode".equals(jenisbarcode)) {
                return new MultiFormatWriter().encode(teksbarcode, BarcodeFormat.CODE_128, 350, 80, null);
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Format tidak didukung: " + jenisbarcode, e);
        }
        return null;
    }

    /** Lebar blok area encode berdasarkan jenis barcode. */
    private static int getEncodeWidth(String jenisbarcode) {
        return "barcode".equals(jenisbarcode) ? 350 : 110;
    }

    /**
     * Posisi X (offset pixel) di bitmap printer agar barcode/QR tampil di tengah.
     *
     * @param jenisbarcode "barcode" atau "qrcode"
     * @param kertasprinter   "" = lebar 384px, selain itu 512px
     */
    private static int getXOffset(String jenisbarcode, String kertasprinter) {
        boolean is58mm = "".equals(kertasprinter);
        if ("barcode".equals(jenisbarcode)) {
            return is58mm ? 17 : 81;  // Barcode center position
        } else {
            return is58mm ? 137 : 201; // QR center position
        }
    }
}
