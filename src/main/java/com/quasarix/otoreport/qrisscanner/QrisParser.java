package com.quasarix.otoreport.qrisscanner;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a QRIS (EMVCo merchant-presented) payload: a chain of tag(2 digits) + length(2 digits) +
 * value, starting with 00 "01" and ending with 63 = CRC-16/CCITT-FALSE over everything before the
 * CRC value. Only what the confirmation screen shows is kept.
 */
public class QrisParser {

    public static class QrisData {
        public String merchantName = "";    // 59
        public String merchantCity = "";    // 60
        public String postalCode = "";      // 61
        public String countryCode = "";     // 58
        public String amount = "";          // 54
        public String acquirerBank = "";    // from the GUID (sub-tag 00) of the account template 26-51
        public String merchantPan = "";     // sub-tag 01 (else 02) of that template
        // Point of initiation 12 with an amount in the code: the amount is fixed.
        public boolean isDynamic = false;
        String referenceLabel = "";         // 62.05
        String billNumber = "";             // 62.01

        /**
         * The digits of the reference label, else of the bill number (tag 62); "" when the code
         * carries neither, as static codes do.
         */
        public String getUniqueNumericId() {
            String angka = referenceLabel.replaceAll("[^0-9]", "");
            if (angka.isEmpty()) angka = billNumber.replaceAll("[^0-9]", "");
            return angka;
        }
    }

    /**
     * Never null. A payload that is not a well-formed QRIS (no 00 "01" header, broken TLV chain,
     * missing or wrong CRC) gives a QrisData with every field empty, so the confirmation screen
     * shows "unknown" and the server judges the raw code.
     */
    public static QrisData parse(String raw) {
        QrisData data = new QrisData();
        if (raw == null) return data;
        raw = raw.trim();
        Map<String, String> tags = parseTlv(raw);
        if (tags == null || !"01".equals(tags.get("00")) || !crcCocok(raw, tags.get("63"))) {
            Log.e("exxx", "QRIS tidak valid");
            return data;
        }

        data.merchantName = nilai(tags, "59");
        data.merchantCity = nilai(tags, "60");
        data.postalCode = nilai(tags, "61");
        data.countryCode = nilai(tags, "58");
        data.amount = nilai(tags, "54");
        data.isDynamic = "12".equals(tags.get("01")) && !data.amount.isEmpty();

        // Merchant account: the first acquirer template 26-45, else the national one (51).
        Map<String, String> akun = null;
        for (int t = 26; t <= 51 && akun == null; t++) {
            if (t > 45 && t < 51) continue;
            String isi = tags.get(String.valueOf(t));
            if (isi != null) akun = parseTlv(isi);
        }
        if (akun != null) {
            data.acquirerBank = namaAcquirer(nilai(akun, "00"));
            data.merchantPan = !nilai(akun, "01").isEmpty() ? nilai(akun, "01") : nilai(akun, "02");
        }

        String tambahan = tags.get("62");
        if (tambahan != null) {
            Map<String, String> sub = parseTlv(tambahan);
            if (sub != null) {
                data.billNumber = nilai(sub, "01");
                data.referenceLabel = nilai(sub, "05");
            }
        }
        return data;
    }

    /** "50000" → "Rp 50.000", "12500.50" → "Rp 12.500,5". Throws NumberFormatException when not a number. */
    public static String formatRupiah(String amount) {
        double nilai = Double.parseDouble(amount.trim());
        DecimalFormatSymbols simbol = new DecimalFormatSymbols();
        simbol.setGroupingSeparator('.');
        simbol.setDecimalSeparator(',');
        return "Rp " + new DecimalFormat("#,##0.##", simbol).format(nilai);
    }

    // Tag → value, or null when the chain is broken (bad length, value past the end).
    private static Map<String, String> parseTlv(String s) {
        Map<String, String> hasil = new LinkedHashMap<>();
        int i = 0;
        while (i < s.length()) {
            if (i + 4 > s.length()) return null;
            String tag = s.substring(i, i + 2);
            String panjangStr = s.substring(i + 2, i + 4);
            if (!tag.matches("\\d\\d") || !panjangStr.matches("\\d\\d")) return null;
            int panjang = Integer.parseInt(panjangStr);
            if (i + 4 + panjang > s.length()) return null;
            hasil.put(tag, s.substring(i + 4, i + 4 + panjang));
            i += 4 + panjang;
        }
        return hasil;
    }

    // Tag 63 must be the last element, 4 hex digits, equal to the CRC of everything before them.
    private static boolean crcCocok(String raw, String crc) {
        if (crc == null || crc.length() != 4 || !raw.endsWith("6304" + crc)) return false;
        String data = raw.substring(0, raw.length() - 4);
        return String.format("%04X", crc16(data.getBytes(StandardCharsets.UTF_8))).equalsIgnoreCase(crc);
    }

    // CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF.
    private static int crc16(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /** "ID.CO.BANKBRI.WWW" → "BANKBRI", "COM.GO-JEK.WWW" → "GO-JEK", "ID.CO.QRIS.WWW" → "QRIS". */
    private static String namaAcquirer(String guid) {
        for (String bagian : guid.split("\\.")) {
            switch (bagian.toUpperCase()) {
                case "ID": case "CO": case "COM": case "WWW": case "OR": case "AC": case "NET": case "ORG":
                    continue;
                default:
                    if (!bagian.isEmpty()) return bagian;
            }
        }
        return guid;
    }

    private static String nilai(Map<String, String> tags, String tag) {
        String v = tags.get(tag);
        return v != null ? v.trim() : "";
    }
}
