// Stand-in for the app's backend server, which can't be had: account info, referral, account
// verification with its photo upload, downline registration and the downline / sender lists.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Every answer of a known member carries status 0001 and the account keys; a refused action gets
 * "01" with the reason in 0101 (E0). An unknown member or a request not signed with the device key
 * (1011 != subject) gets "04". Downlines are the members whose "upline" is the member.
 */
class AccountHandlers {

    static final int HALAMAN = 20;
    private static final Random ACAK = new Random();

    static void register(StubServer s) {
        s.on("G0001=S1001", AccountHandlers::infoAkun);
        s.on("D0001=10101", AccountHandlers::updateReferral);
        s.on("D0001=10102", AccountHandlers::klaimReferral);
        s.on("D0001=10107", AccountHandlers::statusVerifikasi);
        s.on("G0001=UF001", AccountHandlers::uploadFoto);
        s.on("D0001=0101", AccountHandlers::daftarkanAgen);
        s.on("G0001=H1001 list=daftarkanagen", AccountHandlers::daftarPendaftaran);
        s.on("G0001=H1001 list=listdownline", (req, res) -> daftarDownline(req, res, false));
        s.on("G0001=H1001 list=trxdownline", (req, res) -> daftarDownline(req, res, true));
        s.on("G0001=H1001 list=pengirim", AccountHandlers::daftarPengirim);
    }

    /**
     * Account info (also MainActivityRequest.getAkun, which only needs 0001, 0011 and the account
     * keys): 0011 text (E0), 0101 rows {iddata, setkiri, setkanan, colortext}, 0110 QR text (E0).
     */
    static void infoAkun(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray rows = new JSONArray();
        baris(rows, "idmem", "ID Agen", m.optString("id"));
        baris(rows, "nama", "Nama", m.optString("nama"));
        baris(rows, "nohp", "No. HP", m.optString("nohp"));
        baris(rows, "level", "Level", m.optString("level"));
        baris(rows, "saldo", "Saldo", Store.rupiah(m.optLong("saldo")));
        baris(rows, "komisi", "Komisi", Store.rupiah(m.optLong("komisi")));
        baris(rows, "poin", "Poin", String.valueOf(m.optLong("poin")));
        baris(rows, "upline", "Upline", m.optString("upline").isEmpty() ? "-" : m.optString("upline"));
        baris(rows, "downline", "Jumlah Downline", String.valueOf(downline(req.store, m.optString("id")).size()));
        baris(rows, "kodereferral", "Kode Referral", m.optString("referral").isEmpty() ? "-" : m.optString("referral"));
        baris(rows, "markupreferral", "Markup Referral", Store.rupiah(m.optLong("markupreferral")));
        if (m.optString("klaimreferral").isEmpty()) {
            baris(rows, "klaimreff", "Referral", "");
        } else {
            baris(rows, "referral", "Referral", m.optString("klaimreferral"));
        }
        String[] status = statusVerifikasi(m);
        rows.put(new JSONObject().put("iddata", "statusakun").put("setkiri", "Status Akun")
                .put("setkanan", status[0]).put("colortext", status[1]));
        res.ok().acct(m).put("0101", rows)
                .putE0("0011", "Ketuk Kode Referral, Markup Referral, Klaim Referral atau Status Akun untuk mengubahnya.")
                .putE0("0110", m.optString("referral").isEmpty() ? m.optString("id") : m.optString("referral"));
    }

    private static void baris(JSONArray rows, String iddata, String kiri, String kanan) throws Exception {
        rows.put(new JSONObject().put("iddata", iddata).put("setkiri", kiri).put("setkanan", kanan).put("colortext", "-"));
    }

    /** 1101 (E0) non-empty sets the referral code, else 0111 (E0) sets the referral markup. */
    static void updateReferral(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String kode = req.e0("1101").trim().toUpperCase();
        if (!kode.isEmpty()) {
            if (!kode.matches("[A-Z0-9]{4,12}")) {
                res.acct(m).fail("Kode referral harus 4-12 huruf atau angka.");
                return;
            }
            for (int i = 0; i < req.store.list("members").length(); i++) {
                JSONObject lain = req.store.list("members").optJSONObject(i);
                if (lain != m && lain.optString("referral").equalsIgnoreCase(kode)) {
                    res.acct(m).fail("Kode referral " + kode + " sudah dipakai agen lain.");
                    return;
                }
            }
            m.put("referral", kode);
            res.ok().acct(m).putE0("0101", "Kode referral Anda sekarang " + kode + ".");
            return;
        }
        String jumlah = req.e0("0111").trim();
        long max = req.store.data.optJSONObject("referral").optLong("maxmarkup");
        if (!jumlah.matches("[0-9]{1,9}")) {
            res.acct(m).fail("Markup harus berupa angka.");
            return;
        }
        if (Long.parseLong(jumlah) > max) {
            res.acct(m).fail("Markup maksimal " + Store.rupiah(max) + ".");
            return;
        }
        m.put("markupreferral", Long.parseLong(jumlah));
        res.ok().acct(m).putE0("0101", "Markup referral Anda sekarang " + Store.rupiah(Long.parseLong(jumlah)) + ".");
    }

