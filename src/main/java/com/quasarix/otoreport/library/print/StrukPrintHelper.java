/*
 * Turns transaction receipt data into a BluetoothPrinterManager.PrintData ready for printing. The
 * Builder collects the raw 58 mm and 80 mm templates, price and admin values, header, barcode/QR
 * and logo settings. Its build() picks the template for the paper width, fills the @admin@,
 * @totalbayar@ or @harga@ placeholders and the [header] marker, then renders the barcode/QR and
 * logo into printer bytes. hitungAdmin applies the same admin and total arithmetic outside the
 * Builder and returns it as an AdminCalcResult. Each Builder holds its own state and nothing is
 * shared between calls.
 */
package com.quasarix.otoreport.library.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.UtilsPrinter;
import com.google.zxing.WriterException;

import java.io.File;

/**
 * Membangun {@link BluetoothPrinterManager.PrintData} dari data transaksi.
 */
public class StrukPrintHelper {

    // ── Hasil perhitungan admin & total bayar ─────────────────────────
    public static class AdminCalcResult {
        /**
         * In id mode the String forms go through tanpaRupiahFormat, and in other modes through
         * plain String.valueOf; the int forms hold the same amounts, with a fractional total
         * truncated.
         */
        public String adminStr = "0";
        public String totalBayarStr = "0";
        public int adminValue = 0;
        public int totalBayar = 0;
    }

    /**
     * Hitung admin + total bayar SATU kali, konsisten untuk id & en.
     */
    public static AdminCalcResult hitungAdmin(String jenisAdmin,
                                              String adminPpob, String adminOutlet,
                                              String pengali, String nominalPolos,
                                              String id) {
        AdminCalcResult r = new AdminCalcResult();
        // Only the exact code "id" selects the integer path, where dots are thousand separators;
        // any other code, including null, parses the nominal as a float.
        boolean isId = "id".equals(id);

        int intval = 0;
        float floatval = 0f;
        try {
            // In id mode "10.000" becomes 10000 after the dots are stripped; a null, empty or "-"
            // nominal falls back to "0", and an unparsable one leaves the value at 0 through the
            // catch.
            if (isId) intval = Integer.parseInt(safe(nominalPolos, "0").replace(".", ""));
            else floatval = Float.parseFloat(safe(nominalPolos, "0"));
        } catch (NumberFormatException e) { /* nominal tidak valid → 0 */ }

        // Any jenisAdmin other than "a", including null, takes the outlet branch. Example for "a"
        // in id mode: adminPpob "2.500", pengali "2" and nominal "10.000" give admin 5000 and
        // totalBayar 15000.
        if ("a".equals(jenisAdmin)) {
            // Mode admin satuan × pengali
            int pengaliInt = parseInt(pengali);
            int adminSatuan = parseInt(safe(adminPpob, "0").replace(".", ""));
            int admin = adminSatuan * pengaliInt;
            r.adminValue = admin;
            // In the non-id path the sum is a float and totalBayar truncates it, so 10000.5 + 5000
            // gives 15000.
            r.totalBayar = isId ? intval + admin : (int) (floatval + admin);
            r.adminStr = isId ? UserFunctions.tanpaRupiahFormat(String.valueOf(admin)) : String.valueOf(admin);
            // The non-id string keeps the float form: 10000.5 + 5000 gives "15000.5", and a whole
            // sum such as 10000 + 2500 gives "12500.0".
            r.totalBayarStr = isId
                    ? UserFunctions.tanpaRupiahFormat(String.valueOf(intval + admin))
                    : String.valueOf(floatval + admin);
        } else {
            // Mode admin outlet
            int admin = parseInt(safe(adminOutlet, "0").replace(".", ""));
            // Outlet mode ignores pengali and adminPpob and adds the outlet admin once;
            // adminOutlet "1.000" with nominal "10.000" gives totalBayar 11000.
            r.adminValue = admin;
            r.totalBayar = isId ? intval + admin : (int) (floatval + admin);
            r.adminStr = isId ? UserFunctions.tanpaRupiahFormat(String.valueOf(admin)) : String.valueOf(admin);
            r.totalBayarStr = isId
                    ? UserFunctions.tanpaRupiahFormat(String.valueOf(intval + admin))
                    : String.valueOf(floatval + admin);
        }
        return r;
    }

