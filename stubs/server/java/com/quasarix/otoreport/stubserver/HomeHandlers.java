// Stand-in for the app's backend server, which can't be had: the main screen's start data
// (G0001=T1001 recommended numbers, F1001 favourite numbers) and account deletion (G0001=G1001
// act=txthpsakn, D0001=10121).
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An unknown or deleted member, or a request not signed with the device key (1011 != subject),
 * gets "04"; a blocked member or a refused deletion "01" with the reason in 0101 (E0). A deleted
 * member keeps its entry, marked with "dihapus" (time) and "alasanhapus", which Store.member skips.
 */
class HomeHandlers {

    static void register(StubServer s) {
        s.on("G0001=T1001", (req, res) -> daftar(req, res, "rekomnomor"));
        s.on("G0001=F1001", (req, res) -> daftar(req, res, "favorit"));
        s.on("G0001=G1001 act=txthpsakn", (req, res) -> {
            if (req.member(res) != null) {
                BalanceHandlers.teks(req, res, "txthpsakn");
            }
        });
        s.on("D0001=10121", HomeHandlers::hapusAkun);
    }

    /**
     * 0011: the member's list as the app stores it: rekomnomor {grup (product jenis), data
     * [numbers]}, favorit {nomor, keterangan}; an empty list makes the app delete its copy.
     */
    static void daftar(Request req, Response res, String nama) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray list = m.optJSONArray(nama);
        res.ok().put("0011", list == null ? new JSONArray() : list);
    }

    /** 0111 (ER) reason; the member is marked deleted and can no longer log in. */
    static void hapusAkun(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String alasan = req.er("0111").trim();
        if (alasan.isEmpty()) {
            res.fail("Alasan hapus akun wajib diisi.");
            return;
        }
        m.put("dihapus", BalanceHandlers.sekarang()).put("alasanhapus", alasan);
        res.ok().putE0("0101", "Akun <b>" + m.optString("id") + "</b> telah dihapus. Terima kasih telah menggunakan layanan kami.");
    }
}
