// Stand-in for the app's backend server, which can't be had: transaction and mutation history,
// receivables (piutang), selling price from the history, receipts of a period and of a mutation
// (ST001 with a period, ST002) and the sales recap with its file download (R1001), answered
// from data.json's "transaksi" and "mutasi" records.
package com.quasarix.otoreport.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every answer of a known member carries status 0001 and the account keys; a refused action gets
 * "01" with the reason in 0101 (E0), a done one "00" with the message in 0101 (E0). An unknown
 * member or a request not signed with the device key gets "04" (Request.member).
 */
class HistoryHandlers {

    static final String[] JENIS_MUTASI = {"tambahsaldo", "transfersaldo", "tukarkomisi"};

    static void register(StubServer s) {
        s.on("G0001=H1001 list=trx", HistoryHandlers::daftarTrx);
        s.on("G0001=H1001 list=mts", HistoryHandlers::daftarPiutangMutasi);
        for (String jenis : JENIS_MUTASI) {
            s.on("G0001=H1001 list=" + jenis, (req, res) -> daftarMutasi(req, res, jenis));
        }
        s.on("D0001=10151", HistoryHandlers::hargaJual);
        s.on("D0001=10109", (req, res) -> piutang(req, res, true, true));
        s.on("D0001=10110", (req, res) -> piutang(req, res, true, false));
        s.on("D0001=10111", (req, res) -> piutang(req, res, false, true));
        s.on("D0001=10112", (req, res) -> piutang(req, res, false, false));
        // One transaction's receipt is TransactionHandlers'; the receipts of a period (0101) are here.
        s.on("G0001=ST001", (req, res) -> {
            if (req.has("0101")) {
                strukPeriode(req, res);
            } else {
                TransactionHandlers.struk(req, res);
            }
        });
        // The favourite from the history (HistoryTransaksiRequest.setNomorFavorit) is NumberHandlers'
        // action in another form: the literal "tujuan" in 1101, the number in 0110, its label in 0111.
        s.on("D0001=10130", (req, res) -> {
            favoritRiwayat(req);
            NumberHandlers.tambahFavorit(req, res);
        });
        s.on("D0001=10131", (req, res) -> {
            favoritRiwayat(req);
            NumberHandlers.hapusFavorit(req, res);
        });
        s.on("G0001=ST002", HistoryHandlers::strukMutasi);
        s.on("G0001=R1001", (req, res) -> rekap(s, req, res));
    }

    /** Moves the history form of 10130/10131 to NumberHandlers' (1101 number, 0110 label; both ER). */
    static void favoritRiwayat(Request req) {
        if ("tujuan".equals(req.er("1101"))) {
            req.form.put("1101", req.plain("0110"));
            req.form.put("0110", req.plain("0111"));
        }
    }

    static String rupiahTanda(long v) {
        return (v < 0 ? "-" : "+") + Store.rupiah(Math.abs(v));
    }

    /** The app's status code of a record: "20" success, "1" in process, "40" failed. */
    static String kodeStatus(JSONObject t) {
        String s = t.optString("status");
        if ("Sukses".equalsIgnoreCase(s) || "20".equals(s)) {
            return "20";
        }
        return "Proses".equalsIgnoreCase(s) || "Pending".equalsIgnoreCase(s) ? "1" : "40";
    }

    /** A transaction as a history row (TrxAdapter, RekapPiutangTrxAdapter). */
    static JSONObject barisTrx(JSONObject t) throws Exception {
        long hargajual = t.optLong("hargajual");
        String keterangan = t.optString("status") + (t.optString("sn").isEmpty() ? "" : ". SN: " + t.optString("sn"));
        return new JSONObject()
                .put("idtrx", t.optString("idtrx"))
                .put("waktu", t.optString("waktu"))
                .put("notujuan", t.optString("tujuan"))
                .put("notujuancp", t.optString("produk"))
                .put("keterangan", keterangan)
                .put("status", kodeStatus(t))
                .put("saldo", Store.rupiah(t.optLong("saldo")))
                .put("harga", Store.rupiah(t.optLong("harga")))
                .put("hargajual", hargajual > 0 ? Store.rupiah(hargajual) : "-")
                .put("keuntungan", hargajual > 0 ? Store.rupiah(hargajual - t.optLong("harga")) : "")
                .put("kodeproduk", t.optString("kodeproduk"))
                .put("piutang", t.optString("piutang", "0"))
                .put("keteranganpiutang", t.optString("keteranganpiutang"))
                .put("nominalpiutang", "1".equals(t.optString("piutang")) ? Store.rupiah(t.optLong("nominalpiutang")) : "");
    }

