// Stand-in for the app's backend server, which can't be had: QRIS (G0001=Q1001, D0001=q1001), the
// e-money card notes (G0001=GC1001 act=prdemoney), the e-wallet web page (act=devweb), parallel
// login (G0001=PL1001..PL1005, HP002=0101/0102), and the web pages the app opens (GET), kept in
// data.json's "qris", "pairing", "sesipairing", "perangkat", "webproject" and "halaman".
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Members are checked as for a purchase (Request.member). A pairing session lives
 * "pairing.detikberlaku" seconds ("berakhir", epoch ms): "menunggu" → HP2 registers
 * ("terdaftar") → HP1 approves ("confirmed", the device joins "perangkat").
 */
class QrisPairingHandlers {

    static final SecureRandom ACAK = new SecureRandom();

    static void register(StubServer s) {
        s.on("G0001=Q1001", QrisPairingHandlers::configQris);
        s.on("D0001=q1001", QrisPairingHandlers::bayarQris);
        s.on("G0001=GC1001 act=prdemoney", QrisPairingHandlers::catatanKartu);
        s.on("G0001=GC1001 act=devweb", QrisPairingHandlers::configWeb);
        s.on("G0001=PL1001", QrisPairingHandlers::buatSesi);
        s.on("HP002=0101", QrisPairingHandlers::daftarHp2);
        s.on("HP002=0102", QrisPairingHandlers::statusHp2);
        s.on("G0001=PL1002", (req, res) -> sesiHp2(req, res, false));
        s.on("G0001=PL1003", (req, res) -> sesiHp2(req, res, true));
        s.on("G0001=PL1004", QrisPairingHandlers::daftarPerangkat);
        s.on("G0001=PL1005", QrisPairingHandlers::logoutPerangkat);
        halaman(s);
    }

    /** The fee tiers in 0011, all strings. */
    static void configQris(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONObject q = req.store.data.optJSONObject("qris");
        JSONObject cfg = new JSONObject();
        for (String k : new String[]{"minimal", "jenisfee", "nominalfee", "persenfee", "jenisfee2", "nominalfee2", "persenfee2"}) {
            cfg.put(k, q.optString(k));
        }
        res.acct(m).ok().put("0011", cfg);
    }

    /**
     * Pays the QRIS 0101 (ER, raw code): a dynamic code (01 = "12" with 54) its own amount, a
     * static one the amount 1101 (ER). The fee follows the tiers as the app shows them (amount at
     * or above "minimal": jenisfee/persenfee/nominalfee, else the "2" set; jenisfee "1" = percent,
     * rounded up). Amount + fee comes off the balance and a transaction "Proses" is recorded; the
     * same uuid again is answered "03".
     */
    static void bayarQris(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String raw = req.er("0101").trim();
        String uuid = req.er("uuid");
        Map<String, String> tags = tlv(raw);
        if (tags == null || !"01".equals(tags.get("00")) || !crcCocok(raw, tags.get("63"))) {
            res.fail("Kode QR bukan QRIS yang valid.");
            return;
        }
        String merchant = tags.getOrDefault("59", "").trim();
        String jumlahQr = tags.getOrDefault("54", "").trim();
        long nominal;
        try {
            nominal = "12".equals(tags.get("01")) && !jumlahQr.isEmpty()
                    ? (long) Math.ceil(Double.parseDouble(jumlahQr)) : TransactionHandlers.angka(req.er("1101"));
        } catch (NumberFormatException e) {
            nominal = 0;
        }
        if (nominal <= 0) {
            res.fail("Nominal pembayaran belum diisi.");
            return;
        }
        JSONArray transaksi = req.store.list("transaksi");
        for (int i = 0; !uuid.isEmpty() && i < transaksi.length(); i++) {
            JSONObject t = transaksi.getJSONObject(i);
            if (uuid.equals(t.optString("uuid")) && t.optString("idmem").equals(m.optString("id"))) {
                res.put("0001", "03");
                res.putE0("0101", "Pembayaran ini sudah dikirim (Trx " + t.optString("idtrx") + ", " + t.optString("status") + ").");
                res.putE0("1001", "Transaksi Ganda");
                return;
            }
        }
        JSONObject q = req.store.data.optJSONObject("qris");
        String tingkat = nominal >= TransactionHandlers.angka(q.optString("minimal")) ? "" : "2";
        long fee;
        if ("1".equals(q.optString("jenisfee" + tingkat))) {
            fee = (long) Math.ceil(nominal * Double.parseDouble(q.optString("persenfee" + tingkat, "0")) / 100);
        } else {
            fee = TransactionHandlers.angka(q.optString("nominalfee" + tingkat));
        }
        long total = nominal + fee;
        if (m.optLong("saldo") < total) {
            res.fail("Saldo Anda tidak mencukupi. Saldo " + Store.rupiah(m.optLong("saldo"))
                    + ", total bayar " + Store.rupiah(total) + ".");
            return;
        }
        long saldoBaru = m.optLong("saldo") - total;
        m.put("saldo", saldoBaru);
        String sekarang = LocalDateTime.now().format(TransactionHandlers.WAKTU);
        String idtrx = String.valueOf(TransactionHandlers.nomorBaru(transaksi, "idtrx"));
        String tujuan = merchant.isEmpty() ? "Merchant QRIS" : merchant;
        JSONObject t = new JSONObject()
                .put("idtrx", idtrx)
                .put("idmem", m.optString("id"))
                .put("waktu", sekarang)
                .put("kodeproduk", "QRIS")
                .put("produk", "Pembayaran QRIS")
                .put("tujuan", tujuan)
                .put("harga", total)
                .put("hargajual", 0)
                .put("saldo", saldoBaru)
                .put("status", "Proses")
                .put("sn", "")
                .put("piutang", "0")
                .put("keteranganpiutang", "")
                .put("nominalpiutang", 0)
                .put("qty", "")
                .put("enduser", "")
                .put("metode", "saldo")
                .put("uuid", uuid)
                .put("qris", new JSONObject().put("nominal", nominal).put("fee", fee)
                        .put("kota", tags.getOrDefault("60", "").trim()).put("kode", raw));
        transaksi.put(t);
        JSONArray mutasi = req.store.list("mutasi");
        mutasi.put(new JSONObject()
                .put("idmutasi", String.valueOf(TransactionHandlers.nomorBaru(mutasi, "idmutasi")))
                .put("idmem", m.optString("id"))
                .put("tanggal", sekarang)
                .put("jenis", "transaksi")
                .put("jumlah", -total)
                .put("saldo", saldoBaru)
                .put("keterangan", "Trx " + idtrx + " QRIS " + tujuan)
                .put("piutang", "0"));
        res.acct(m).ok();
        res.putE0("0101", idtrx);
        res.putE0("0111", "Pembayaran QRIS ke " + tujuan + " sebesar " + Store.rupiah(total)
                + (fee > 0 ? " (termasuk biaya " + Store.rupiah(fee) + ")" : "") + " sedang diproses.");
        res.putE0("1110", "ok");
        res.put("0110", TransactionHandlers.detail(t));
    }

