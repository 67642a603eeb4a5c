// Stand-in for the app's backend server, which can't be had: login, OTP, copy-validation, logout,
// forgotten agent id and self registration (C0001=1001/1110, L0001=1001, D0001=0111), and the
// SMS/WhatsApp gateway those use.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * A member's "loginmode" says how a new device is checked: 1 none, 2 the member sends the copy
 * code (kodevalidasi) by SMS/WA, 3 OTP by SMS, 4 OTP by SMS or WA, 5 OTP by WA. A device (regID)
 * that passed the check is kept in the member's "perangkatsah" until it logs out, and logs in
 * without a check. Messages the server "sends" (OTP, agent id, PIN) go to the list "kotakkeluar"
 * {ke, via, isi}; a message the server receives from a phone comes in through pesanMasuk.
 */
public class AuthHandlers {

    static final SecureRandom ACAK = new SecureRandom();

    static void register(StubServer s) {
        s.on("C0001=1001", AuthHandlers::login);
        s.on("C0001=1110", AuthHandlers::logout);
        s.on("L0001=1001", AuthHandlers::lupaKodeAgen);
        s.on("D0001=0111", AuthHandlers::daftar);
    }

    /**
     * The SMS/WA gateway receiving a message: text equal to the copy code of the member with this
     * phone, who has a device waiting for copy-validation, validates that device. True if so.
     */
    public static boolean pesanMasuk(StubServer s, String dariHp, String isi) {
        synchronized (s.getStore()) {
            JSONArray members = s.getStore().list("members");
            for (int i = 0; i < members.length(); i++) {
                JSONObject m = members.optJSONObject(i);
                String menunggu = m.optString("validasimenunggu");
                if (samaHp(m.optString("nohp"), dariHp) && !menunggu.isEmpty()
                        && m.optString("kodevalidasi").equalsIgnoreCase(isi.trim())) {
                    perangkatSah(m).put(menunggu);
                    m.remove("validasimenunggu");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * C0001=1001 carries three requests: OTP check (F0011 present, no F0010), OTP resend by SMS/WA
     * (F0100 "S"/"W"), and login (F0100 "D"; the generic resend has the same shape and gets the
     * login answer, which also carries the resend keys).
     */
    static void login(Request req, Response res) throws Exception {
        JSONObject m = req.store.member(req.e0("F1001").trim());
        if (m == null) {
            res.fail("Kode agen tidak terdaftar");
            return;
        }
        if (!samaHp(m.optString("nohp"), req.e0("F1011"))) {
            res.fail("Nomor HP tidak sesuai dengan kode agen");
            return;
        }
        if ("1".equals(m.optString("blokir"))) {
            res.fail("Akun Anda diblokir. Silakan hubungi CS.");
            return;
        }
        String regId = req.e0("F1101");
        String jenis = req.plain("F0100");
        if (req.has("F0011") && !req.has("F0010")) {
            if (!m.optString("otp").equals(req.e0("F0011").trim())) {
                res.fail("Kode OTP salah");
                return;
            }
            perangkatSah(m).put(regId);
            masuk(req, res, m);
        } else if ("S".equals(jenis) || "W".equals(jenis)) {
            String mode = m.optString("loginmode");
            if ("S".equals(jenis) ? "5".equals(mode) : !"4".equals(mode) && !"5".equals(mode)) {
                res.fail("Pengiriman OTP via " + via(jenis) + " tidak tersedia");
                return;
            }
            res.ok().put("0011", new JSONObject().put("1102", Response.encrypt(kirimOtp(req.store, m, jenis)))
                    .put("1101", Response.encrypt(detikOtp(req.store))));
        } else {
            String mode = m.optString("loginmode");
            if (!mode.matches("[2-5]") || sah(m, regId)) {
                masuk(req, res, m);
            } else {
                jawabValidasi(req.store, res, m, mode, regId);
            }
        }
    }

    /** Mode 1: logged in, with the account keys. */
    static void masuk(Request req, Response res, JSONObject m) throws Exception {
        res.ok().put("0101", "1").acct(m).put("0011", new JSONObject()
                .put("0001", Response.encrypt(m.optString("id")))
                .put("0011", Response.encrypt(m.optString("nohp")))
                .put("0010", Response.encrypt(sekarang())));
    }

    /** Modes 2-5: the check the device must pass; OTP modes send the OTP. */
    static void jawabValidasi(Store store, Response res, JSONObject m, String mode, String regId) throws Exception {
        JSONObject app = store.data.optJSONObject("app");
        JSONObject data = new JSONObject()
                .put("0001", Response.encrypt(m.optString("id")))
                .put("0011", Response.encrypt(m.optString("nohp")));
        if ("2".equals(mode)) {
            m.put("validasimenunggu", regId);
            String nosms = app.optString("centervalidasi");
            String kirimwa = app.optString("kirimwa");
            data.put("0010", Response.encrypt(sekarang()))
                    .put("1110", Response.encrypt(m.optString("kodevalidasi")))
                    .put("1010", Response.encrypt("Perangkat ini belum terdaftar untuk <b>" + m.optString("id")
                            + "</b>. Salin kode validasi berikut."))
                    .put("1011", Response.encrypt("Kirim kode tersebut dari nomor " + m.optString("nohp")
                            + " ke " + nosms + ", lalu buka kembali aplikasi."))
                    .put("0101", Response.encrypt(nosms))
                    .put("0102", Response.encrypt(app.optString("centervalidasiwa")))
                    .put("0100", Response.encrypt("Kirim SMS berisi kode validasi ke " + nosms
                            + " dari nomor " + m.optString("nohp") + ". Biaya SMS sesuai tarif operator."))
                    .put("0111", Response.encrypt(kirimwa));
        } else {
            String jenis = "5".equals(mode) ? "W" : "S";
            data.put("0010", sekarang())
                    .put("1010", Response.encrypt("Masukkan kode OTP yang dikirim via " + via(jenis)
                            + " ke nomor " + m.optString("nohp") + "."))
                    .put("1011", Response.encrypt("Belum menerima kode? Kirim ulang setelah hitungan selesai."))
                    .put("1101", Response.encrypt(detikOtp(store)))
                    .put("1102", Response.encrypt(kirimOtp(store, m, jenis)));
        }
        res.ok().put("0101", mode).put("0011", data);
    }

    /** C0001=1110: the device (1011, E0 regID) leaves the member's validated devices. */
    static void logout(Request req, Response res) throws Exception {
        JSONObject m = req.store.member(req.e0("1001").trim());
        if (m != null) {
            String regId = req.e0("1011");
            JSONArray sah = perangkatSah(m);
            for (int i = sah.length() - 1; i >= 0; i--) {
                if (sah.optString(i).equals(regId)) {
                    sah.remove(i);
                }
            }
        }
        res.ok();
    }

    /** L0001=1001: the agent ids registered to the phone (1101) go to it by 1102 (SMS/WA). */
    static void lupaKodeAgen(Request req, Response res) throws Exception {
        String regId = req.e0("1111");
        String nohp = Request.decrypt(req.plain("1101"), regId).trim();
        String jenis = Request.decrypt(req.plain("1102"), regId).toUpperCase().startsWith("W") ? "W" : "S";
        if (nohp.isEmpty()) {
            res.fail("Nomor HP wajib diisi");
            return;
        }
        StringBuilder ids = new StringBuilder();
        JSONArray members = req.store.list("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.optJSONObject(i);
            if (samaHp(m.optString("nohp"), nohp)) {
                ids.append(ids.length() == 0 ? "" : ", ").append(m.optString("id"));
            }
        }
        if (ids.length() == 0) {
            res.fail("Nomor HP " + nohp + " tidak terdaftar");
            return;
        }
        kirim(req.store, nohp, jenis, "Kode agen Anda: " + ids);
        res.ok().putE0("0011", "Kode agen telah dikirim via " + via(jenis) + " ke nomor " + nohp + ".");
    }

    /**
     * D0001=0111: key = regID (1111, E0); nama 1101, alamat 0111, HP 0011, model 1011,
     * device id 0100, referral code 1001 (optional), each encrypted with that key. Creates the
     * member (mode app.daftarmode) and answers like a login of the new device: 0101 mode, 0011
     * data, 1001 (E0) the message with the new agent id.
     */
    static void daftar(Request req, Response res) throws Exception {
        String regId = req.e0("1111");
        String nama = Request.decrypt(req.plain("1101"), regId).trim();
        String alamat = Request.decrypt(req.plain("0111"), regId).trim();
        String nohp = Request.decrypt(req.plain("0011"), regId).trim();
        String referral = Request.decrypt(req.plain("1001"), regId).trim();
        JSONObject config = req.store.data.optJSONObject("config");
        JSONArray members = req.store.list("members");
        if (regId.length() < 16) {
            res.fail("Perangkat belum siap. Silakan buka ulang aplikasi.");
            return;
        }
        if (nama.isEmpty() || alamat.isEmpty() || nohp.isEmpty()) {
            res.fail("Nama, alamat dan nomor HP wajib diisi");
            return;
        }
        if (!nohp.matches("(0|62)[0-9]{9,13}")) {
            res.fail("Nomor HP " + nohp + " tidak valid");
            return;
        }
        String upline = "";
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.optJSONObject(i);
            if (samaHp(m.optString("nohp"), nohp)) {
                res.fail("Nomor HP " + nohp + " sudah terdaftar. Gunakan menu Lupa Kode Agen.");
                return;
            }
            if (!referral.isEmpty() && (m.optString("referral").equalsIgnoreCase(referral) || m.optString("id").equalsIgnoreCase(referral))) {
                upline = m.optString("id");
            }
        }
        if (!referral.isEmpty() && upline.isEmpty()) {
            res.fail("Kode referral " + referral + " tidak ditemukan");
            return;
        }
        if (referral.isEmpty() && "1".equals(config.optString("fiturref")) && "1".equals(config.optString("inputref"))) {
            res.fail(config.optString("textwajib"));
            return;
        }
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
        String mode = req.store.data.optJSONObject("app").optString("daftarmode", "1");
        JSONObject m = new JSONObject().put("id", id).put("nohp", nohp).put("nama", nama).put("alamat", alamat)
                .put("level", "NEW").put("saldo", 0).put("komisi", 0).put("poin", 0).put("pin", pin)
                .put("loginmode", mode).put("otp", String.format("%06d", ACAK.nextInt(1000000)))
                .put("kodevalidasi", "VAL" + String.format("%04d", ACAK.nextInt(10000))).put("blokir", "0")
                .put("upline", upline).put("referral", huruf.substring(0, Math.min(4, huruf.length())) + id.substring(2))
                .put("markup", 0).put("saldoewallet", new JSONObject())
                .put("pengirim", new JSONArray().put(new JSONObject().put("pengirim", nohp).put("tipe_pengirim", "HP")))
                .put("rekomnomor", new JSONArray()).put("favorit", new JSONArray());
        members.put(m);
        kirim(req.store, nohp, "S", "Selamat bergabung, " + nama + ". Kode agen Anda " + id + ", PIN " + pin + ".");
        if (!mode.matches("[2-5]")) {
            perangkatSah(m).put(regId);
            res.ok().put("0101", "1").put("0011", new JSONObject()
                    .put("0001", Response.encrypt(id)).put("0011", Response.encrypt(nohp)));
        } else {
            jawabValidasi(req.store, res, m, mode, regId);
        }
        res.putE0("1001", "Pendaftaran berhasil. Kode agen Anda " + id + "; kode agen dan PIN juga dikirim ke " + nohp + ".");
    }

    /** Sends the member's OTP over the channel; the text the app shows. */
    static String kirimOtp(Store store, JSONObject m, String jenis) throws Exception {
        kirim(store, m.optString("nohp"), jenis, "Kode OTP OtoReport Anda: " + m.optString("otp") + ". Jangan berikan kepada siapa pun.");
        return "Kode OTP telah dikirim via " + via(jenis) + " ke nomor " + m.optString("nohp") + ".";
    }

    static void kirim(Store store, String ke, String jenis, String isi) throws Exception {
        JSONArray keluar = store.data.optJSONArray("kotakkeluar");
        if (keluar == null) {
            keluar = new JSONArray();
            store.data.put("kotakkeluar", keluar);
        }
        keluar.put(new JSONObject().put("ke", ke).put("via", via(jenis)).put("isi", isi).put("waktu", sekarang()));
    }

    static String detikOtp(Store store) {
        return String.valueOf(store.data.optJSONObject("app").optInt("detikotp", 60));
    }

    static JSONArray perangkatSah(JSONObject m) {
        JSONArray sah = m.optJSONArray("perangkatsah");
        if (sah == null) {
            sah = new JSONArray();
            try {
                m.put("perangkatsah", sah);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return sah;
    }

    static boolean sah(JSONObject m, String regId) {
        JSONArray sah = perangkatSah(m);
        for (int i = 0; i < sah.length(); i++) {
            if (!regId.isEmpty() && sah.optString(i).equals(regId)) {
                return true;
            }
        }
        return false;
    }

    /** Same number, written with 0 or 62 in front, spaces and signs ignored. */
    static boolean samaHp(String a, String b) {
        String x = a.replaceAll("[^0-9]", "").replaceFirst("^62", "0");
        String y = b.replaceAll("[^0-9]", "").replaceFirst("^62", "0");
        return !x.isEmpty() && x.equals(y);
    }

    static String via(String jenis) {
        return "W".equals(jenis) ? "WhatsApp" : "SMS";
    }

    static String sekarang() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
