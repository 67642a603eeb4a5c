// Stand-in for the app's backend server, which can't be had: sub-categories (P1110), categories
// (P1101), the product price list (P1001) and the selling price (D0001=1021), answered from
// data.json's "kategori", "produk" and "operator".
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists answer "00" with the rows in 0101 (a JSON array, plain strings; empty when nothing
 * matches). An unknown member or a request not signed with the device key (1011 != subject) gets
 * "04"; a blocked member or a refused price gets "01" with the reason in 0101 (E0).
 */
class ProductHandlers {

    static void register(StubServer s) {
        s.on("G0001=P1110", ProductHandlers::subKategori);
        s.on("G0001=P1101", ProductHandlers::kategori);
        s.on("G0001=P1001", ProductHandlers::produk);
        s.on("D0001=1021", ProductHandlers::hargaJual);
    }

    /**
     * The children of the group in 1110 (kategori1): every "kategori" row whose grup is that code.
     * haschild is "1" when a row has children of its own.
     */
    static void subKategori(Request req, Response res) throws Exception {
        if (req.member(res) == null) {
            return;
        }
        String grup = req.e0("1110");
        JSONArray kategori = req.store.list("kategori");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < kategori.length(); i++) {
            JSONObject k = kategori.getJSONObject(i);
            if (!k.optString("grup").equalsIgnoreCase(grup)) {
                continue;
            }
            rows.put(new JSONObject()
                    .put("itemId", k.optString("kode"))
                    .put("nama", k.optString("nama"))
                    .put("gambar", k.optString("gambar"))
                    .put("keterangan", k.optString("keterangan"))
                    .put("catatan", k.optString("catatan"))
                    .put("baru", k.optString("baru", "0"))
                    .put("haschild", adaAnak(kategori, k.optString("kode")) ? "1" : "0"));
        }
        res.ok().put("0101", rows);
    }

    /**
     * The regions of the bill type in 0111 (kategori, e.g. XPAM), narrowed to names or notes
     * containing 0110 (keterangan) when it is given.
     */
    static void kategori(Request req, Response res) throws Exception {
        if (req.member(res) == null) {
            return;
        }
        String grup = req.e0("0111");
        String cari = req.e0("0110").toLowerCase();
        JSONArray kategori = req.store.list("kategori");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < kategori.length(); i++) {
            JSONObject k = kategori.getJSONObject(i);
            if (!k.optString("grup").equalsIgnoreCase(grup)) {
                continue;
            }
            if (!cari.isEmpty() && !k.optString("nama").toLowerCase().contains(cari)
                    && !k.optString("keterangan").toLowerCase().contains(cari)) {
                continue;
            }
            rows.put(new JSONObject()
                    .put("itemId", k.optString("kode"))
                    .put("nama", k.optString("nama"))
                    .put("gambar", k.optString("gambar"))
                    .put("keterangan", k.optString("keterangan"))
                    .put("baru", k.optString("baru", "0")));
        }
        res.ok().put("0101", rows);
    }

    /**
     * The products of the type in 0111 (jenis). With a destination in 0110 (hp, sent when the
     * number is already known) only the products of the operator its prefix belongs to are kept;
     * products without an operator always are. Rows carry kode/nama/harga_jual (read back from the
     * "output" extra by the payment screens) and the PriceListProduk fields the list shows; the
     * group (ktombol) is the product's own, else its operator's name. A product sold on its own
     * web page carries that page in "target".
     */
    static void produk(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        String jenis = req.e0("0111");
        String hp = req.e0("0110");
        if (hp.startsWith("+62")) {
            hp = "0" + hp.substring(3);
        } else if (hp.startsWith("62")) {
            hp = "0" + hp.substring(2);
        }
        JSONArray produk = req.store.list("produk");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < produk.length(); i++) {
            JSONObject p = produk.getJSONObject(i);
            if (!p.optString("jenis").equalsIgnoreCase(jenis)) {
                continue;
            }
            JSONObject operator = operator(req.store, p.optString("operator"));
            if (operator != null && hp.length() >= 4
                    && !("|" + operator.optString("prefix") + "|").contains("|" + hp.substring(0, 4) + "|")) {
                continue;
            }
            long harga = p.optLong("harga");
            rows.put(new JSONObject()
                    .put("itemid", p.optString("kode"))
                    .put("kode", p.optString("kode"))
                    .put("nama", p.optString("nama"))
                    .put("harga_jual", Store.rupiah(harga).substring(3))
                    .put("harga", Store.rupiah(harga))
                    .put("harganominal", String.valueOf(harga))
                    .put("operator", operator == null ? "" : operator.optString("nama"))
                    .put("ktombol", p.optString("ktombol", operator == null ? "" : operator.optString("nama")))
                    .put("status", operator == null ? "Open" : operator.optString("status"))
                    .put("kuota", p.optString("kuota", "0"))
                    .put("durasi", p.optString("durasi", "0"))
                    .put("cekbayar", p.optString("tagihan", "0"))
                    .put("qty", p.optString("qty", "0"))
                    .put("nosetqty", p.optString("nosetqty", "0"))
                    .put("qtyopt", p.optString("qtyopt", ""))
                    .put("minqty", p.optString("minqty", ""))
                    .put("maxqty", p.optString("maxqty", ""))
                    .put("bulk", p.optString("bulk", "0"))
                    .put("limitbulk", p.optString("limitbulk", ""))
                    .put("enduser", p.optString("enduser", "0"))
                    .put("target", p.optString("target"))
                    .put("promo", "0")
                    .put("naik", "0")
                    .put("turun", "0")
                    .put("baru", "0")
                    .put("favorit", "0")
                    .put("hargamarkup", "")
                    .put("poin", "-")
                    .put("hargajual", hargaJualTerakhir(req.store, m.optString("id"), p.optString("kode"))));
        }
        res.ok().put("0101", rows);
    }

    /**
     * Records the selling price (0001, ER) the member asks the customer for product 1101 (ER) to
     * destination 0101 (ER), before an e-wallet payment. It may not be below the product's price.
     * Every answer to a known member carries the account keys, which the app needs to read it.
     */
    static void hargaJual(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String kode = req.er("1101");
        String tujuan = req.er("0101");
        String hargaJual = req.er("0001").replace(".", "").replace(",", "").trim();
        JSONObject p = null;
        JSONArray produk = req.store.list("produk");
        for (int i = 0; i < produk.length(); i++) {
            if (produk.getJSONObject(i).optString("kode").equalsIgnoreCase(kode)) {
                p = produk.getJSONObject(i);
            }
        }
        if (p == null) {
            res.fail("Produk " + kode + " tidak ditemukan.");
            return;
        }
        if (tujuan.isEmpty()) {
            res.fail("Nomor tujuan belum diisi.");
            return;
        }
        if (!hargaJual.matches("[0-9]{1,15}")) {
            res.fail("Harga jual tidak valid.");
            return;
        }
        long nilai = Long.parseLong(hargaJual);
        if (nilai < p.optLong("harga")) {
            res.fail("Harga jual tidak boleh di bawah harga produk " + Store.rupiah(p.optLong("harga")) + ".");
            return;
        }
        JSONArray list = req.store.data.optJSONArray("hargajual");
        if (list == null) {
            list = new JSONArray();
            req.store.data.put("hargajual", list);
        }
        for (int i = list.length() - 1; i >= 0; i--) {
            JSONObject h = list.getJSONObject(i);
            if (h.optString("idmem").equals(m.optString("id")) && h.optString("kodeproduk").equals(p.optString("kode"))
                    && h.optString("tujuan").equals(tujuan)) {
                list.remove(i);
            }
        }
        list.put(new JSONObject()
                .put("idmem", m.optString("id"))
                .put("kodeproduk", p.optString("kode"))
                .put("tujuan", tujuan)
                .put("hargajual", nilai));
        res.ok();
    }

    static boolean adaAnak(JSONArray kategori, String kode) {
        for (int i = 0; i < kategori.length(); i++) {
            if (kategori.optJSONObject(i).optString("grup").equalsIgnoreCase(kode)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject operator(Store store, String kode) {
        JSONArray list = store.list("operator");
        for (int i = 0; !kode.isEmpty() && i < list.length(); i++) {
            if (list.optJSONObject(i).optString("kode").equalsIgnoreCase(kode)) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    /** The member's last selling price for the product (any destination), else "0". */
    static String hargaJualTerakhir(Store store, String idmem, String kode) {
        JSONArray list = store.data.optJSONArray("hargajual");
        String hasil = "0";
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject h = list.optJSONObject(i);
            if (h.optString("idmem").equals(idmem) && h.optString("kodeproduk").equals(kode)) {
                hasil = String.valueOf(h.optLong("hargajual"));
            }
        }
        return hasil;
    }
}