    /** Tag → value of an EMV chain (2-digit tag, 2-digit length), or null when it is broken. */
    static Map<String, String> tlv(String s) {
        Map<String, String> tags = new LinkedHashMap<>();
        int i = 0;
        while (i < s.length()) {
            if (i + 4 > s.length() || !s.substring(i, i + 4).matches("\\d{4}")) {
                return null;
            }
            int n = Integer.parseInt(s.substring(i + 2, i + 4));
            if (i + 4 + n > s.length()) {
                return null;
            }
            tags.put(s.substring(i, i + 2), s.substring(i + 4, i + 4 + n));
            i += 4 + n;
        }
        return tags;
    }

    /** Tag 63 ends the code and is the CRC-16/CCITT-FALSE of everything before its value. */
    static boolean crcCocok(String raw, String crc) {
        if (crc == null || crc.length() != 4 || !raw.endsWith("6304" + crc)) {
            return false;
        }
        int c = 0xFFFF;
        for (byte b : raw.substring(0, raw.length() - 4).getBytes(StandardCharsets.UTF_8)) {
            c ^= (b & 0xFF) << 8;
            for (int k = 0; k < 8; k++) {
                c = ((c & 0x8000) != 0 ? (c << 1) ^ 0x1021 : c << 1) & 0xFFFF;
            }
        }
        return String.format("%04X", c).equalsIgnoreCase(crc);
    }

    /** The card notes of the NFC screen, from data.json's "config". */
    static void catatanKartu(Request req, Response res) throws Exception {
        if (req.member(res) == null) {
            return;
        }
        JSONObject config = req.store.data.optJSONObject("config");
        res.ok();
        for (String k : new String[]{"emoney", "flazz", "brizzi", "tapcash", "jakcard", "actiontokpedonly"}) {
            res.put(k, config.optString(k));
        }
    }

    /**
     * The page of web project 1101 (ER, "webproject" id) for an e-wallet payment (kodeewallet,
     * ER, must be a known e-wallet when sent): its URL in target and the Authorization values
     * key1 (member id) and key2 (E0 of member id|project).
     */
    static void configWeb(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String idweb = req.er("1101");
        JSONObject proyek = TransactionHandlers.cari(req.store.list("webproject"), "id", idweb);
        if (proyek == null) {
            res.fail("Halaman " + idweb + " tidak ditemukan.");
            return;
        }
        String kodeEwallet = req.er("kodeewallet");
        if (!kodeEwallet.isEmpty() && TransactionHandlers.cari(req.store.list("ewallet"), "kode_ewallet", kodeEwallet) == null) {
            res.fail("E-wallet " + kodeEwallet + " tidak tersedia.");
            return;
        }
        res.ok().put("target", proyek.optString("target"))
                .put("key1", m.optString("id"))
                .put("key2", Response.encrypt(m.optString("id") + "|" + idweb));
    }