    /**
     * Strips dots before parsing and returns 0 instead of throwing for null, empty, non-numeric or
     * out-of-int-range input; "-" also fails to parse and yields 0.
     */
    private static int parseInt(String s) {
        try { return Integer.parseInt(s != null ? s.replace(".", "") : "0"); }
        catch (NumberFormatException e) { return 0; }
    }

    // Nilai kosong atau "-" dianggap tidak diisi
    private static String safe(String s, String fallback) {
        return (s != null && !s.isEmpty() && !"-".equals(s)) ? s : fallback;
    }

    // ── Builder utama ─────────────────────────────────────────────────
    public static class Builder {
        /**
         * Raw receipt templates for each paper width; build() uses only one of them, chosen by
         * kertasprinter.
         */
        private String isiStruk58 = "", isiStruk80 = "";
        /**
         * These defaults match the fallbacks the setters apply, so a field left unset ends up the
         * same as one set to null or empty.
         */
        private String kertasprinter = "58 mm";
        private String jenisAdmin = "o";
        private String nominalPolos = "0", pengali = "1", adminPpob = "0", adminOutlet = "0", hargaJual = "0";
        private String headerStruk = "", keteranganStruk = "";
        private String barQrType = "", textCode = "";
        private int    colorFg = Color.BLACK;
        private Context logoContext = null;
        private String  uriLogo = "";
        private String  lang = "id";
        private File    pdfFile = null;
        private String strDenganBarcode = "Dengan Barcode"; // default jika tidak di-set dari luar
        private String strDenganQrcode = "Dengan QR Code";
        private String jenisCetak = "normal";

        /**
         * Null templates become empty strings, and replacePlaceholders then returns "" for an
         * empty template.
         */
        public Builder setIsiStrukRaw(String raw58, String raw80) {
            this.isiStruk58 = safe(raw58);
            this.isiStruk80 = safe(raw80);
            return this;
        }
        public Builder setKertasprinter(String v) { this.kertasprinter = safe(v, "58 mm"); return this; }
        public Builder setJenisAdmin(String v)     { this.jenisAdmin = safe(v, "o"); return this; }
        public Builder setNominalPolos(String v)   { this.nominalPolos = safe(v, "0"); return this; }
        public Builder setPengali(String v)        { this.pengali = safe(v, "1"); return this; }
        public Builder setAdminPpob(String v)      { this.adminPpob = safe(v, "0"); return this; }
        public Builder setAdminOutlet(String v)    { this.adminOutlet = safe(v, "0"); return this; }
        public Builder setHargaJual(String v)      { this.hargaJual = safe(v, "0"); return this; }
        public Builder setHeaderStruk(String v)    { this.headerStruk = safe(v); return this; }
        public Builder setKeteranganStruk(String v){ this.keteranganStruk = safe(v); return this; }
        /**
         * An empty code disables the image; type is later matched against the two label strings.
         */
        public Builder setBarQrCode(String type, String code, int colorFg) {
            this.barQrType = safe(type);
            this.textCode = safe(code);
            this.colorFg = colorFg;
            return this;
        }
        /**
         * These labels must equal the type passed to setBarQrCode, because buildBarcodeBytes
         * chooses barcode or QR by exact string match against them. They are stored as given, so
         * null makes that match fail.
         */
        public Builder setBarQrCodeStrings(String strDenganBarcode, String strDenganQrcode) {
            this.strDenganBarcode = strDenganBarcode;
            this.strDenganQrcode = strDenganQrcode;
            return this;
        }
        /**
         * The Context is used only inside build() to load the logo; without both a context and a
         * non-empty URI no logo is produced.
         */
        public Builder setLogoUri(Context ctx, String uriLogo) { this.logoContext = ctx; this.uriLogo = safe(uriLogo); return this; }
        /**
         * Only exactly "id" makes replacePlaceholders parse integers with the dots removed; null
         * or empty falls back to "id".
         */
        public Builder setLang(String id)          { this.lang = safe(id, "id"); return this; }
        public Builder setPdfFile(File f)          { this.pdfFile = f; return this; }
        /**
         * jenisCetak has no fallback and is copied into PrintData unchanged, so null passes
         * through.
         */
        public Builder setJenisCetak(String jenis)  { this.jenisCetak = jenis; return this; }