    /**
     * A mutation as a history row (MutasiAdapter, RekapPiutangMutasiAdapter): jenis "1" for a
     * balance sent (which may be a receivable), "T" for money in, "0" for money out.
     */
    static JSONObject barisMutasi(JSONObject d) throws Exception {
        long jumlah = d.optLong("jumlah");
        String jenis = "transfersaldo".equals(d.optString("jenis")) ? "1" : jumlah >= 0 ? "T" : "0";
        return new JSONObject()
                .put("idmutasi", d.optString("idmutasi"))
                .put("tanggal", d.optString("tanggal"))
                .put("jenis", jenis)
                .put("jumlah", rupiahTanda(jumlah))
                .put("saldo", Store.rupiah(d.optLong("saldo")))
                .put("keterangan", d.optString("keterangan"))
                .put("piutang", d.optString("piutang", "0"))
                .put("keteranganpiutang", d.optString("keteranganpiutang"))
                .put("nominalpiutang", "1".equals(d.optString("piutang")) ? Store.rupiah(d.optLong("nominalpiutang")) : "");
    }

    /** Sum of the receivables of the records, as plain digits in "totalpiutang". */
    static String totalPiutang(List<JSONObject> records) {
        long total = 0;
        for (JSONObject r : records) {
            total += r.optLong("nominalpiutang");
        }
        return String.valueOf(total);
    }