    /** Claims the referral code in 1101 (E0) once; the bonus goes to the member's commission. */
    static void klaimReferral(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String kode = req.e0("1101").trim();
        if (!m.optString("klaimreferral").isEmpty()) {
            res.acct(m).fail("Anda sudah pernah klaim referral " + m.optString("klaimreferral") + ".");
            return;
        }
        JSONObject pemilik = null;
        for (int i = 0; i < req.store.list("members").length() && !kode.isEmpty(); i++) {
            JSONObject lain = req.store.list("members").optJSONObject(i);
            if (lain.optString("referral").equalsIgnoreCase(kode)) {
                pemilik = lain;
            }
        }
        if (pemilik == null) {
            res.acct(m).fail("Kode referral " + kode + " tidak ditemukan.");
            return;
        }
        if (pemilik == m) {
            res.acct(m).fail("Kode referral milik sendiri tidak bisa diklaim.");
            return;
        }
        long bonus = req.store.data.optJSONObject("referral").optLong("bonus");
        m.put("klaimreferral", pemilik.optString("referral"));
        m.put("komisi", m.optLong("komisi") + bonus);
        res.ok().acct(m).putE0("0101", "Klaim referral " + pemilik.optString("referral") + " (" + pemilik.optString("nama")
                + ") berhasil. Bonus " + Store.rupiah(bonus) + " masuk ke komisi Anda.");
    }

    /** {text, colour} of the account status, from the photos sent and the "terverifikasi" flag. */
    static String[] statusVerifikasi(JSONObject m) {
        JSONObject v = m.optJSONObject("verifikasi");
        if ("1".equals(m.optString("terverifikasi"))) {
            return new String[]{"Terverifikasi", "#19862e"};
        }
        if (v != null && v.has("selfie") && v.has("idcard")) {
            return new String[]{"Menunggu Verifikasi", "#236ca6"};
        }
        return new String[]{"Belum Verifikasi", "#b53939"};
    }

    /** Rows for VerifikasiAkunAdapter: status, selfie (+ button), ID card (+ button). */
    static void statusVerifikasi(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONObject v = m.optJSONObject("verifikasi");
        JSONObject selfie = v == null ? null : v.optJSONObject("selfie");
        JSONObject idcard = v == null ? null : v.optJSONObject("idcard");
        boolean selesai = "1".equals(m.optString("terverifikasi"));
        String[] status = statusVerifikasi(m);
        JSONArray rows = new JSONArray();
        rows.put(barisVerifikasi("status", "Status", status[0]).put("colortext", status[1]));
        rows.put(barisVerifikasi("fotoselfie", "Foto Selfie", selfie == null ? "Belum dikirim" : "Terkirim " + selfie.optString("waktu"))
                .put("warna1", selfie == null ? "#b53939" : "#236ca6"));
        if (!selesai) {
            rows.put(barisVerifikasi("buttonselfie", "", ""));
        }
        rows.put(barisVerifikasi("fotoktp", "Foto KTP", idcard == null ? "Belum dikirim"
                : "Terkirim " + idcard.optString("waktu") + " (NIK " + idcard.optString("nomorktp") + ")")
                .put("warna2", idcard == null ? "#b53939" : "#236ca6"));
        if (!selesai) {
            rows.put(barisVerifikasi("buttonktp", "", ""));
        }
        res.ok().acct(m).put("0101", rows);
    }

    private static JSONObject barisVerifikasi(String iddata, String kiri, String kanan) throws Exception {
        return new JSONObject().put("iddata", iddata).put("setkiri", kiri).put("setkanan", kanan)
                .put("status", "").put("status2", "").put("colortext", "-").put("warna1", "-").put("warna2", "-");
    }