        /** Bangun {@link BluetoothPrinterManager.PrintData}. */
        public BluetoothPrinterManager.PrintData build() {
            BluetoothPrinterManager.PrintData data = new BluetoothPrinterManager.PrintData();

            // Only the exact string "58 mm" selects the 58 mm template; any other paper value uses
            // the 80 mm one.
            String rawStruk = "58 mm".equals(kertasprinter) ? isiStruk58 : isiStruk80;

            // Placeholders are filled before the header is inserted, so @admin@-style markers
            // inside headerStruk are left as written.
            String isiStrukFinal = replacePlaceholders(rawStruk);

            if (!headerStruk.isEmpty()) {
                isiStrukFinal = isiStrukFinal.replace("[header]", headerStruk);
            } else {
                // Without a header the marker is removed together with its line break, so no blank
                // line is printed; \r\n is tried before \n so a CRLF break does not leave a stray
                // \r.
                isiStrukFinal = isiStrukFinal
                        .replace("[header]\r\n", "")
                        .replace("[header]\n", "")
                        .replace("[header]", "");
            }

            data.isiStruk        = isiStrukFinal;
            data.keteranganStruk = keteranganStruk;
            data.headerStruk     = headerStruk;
            data.pdfFile         = pdfFile;
            data.jenisCetak      = jenisCetak;

            // Barcode/QR → byte siap print
            data.imgBarcodeQr = buildBarcodeBytes();

            // Logo → byte siap print
            data.imgLogo = buildLogoBytes(data);

            // imgBarcodeQr and imgLogo may be null; logo failures are reported through the
            // logoGagalDimuat and logoErrorMsg fields that buildLogoBytes sets.
            return data;
        }

        // ── Placeholder replacement ───────────────────────────────────

        private String replacePlaceholders(String template) {
            // A null or empty template yields an empty receipt.
            if (template == null || template.isEmpty()) return "";
            String result = template;
            boolean isId = "id".equals(lang);

            // Only one of intval and floatval is used, depending on lang: the id path ignores
            // floatval and the other path ignores intval.
            int    intval   = isId ? parseIntSafe(nominalPolos) : 0;
            float  floatval = isId ? 0f : parseFloatSafe(nominalPolos);

            // In mode "n" only @harga@ is replaced, with hargaJual as given, and @admin@ and
            // @totalbayar@ stay in the text; the other modes never touch @harga@.
            if ("n".equals(jenisAdmin)) {
                // Mode 'n' — tampilkan harga jual saja
                result = result.replace("@harga@", hargaJual);

            } else if ("a".equals(jenisAdmin)) {
                // Mode admin satuan × pengali
                int pengaliInt = parseIntSafe(pengali);
                // Example in id mode: adminPpob "1.500" and pengali "3" give admin 4500, and with
                // nominal "20.000" @totalbayar@ receives 24500 formatted.
                int adminSatuan = parseIntSafe(adminPpob.replace(".", ""));
                int admin = adminSatuan * pengaliInt;
                if (isId) {
                    result = result.replace("@admin@", UserFunctions.tanpaRupiahFormat(String.valueOf(admin)));
                    result = result.replace("@totalbayar@", UserFunctions.tanpaRupiahFormat(String.valueOf(intval + admin)));
                } else {
                    result = result.replace("@admin@", String.valueOf(admin));
                    result = result.replace("@totalbayar@", String.valueOf(floatval + admin));
                }

            } else {
                // Mode admin outlet
                int admin = parseIntSafe(adminOutlet.replace(".", ""));
                if (isId) {
                    result = result.replace("@admin@", UserFunctions.tanpaRupiahFormat(String.valueOf(admin)));
                    result = result.replace("@totalbayar@", UserFunctions.tanpaRupiahFormat(String.valueOf(intval + admin)));
                } else {
                    result = result.replace("@admin@", String.valueOf(admin));
                    result = result.replace("@totalbayar@", String.valueOf(floatval + admin));
                }
            }

            return result;
        }

