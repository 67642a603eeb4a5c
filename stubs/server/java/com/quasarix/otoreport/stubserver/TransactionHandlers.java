// Stand-in for the app's backend server, which can't be had: purchases (D0001=1001), bill inquiry
// (D0001=1002), transaction status (D0001=1003), the receipt of one transaction (G0001=ST001) and
// the e-wallet list (G0001=E1001), kept in data.json's
// "transaksi", "mutasi", "tagihan" and the members' balances.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * An unknown member or a request not signed with the device key (1011 != subject) gets "04"; a
 * blocked member "01". Every answer to a known member with a status carries the account keys
 * (ACCT), which the app needs to read the status.
 */
class TransactionHandlers {

    static final DateTimeFormatter WAKTU = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.on("D0001=1001", TransactionHandlers::beli);
        s.on("D0001=1002", TransactionHandlers::cekTagihan);
        s.on("D0001=1003", TransactionHandlers::status);
        s.on("G0001=ST001", TransactionHandlers::struk);
        s.on("G0001=E1001", TransactionHandlers::ewallet);
    }

    /**
     * A purchase, sent by IsiPulsaGo and PilihMetodeBayar with the same keys (all ER): 1101
     * product, 0101 destination (customer number for a bill), 0100 quantity, 0001 selling price,
     * 0010 konfirmasi, 1010 end-user number, 1110 e-wallet code ("" = app balance), uuid. The
     * price (times the quantity when one is given; a bill: its amount plus the product's admin
     * fee) is taken from the balance, or from the e-wallet with its admin fee, and a
     * transaction "Proses" is recorded. The same uuid, or the same product and destination today,
     * is answered "02" unless konfirmasi is "1".
     */
    static void beli(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String kode = req.er("1101");
        String tujuan = req.er("0101").trim();
        String qty = req.er("0100");
        String hargaJual = req.er("0001").replaceAll("[^0-9]", "");
        String konfirmasi = req.er("0010");
        String enduser = req.er("1010");
        String kodeEwallet = req.er("1110");
        String uuid = req.er("uuid");
        JSONObject p = produk(req.store, kode);
        if (p == null) {
            res.fail("Produk " + kode + " tidak ditemukan.");
            return;
        }
        if (tujuan.isEmpty()) {
            res.fail("Nomor tujuan belum diisi.");
            return;
        }
        JSONObject operator = cari(req.store.list("operator"), "kode", p.optString("operator"));
        if (operator != null && "Close".equalsIgnoreCase(operator.optString("status"))) {
            res.fail("Produk " + p.optString("nama") + " sedang gangguan. Silakan coba lagi nanti.");
            return;
        }
        // A voucher product's destination is the voucher code, not a phone number.
        if (operator != null && !"1".equals(p.optString("voucher")) && (tujuan.length() < 4
                || !("|" + operator.optString("prefix") + "|").contains("|" + tujuan.substring(0, 4) + "|"))) {
            res.fail("Nomor " + tujuan + " bukan nomor " + operator.optString("nama") + ".");
            return;
        }
        long harga = p.optLong("harga");
        if (qty.matches("[0-9]{1,4}") && Long.parseLong(qty) > 0) {
            harga = harga * Long.parseLong(qty);
        }
        JSONObject tagihan = null;
        if ("1".equals(p.optString("tagihan"))) {
            tagihan = tagihan(req.store, kode, tujuan);
            if (tagihan == null) {
                res.fail("Nomor pelanggan " + tujuan + " tidak ditemukan.");
                return;
            }
            if (tagihan.optBoolean("lunas")) {
                res.fail("Tagihan " + tujuan + " periode " + tagihan.optString("periode") + " sudah dibayar.");
                return;
            }
            harga = tagihan.optLong("jumlah") + p.optLong("harga");
        }
        String sekarang = LocalDateTime.now().format(WAKTU);
        JSONArray transaksi = req.store.list("transaksi");
        if (!"1".equals(konfirmasi)) {
            for (int i = 0; i < transaksi.length(); i++) {
                JSONObject t = transaksi.getJSONObject(i);
                if (!t.optString("idmem").equals(m.optString("id"))) {
                    continue;
                }
                boolean uuidSama = !uuid.isEmpty() && uuid.equals(t.optString("uuid"));
                boolean samaHariIni = t.optString("kodeproduk").equals(p.optString("kode"))
                        && t.optString("tujuan").equals(tujuan)
                        && t.optString("waktu").startsWith(sekarang.substring(0, 10));
                if (uuidSama || samaHariIni) {
                    res.put("0001", "02");
                    res.putE0("0101", "Transaksi " + t.optString("produk") + " ke " + t.optString("tujuan")
                            + " sudah ada hari ini (Trx " + t.optString("idtrx") + ", " + t.optString("status")
                            + "). Kirim lagi transaksi yang sama?");
                    return;
                }
            }
        }
        JSONObject ewallet = cari(req.store.list("ewallet"), "kode_ewallet", kodeEwallet);
        if (!kodeEwallet.isEmpty()) {
            if (ewallet == null) {
                res.fail("E-wallet " + kodeEwallet + " tidak tersedia.");
                return;
            }
        }
        long saldoBaru;
        if (ewallet == null) {
            if (m.optLong("saldo") < harga) {
                res.fail("Saldo Anda tidak mencukupi. Saldo " + Store.rupiah(m.optLong("saldo"))
                        + ", harga " + Store.rupiah(harga) + ".");
                return;
            }
            saldoBaru = m.optLong("saldo") - harga;
            m.put("saldo", saldoBaru);
        } else {
            long total = harga + Long.parseLong("0" + ewallet.optString("admin").replaceAll("[^0-9]", ""));
            JSONObject saldoEwallet = m.optJSONObject("saldoewallet");
            if (saldoEwallet == null) {
                saldoEwallet = new JSONObject();
                m.put("saldoewallet", saldoEwallet);
            }
            String k = ewallet.optString("kode_ewallet");
            if (saldoEwallet.optLong(k) < total) {
                res.fail("Saldo " + ewallet.optString("nama") + " tidak mencukupi. Saldo "
                        + Store.rupiah(saldoEwallet.optLong(k)) + ", total bayar " + Store.rupiah(total) + ".");
                return;
            }
            saldoEwallet.put(k, saldoEwallet.optLong(k) - total);
            saldoBaru = m.optLong("saldo");
        }
        if (hargaJual.isEmpty() || hargaJual.length() > 15) {
            hargaJual = "0";
        }
        String idtrx = String.valueOf(nomorBaru(transaksi, "idtrx"));
        JSONObject t = new JSONObject()
                .put("idtrx", idtrx)
                .put("idmem", m.optString("id"))
                .put("waktu", sekarang)
                .put("kodeproduk", p.optString("kode"))
                .put("produk", p.optString("nama"))
                .put("tujuan", tujuan)
                .put("harga", harga)
                .put("hargajual", Long.parseLong(hargaJual))
                .put("saldo", saldoBaru)
                .put("status", "Proses")
                .put("sn", "")
                .put("piutang", "0")
                .put("keteranganpiutang", "")
                .put("nominalpiutang", 0)
                .put("qty", qty)
                .put("enduser", enduser)
                .put("metode", ewallet == null ? "saldo" : ewallet.optString("kode_ewallet"))
                .put("uuid", uuid);
        if (tagihan != null) {
            t.put("tagihan", new JSONObject(tagihan.toString()).put("admin", p.optLong("harga")));
            tagihan.put("lunas", true);
        }
        transaksi.put(t);
        if (ewallet == null) {
            JSONArray mutasi = req.store.list("mutasi");
            mutasi.put(new JSONObject()
                    .put("idmutasi", String.valueOf(nomorBaru(mutasi, "idmutasi")))
                    .put("idmem", m.optString("id"))
                    .put("tanggal", sekarang)
                    .put("jenis", "transaksi")
                    .put("jumlah", -harga)
                    .put("saldo", saldoBaru)
                    .put("keterangan", "Trx " + idtrx + " " + p.optString("kode") + " " + tujuan)
                    .put("piutang", "0"));
        }
        res.acct(m).ok();
        res.putE0("0101", "Transaksi " + p.optString("nama") + " ke " + tujuan + " sedang diproses.");
        res.putE0("0111", idtrx);
        res.putE0("1110", "ok");
        res.put("0110", detail(t));
    }

    /**
     * Bill inquiry (IsiPulsaGo2Request and UserFunctions.doInquiry): 1101 product, 0101 customer
     * number (both ER). "00" answers the message in 0101 (E0), the rows in 0110 and the total to
     * pay in 1110; an unknown customer, a paid bill or a product without bills get "01".
     */
    static void cekTagihan(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String kode = req.er("1101");
        String idpel = req.er("0101").trim();
        JSONObject p = produk(req.store, kode);
        if (p == null) {
            res.fail("Produk " + kode + " tidak ditemukan.");
            return;
        }
        if (!"1".equals(p.optString("tagihan"))) {
            res.fail("Produk " + p.optString("nama") + " tidak memiliki tagihan.");
            return;
        }
        JSONObject tagihan = tagihan(req.store, kode, idpel);
        if (tagihan == null) {
            res.fail("Nomor pelanggan " + idpel + " tidak ditemukan.");
            return;
        }
        if (tagihan.optBoolean("lunas")) {
            res.fail("Tagihan " + idpel + " periode " + tagihan.optString("periode") + " sudah dibayar.");
            return;
        }
        long total = tagihan.optLong("jumlah") + p.optLong("harga");
        JSONArray rows = new JSONArray()
                .put(baris("Produk", p.optString("nama")))
                .put(baris("ID Pelanggan", idpel))
                .put(baris("Nama", tagihan.optString("nama")))
                .put(baris("Periode", tagihan.optString("periode")))
                .put(baris("Tagihan", Store.rupiah(tagihan.optLong("jumlah"))))
                .put(baris("Admin", Store.rupiah(p.optLong("harga"))).put("divider", "1"))
                .put(baris("Total Bayar", Store.rupiah(total)));
        res.ok();
        res.putE0("0101", "Tagihan " + p.optString("nama") + " ditemukan.");
        res.put("0110", rows);
        res.put("1110", String.valueOf(total));
    }

    /**
     * Status of the member's transaction 1101 (ER, its id). The provider finishes a transaction
     * still "Proses" when it is asked for: it becomes "Sukses" with a serial number.
     */
    static void status(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        JSONObject t = transaksi(req.store, m.optString("id"), req.er("1101"));
        if (t == null) {
            res.fail("Transaksi " + req.er("1101") + " tidak ditemukan.");
            return;
        }
        if ("Proses".equals(t.optString("status"))) {
            t.put("status", "Sukses");
            t.put("sn", t.optString("waktu").replaceAll("[^0-9]", "").substring(4) + t.optString("idtrx"));
        }
        res.ok();
        res.putE0("0101", "Transaksi " + t.optString("produk") + " ke " + t.optString("tujuan") + " "
                + t.optString("status").toUpperCase() + (t.optString("sn").isEmpty() ? "." : ". SN: " + t.optString("sn")));
        res.putE0("0111", t.optString("idtrx"));
        res.put("0110", detail(t));
    }

    /**
     * The receipt of the member's transaction 0111 (E0): 0011 {idtrx, kodeproduk, operator,
     * jenisstruk ("o" for a bill: amount + outlet admin, else "n": selling price), nominal,
     * admin, hargajual, header, footer, sn} and the rows in 0101. With 1110 (paper) it is the
     * share upload (bagikan). With 0101 in the request it is the receipts of a period
     * (StrukRequest), which this does not serve.
     */
    static void struk(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        if (req.has("0101")) {
            res.fail("Permintaan tidak dikenal");
            return;
        }
        JSONObject t = transaksi(req.store, m.optString("id"), req.e0("0111"));
        if (t == null) {
            res.fail("Transaksi " + req.e0("0111") + " tidak ditemukan.");
            return;
        }
        JSONObject p = produk(req.store, t.optString("kodeproduk"));
        JSONObject tagihan = t.optJSONObject("tagihan");
        JSONArray rows = new JSONArray()
                .put(baris("Tanggal", t.optString("waktu")))
                .put(baris("Produk", t.optString("produk")))
                .put(baris(tagihan == null ? "Tujuan" : "ID Pelanggan", t.optString("tujuan")));
        if (tagihan != null) {
            rows.put(baris("Nama", tagihan.optString("nama")))
                    .put(baris("Periode", tagihan.optString("periode")))
                    .put(baris("Tagihan", Store.rupiah(tagihan.optLong("jumlah"))));
        }
        rows.put(baris("Status", t.optString("status")));
        if (req.has("1110")) {
            bagikan(req, res, m, t, rows);
            return;
        }
        long hargaJual = t.optLong("hargajual");
        res.ok().put("0011", new JSONObject()
                .put("idtrx", t.optString("idtrx"))
                .put("kodeproduk", t.optString("kodeproduk"))
                .put("operator", p == null ? "" : p.optString("operator"))
                .put("jenisstruk", tagihan == null ? "n" : "o")
                .put("nominal", String.valueOf(tagihan == null ? t.optLong("harga") : tagihan.optLong("jumlah")))
                .put("admin", String.valueOf(tagihan == null ? 0 : tagihan.optLong("admin")))
                .put("hargajual", hargaJual > 0 ? String.valueOf(hargaJual) : "")
                .put("header", m.optString("nama") + "\n" + m.optString("nohp"))
                .put("footer", "")
                .put("sn", t.optString("sn")));
        res.put("0101", rows);
    }

    /**
     * The shareable copy of the receipt (StrukTransaksi's "Simpan / Bagikan", a FileUploaderStruk
     * multipart under ST001 with the receipt settings, all plain: 1102 header, 1101 footer, 1010
     * jenisstruk, 0011 selling price, 0110 outlet admin, 1110 paper). "00" answers it as text in
     * 0101 (E0).
     */
    static void bagikan(Request req, Response res, JSONObject m, JSONObject t, JSONArray rows) throws Exception {
        StringBuilder isi = new StringBuilder();
        String header = req.plain("1102").isEmpty() ? m.optString("nama") + "\n" + m.optString("nohp") : req.plain("1102");
        isi.append(header.trim()).append("\n\nKode transaksi : ").append(t.optString("idtrx")).append("\n");
        for (int i = 0; i < rows.length(); i++) {
            isi.append(rows.getJSONObject(i).optString("setkiri")).append(" : ")
                    .append(rows.getJSONObject(i).optString("setkanan")).append("\n");
        }
        JSONObject tagihan = t.optJSONObject("tagihan");
        if ("o".equals(req.plain("1010")) || "a".equals(req.plain("1010"))) {
            long admin = angka(req.plain("0110"));
            long jumlah = tagihan == null ? t.optLong("harga") : tagihan.optLong("jumlah");
            isi.append("Admin : ").append(Store.rupiah(admin)).append("\n")
                    .append("Total Bayar : ").append(Store.rupiah(jumlah + admin)).append("\n");
        } else {
            long harga = angka(req.plain("0011"));
            isi.append("Harga : ").append(Store.rupiah(harga > 0 ? harga : t.optLong("harga"))).append("\n");
        }
        if (!t.optString("sn").isEmpty()) {
            isi.append("SN : ").append(t.optString("sn")).append("\n");
        }
        if (!req.plain("1101").isEmpty()) {
            isi.append(req.plain("1101")).append("\n");
        }
        isi.append("Terima kasih");
        res.ok().putE0("0101", isi.toString());
    }

    static long angka(String teks) {
        String digit = teks.replaceAll("[^0-9]", "");
        return digit.isEmpty() || digit.length() > 15 ? 0 : Long.parseLong(digit);
    }

    /**
     * The e-wallets (MainActivityRequest and PilihMetodeBayarRequest; 1100 = product, unused)
     * with the member's balance in each, and the texts of data.json's "ewallettext".
     */
    static void ewallet(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        JSONArray list = req.store.list("ewallet");
        JSONObject saldo = m.optJSONObject("saldoewallet");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject e = new JSONObject(list.getJSONObject(i).toString());
            e.put("saldo", Store.rupiah(saldo == null ? 0 : saldo.optLong(e.optString("kode_ewallet"))));
            rows.put(e);
        }
        JSONObject teks = req.store.data.optJSONObject("ewallettext");
        res.ok().put("0101", rows)
                .put("0110", teks.optString("saldo"))
                .put("0111", teks.optString("lainnya"))
                .put("0011", teks.optString("tentang"))
                .put("1011", teks.optString("linklainnya"))
                .put("1101", teks.optString("tampilsaldoapp", "1"));
    }

    static JSONObject baris(String kiri, String kanan) throws Exception {
        return new JSONObject().put("setkiri", kiri).put("setkanan", kanan);
    }

    /** The 0110 object the app opens TransaksiProsesActivity with. */
    static JSONObject detail(JSONObject t) throws Exception {
        return new JSONObject()
                .put("tanggal", t.optString("waktu"))
                .put("produk", t.optString("produk"))
                .put("tujuan", t.optString("tujuan"))
                .put("status", t.optString("status"))
                .put("harga", Store.rupiah(t.optLong("harga")));
    }

    static JSONObject produk(Store store, String kode) {
        return cari(store.list("produk"), "kode", kode);
    }

    /** The first row whose key equals value (case-insensitive), or null; "" finds nothing. */
    static JSONObject cari(JSONArray list, String key, String value) {
        for (int i = 0; !value.isEmpty() && i < list.length(); i++) {
            if (list.optJSONObject(i).optString(key).equalsIgnoreCase(value)) {
                return list.optJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject tagihan(Store store, String kode, String idpel) {
        JSONArray list = store.list("tagihan");
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.optJSONObject(i);
            if (b.optString("kodeproduk").equalsIgnoreCase(kode) && b.optString("idpel").equals(idpel)) {
                return b;
            }
        }
        return null;
    }

    static JSONObject transaksi(Store store, String idmem, String idtrx) {
        JSONArray list = store.list("transaksi");
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.optJSONObject(i);
            if (t.optString("idmem").equals(idmem) && t.optString("idtrx").equals(idtrx)) {
                return t;
            }
        }
        return null;
    }

    /** One more than the largest numeric value of key in the list. */
    static long nomorBaru(JSONArray list, String key) {
        long max = 0;
        for (int i = 0; i < list.length(); i++) {
            try {
                max = Math.max(max, Long.parseLong(list.optJSONObject(i).optString(key)));
            } catch (NumberFormatException ignored) {
                // not a number
            }
        }
        return max + 1;
    }
}
