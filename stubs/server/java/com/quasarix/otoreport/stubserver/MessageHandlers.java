// Stand-in for the app's backend server, which can't be had: complaint tickets and their threads,
// the messenger inbox, the customer-service chat, news and banners.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State: "komplain" (tickets with their "pesan" thread; a message of jenis "inbox" is the member's,
 * "outbox" the CS's), "inbox" (messenger) and "cs" (CS chat) rows, "news", "banner". An unknown
 * member or a request not signed with the device key gets "04", a blocked one "01".
 */
class MessageHandlers {

    static void register(StubServer s) {
        s.on("G0001=H1001 list=tktkomplain", MessageHandlers::daftarKomplain);
        s.on("G0001=H1011", MessageHandlers::threadKomplain);
        s.on("D0001=10140", MessageHandlers::komplain);
        s.on("G0001=H1001 list=inbox", (req, res) -> daftarPesan(req, res, "inbox"));
        s.on("G0001=H1001 list=cso", (req, res) -> daftarPesan(req, res, "cs"));
        s.on("D0001=1100", (req, res) -> kirimPesan(req, res, "inbox"));
        s.on("D0001=1101", (req, res) -> kirimPesan(req, res, "cs"));
        s.on("G0001=H1001 list=nws", MessageHandlers::berita);
        s.on("G0001=H1001 list=sldr2", MessageHandlers::banner);
        gambar(s);
    }

    static String sekarang() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static int nomorBaru(JSONArray list, String key) {
        int max = 0;
        for (int i = 0; i < list.length(); i++) {
            max = Math.max(max, list.optJSONObject(i).optInt(key));
        }
        return max + 1;
    }

    /** An offset sent as text, 0 when empty or not a number. */
    static int offset(String s) {
        return s.trim().matches("[0-9]{1,9}") ? Integer.parseInt(s.trim()) : 0;
    }

