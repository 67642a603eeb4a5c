// Stand-in for the app's backend server, which can't be had: deposit tickets, balance transfers,
// commission and point exchanges, rewards and their H1001 lists.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Every answer of a known member carries status 0001, the account keys and the message in 0101
 * (E0). An unknown member or a request not signed with the device key (1011 != subject) gets
 * "04"; a refused action gets "01" with the reason. Balance changes are recorded in "mutasi".
 */
class BalanceHandlers {

    static final int HALAMAN = 20;

    static void register(StubServer s) {
        s.on("G0001=G1001 act=txttkt", (req, res) -> teks(req, res, "txttkt"));
        s.on("G0001=G1001 act=txttkrkms", (req, res) -> teks(req, res, "txttkrkms"));
        s.on("G0001=G1001 act=txttkrpnsld", (req, res) -> teks(req, res, "txttkrpnsld"));
        s.on("D0001=1011", BalanceHandlers::buatTiket);
        s.on("D0001=10108", BalanceHandlers::buatTiketMY);
        s.on("D0001=1012", BalanceHandlers::detailTiket);
        s.on("D0001=1010", (req, res) -> transfer(req, res, false));
        s.on("D0001=0011", (req, res) -> transfer(req, res, true));
        s.on("D0001=10105", BalanceHandlers::tukarKomisi);
        s.on("D0001=10104", BalanceHandlers::tukarPoin);
        s.on("D0001=10103", BalanceHandlers::tukarHadiah);
        s.on("G0001=H1001 list=tktdeposit", BalanceHandlers::daftarTiket);
        s.on("G0001=H1001 list=trfsaldo", (req, res) -> daftarTransfer(req, res, false));
        s.on("G0001=H1001 list=trfsaldolintas", (req, res) -> daftarTransfer(req, res, true));
        s.on("G0001=H1001 list=hadiah", BalanceHandlers::daftarHadiah);
        s.on("G0001=H1001 list=tkrpoin", BalanceHandlers::daftarTukarPoin);
    }

    /** A whole positive number, else -1. */
    static long angka(String s) {
        s = s.trim();
        return s.matches("[0-9]{1,15}") ? Long.parseLong(s) : -1;
    }

    static String sekarang() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The highest number under key in the list, plus one. */
    static int nomorBaru(JSONArray list, String key) {
        int max = 0;
        for (int i = 0; i < list.length(); i++) {
            max = Math.max(max, list.optJSONObject(i).optInt(key));
        }
        return max + 1;
    }

    static String nama(JSONObject m) {
        return m.optString("id") + " (" + m.optString("nama") + ")";
    }

    static void mutasi(Store store, JSONObject m, String jenis, long jumlah, String keterangan) throws Exception {
        JSONArray list = store.list("mutasi");
        list.put(new JSONObject()
                .put("idmutasi", String.valueOf(nomorBaru(list, "idmutasi")))
                .put("idmem", m.optString("id"))
                .put("tanggal", sekarang())
                .put("jenis", jenis)
                .put("jumlah", jumlah)
                .put("saldo", m.optLong("saldo"))
                .put("keterangan", keterangan)
                .put("piutang", "0"));
    }

