// Stand-in for the app's backend server, which can't be had: favourite numbers (D0001=10130 add,
// 10131 delete) and scheduled transactions (D0001=1001j create/change, 1001s delete), kept per
// member in data.json's "favorit" and "jadwal" lists.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every answer: an unknown member or a request not signed with the device key (1011 != subject)
 * gets "04"; a blocked member or a refused change "01" with the reason in 0101 (E0); "00" the
 * message in 0101 (E0). Schedule answers "00" also list the member's schedules in 0011.
 */
class NumberHandlers {

    private static final String[] JENIS = {"Sekali", "Harian", "Mingguan", "Bulanan"};
    private static final String[] HARI = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};

    static void register(StubServer s) {
        s.on("D0001=10130", NumberHandlers::tambahFavorit);
        s.on("D0001=10131", NumberHandlers::hapusFavorit);
        s.on("D0001=1001j", NumberHandlers::simpanJadwal);
        s.on("D0001=1001s", NumberHandlers::hapusJadwal);
    }

    private static JSONArray list(JSONObject m, String name) throws Exception {
        if (m.optJSONArray(name) == null) {
            m.put(name, new JSONArray());
        }
        return m.getJSONArray(name);
    }

    /** 1101 (ER) number, 0110 (ER, optional) note; a number already listed is refused. */
    static void tambahFavorit(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String nomor = req.er("1101").trim();
        String keterangan = req.er("0110").trim();
        if (nomor.isEmpty()) {
            res.fail("Nomor wajib diisi.");
            return;
        }
        JSONArray favorit = list(m, "favorit");
        for (int i = 0; i < favorit.length(); i++) {
            if (nomor.equals(favorit.getJSONObject(i).optString("nomor"))) {
                res.fail("Nomor " + nomor + " sudah ada di nomor favorit.");
                return;
            }
        }
        favorit.put(new JSONObject().put("nomor", nomor).put("keterangan", keterangan));
        res.ok().putE0("0101", "Nomor " + nomor + " disimpan di nomor favorit.");
    }

    /** 1101 (ER) number to remove. */
    static void hapusFavorit(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String nomor = req.er("1101").trim();
        JSONArray favorit = list(m, "favorit");
        for (int i = 0; i < favorit.length(); i++) {
            if (nomor.equals(favorit.getJSONObject(i).optString("nomor"))) {
                favorit.remove(i);
                res.ok().putE0("0101", "Nomor " + nomor + " dihapus dari nomor favorit.");
                return;
            }
        }
        res.fail("Nomor " + nomor + " tidak ada di nomor favorit.");
    }

    /**
     * j101 "B" creates: 1101 product, 0101 destination, 0100 qty, 1010 end user, 1110 jenis,
     * 3010 (plain) kind 0-3, 3110 date, 3101 time, 3011 weekday 1-7, 3001 day of month.
     * Any other j101 changes schedule k001 (ER): j101 kind, 1101 product, 0101 destination,
     * 0100 qty, 1010 end user, 1110 jenis, 3110 date, 3101 time, 3011 weekday, 3001 day of month.
     */
    static void simpanJadwal(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        boolean baru = "B".equals(req.plain("j101"));
        String kodejenis = baru ? req.plain("3010") : req.plain("j101");
        String kodeproduk = req.er("1101");
        String tujuan = req.er("0101");
        String tanggal = req.er("3110");
        String jam = req.er("3101");
        String hari = req.er("3011");
        String tgl = req.er("3001");
        JSONObject produk = produk(req, kodeproduk);
        if (produk == null) {
            res.fail("Produk " + kodeproduk + " tidak ditemukan.");
            return;
        }
        if (tujuan.isEmpty()) {
            res.fail("Nomor tujuan wajib diisi.");
            return;
        }
        if (!kodejenis.matches("[0-3]") || !jam.matches("\\d{2}:\\d{2}")
                || ("0".equals(kodejenis) && !tanggal.matches("\\d{4}-\\d{2}-\\d{2}"))
                || ("2".equals(kodejenis) && !hari.matches("[1-7]"))
                || ("3".equals(kodejenis) && !tgl.matches("[1-9]|[12][0-9]|3[01]"))) {
            res.fail("Waktu jadwal tidak lengkap.");
            return;
        }
        JSONArray jadwal = list(m, "jadwal");
        JSONObject j;
        if (baru) {
            j = new JSONObject().put("iddata", String.valueOf(idBaru(req))).put("status", "0");
            jadwal.put(j);
        } else {
            j = cari(jadwal, req.er("k001"));
            if (j == null) {
                res.fail("Jadwal tidak ditemukan.");
                return;
            }
        }
        String waktu = "0".equals(kodejenis) ? tanggal + " " + jam
                : "1".equals(kodejenis) ? "Setiap hari " + jam
                : "2".equals(kodejenis) ? "Setiap " + HARI[Integer.parseInt(hari) - 1] + " " + jam
                : "Setiap tanggal " + tgl + " " + jam;
        j.put("kodejenis", kodejenis).put("jenisjadwal", JENIS[Integer.parseInt(kodejenis)]).put("waktujadwal", waktu)
                .put("tanggal", "0".equals(kodejenis) ? tanggal : "").put("jam", jam)
                .put("hari", "2".equals(kodejenis) ? hari : "").put("tgl", "3".equals(kodejenis) ? tgl : "")
                .put("jenis", req.er("1110")).put("kodeproduk", kodeproduk).put("produk", produk.optString("nama"))
                .put("tujuan", tujuan).put("qty", req.er("0100")).put("enduser", req.er("1010"))
                .put("pesancp", produk.optString("nama") + " ke " + tujuan)
                .put("keterangan", kodeproduk + "." + tujuan);
        res.ok().putE0("0101", baru ? "Jadwal transaksi disimpan." : "Jadwal transaksi diubah.").put("0011", jadwal);
    }

    /** k001 (ER) schedule to delete. */
    static void hapusJadwal(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray jadwal = list(m, "jadwal");
        String iddata = req.er("k001");
        for (int i = 0; i < jadwal.length(); i++) {
            if (iddata.equals(jadwal.getJSONObject(i).optString("iddata"))) {
                jadwal.remove(i);
                res.ok().putE0("0101", "Jadwal transaksi dihapus.").put("0011", jadwal);
                return;
            }
        }
        res.fail("Jadwal tidak ditemukan.");
    }

    private static JSONObject produk(Request req, String kode) {
        JSONArray produk = req.store.list("produk");
        for (int i = 0; i < produk.length(); i++) {
            if (produk.optJSONObject(i).optString("kode").equalsIgnoreCase(kode)) {
                return produk.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject cari(JSONArray jadwal, String iddata) {
        for (int i = 0; i < jadwal.length(); i++) {
            if (iddata.equals(jadwal.optJSONObject(i).optString("iddata"))) {
                return jadwal.optJSONObject(i);
            }
        }
        return null;
    }

    /** One more than the highest schedule id of any member. */
    private static long idBaru(Request req) {
        long max = 0;
        JSONArray members = req.store.list("members");
        for (int i = 0; i < members.length(); i++) {
            JSONArray jadwal = members.optJSONObject(i).optJSONArray("jadwal");
            for (int k = 0; jadwal != null && k < jadwal.length(); k++) {
                max = Math.max(max, jadwal.optJSONObject(k).optLong("iddata"));
            }
        }
        return max + 1;
    }
}