        /**
         * Returns null when there is no code text, when the type matches neither label (the match
         * is case sensitive), when encoding throws WriterException, or when the encoder returns no
         * bitmap.
         */
        private byte[] buildBarcodeBytes() {
            if (textCode.isEmpty()) return null;
            String jenis;
            if (barQrType.equals(strDenganBarcode)) jenis = "barcode";
            else if (barQrType.equals(strDenganQrcode)) jenis = "qrcode";
            else return null;
            try {
                // Buat bitmap pakai zxing, lalu konversi ke byte printer
                Bitmap bm = PrintBitmapUtils.encodeForPrinter(jenis, textCode, kertasprinter);
                return bm == null ? null : UtilsPrinter.decodeBitmap(bm);
            } catch (WriterException e) {
                Log.e("exxx", "Gagal encode barcode/QR", e);
                return null;
            }
        }

        /**
         * Takes the PrintData so it can record why a logo is missing: "notfound" when loading
         * returns no bitmap or throws, and "toobig" when conversion to bytes returns null. Without
         * a context or URI it returns null and leaves the flags untouched.
         */
        private byte[] buildLogoBytes(BluetoothPrinterManager.PrintData data) {
            if (logoContext == null || uriLogo.isEmpty()) return null;
            try {
                // Context hanya dipakai di sini (saat build), hasilnya jadi byte siap print
                Bitmap bm = PrintBitmapUtils.loadLogoForPrinter(logoContext, uriLogo, kertasprinter);
                if (bm == null) {
                    data.logoGagalDimuat = true;
                    data.logoErrorMsg = "notfound";
                    return null;
                }
                byte[] bytes = UtilsPrinter.decodeBitmap(bm);
                if (bytes == null) {
                    data.logoGagalDimuat = true;
                    data.logoErrorMsg = "toobig";
                }
                return bytes;
            } catch (Exception ex) {
                data.logoGagalDimuat = true;
                data.logoErrorMsg = "notfound";
                return null;
            }
        }

        /**
         * Builder keeps its own safe variants: the one-argument form only maps null to "", and the
         * two-argument form, unlike the outer helper, does not treat "-" as empty, so a setter
         * given "-" stores "-".
         */
        private static String safe(String s)                                { return s != null ? s : ""; }
        private static String safe(String s, String fallback)               { return (s != null && !s.isEmpty()) ? s : fallback; }
        /**
         * Returns 0 for null, empty, non-numeric or overflowing input; dots are stripped first, so
         * "1.000" parses as 1000.
         */
        private static int    parseIntSafe(String s)                        { try { return Integer.parseInt(safe(s, "0").replace(".", "")); } catch (NumberFormatException e) { return 0; } }
        /**
         * Dots are kept here, so "10.000" parses as 10.0 in non-id mode.
         */
        private static float  parseFloatSafe(String s)                      { try { return Float.parseFloat(safe(s, "0")); } catch (NumberFormatException e) { return 0f; } }
    }
}