    /**
     * Multipart upload of FileUploaderStruk: the photo in "foto" (Base64 here), its kind in 1010
     * (ER, "selfie" / "idcard") and the ID number in 0111 (ER). Stored under the member.
     */
    static void uploadFoto(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String jenis = req.er("1010");
        String foto = req.plain("foto");
        String nomorktp = req.er("0111").trim();
        if (!"selfie".equals(jenis) && !"idcard".equals(jenis)) {
            res.acct(m).fail("Jenis foto tidak dikenal.");
            return;
        }
        if (foto.isEmpty()) {
            res.acct(m).fail("Foto tidak terkirim. Silakan ulangi.");
            return;
        }
        if ("1".equals(m.optString("terverifikasi"))) {
            res.acct(m).fail("Akun Anda sudah terverifikasi.");
            return;
        }
        if ("idcard".equals(jenis) && !nomorktp.matches("[0-9]{16}")) {
            res.acct(m).fail("Nomor KTP harus 16 digit angka.");
            return;
        }
        if (m.optJSONObject("verifikasi") == null) {
            m.put("verifikasi", new JSONObject());
        }
        JSONObject simpan = new JSONObject().put("foto", foto).put("ukuran", java.util.Base64.getDecoder().decode(foto).length)
                .put("waktu", sekarang());
        if ("idcard".equals(jenis)) {
            simpan.put("nomorktp", nomorktp);
        }
        m.getJSONObject("verifikasi").put(jenis, simpan);
        res.ok().acct(m).putE0("0101", ("selfie".equals(jenis) ? "Foto selfie" : "Foto KTP")
                + " berhasil dikirim. Status akun: " + statusVerifikasi(m)[0] + ".");
    }

    /**
     * Registers a downline: 1101 name, 0111 address, 0011 markup, 1110 phone (all ER). Adds a new
     * member under the requester; a used phone number is refused. Every attempt is listed.
     */
    static void daftarkanAgen(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String nama = req.er("1101").trim();
        String alamat = req.er("0111").trim();
        String markup = req.er("0011").trim();
        String nohp = req.er("1110").trim();
        long max = req.store.data.optJSONObject("referral").optLong("maxmarkup");
        String gagal = null;
        if (nama.isEmpty() || nohp.isEmpty()) {
            gagal = "Nama dan nomor HP wajib diisi.";
        } else if (!nohp.matches("0[0-9]{9,13}")) {
            gagal = "Nomor HP " + nohp + " tidak valid.";
        } else if (!markup.matches("[0-9]{1,9}") || Long.parseLong(markup) > max) {
            gagal = "Markup harus angka, maksimal " + Store.rupiah(max) + ".";
        } else {
            for (int i = 0; i < req.store.list("members").length(); i++) {
                if (req.store.list("members").optJSONObject(i).optString("nohp").equals(nohp)) {
                    gagal = "Nomor HP " + nohp + " sudah terdaftar.";
                }
            }
        }
        JSONArray riwayat = req.store.list("daftaragen");
        JSONObject catat = new JSONObject().put("iddata", String.valueOf(riwayat.length() + 1)).put("idmem", m.optString("id"))
                .put("nohp", nohp).put("waktu", sekarang());
        if (gagal != null) {
            riwayat.put(catat.put("status", "40").put("pesan", "Daftar " + nama + " gagal: " + gagal));
            res.acct(m).fail(gagal);
            return;
        }
        JSONArray members = req.store.list("members");
        int nomor = 0;
        for (int i = 0; i < members.length(); i++) {
            String id = members.optJSONObject(i).optString("id");
            if (id.matches("AG[0-9]+")) {
                nomor = Math.max(nomor, Integer.parseInt(id.substring(2)));
            }
        }
        String id = String.format("AG%04d", nomor + 1);
        String huruf = nama.toUpperCase().replaceAll("[^A-Z]", "");
        String pin = String.format("%04d", ACAK.nextInt(10000));
        members.put(new JSONObject().put("id", id).put("nohp", nohp).put("nama", nama).put("alamat", alamat)
                .put("level", "NEW").put("saldo", 0).put("komisi", 0).put("poin", 0).put("pin", pin)
                .put("loginmode", "1").put("otp", String.format("%06d", ACAK.nextInt(1000000)))
                .put("kodevalidasi", "VAL" + String.format("%04d", ACAK.nextInt(10000))).put("blokir", "0")
                .put("upline", m.optString("id")).put("referral", huruf.substring(0, Math.min(4, huruf.length())) + id.substring(2))
                .put("markup", Long.parseLong(markup)).put("saldoewallet", new JSONObject())
                .put("pengirim", new JSONArray().put(new JSONObject().put("pengirim", nohp).put("tipe_pengirim", "S")))
                .put("rekomnomor", new JSONArray()).put("favorit", new JSONArray()));
        String pesan = "Pendaftaran downline berhasil. ID Agen: " + id + ", Nama: " + nama + ", HP: " + nohp + ", PIN: " + pin + ".";
        riwayat.put(catat.put("status", "20").put("pesan", pesan));
        res.ok().acct(m).putE0("0101", pesan);
    }