    static String rekening(Store store) {
        StringBuilder sb = new StringBuilder();
        JSONArray list = store.list("rekening");
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.optJSONObject(i);
            sb.append("\n").append(r.optString("bank")).append(" ").append(r.optString("norek"))
                    .append(" a.n. ").append(r.optString("atasnama"));
        }
        return sb.toString();
    }

    /** G1001 explanation texts, in "desc" (HTML). */
    static void teks(Request req, Response res, String act) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String desc = req.store.data.optJSONObject("teks").optString(act)
                .replace("[rekening]", rekening(req.store).replace("\n", "<br>"));
        res.ok().acct(m).put("desc", desc);
    }

    static JSONObject tiketBaru(Request req, JSONObject m, long jumlah, String keterangan) throws Exception {
        JSONArray list = req.store.list("tiketdeposit");
        int no = nomorBaru(list, "iddata");
        JSONObject t = new JSONObject()
                .put("iddata", String.valueOf(no))
                .put("idmem", m.optString("id"))
                .put("kode", String.format("TD-%04d", no))
                .put("jumlah", jumlah)
                .put("status", "Open")
                .put("waktu", sekarang())
                .put("keterangan", keterangan);
        list.put(t);
        return t;
    }

    /** 1011: a ticket for the amount (1101, ER) plus a unique code, to be transferred. */
    static void buatTiket(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        long nominal = angka(req.er("1101"));
        long minimal = req.store.data.optJSONObject("deposit").optLong("minimal");
        if (nominal <= 0) {
            res.fail("Jumlah deposit tidak valid");
            return;
        }
        if (nominal < minimal) {
            res.fail("Minimal deposit " + Store.rupiah(minimal));
            return;
        }
        int no = nomorBaru(req.store.list("tiketdeposit"), "iddata");
        JSONObject t = tiketBaru(req, m, nominal + no % 1000, "");
        res.ok().acct(m).putE0("0101", "Tiket deposit " + t.optString("kode") + " berhasil dibuat. Silakan transfer tepat "
                + Store.rupiah(t.optLong("jumlah")) + " ke salah satu rekening berikut:" + rekening(req.store)
                + "\nSaldo bertambah setelah transfer diterima.");
    }

    /** 10108: a ticket for a transfer already made: bank, amount, date, time (1101..1104, ER). */
    static void buatTiketMY(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String bank = req.er("1101").trim();
        long nominal = angka(req.er("1102"));
        String tanggal = req.er("1103").trim();
        String jam = req.er("1104").trim();
        if (nominal <= 0) {
            res.fail("Jumlah deposit tidak valid");
            return;
        }
        if (bank.isEmpty() || tanggal.isEmpty() || jam.isEmpty()) {
            res.fail("Data tiket belum lengkap");
            return;
        }
        JSONObject t = tiketBaru(req, m, nominal, "Transfer " + bank + " " + tanggal + " " + jam);
        res.ok().acct(m).putE0("0101", "Tiket deposit " + t.optString("kode") + " sebesar " + Store.rupiah(nominal)
                + " terkirim dan menunggu konfirmasi admin.");
    }

    /** 1012: the member's ticket with code 1101 (E0). */
    static void detailTiket(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String kode = req.e0("1101");
        JSONArray list = req.store.list("tiketdeposit");
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.optJSONObject(i);
            if (t.optString("kode").equalsIgnoreCase(kode) && t.optString("idmem").equalsIgnoreCase(m.optString("id"))) {
                String detail = "Kode tiket: " + t.optString("kode")
                        + "\nJumlah transfer: " + Store.rupiah(t.optLong("jumlah"))
                        + "\nStatus: " + t.optString("status")
                        + "\nWaktu: " + t.optString("waktu")
                        + (t.optString("keterangan").isEmpty() ? "" : "\nKeterangan: " + t.optString("keterangan"))
                        + ("Open".equals(t.optString("status")) ? "\nRekening tujuan:" + rekening(req.store) : "");
                res.ok().acct(m).putE0("0101", detail);
                return;
            }
        }
        res.fail("Tiket " + kode + " tidak ditemukan");
    }

    /** The member with this agent id or phone number, or null. */
    static JSONObject cariMember(Store store, String tujuan) {
        JSONObject m = store.member(tujuan);
        JSONArray members = store.list("members");
        for (int i = 0; m == null && i < members.length(); i++) {
            if (members.optJSONObject(i).optString("nohp").equals(tujuan)) {
                m = members.optJSONObject(i);
            }
        }
        return m;
    }

    /**
     * 1010 / 0011: moves the amount (0111) to the member 1101 (agent id or phone), message 0110.
     * 1010 needs a downline of the sender when config trfsaldodownline is "1"; 0011 (cross-line)
     * goes to any other member.
     */
    static void transfer(Request req, Response res, boolean lintas) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String tujuan = req.er("1101").trim();
        long nominal = angka(req.er("0111"));
        String pesan = req.er("0110").trim();
        JSONObject ke = cariMember(req.store, tujuan);
        if (nominal <= 0) {
            res.fail("Jumlah tidak valid");
        } else if (ke == null) {
            res.fail("Tujuan " + tujuan + " tidak terdaftar");
        } else if (ke == m) {
            res.fail("Tidak dapat mengirim saldo ke akun sendiri");
        } else if (!lintas && "1".equals(req.store.data.optJSONObject("config").optString("trfsaldodownline"))
                && !ke.optString("upline").equalsIgnoreCase(m.optString("id"))) {
            res.fail(nama(ke) + " bukan downline Anda");
        } else if (m.optLong("saldo") < nominal) {
            res.fail("Saldo tidak cukup. Saldo Anda " + Store.rupiah(m.optLong("saldo")));
        } else {
            m.put("saldo", m.optLong("saldo") - nominal);
            ke.put("saldo", ke.optLong("saldo") + nominal);
            JSONArray list = req.store.list("transfer");
            list.put(new JSONObject()
                    .put("iddata", String.valueOf(nomorBaru(list, "iddata")))
                    .put("dari", m.optString("id"))
                    .put("ke", ke.optString("id"))
                    .put("jumlah", nominal)
                    .put("pesan", pesan)
                    .put("status", "20")
                    .put("tanggal", sekarang())
                    .put("lintas", lintas ? "1" : "0"));
            mutasi(req.store, m, "transfersaldo", -nominal, "Kirim saldo ke " + nama(ke) + (pesan.isEmpty() ? "" : ": " + pesan));
            mutasi(req.store, ke, "tambahsaldo", nominal, "Terima saldo dari " + nama(m) + (pesan.isEmpty() ? "" : ": " + pesan));
            res.ok().acct(m).putE0("0101", "Kirim saldo " + Store.rupiah(nominal) + " ke " + nama(ke)
                    + " berhasil. Sisa saldo Anda " + Store.rupiah(m.optLong("saldo")) + ".");
        }
    }

    /** 10105: commission (1101) to balance. */
    static void tukarKomisi(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        long nominal = angka(req.er("1101"));
        long minimal = req.store.data.optJSONObject("tukar").optLong("minimalkomisi");
        if (nominal <= 0) {
            res.fail("Jumlah komisi tidak valid");
        } else if (nominal < minimal) {
            res.fail("Minimal tukar komisi " + Store.rupiah(minimal));
        } else if (m.optLong("komisi") < nominal) {
            res.fail("Komisi tidak cukup. Komisi Anda " + Store.rupiah(m.optLong("komisi")));
        } else {
            m.put("komisi", m.optLong("komisi") - nominal);
            m.put("saldo", m.optLong("saldo") + nominal);
            mutasi(req.store, m, "tukarkomisi", nominal, "Tukar komisi ke saldo");
            res.ok().acct(m).putE0("0101", "Tukar komisi " + Store.rupiah(nominal) + " ke saldo berhasil. Saldo Anda sekarang "
                    + Store.rupiah(m.optLong("saldo")) + ".");
        }
    }

    /** 10104: points (1101) to balance at tukar.rupiahperpoin. */
    static void tukarPoin(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONObject tukar = req.store.data.optJSONObject("tukar");
        long poin = angka(req.er("1101"));
        if (poin <= 0) {
            res.fail("Jumlah poin tidak valid");
        } else if (poin < tukar.optLong("minimalpoin")) {
            res.fail("Minimal tukar " + tukar.optLong("minimalpoin") + " poin");
        } else if (m.optLong("poin") < poin) {
            res.fail("Poin tidak cukup. Poin Anda " + m.optLong("poin"));
        } else {
            long rupiah = poin * tukar.optLong("rupiahperpoin");
            m.put("poin", m.optLong("poin") - poin);
            m.put("saldo", m.optLong("saldo") + rupiah);
            mutasi(req.store, m, "tukarpoin", rupiah, "Tukar " + poin + " poin ke saldo");
            res.ok().acct(m).putE0("0101", "Tukar " + poin + " poin menjadi saldo " + Store.rupiah(rupiah)
                    + " berhasil. Sisa poin Anda " + m.optLong("poin") + ".");
        }
    }

    /** 10103: the reward with code 1101 (ER) for its points; the redemption waits for the admin. */
    static void tukarHadiah(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String kode = req.er("1101").trim();
        JSONArray hadiah = req.store.list("hadiah");
        JSONObject h = null;
        for (int i = 0; i < hadiah.length(); i++) {
            if (hadiah.optJSONObject(i).optString("kode").equalsIgnoreCase(kode)) {
                h = hadiah.optJSONObject(i);
            }
        }
        if (h == null) {
            res.fail("Hadiah " + kode + " tidak ditemukan");
        } else if (m.optLong("poin") < h.optLong("poin")) {
            res.fail("Poin tidak cukup. Poin Anda " + m.optLong("poin") + ", dibutuhkan " + h.optLong("poin") + " poin");
        } else {
            m.put("poin", m.optLong("poin") - h.optLong("poin"));
            JSONArray list = req.store.list("tukarhadiah");
            int no = list.length() + 1;
            String kodedata = String.format("TH-%04d", no);
            list.put(new JSONObject()
                    .put("kodedata", kodedata)
                    .put("idmem", m.optString("id"))
                    .put("kode", h.optString("kode"))
                    .put("hadiah", h.optString("nama"))
                    .put("poin", h.optLong("poin"))
                    .put("keterangan", "Menunggu diproses")
                    .put("selesai", "0")
                    .put("tgl_tukar", sekarang())
                    .put("tgl_proses", ""));
            res.ok().acct(m).putE0("0101", "Penukaran " + h.optLong("poin") + " poin dengan " + h.optString("nama")
                    + " berhasil (" + kodedata + "). Hadiah akan diproses admin. Sisa poin Anda " + m.optLong("poin") + ".");
        }
    }

    /**
     * One page of an H1001 list: rows from offset 1110 (ER), 0101 array, 1001 total, 0111 total
     * text, 1110 shown text, 0110 next offset.
     */
    static void halaman(Request req, Response res, JSONObject m, List<JSONObject> rows) throws Exception {
        long start = Math.max(0, angka(req.er("1110")));
        JSONArray page = new JSONArray();
        for (long i = start; i < rows.size() && page.length() < HALAMAN; i++) {
            page.put(rows.get((int) i));
        }
        long next = start + page.length();
        res.ok().acct(m).put("0101", page).put("1001", rows.size()).put("0111", String.valueOf(rows.size()))
                .put("1110", String.valueOf(next)).put("0110", next);
    }

    /** The member's entries of a list, newest first. */
    static List<JSONObject> milik(JSONArray list, String key, String id) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = list.length() - 1; i >= 0; i--) {
            if (list.optJSONObject(i).optString(key).equalsIgnoreCase(id)) {
                rows.add(list.optJSONObject(i));
            }
        }
        return rows;
    }

    static void daftarTiket(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : milik(req.store.list("tiketdeposit"), "idmem", m.optString("id"))) {
            rows.add(new JSONObject().put("iddata", t.optString("iddata")).put("kode", t.optString("kode"))
                    .put("jumlah", Store.rupiah(t.optLong("jumlah"))).put("status", t.optString("status"))
                    .put("waktu", t.optString("waktu")));
        }
        halaman(req, res, m, rows);
    }

    /** Sent and received transfers; a received one has "sender|date" in tanggal. */
    static void daftarTransfer(Request req, Response res, boolean lintas) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String id = m.optString("id");
        JSONArray list = req.store.list("transfer");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = list.length() - 1; i >= 0; i--) {
            JSONObject t = list.optJSONObject(i);
            if (!t.optString("lintas").equals(lintas ? "1" : "0")) {
                continue;
            }
            boolean kirim = t.optString("dari").equalsIgnoreCase(id);
            if (!kirim && !t.optString("ke").equalsIgnoreCase(id)) {
                continue;
            }
            JSONObject lawan = req.store.member(kirim ? t.optString("ke") : t.optString("dari"));
            String pesan = (kirim ? "Kirim " : "Terima ") + Store.rupiah(t.optLong("jumlah")) + (kirim ? " ke " : " dari ")
                    + (lawan == null ? (kirim ? t.optString("ke") : t.optString("dari")) : nama(lawan)) + (t.optString("pesan").isEmpty() ? "" : "\n" + t.optString("pesan"));
            rows.add(new JSONObject().put("iddata", t.optString("iddata")).put("pesan", pesan)
                    .put("status", t.optString("status"))
                    .put("tanggal", kirim ? t.optString("tanggal") : t.optString("dari") + "|" + t.optString("tanggal")));
        }
        halaman(req, res, m, rows);
    }

    static void daftarHadiah(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray list = req.store.list("hadiah");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject h = list.optJSONObject(i);
            rows.add(new JSONObject().put("iddata", h.optString("iddata")).put("kode", h.optString("kode"))
                    .put("nama", h.optString("nama")).put("poin", String.valueOf(h.optLong("poin")))
                    .put("gambar", h.optString("gambar")));
        }
        halaman(req, res, m, rows);
    }

    static void daftarTukarPoin(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : milik(req.store.list("tukarhadiah"), "idmem", m.optString("id"))) {
            rows.add(new JSONObject().put("kodedata", t.optString("kodedata")).put("hadiah", t.optString("hadiah"))
                    .put("poin", String.valueOf(t.optLong("poin"))).put("keterangan", t.optString("keterangan"))
                    .put("selesai", t.optString("selesai")).put("tgl_tukar", t.optString("tgl_tukar"))
                    .put("tgl_proses", t.optString("tgl_proses")));
        }
        halaman(req, res, m, rows);
    }
}