    /** The member's entries of a list, newest (last added) first. */
    static List<JSONObject> milik(JSONArray list, String id) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = list.length() - 1; i >= 0; i--) {
            if (list.optJSONObject(i).optString("idmem").equalsIgnoreCase(id)) {
                rows.add(list.optJSONObject(i));
            }
        }
        return rows;
    }

    /** Page of 20 from offset 1110 (ER): 0101, 1001 total, 0111 total text, 1110 shown, 0110 next. */
    static void halaman(Request req, Response res, JSONObject m, List<JSONObject> rows) {
        int start = offset(req.er("1110"));
        JSONArray page = new JSONArray();
        for (int i = start; i < rows.size() && page.length() < 20; i++) {
            page.put(rows.get(i));
        }
        int next = start + page.length();
        res.ok().acct(m).put("0101", page).put("1001", rows.size()).put("0111", String.valueOf(rows.size()))
                .put("1110", String.valueOf(next)).put("0110", next);
    }

    // ---- complaint tickets ----

    static JSONObject tiket(Request req, JSONObject m, String id) {
        for (JSONObject t : milik(req.store.list("komplain"), m.optString("id"))) {
            if (t.optString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** H1001 tktkomplain: the member's tickets, newest first; filter 0010 "judul=<text>". */
    static void daftarKomplain(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String filter = req.er("0010");
        String cari = filter.startsWith("judul=") ? filter.substring(6).toLowerCase(Locale.ROOT) : "";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : milik(req.store.list("komplain"), m.optString("id"))) {
            if (!t.optString("judul").toLowerCase(Locale.ROOT).contains(cari)) {
                continue;
            }
            JSONArray pesan = t.optJSONArray("pesan");
            JSONObject akhir = pesan.length() > 0 ? pesan.optJSONObject(pesan.length() - 1) : new JSONObject();
            rows.add(new JSONObject().put("id", t.optString("id")).put("idtiket", t.optString("idtiket"))
                    .put("idtiketcp", t.optString("idtiketcp")).put("judul", t.optString("judul"))
                    .put("pesan", akhir.optString("pesan")).put("tgldata", akhir.optString("tgldata", t.optString("tgldata")))
                    .put("dibaca", t.optString("dibaca")).put("status", t.optString("status")));
        }
        halaman(req, res, m, rows);
    }

    /**
     * H1011: ticket 0010 (ER), its messages newest first, 10 from offset 1110 (ER); 0110 next offset,
     * 1101 the number of older messages left. Reading marks the ticket read.
     */
    static void threadKomplain(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONObject t = tiket(req, m, req.er("0010"));
        if (t == null) {
            res.fail("Tiket komplain tidak ditemukan");
            return;
        }
        t.put("dibaca", "1");
        JSONArray pesan = t.optJSONArray("pesan");
        int start = offset(req.er("1110"));
        JSONArray page = new JSONArray();
        for (int i = pesan.length() - 1 - start; i >= 0 && page.length() < 10; i--) {
            page.put(pesan.optJSONObject(i));
        }
        int next = start + page.length();
        res.ok().acct(m).put("0101", page).put("judul", "<b>" + t.optString("idtiket") + "</b> " + t.optString("judul"))
                .put("status", t.optString("status")).put("0110", next)
                .put("1101", String.valueOf(Math.max(0, pesan.length() - next)));
    }

    static void tambahPesan(JSONObject t, String teks, String jenis) throws Exception {
        JSONArray pesan = t.optJSONArray("pesan");
        pesan.put(new JSONObject().put("id", String.valueOf(nomorBaru(pesan, "id"))).put("tgldata", sekarang())
                .put("pesan", teks).put("jenis", jenis).put("status", "1"));
    }

    static JSONObject tiketBaru(Request req, JSONObject m, String judul, String teks, String tipe, String ref) throws Exception {
        JSONArray list = req.store.list("komplain");
        int no = nomorBaru(list, "id");
        String idtiket = String.format(Locale.ROOT, "TK%04d", no);
        JSONObject t = new JSONObject().put("id", String.valueOf(no)).put("idmem", m.optString("id"))
                .put("idtiket", idtiket).put("idtiketcp", idtiket).put("judul", judul).put("status", "0")
                .put("tgldata", sekarang()).put("dibaca", "1").put("tipe", tipe).put("ref", ref)
                .put("pesan", new JSONArray());
        tambahPesan(t, teks, "inbox");
        list.put(t);
        return t;
    }

    /**
     * 10140, by 0110: "" new ticket (title 0100, text 0111); "reply" (ticket 1101, text 0111);
     * "tutup" / "reopen" (ticket 0111); "T" / "M" a complaint about transaction / mutation 1101
     * (text 0111). Every answer carries 0001, the account keys and the message in 0101 and 0011.
     */
    static void komplain(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String aksi = req.plain("0110");
        String pesan;
        if (aksi.isEmpty()) {
            String judul = req.e0("0100").trim();
            String teks = req.e0("0111").trim();
            if (judul.isEmpty()) {
                pesan = "Judul komplain wajib diisi";
            } else if (teks.isEmpty()) {
                pesan = "Isi pesan komplain wajib diisi";
            } else {
                JSONObject t = tiketBaru(req, m, judul, teks, "", "");
                jawab(res, m, true, "Tiket komplain " + t.optString("idtiket") + " berhasil dibuat. CS kami akan segera membalas.");
                return;
            }
        } else if ("T".equals(aksi) || "M".equals(aksi)) {
            pesan = komplainRiwayat(req, res, m, aksi);
            if (pesan == null) {
                return;
            }
        } else {
            boolean balas = "reply".equals(aksi);
            JSONObject t = tiket(req, m, balas ? req.e0("1101") : req.e0("0111"));
            String teks = req.e0("0111").trim();
            if (t == null) {
                pesan = "Tiket komplain tidak ditemukan";
            } else if (balas && teks.isEmpty()) {
                pesan = "Pesan wajib diisi";
            } else if (balas || "tutup".equals(aksi)) {
                if ("3".equals(t.optString("status"))) {
                    pesan = "Tiket komplain sudah ditutup";
                } else {
                    if (balas) {
                        tambahPesan(t, teks, "inbox");
                    }
                    t.put("status", balas ? "0" : "3");
                    jawab(res, m, true, balas ? "Pesan terkirim" : "Tiket komplain " + t.optString("idtiket") + " ditutup");
                    return;
                }
            } else if ("reopen".equals(aksi)) {
                if (!"3".equals(t.optString("status"))) {
                    pesan = "Tiket komplain belum ditutup";
                } else {
                    t.put("status", "0");
                    jawab(res, m, true, "Tiket komplain " + t.optString("idtiket") + " dibuka kembali");
                    return;
                }
            } else {
                pesan = "Permintaan tidak dikenal";
            }
        }
        jawab(res, m, false, pesan);
    }

    /** A T/M complaint: answers and returns null when the ticket is made, else the reason. */
    static String komplainRiwayat(Request req, Response res, JSONObject m, String tipe) throws Exception {
        String ref = req.e0("1101").trim();
        boolean trx = "T".equals(tipe);
        JSONObject data = null;
        for (JSONObject d : milik(req.store.list(trx ? "transaksi" : "mutasi"), m.optString("id"))) {
            if (d.optString(trx ? "idtrx" : "idmutasi").equals(ref)) {
                data = d;
            }
        }
        if (data == null) {
            return trx ? "Transaksi tidak ditemukan" : "Mutasi tidak ditemukan";
        }
        for (JSONObject t : milik(req.store.list("komplain"), m.optString("id"))) {
            if (tipe.equals(t.optString("tipe")) && ref.equals(t.optString("ref")) && !"3".equals(t.optString("status"))) {
                return "Komplain untuk data ini sudah ada: " + t.optString("idtiket");
            }
        }
        String judul = (trx ? "Komplain transaksi #" : "Komplain mutasi #") + ref;
        String teks = trx
                ? data.optString("produk") + " ke " + data.optString("tujuan") + " (" + data.optString("status") + "), " + data.optString("waktu")
                : data.optString("keterangan") + " " + Store.rupiah(data.optLong("jumlah")) + ", " + data.optString("tanggal");
        String catatan = req.e0("0111").trim();
        if (!catatan.isEmpty()) {
            teks += "\n" + catatan;
        }
        JSONObject t = tiketBaru(req, m, judul, teks, tipe, ref);
        jawab(res, m, true, "Tiket komplain " + t.optString("idtiket") + " berhasil dibuat. CS kami akan segera membalas.");
        return null;
    }

    static void jawab(Response res, JSONObject m, boolean sukses, String pesan) {
        if (sukses) {
            res.ok().putE0("0101", pesan);
        } else {
            res.fail(pesan);
        }
        res.acct(m).putE0("0011", pesan);
    }

    // ---- messenger inbox and CS chat ----

    /** H1001 inbox / cso: the member's messages of that list, newest first. */
    static void daftarPesan(Request req, Response res, String list) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : milik(req.store.list(list), m.optString("id"))) {
            rows.add(new JSONObject().put("iddata", p.optString("iddata")).put("kode", p.optString("kode"))
                    .put("tgl", p.optString("tgl")).put("pesan", p.optString("pesan"))
                    .put("jenis", p.optString("jenis")).put("status", p.optString("status")));
        }
        halaman(req, res, m, rows);
    }

    /** 1100 (messenger) / 1101 (CS): the member's message 1101 (ER) joins that list. */
    static void kirimPesan(Request req, Response res, String list) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String teks = req.er("1101").trim();
        if (teks.isEmpty()) {
            res.fail("Pesan wajib diisi").acct(m);
            return;
        }
        JSONArray rows = req.store.list(list);
        rows.put(new JSONObject().put("iddata", String.valueOf(nomorBaru(rows, "iddata"))).put("idmem", m.optString("id"))
                .put("kode", m.optString("id")).put("tgl", sekarang()).put("pesan", teks)
                .put("jenis", "inbox").put("status", "1"));
        res.ok().acct(m).putE0("0101", "Pesan terkirim");
    }

    // ---- news and banners ----

    /**
     * H1001 nws: 10 news from the member's cursor (the request carries no offset), with a
     * "showmore" row while more remain; 0110 the next offset. After the last page the cursor
     * starts again at the first.
     */
    static void berita(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray news = req.store.list("news");
        int start = m.optInt("beritamulai");
        if (start >= news.length()) {
            start = 0;
        }
        JSONArray page = new JSONArray();
        for (int i = start; i < news.length() && page.length() < 10; i++) {
            page.put(news.optJSONObject(i));
        }
        int next = start + page.length();
        if (next < news.length()) {
            page.put(new JSONObject().put("id", "showmore").put("img", "").put("title", "Tampilkan lebih banyak")
                    .put("description", "").put("isicrop", "").put("entrydate", "").put("link", ""));
            m.put("beritamulai", next);
        } else {
            m.put("beritamulai", 0);
        }
        res.ok().put("0101", page).put("1001", news.length()).put("0110", next);
    }

    /** A small PNG: the picture served for every banner, news and welcome-banner image. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAECAIAAAA8r+mnAAAAEUlEQVR42mPQqzXCihioJwEAZW8bofzrTGQAAAAASUVORK5CYII=");

    /**
     * The pictures the app loads by GET: banners (images/slider/gambar), news (images/news/img) and
     * the welcome banner (config wbgbr).
     */
    static void gambar(StubServer s) {
        JSONArray banner = s.getStore().list("banner");
        for (int i = 0; i < banner.length(); i++) {
            s.file("/images/slider/" + banner.optJSONObject(i).optString("gambar"), PNG);
        }
        JSONArray news = s.getStore().list("news");
        for (int i = 0; i < news.length(); i++) {
            s.file("/images/news/" + news.optJSONObject(i).optString("img"), PNG);
        }
        s.file("/" + s.getStore().data.optJSONObject("config").optString("wbgbr").replace(s.getUrl(), ""), PNG);
    }

    /** H1001 sldr2: the banners of group 0110 (ER); no 0102 in the answer. */
    static void banner(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String grup = req.er("0110");
        JSONArray list = req.store.list("banner");
        JSONArray page = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.optJSONObject(i);
            if (b.optString("grup").equals(grup)) {
                page.put(new JSONObject().put("gambar", b.optString("gambar")).put("jenis", b.optString("jenis"))
                        .put("linkweb", b.optString("linkweb")));
            }
        }
        res.ok().put("0101", page).put("1001", page.length());
    }
}