    /** The member's registrations, newest first: {idinbox, pesan, status, tanggal "phone|date"}. */
    static void daftarPendaftaran(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray riwayat = req.store.list("daftaragen");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = riwayat.length() - 1; i >= 0; i--) {
            JSONObject d = riwayat.optJSONObject(i);
            if (d.optString("idmem").equalsIgnoreCase(m.optString("id"))) {
                rows.add(new JSONObject().put("idinbox", d.optString("iddata")).put("pesan", d.optString("pesan"))
                        .put("status", d.optString("status")).put("tanggal", d.optString("nohp") + "|" + d.optString("waktu")));
            }
        }
        halaman(req, res, m, rows);
    }

    /** Direct downlines; with trx, today's successful and failed transactions of each. */
    static void daftarDownline(Request req, Response res, boolean trx) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String hariini = LocalDate.now().toString();
        JSONArray transaksi = req.store.list("transaksi");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : downline(req.store, m.optString("id"))) {
            boolean blokir = "1".equals(d.optString("blokir"));
            JSONObject row = new JSONObject().put("iddata", d.optString("id")).put("kodereseller", d.optString("id"))
                    .put("nama", d.optString("nama")).put("saldo", Store.rupiah(d.optLong("saldo")))
                    .put("upline", d.optString("upline")).put("downline", String.valueOf(downline(req.store, d.optString("id")).size()))
                    .put("status", blokir ? "0" : "1").put("keterangan", blokir ? "Blokir" : "Aktif");
            if (trx) {
                int sukses = 0;
                int gagal = 0;
                for (int i = 0; i < transaksi.length(); i++) {
                    JSONObject t = transaksi.optJSONObject(i);
                    if (t.optString("idmem").equalsIgnoreCase(d.optString("id")) && t.optString("waktu").startsWith(hariini)) {
                        if ("sukses".equalsIgnoreCase(t.optString("status"))) {
                            sukses++;
                        } else if ("gagal".equalsIgnoreCase(t.optString("status"))) {
                            gagal++;
                        }
                    }
                }
                row.put("trxtoday", String.valueOf(sukses)).put("trxgagaltoday", String.valueOf(gagal));
            } else {
                row.put("markup", Store.rupiah(d.optLong("markup")));
            }
            rows.add(row);
        }
        halaman(req, res, m, rows);
    }

    /** The member's registered senders {pengirim, tipe_pengirim}, all in one page. */
    static void daftarPengirim(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray pengirim = m.optJSONArray("pengirim");
        JSONArray rows = new JSONArray();
        for (int i = 0; pengirim != null && i < pengirim.length(); i++) {
            JSONObject p = pengirim.optJSONObject(i);
            rows.put(new JSONObject().put("pengirim", p.optString("pengirim")).put("tipe_pengirim", p.optString("tipe_pengirim")));
        }
        res.ok().acct(m).put("0101", rows).put("1001", rows.length()).put("0111", String.valueOf(rows.length()))
                .put("1110", String.valueOf(rows.length())).put("0110", rows.length());
    }

    /** Members whose upline is id. */
    static List<JSONObject> downline(Store store, String id) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray members = store.list("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.optJSONObject(i).optString("upline").equalsIgnoreCase(id)) {
                rows.add(members.optJSONObject(i));
            }
        }
        return rows;
    }

    /**
     * One page of an H1001 list: rows from offset 1110 (ER), 0101 array, 1001 total, 0111 total
     * text, 1110 shown text, 0110 next offset.
     */
    static void halaman(Request req, Response res, JSONObject m, List<JSONObject> rows) throws Exception {
        String awal = req.er("1110").trim();
        int start = awal.matches("[0-9]{1,9}") ? Integer.parseInt(awal) : 0;
        JSONArray page = new JSONArray();
        for (int i = start; i < rows.size() && page.length() < HALAMAN; i++) {
            page.put(rows.get(i));
        }
        int next = start + page.length();
        res.ok().acct(m).put("0101", page).put("1001", rows.size()).put("0111", String.valueOf(rows.size()))
                .put("1110", String.valueOf(next)).put("0110", next);
    }

    static String sekarang() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