    /** PL1001: a new session for the member (1101 = ER "create") with its deep link and lifetime. */
    static void buatSesi(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        if (!"create".equals(req.er("1101"))) {
            res.fail("Permintaan pairing tidak dikenal.");
            return;
        }
        int detik = req.store.data.optJSONObject("pairing").optInt("detikberlaku", 300);
        JSONObject s = new JSONObject()
                .put("session_id", acak(16))
                .put("secret", acak(24))
                .put("idmem", m.optString("id"))
                .put("status", "menunggu")
                .put("berakhir", System.currentTimeMillis() + detik * 1000L);
        req.store.list("sesipairing").put(s);
        res.ok().put("session_id", s.optString("session_id"))
                .put("pairing_url", "otoreport-pair://pair?session=" + s.optString("session_id") + "&t=" + s.optString("secret"))
                .put("expires_in", detik);
    }

    /**
     * HP002=0101 from the second phone: s001 session, s002 t (ER with its regID s003), s004 name,
     * s005 device id, s006 OS, s008 app version (E0). Answers its token (tokenqr) and the steps
     * (desc).
     */
    static void daftarHp2(Request req, Response res) throws Exception {
        String regId = req.e0("s003");
        JSONObject s = sesi(req.store, Request.decrypt(req.plain("s001"), regId));
        if (s == null || !s.optString("secret").equals(Request.decrypt(req.plain("s002"), regId))) {
            res.fail("Kode pairing tidak valid. Pindai ulang QR dari HP utama.");
            return;
        }
        if (kedaluwarsa(s)) {
            res.fail("Sesi pairing sudah kedaluwarsa. Buat QR baru di HP utama.");
            return;
        }
        if (!"menunggu".equals(s.optString("status"))
                && !("terdaftar".equals(s.optString("status")) && regId.equals(s.optString("hp2_regid")))) {
            res.fail("Sesi pairing sudah dipakai perangkat lain.");
            return;
        }
        s.put("status", "terdaftar")
                .put("hp2_token", acak(24))
                .put("hp2_regid", regId)
                .put("hp2_nama", req.e0("s004"))
                .put("hp2_deviceid", req.e0("s005"))
                .put("hp2_os", req.e0("s006"))
                .put("hp2_versi", req.e0("s008"))
                .put("hp2_ip", req.plain("_ip"));
        res.ok().put("tokenqr", s.optString("hp2_token"))
                .put("desc", req.store.data.optJSONObject("pairing").optString("deschp2"));
    }

    /**
     * HP002=0102: status of session s001 for token s002. "confirmed" carries the member (idmem,
     * png = phone, pngat = login time, E0) and the account keys.
     */
    static void statusHp2(Request req, Response res) throws Exception {
        String regId = req.e0("s003");
        JSONObject s = sesi(req.store, Request.decrypt(req.plain("s001"), regId));
        if (s == null || s.optString("hp2_token").isEmpty()
                || !s.optString("hp2_token").equals(Request.decrypt(req.plain("s002"), regId))) {
            res.fail("Sesi pairing tidak ditemukan.");
            return;
        }
        JSONObject m = req.store.member(s.optString("idmem"));
        if ("confirmed".equals(s.optString("status")) && m != null) {
            res.acct(m).ok().put("status", "confirmed");
            res.putE0("idmem", m.optString("id"));
            res.putE0("png", m.optString("nohp"));
            res.putE0("pngat", s.optString("disetujui"));
        } else {
            res.ok().put("status", kedaluwarsa(s) ? "expired" : "waiting");
        }
    }