    /**
     * H1001 trx: the member's transactions, newest first, paged; filter 0010 (ER) "piutang=1"
     * keeps the receivables and adds their sum in "totalpiutang".
     */
    static void daftarTrx(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        boolean piutang = "piutang=1".equals(req.er("0010"));
        List<JSONObject> records = new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : BalanceHandlers.milik(req.store.list("transaksi"), "idmem", m.optString("id"))) {
            if (!piutang || "1".equals(t.optString("piutang"))) {
                records.add(t);
                rows.add(barisTrx(t));
            }
        }
        BalanceHandlers.halaman(req, res, m, rows);
        if (piutang) {
            res.put("totalpiutang", totalPiutang(records));
        }
    }

    /** H1001 tambahsaldo / transfersaldo / tukarkomisi: the member's mutations of that jenis. */
    static void daftarMutasi(Request req, Response res, String jenis) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : BalanceHandlers.milik(req.store.list("mutasi"), "idmem", m.optString("id"))) {
            if (jenis.equals(d.optString("jenis"))) {
                rows.add(barisMutasi(d));
            }
        }
        BalanceHandlers.halaman(req, res, m, rows);
    }

    /** H1001 mts (RekapPiutangRequest): the member's mutations marked as receivable, with their sum. */
    static void daftarPiutangMutasi(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        List<JSONObject> records = new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : BalanceHandlers.milik(req.store.list("mutasi"), "idmem", m.optString("id"))) {
            if ("1".equals(d.optString("piutang"))) {
                records.add(d);
                rows.add(barisMutasi(d));
            }
        }
        BalanceHandlers.halaman(req, res, m, rows);
        res.put("totalpiutang", totalPiutang(records));
    }

    static JSONObject cari(Store store, String list, String key, String idmem, String id) {
        JSONArray rows = store.list(list);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.optJSONObject(i);
            if (r.optString(key).equals(id) && r.optString("idmem").equalsIgnoreCase(idmem)) {
                return r;
            }
        }
        return null;
    }

    /** 10151: the selling price 1101 (E0) of the member's transaction 0110 (E0), not below its price. */
    static void hargaJual(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String idtrx = req.e0("0110").trim();
        long harga = BalanceHandlers.angka(req.e0("1101").replace(".", ""));
        JSONObject t = cari(req.store, "transaksi", "idtrx", m.optString("id"), idtrx);
        if (t == null) {
            res.fail("Transaksi " + idtrx + " tidak ditemukan.");
        } else if (harga <= 0) {
            res.fail("Harga jual tidak valid.");
        } else if (harga < t.optLong("harga")) {
            res.fail("Harga jual tidak boleh di bawah harga " + Store.rupiah(t.optLong("harga")) + ".");
        } else {
            t.put("hargajual", harga);
            res.ok().putE0("0101", "Harga jual transaksi " + idtrx + " disimpan: " + Store.rupiah(harga)
                    + ", keuntungan " + Store.rupiah(harga - t.optLong("harga")) + ".");
        }
    }

    /**
     * 10109 / 10110 (transaction) and 10111 / 10112 (mutation): marks the record 1101 (E0) as a
     * receivable of 0110 (E0, amount) with note 0111 (E0), or clears the mark. Only a successful
     * transaction or a balance sent can be a receivable.
     */
    static void piutang(Request req, Response res, boolean trx, boolean tandai) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String id = req.e0("1101").trim();
        String keterangan = req.e0("0111").trim();
        long nominal = BalanceHandlers.angka(req.e0("0110").replace(".", ""));
        JSONObject r = trx ? cari(req.store, "transaksi", "idtrx", m.optString("id"), id)
                : cari(req.store, "mutasi", "idmutasi", m.optString("id"), id);
        String nama = (trx ? "Transaksi " : "Mutasi ") + id;
        if (r == null) {
            res.fail(nama + " tidak ditemukan.");
        } else if (!tandai) {
            if (!"1".equals(r.optString("piutang"))) {
                res.fail(nama + " bukan piutang.");
                return;
            }
            r.put("piutang", "0").put("keteranganpiutang", "").put("nominalpiutang", 0);
            res.ok().putE0("0101", "Piutang " + nama.toLowerCase(Locale.ROOT) + " dihapus.");
        } else if (trx ? !"20".equals(kodeStatus(r)) : !"transfersaldo".equals(r.optString("jenis"))) {
            res.fail(trx ? "Hanya transaksi sukses yang bisa dijadikan piutang." : "Hanya kirim saldo yang bisa dijadikan piutang.");
        } else if (nominal <= 0) {
            res.fail("Nominal piutang tidak valid.");
        } else if (keterangan.isEmpty()) {
            res.fail("Keterangan piutang wajib diisi.");
        } else {
            r.put("piutang", "1").put("keteranganpiutang", keterangan).put("nominalpiutang", nominal);
            res.ok().putE0("0101", nama + " dicatat sebagai piutang " + keterangan + " sebesar " + Store.rupiah(nominal) + ".");
        }
    }

    /**
     * ST001 with a period (StrukRequest): the member's successful transactions of the day 0101
     * (E0, yyyy-MM-dd), to destination 0111 (E0) when given, as history rows in 0101 and their
     * count in 1001.
     */
    static void strukPeriode(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String tanggal = req.e0("0101").trim();
        String tujuan = req.e0("0111").trim();
        if (!tanggal.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
            res.fail("Tanggal tidak valid, gunakan format tahun-bulan-tanggal (contoh 2025-06-01).");
            return;
        }
        JSONArray rows = new JSONArray();
        for (JSONObject t : BalanceHandlers.milik(req.store.list("transaksi"), "idmem", m.optString("id"))) {
            if (t.optString("waktu").startsWith(tanggal) && "20".equals(kodeStatus(t))
                    && (tujuan.isEmpty() || t.optString("tujuan").equals(tujuan))) {
                rows.put(barisTrx(t));
            }
        }
        res.ok().put("0101", rows).put("1001", rows.length());
    }

    static String namaJenis(String jenis) {
        switch (jenis) {
            case "tambahsaldo":
                return "Tambah Saldo";
            case "transfersaldo":
                return "Kirim Saldo";
            case "tukarkomisi":
                return "Tukar Komisi";
            case "tukarpoin":
                return "Tukar Poin";
            case "transaksi":
                return "Transaksi";
            default:
                return jenis;
        }
    }

    /**
     * ST002: the receipt of the member's mutation 0111 (E0): 0011 {idmutasi, header, footer} and
     * the rows {setkiri, setkanan} in 0101.
     */
    static void strukMutasi(Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String id = req.e0("0111").trim();
        JSONObject d = cari(req.store, "mutasi", "idmutasi", m.optString("id"), id);
        if (d == null) {
            res.fail("Mutasi " + id + " tidak ditemukan.");
            return;
        }
        JSONArray rows = new JSONArray()
                .put(TransactionHandlers.baris("Tanggal", d.optString("tanggal")))
                .put(TransactionHandlers.baris("Jenis", namaJenis(d.optString("jenis"))))
                .put(TransactionHandlers.baris("Jumlah", rupiahTanda(d.optLong("jumlah"))))
                .put(TransactionHandlers.baris("Saldo", Store.rupiah(d.optLong("saldo"))))
                .put(TransactionHandlers.baris("Keterangan", d.optString("keterangan")));
        res.ok().put("0011", new JSONObject()
                .put("idmutasi", d.optString("idmutasi"))
                .put("header", m.optString("nama") + "\n" + m.optString("nohp"))
                .put("footer", ""));
        res.put("0101", rows);
    }

    // ---- R1001: sales recap ----

    static final DateTimeFormatter HARI = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** The recap's date from "d MMM yyyy" in the app's locale (English, Indonesian or Malay), else today. */
    static LocalDate tanggal(String teks) {
        for (Locale l : new Locale[]{Locale.US, new Locale("id", "ID"), new Locale("ms", "MY")}) {
            try {
                return LocalDate.parse(teks.trim(), DateTimeFormatter.ofPattern("d MMM yyyy", l));
            } catch (Exception e) {
                // next locale
            }
        }
        return LocalDate.now();
    }

    static long angkaTeks(String s) {
        long v = BalanceHandlers.angka(s);
        return v < 0 ? 0 : v;
    }

    /**
     * R1001: the recap of the period 0001 (E0: "1" day 0101, "2" ISO week 0111 of week-year 1101,
     * "3" month 1100 of year 1101) computed from the member's transactions and mutations. With
     * 1000 (E0: pdf, xls or jpg) it answers the link (0011, E0) and name (0010, E0) of the recap
     * as a file, which the server then serves on GET.
     */
    static void rekap(StubServer s, Request req, Response res) throws Exception {
        JSONObject m = req.member(res);
        if (m == null) {
            return;
        }
        res.acct(m);
        String kode = req.e0("0001");
        LocalDate awal;
        LocalDate akhir;
        if ("2".equals(kode)) {
            long minggu = angkaTeks(req.e0("0111"));
            long tahun = angkaTeks(req.e0("1101"));
            awal = LocalDate.of((int) (tahun > 0 ? tahun : LocalDate.now().getYear()), 1, 4)
                    .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, Math.max(1, minggu)).with(DayOfWeek.MONDAY);
            akhir = awal.plusDays(6);
        } else if ("3".equals(kode)) {
            long bulan = angkaTeks(req.e0("1100"));
            long tahun = angkaTeks(req.e0("1101"));
            awal = LocalDate.of((int) (tahun > 0 ? tahun : LocalDate.now().getYear()), (int) (bulan >= 1 && bulan <= 12 ? bulan : 1), 1);
            akhir = awal.plusMonths(1).minusDays(1);
        } else if ("1".equals(kode)) {
            awal = tanggal(req.e0("0101"));
            akhir = awal;
        } else {
            res.fail("Periode rekap tidak valid.");
            return;
        }

        List<JSONObject> trx = new ArrayList<>();
        for (JSONObject t : BalanceHandlers.milik(req.store.list("transaksi"), "idmem", m.optString("id"))) {
            if (dalam(t.optString("waktu"), awal, akhir)) {
                trx.add(t);
            }
        }
        List<JSONObject> mutasi = new ArrayList<>();
        for (JSONObject d : BalanceHandlers.milik(req.store.list("mutasi"), "idmem", m.optString("id"))) {
            if (dalam(d.optString("tanggal"), awal, akhir)) {
                mutasi.add(d);
            }
        }
        int hari = (int) (akhir.toEpochDay() - awal.toEpochDay()) + 1;
        long omzet = 0;
        long modal = 0;
        long profit = 0;
        int sukses = 0;
        int proses = 0;
        int gagal = 0;
        long[] jmlHari = new long[hari];
        long[] omzetHari = new long[hari];
        long[] profitHari = new long[hari];
        for (JSONObject t : trx) {
            String status = kodeStatus(t);
            if ("20".equals(status)) {
                long jual = t.optLong("hargajual") > 0 ? t.optLong("hargajual") : t.optLong("harga");
                int i = (int) (LocalDate.parse(t.optString("waktu").substring(0, 10)).toEpochDay() - awal.toEpochDay());
                sukses++;
                omzet += jual;
                modal += t.optLong("harga");
                profit += jual - t.optLong("harga");
                jmlHari[i]++;
                omzetHari[i] += jual;
                profitHari[i] += jual - t.optLong("harga");
            } else if ("1".equals(status)) {
                proses++;
            } else {
                gagal++;
            }
        }
        long masuk = 0;
        long keluar = 0;
        for (JSONObject d : mutasi) {
            if (d.optLong("jumlah") >= 0) {
                masuk += d.optLong("jumlah");
            } else {
                keluar -= d.optLong("jumlah");
            }
        }
        String periode = "1".equals(kode) ? awal.format(HARI) : awal.format(HARI) + " s/d " + akhir.format(HARI);

        if (req.has("1000") && !req.e0("1000").isEmpty()) {
            unduh(s, req, res, m, req.e0("1000"), periode, trx, omzet, modal, profit, omzetHari, awal);
            return;
        }

        JSONObject warna = req.store.data.optJSONObject("rekap");
        JSONObject kartu = new JSONObject().put("o", Store.rupiah(omzet)).put("p", Store.rupiah(profit));
        for (String k : new String[]{"wobg", "woborder", "woicon", "wotext", "wonominal", "wkbg", "wkborder", "wkicon", "wktext", "wknominal"}) {
            kartu.put(k, warna.optString(k));
        }
        JSONObject data = new JSONObject()
                .put("title1", "Penjualan " + periode)
                .put("list1", new JSONArray()
                        .put(item("1", "Omzet", Store.rupiah(omzet)))
                        .put(item("2", "Modal", Store.rupiah(modal)))
                        .put(item("3", "Keuntungan", Store.rupiah(profit))))
                .put("title2", "Transaksi")
                .put("list2", new JSONArray()
                        .put(item("1", "Sukses", String.valueOf(sukses)))
                        .put(item("2", "Proses", String.valueOf(proses)))
                        .put(item("3", "Gagal", String.valueOf(gagal)))
                        .put(item("4", "Total", String.valueOf(trx.size()))))
                .put("title3", "Mutasi Saldo")
                .put("list3", new JSONArray()
                        .put(item("1", "Saldo masuk", Store.rupiah(masuk)))
                        .put(item("2", "Saldo keluar", Store.rupiah(keluar))))
                .put("title4", "Poin")
                .put("list4", new JSONArray().put(item("1", "Poin Anda", String.valueOf(m.optLong("poin")))));
        if ("1".equals(kode)) {
            data.put("p", new JSONObject()
                    .put("ctxt", trx.size() + " Trx")
                    .put("wctxt", warna.optString("warnatxt"))
                    .put("wtxt", "#FFFFFF")
                    .put("c", new JSONArray()
                            .put(new JSONArray().put(sukses).put("Sukses").put("#43A047"))
                            .put(new JSONArray().put(proses).put("Proses").put("#FB8C00"))
                            .put(new JSONArray().put(gagal).put("Gagal").put("#E53935"))));
        } else if ("2".equals(kode)) {
            JSONArray jml = new JSONArray();
            JSONArray nominal = new JSONArray();
            for (int i = 0; i < hari; i++) {
                jml.put(jmlHari[i]);
                nominal.put(omzetHari[i]);
            }
            data.put("jml", jml).put("nominal", nominal)
                    .put("txtbar", "Jumlah Trx").put("txtline", "Omzet")
                    .put("warnabar", warna.optString("warnabar")).put("warnaline", warna.optString("warnaline"))
                    .put("warnatxt", warna.optString("warnatxt"));
        }
        JSONArray harian = new JSONArray();
        // Every day of the period, 0 where there were no sales: the app replaces its rows only when some come.
        for (int i = 0; i < hari; i++) {
            harian.put(new JSONObject().put("tgl", awal.plusDays(i).format(HARI)).put("profit", Store.rupiah(profitHari[i])));
        }
        res.ok().put("0010", kartu).put("0011", data).put("0110", harian).put("titledailyprofit", "Keuntungan Harian");
    }

    static boolean dalam(String waktu, LocalDate awal, LocalDate akhir) {
        if (waktu.length() < 10) {
            return false;
        }
        try {
            LocalDate d = LocalDate.parse(waktu.substring(0, 10));
            return !d.isBefore(awal) && !d.isAfter(akhir);
        } catch (Exception e) {
            return false;
        }
    }

    static JSONObject item(String id, String txt, String val) throws Exception {
        return new JSONObject().put("id", id).put("txt", txt).put("val", val);
    }

    /** The recap file: a PDF, a tab-separated sheet as xls, or a JPEG bar chart of the daily sales. */
    static void unduh(StubServer s, Request req, Response res, JSONObject m, String jenis, String periode, List<JSONObject> trx,
                      long omzet, long modal, long profit, long[] omzetHari, LocalDate awal) throws Exception {
        List<String> baris = new ArrayList<>();
        baris.add("Rekap penjualan " + m.optString("id") + " (" + m.optString("nama") + ") " + periode);
        baris.add("Omzet " + Store.rupiah(omzet) + ", modal " + Store.rupiah(modal) + ", keuntungan " + Store.rupiah(profit));
        StringBuilder tsv = new StringBuilder("Waktu\tID Trx\tProduk\tTujuan\tStatus\tHarga\tHarga Jual\n");
        for (JSONObject t : trx) {
            baris.add(t.optString("waktu") + "  " + t.optString("idtrx") + "  " + t.optString("produk") + "  "
                    + t.optString("tujuan") + "  " + t.optString("status") + "  " + Store.rupiah(t.optLong("harga")));
            tsv.append(t.optString("waktu")).append('\t').append(t.optString("idtrx")).append('\t').append(t.optString("produk"))
                    .append('\t').append(t.optString("tujuan")).append('\t').append(t.optString("status")).append('\t')
                    .append(t.optLong("harga")).append('\t').append(t.optLong("hargajual")).append('\n');
        }
        byte[] isi;
        if ("pdf".equals(jenis)) {
            isi = pdf(baris);
        } else if ("xls".equals(jenis)) {
            isi = tsv.toString().getBytes(StandardCharsets.UTF_8);
        } else if ("jpg".equals(jenis)) {
            isi = jpg(omzetHari);
        } else {
            res.fail("Jenis file " + jenis + " tidak tersedia.");
            return;
        }
        String nama = "rekap_" + m.optString("id") + "_" + awal.format(HARI) + "." + jenis;
        s.file("/unduh/" + nama, isi);
        res.ok().putE0("0011", s.getUrl() + "unduh/" + nama).putE0("0010", nama);
    }

    /** A one-page PDF (Helvetica) with the lines. */
    static byte[] pdf(List<String> baris) {
        StringBuilder teks = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String b : baris) {
            teks.append('(').append(b.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        teks.append("ET");
        String[] obj = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + teks.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + teks + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] posisi = new int[obj.length];
        for (int i = 0; i < obj.length; i++) {
            posisi[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int p : posisi) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", p));
        }
        pdf.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A JPEG bar chart of the daily sales (one bar per day). */
    static byte[] jpg(long[] omzetHari) throws Exception {
        int lebar = 40 * omzetHari.length + 40;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(lebar, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, lebar, 240);
        long max = 1;
        for (long v : omzetHari) {
            max = Math.max(max, v);
        }
        g.setColor(new java.awt.Color(0x1E88E5));
        for (int i = 0; i < omzetHari.length; i++) {
            int tinggi = (int) (200 * omzetHari[i] / max);
            g.fillRect(30 + 40 * i, 220 - tinggi, 30, tinggi);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