    /**
     * PL1002 (info) / PL1003 (approve): session s001 of the member with the second phone's token
     * s002 (ER). Info answers that phone's name, OS, IP and whether it is this phone's network;
     * approval links it in "perangkat" (the same phone replaces its older entry).
     */
    static void sesiHp2(Request req, Response res, boolean setujui) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        JSONObject s = sesi(req.store, req.er("s001"));
        if (s == null || !s.optString("idmem").equals(m.optString("id"))) {
            res.fail("Sesi pairing tidak ditemukan.");
            return;
        }
        if ("confirmed".equals(s.optString("status"))) {
            res.fail("Perangkat ini sudah disetujui.");
            return;
        }
        if (kedaluwarsa(s)) {
            res.fail("Sesi pairing sudah kedaluwarsa. Buat QR baru.");
            return;
        }
        if (!"terdaftar".equals(s.optString("status")) || !s.optString("hp2_token").equals(req.er("s002"))) {
            res.fail("QR perangkat tidak cocok dengan sesi ini.");
            return;
        }
        if (!setujui) {
            res.ok().put("hp2_device_name", s.optString("hp2_nama"))
                    .put("hp2_device_os", s.optString("hp2_os"))
                    .put("hp2_ip", s.optString("hp2_ip"))
                    .put("ip_match", s.optString("hp2_ip").equals(req.plain("_ip")));
            return;
        }
        String sekarang = LocalDateTime.now().format(TransactionHandlers.WAKTU);
        s.put("status", "confirmed").put("disetujui", sekarang);
        JSONArray perangkat = req.store.list("perangkat");
        for (int i = perangkat.length() - 1; i >= 0; i--) {
            JSONObject d = perangkat.getJSONObject(i);
            if (d.optString("idmem").equals(m.optString("id")) && d.optString("regid").equals(s.optString("hp2_regid"))) {
                perangkat.remove(i);
            }
        }
        perangkat.put(new JSONObject()
                .put("device_id", acak(12))
                .put("device_name", s.optString("hp2_nama"))
                .put("device_info1", s.optString("hp2_os") + (s.optString("hp2_versi").isEmpty() ? "" : " · Versi " + s.optString("hp2_versi")))
                .put("device_info2", "Tertaut " + sekarang)
                .put("idmem", m.optString("id"))
                .put("regid", s.optString("hp2_regid"))
                .put("session_id", s.optString("session_id")));
        res.ok().putE0("0101", "Perangkat " + s.optString("hp2_nama") + " berhasil ditautkan.");
    }

    /** PL1004: the member's linked devices (0011) and the page texts (1011). */
    static void daftarPerangkat(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray list = new JSONArray();
        JSONArray perangkat = req.store.list("perangkat");
        for (int i = 0; i < perangkat.length(); i++) {
            JSONObject d = perangkat.getJSONObject(i);
            if (d.optString("idmem").equals(m.optString("id"))) {
                list.put(new JSONObject().put("device_id", d.optString("device_id"))
                        .put("device_name", d.optString("device_name"))
                        .put("device_info1", d.optString("device_info1"))
                        .put("device_info2", d.optString("device_info2")));
            }
        }
        JSONObject pairing = req.store.data.optJSONObject("pairing");
        JSONObject teks = new JSONObject();
        for (String k : new String[]{"infohalaman", "titlecardinfo", "desccardinfo", "titlestep1", "descstep1",
                "titlestep2", "descstep2", "titlestep3", "descstep3"}) {
            teks.put(k, pairing.optString(k));
        }
        res.acct(m).ok().put("0011", list).put("1011", teks);
    }

    /** PL1005: unlinks the member's device s001 (ER). */
    static void logoutPerangkat(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        JSONArray perangkat = req.store.list("perangkat");
        for (int i = 0; i < perangkat.length(); i++) {
            JSONObject d = perangkat.getJSONObject(i);
            if (d.optString("idmem").equals(m.optString("id")) && d.optString("device_id").equals(req.er("s001"))) {
                perangkat.remove(i);
                res.ok();
                return;
            }
        }
        res.fail("Perangkat tidak ditemukan.");
    }

    static JSONObject sesi(Store store, String id) {
        return TransactionHandlers.cari(store.list("sesipairing"), "session_id", id);
    }

    static boolean kedaluwarsa(JSONObject s) {
        return System.currentTimeMillis() > s.optLong("berakhir");
    }

    /** n random letters and digits (URL-safe). */
    static String acak(int n) {
        String huruf = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(huruf.charAt(ACAK.nextInt(huruf.length())));
        }
        return sb.toString();
    }

    /**
     * The web pages the app opens (config linktos, banners, news, e-wallets): each entry of
     * data.json's "halaman" and each news item's link, as a small HTML document served to GET.
     */
    static void halaman(StubServer s) {
        JSONObject halaman = s.getStore().data.optJSONObject("halaman");
        for (java.util.Iterator<String> it = halaman.keys(); it.hasNext(); ) {
            String path = it.next();
            JSONObject h = halaman.optJSONObject(path);
            s.file("/" + path, html(h.optString("judul"), h.optString("isi")));
        }
        JSONArray news = s.getStore().list("news");
        for (int i = 0; i < news.length(); i++) {
            JSONObject n = news.optJSONObject(i);
            s.file("/" + n.optString("link"), html(n.optString("title"), n.optString("description")));
        }
    }

    static byte[] html(String judul, String isi) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + judul + "</title></head><body><h1>" + judul + "</h1><p>" + isi + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
