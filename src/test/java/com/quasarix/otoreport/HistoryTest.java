/*
 * Robolectric tests that drive the app from its home screen through transaction history,
 * receivables, the sales recap and its file downloads, and receipts sent to a paired Bluetooth
 * printer. Each test logs in with loginHome, then moves between screens with drawer, tile and
 * beli, which click a control and take the activity it starts. Results are checked against screen
 * text, alert and toast messages, shared preferences and the records in the server's store. The
 * dialog helpers note the latest alert before acting and wait for a newer one, so alert must run
 * before ok, and each tap must wait for its own dialog.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quasarix.otoreport.library.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** History, receivables, sales recap, receipts and printing. */
public class HistoryTest extends AppTestBase {

    /**
     * Home activity from loginHome. Every test sets it first, because the instance helpers drawer,
     * tile and beli read their menu, tabs and tiles from it.
     */
    private MainActivity main;

    /**
     * Row 0 is the new purchase, and row 2 is transaction 1001, as the saved message and the store
     * lookup show. The cost is Rp 10.850, so 9000 is rejected, and 13000 is kept with a profit of
     * 13000 - 10850 = 2150.
     */
    @Test
    public void j48HistoryShowsThePurchaseAndSetsASellingPrice() throws Exception {
        main = loginHome("AG0001", "081234567890");
        beli("Telkomsel 5.000");
        Activity h = drawer(R.id.sidemenuhistorytrx);
        ListView list = rows(h, 3);
        // rowTexts lists a row's visible texts depth-first, so subList(2, 5) takes the third to
        // fifth of them: number, product and status.
        assertEquals(List.of("081311112222", "Telkomsel 5.000", "Proses"), rowTexts(list, 0).subList(2, 5));

        tapRow(list, 2, R.string.setelhargajual);
        Dialog harga = ShadowDialog.getLatestDialog();
        ((EditText) harga.findViewById(R.id.setketerangan)).setText("9000");
        // The rejection alert is closed with ok, and the price dialog stays open, so the same
        // field is filled again.
        assertEquals("Harga jual tidak boleh di bawah harga Rp 10.850.", alert(() -> harga.findViewById(R.id.btnSimpan).performClick()));
        ok();
        ((EditText) harga.findViewById(R.id.setketerangan)).setText("13000");
        assertEquals("Harga jual transaksi 1001 disimpan: Rp 13.000, keuntungan Rp 2.150.",
                alert(() -> harga.findViewById(R.id.btnSimpan).performClick()));
        ok();
        // The row's price and profit change after the save, so the test waits for them rather than
        // reading at once.
        waitFor(() -> rowTexts(list, 2).containsAll(List.of("Rp 13.000", "Rp 2.150")));
        assertEquals(13000, trx("1001").getLong("hargajual"));
    }

    /** The option follows the phone's favourites: a saved number is removed, then saved again. */
    @Test
    public void j48FavouriteAndComplaintFromTheHistory() throws Exception {
        // Row 1 is a saved favourite, so its menu offers removal. After that the same row offers
        // saving, which appends it again at index 1.
        main = loginHome("AG0001", "081234567890");
        // The favourites are in the local database only after login syncs two of them; the history
        // menu reads them from there.
        waitFor(() -> DatabaseHelper.getInstance(main).getNomorFavorit().size() == 2);
        ListView list = rows(drawer(R.id.sidemenuhistorytrx), 2);
        alert(() -> tapRow(list, 1, R.string.hapusdarinomorfavorit));
        ok();
        assertEquals(1, server.getStore().member("AG0001").getJSONArray("favorit").length());
        assertEquals("Nomor 081311112222 disimpan di nomor favorit.", alert(() -> tapRow(list, 1, R.string.simpannomorfavorit)));
        JSONObject fav = server.getStore().member("AG0001").getJSONArray("favorit").getJSONObject(1);
        assertEquals("081311112222 Telkomsel 10.000", fav.getString("nomor") + " " + fav.getString("keterangan"));

        // The complaint is on row 0, and the new ticket is the last one in the store's komplain
        // list.
        tapRow(list, 0, R.string.ajukankomplain);
        Dialog komplain = ShadowDialog.getLatestDialog();
        ((EditText) komplain.findViewById(R.id.setisipesan)).setText("Token belum masuk");
        assertEquals("Tiket komplain TK0002 berhasil dibuat. CS kami akan segera membalas.",
                alert(() -> komplain.findViewById(R.id.btnSubmit).performClick()));
        JSONArray tiket = server.getStore().list("komplain");
        assertEquals("Komplain transaksi #1002", tiket.getJSONObject(tiket.length() - 1).getString("judul"));
    }

    /**
     * The test sends Rp 100.000 to AG0002, marks that transfer as a receivable, and then finds it
     * on the receipt and in the receivables recap.
     */
    @Test
    public void j49SentBalanceHistoryReceiptAndReceivable() throws Exception {
        main = loginHome("AG0001", "081234567890");
        Activity kirim = tile(R.id.menu496448);
        kirim.findViewById(R.id.btnShowTransferSaldo).performClick();
        ((EditText) kirim.findViewById(R.id.idmember)).setText("AG0002");
        ((EditText) kirim.findViewById(R.id.jumlah)).setText("100000");
        alert(() -> kirim.findViewById(R.id.btnSubmitTransferSaldo).performClick());
        // The submit click shows a first alert. alert(ok) presses its positive button and waits
        // for the second alert, which the next ok closes.
        alert(HistoryTest::ok);
        ok();

        Activity h = tile(R.id.menu512524);
        assertEquals("History Kirim RC", text(h, R.id.JudulSection));
        ListView list = rows(h, 1);
        assertTrue(rowTexts(list, 0).containsAll(List.of("-Rp 100.000", "Kirim saldo ke AG0002 (Siti Aminah)")));
        tapRow(list, 0, R.string.piutang);
        Dialog piutang = ShadowDialog.getLatestDialog();
        // The receivable dialog starts with the transfer's amount.
        assertEquals("100000", text(piutang, R.id.setnominalpiutang));
        ((EditText) piutang.findViewById(R.id.setketerangan)).setText("Bu Siti");
        alert(() -> piutang.findViewById(R.id.btnSubmit).performClick());
        ok();
        waitFor(() -> rowTexts(list, 0).contains("(Piutang)"));

        Activity struk = struk(list, 0);
        assertTrue(visibleTexts(struk).containsAll(List.of("Kirim Saldo", "-Rp 100.000", "Rp 1.400.000")));

        Activity rekap = tile(R.id.menu512528);
        // Rp 122.000 is the new 100.000 plus the 22.000 receivable the store already holds, as j50
        // shows before any change.
        waitFor(() -> text(rekap, R.id.totalpiutang).equals("Rp 122.000"));
        assertTrue(visibleTexts(rekap).containsAll(List.of("Bu Siti", "Pak RT")));
    }

    @Test
    public void j50ReceivableIsChangedThenCleared() throws Exception {
        // The one receivable in the store, transaction 1002 at Rp 22.000, is lowered to 20.000 and
        // then removed.
        main = loginHome("AG0001", "081234567890");
        Activity rekap = tile(R.id.menu512528);
        RecyclerView list = rekap.findViewById(R.id.list);
        waitFor(() -> text(rekap, R.id.totalpiutangtrx).equals("Rp 22.000") && list.getChildCount() == 1);
        // Tapping the only row of the recycler opens the dialog that both edits the receivable and
        // deletes it.
        list.getChildAt(0).performClick();
        Dialog ubah = ShadowDialog.getLatestDialog();
        ((EditText) ubah.findViewById(R.id.setnominalpiutang)).setText("20000");
        alert(() -> ubah.findViewById(R.id.btnSubmit).performClick());
        ok();
        waitFor(() -> text(rekap, R.id.totalpiutang).equals("Rp 20.000"));
        assertEquals(20000, trx("1002").getLong("nominalpiutang"));

        list.getChildAt(0).performClick();
        Dialog hapus = ShadowDialog.getLatestDialog();
        assertEquals("Piutang transaksi 1002 dihapus.", alert(() -> hapus.findViewById(R.id.btnHapusPiutang).performClick()));
        ok();
        waitFor(() -> text(rekap, R.id.totalpiutang).equals("Rp 0") && list.getChildCount() == 0);
        // Deleting the receivable sets the transaction's piutang field to "0"; the record stays in
        // the store.
        assertEquals("0", trx("1002").getString("piutang"));
    }

    /** The week of a purchase made today, then its day: cards, lists, bar and pie charts. */
    @Test
    public void j51SalesRecapOfAPurchase() {
        // Idling the main looper for five seconds lets the purchase move from Proses to Sukses
        // before the recap is opened, so the turnover is Rp 5.850.
        main = loginHome("AG0001", "081234567890");
        Activity proses = beli("Telkomsel 5.000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> text(proses, R.id.statustrx).equals("Sukses"));
        Activity rekap = drawer(R.id.sidemenurekap);
        waitFor(() -> text(rekap, R.id.nominalomzet).equals("Rp 5.850"));
        assertTrue(visibleTexts(rekap).containsAll(List.of("Sukses", "Modal", "Rp 5.850")));
        CombinedChart minggu = rekap.findViewById(R.id.combinedchart);
        // getDayOfWeek runs from 1 (Monday) to 7, so the bar index starts at Monday = 0. For
        // example, on a Wednesday the value is 3 and the index is 2. Its Y is the count of
        // transactions that day.
        int hari = LocalDate.now().getDayOfWeek().getValue() - 1;
        assertEquals(1f, minggu.getData().getBarData().getDataSets().get(0).getEntryForIndex(hari).getY(), 0);

        periode(rekap, 1);
        PieChart pie = rekap.findViewById(R.id.pieChart);
        waitFor(() -> pie.isShown() && pie.getData() != null);
        // In daily mode the first pie slice is labelled Sukses with value 1.0, and the centre text
        // counts the day's transactions.
        PieEntry sukses = (PieEntry) pie.getData().getDataSets().get(0).getEntryForIndex(0);
        assertEquals("Sukses 1.0", sukses.getLabel() + " " + sukses.getValue());
        assertEquals("1 Trx", pie.getCenterText().toString());

        // last month, with no sales: each of its days, none left from the day before
        periode(rekap, 3);
        // Monthly mode titles the recap from the first to the last day of this month. Item 1 of
        // the month popup then picks last month.
        waitFor(() -> text(rekap, R.id.judulpenjualan).equals("Penjualan " + YearMonth.now().atDay(1) + " s/d " + YearMonth.now().atEndOfMonth()));
        rekap.findViewById(R.id.pilihtanggal).performClick();
        PopupMenu bulan = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(bulan).getOnMenuItemClickListener().onMenuItemClick(bulan.getMenu().findItem(1));
        RecyclerView harian = rekap.findViewById(R.id.rvRincianProfitHarian);
        // The daily list has one entry per day of last month, for example 30 entries after a
        // 30-day month.
        waitFor(() -> harian.getAdapter().getItemCount() == YearMonth.now().minusMonths(1).lengthOfMonth());
    }

    /** Back to monthly after last month: this month's totals again, as the label says. */
    @Test
    public void j51BackToMonthlyShowsThisMonth() {
        // After last month shows Rp 0, switching to daily and back to monthly must show this
        // month's range and its Rp 5.850 again.
        main = loginHome("AG0001", "081234567890");
        Activity proses = beli("Telkomsel 5.000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> text(proses, R.id.statustrx).equals("Sukses"));
        Activity rekap = drawer(R.id.sidemenurekap);
        String bulanIni = "Penjualan " + YearMonth.now().atDay(1) + " s/d " + YearMonth.now().atEndOfMonth();
        YearMonth lalu = YearMonth.now().minusMonths(1);
        waitFor(() -> text(rekap, R.id.nominalomzet).equals("Rp 5.850"));
        periode(rekap, 3);
        waitFor(() -> text(rekap, R.id.judulpenjualan).equals(bulanIni));
        rekap.findViewById(R.id.pilihtanggal).performClick();
        PopupMenu bulan = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(bulan).getOnMenuItemClickListener().onMenuItemClick(bulan.getMenu().findItem(1));
        waitFor(() -> text(rekap, R.id.judulpenjualan).equals("Penjualan " + lalu.atDay(1) + " s/d " + lalu.atEndOfMonth()));
        assertEquals("Rp 0", text(rekap, R.id.nominalomzet));

        periode(rekap, 1);
        waitFor(() -> text(rekap, R.id.judulpenjualan).equals("Penjualan " + LocalDate.now()));
        periode(rekap, 3);
        // Daily mode titles with a single date, so waiting for " s/d " waits for the monthly title
        // to come back before it is compared.
        waitFor(() -> text(rekap, R.id.judulpenjualan).contains(" s/d "));
        assertEquals(bulanIni, text(rekap, R.id.judulpenjualan));
        assertEquals("Rp 5.850", text(rekap, R.id.nominalomzet));
    }

    /** A day without transactions: no pie, zero cards. */
    @Test
    public void j51EmptyDay() {
        // With no transaction today, daily mode keeps the pie hidden and shows zero on the cards.
        main = loginHome("AG0001", "081234567890");
        Activity rekap = drawer(R.id.sidemenurekap);
        periode(rekap, 1);
        waitFor(() -> text(rekap, R.id.judulpenjualan).equals("Penjualan " + LocalDate.now()));
        assertFalse(rekap.findViewById(R.id.pieChart).isShown());
        assertEquals("Rp 0", text(rekap, R.id.nominalomzet));
        assertTrue(visibleTexts(rekap).containsAll(List.of("Total", "0")));
    }

    /** The drawer offers the recap only when config fiturrekap is "1". */
    @Test
    public void j51RecapHiddenWithoutTheFeature() throws Exception {
        // The config is changed before login, since the drawer item's visibility is set from the
        // config the login receives.
        server.getStore().data.getJSONObject("config").put("fiturrekap", "0");
        main = loginHome("AG0001", "081234567890");
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.sidemenurekap).isVisible());
    }

    /** The recap as a file built by the server, opened through the app's FileProvider. */
    @Test
    public void j51DownloadPdfAndXls() throws Exception {
        // Each download picks a type from the download popup and takes the view intent that the
        // app wraps in a chooser.
        main = loginHome("AG0001", "081234567890");
        Activity rekap = drawer(R.id.sidemenurekap);
        waitFor(() -> rekap.findViewById(R.id.infocard).isShown());
        Intent pdf = unduh(rekap, R.id.opt_pdf);
        assertEquals("application/pdf", pdf.getType());
        // The URI uses the app's FileProvider authority and a path under Download, named with the
        // member id.
        assertTrue(pdf.getData().toString().startsWith("content://com.quasarix.otoreport/external_files/Download/rekap_AG0001_"));
        String isi = isi(rekap, pdf);
        assertTrue(isi.startsWith("%PDF-1.4") && isi.contains("(Rekap penjualan AG0001 "));

        Intent xls = unduh(rekap, R.id.opt_excel);
        assertEquals("application/vnd.ms-excel", xls.getType());
        assertTrue(xls.getData().getPath().endsWith(".xls"));
        // The Excel file is tab-separated text whose first line is the column header.
        assertTrue(isi(rekap, xls).startsWith("Waktu\tID Trx\tProduk\tTujuan\tStatus\tHarga\tHarga Jual\n"));
    }

    /**
     * The receipt's settings choose the paired printer, a header and a selling price (harga_struk);
     * the receipt goes to the printer's socket as text. Another product of the operator takes the
     * header as well.
     */
    @Test
    public void j56ReceiptPrintedToThePairedPrinter() throws Exception {
        // The printer is paired before login. Choosing option 0 of the printer list takes that
        // device, and saving the settings recreates the receipt screen.
        BluetoothDevice printer = bluetooth(true);
        main = loginHome("AG0001", "081234567890");
        beli("Telkomsel 5.000");
        JSONObject t = trx("1003");
        Activity h = drawer(R.id.sidemenuhistorytrx);
        Activity struk = struk(rows(h, 3), 0);
        struk.findViewById(R.id.btnsetting).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.editprinter).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listoptions)).performItemClick(0);
        assertEquals("RPP02N", text(setting, R.id.printer));
        teks(setting, R.id.editketeranganheader, "Konter Maju");
        ((EditText) setting.findViewById(R.id.hargajual)).setText("7000");
        setting.findViewById(R.id.btnSimpan).performClick();
        // Saving the settings replaces the receipt activity, so the checks continue on the new
        // instance.
        Activity baru = dibuatUlang(struk);
        waitFor(() -> visibleTexts(baru).containsAll(List.of("Konter Maju", "7.000")));
        // The chosen printer is stored as its name, a newline and its address.
        assertEquals("RPP02N\nAddress: 00:11:22:33:44:55",
                PreferenceManager.getDefaultSharedPreferences(main).getString("setprinter", ""));

        // The reader thread copies every byte the app writes to the printer socket into got. The
        // lock is needed because waitFor reads got's size from the test thread.
        PipedInputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        new Thread(() -> {
            try {
                for (int c; (c = sink.read()) != -1; ) {
                    synchronized (got) {
                        got.write(c);
                    }
                }
            } catch (Exception ignored) {
                // the printer's side stays open; the pipe ends when the writer thread does
            }
        }).start();
        // Bluetooth is off: the app asks to turn it on and prints once it is
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        baru.findViewById(R.id.btnPrint).performClick();
        // With the adapter off, printing starts ACTION_REQUEST_ENABLE. The adapter is turned on
        // before RESULT_OK is delivered, so the print runs once the result arrives.
        Intent nyalakan = shadowOf(baru).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nyalakan.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(baru).receiveResult(nyalakan, Activity.RESULT_OK, null);
        // The printed text uses the receipt price of 7.000 without "Rp" and ends with three
        // newlines. Its date is the transaction's waktu from the store.
        String expected = "Konter Maju\nKode transaksi : 1003\nTanggal : " + t.getString("waktu")
                + "\nProduk : Telkomsel 5.000\nTujuan : 081311112222\nStatus : Proses\nHarga : 7.000\nTerima kasih\n\n\n";
        // The test waits until got holds at least as many bytes as the expected text, and then
        // compares the whole text.
        waitFor(() -> {
            synchronized (got) {
                return got.size() >= expected.length();
            }
        });
        assertEquals(expected, got.toString(StandardCharsets.UTF_8.name()));

        baru.findViewById(R.id.btnSaveShare).performClick();
        Intent share = unduhan();
        // The shared text differs from the printed one: it has a blank line after the header and
        // the price is written as Rp 7.000.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Konter Maju\n\nKode transaksi : 1003\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Harga : Rp 7.000\n"));

        // Row 2 of the same history is another operator product, and its receipt shows the saved
        // header too, with its own price of 12000.
        Activity lain = struk(h.findViewById(R.id.list), 2);
        assertTrue(visibleTexts(lain).containsAll(List.of("Konter Maju", "Telkomsel 10.000", "12000")));
    }

    /** The chosen printer can't be reached: the receipt screen says the print failed. */
    @Test
    public void j56PrinterOutOfReach() throws Exception {
        BluetoothDevice printer = bluetooth(true);
        // The printer's socket is closed before the app connects. The saved preference below makes
        // the receipt use that printer without opening the settings.
        printer.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        // commit writes the preference at once, so it is already stored when login opens the app.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("setprinter", "RPP02N\nAddress: 00:11:22:33:44:55").commit();
        main = loginHome("AG0001", "081234567890");
        Activity struk = struk(rows(drawer(R.id.sidemenuhistorytrx), 2), 0);
        struk.findViewById(R.id.btnPrint).performClick();
        waitFor(() -> struk.getString(R.string.gagalcetakstruk).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j56NoPairedPrinter() {
        // Both printing and choosing a printer show the same toast when nothing is paired. The
        // toasts are reset between the two, so the second check cannot pass on the first toast.
        bluetooth(false);
        main = loginHome("AG0001", "081234567890");
        Activity struk = struk(rows(drawer(R.id.sidemenuhistorytrx), 2), 0);
        struk.findViewById(R.id.btnPrint).performClick();
        assertEquals("Tidak ada printer", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        struk.findViewById(R.id.btnsetting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.editprinter).performClick();
        assertEquals("Tidak ada printer", ShadowToast.getTextOfLatestToast());
    }

    /** Receipts of a day, found by date; the paper is set above them; a day without any. */
    @Test
    public void j57ReceiptsOfADay() {
        // The date field starts at today. Option 1 of the paper list is 80 mm, which is shown and
        // stored under kertasprinter.
        main = loginHome("AG0001", "081234567890");
        Activity cetak = drawer(R.id.sidemenucetakstruk);
        assertEquals(LocalDate.now().toString(), text(cetak, R.id.tanggal));
        cetak.findViewById(R.id.editkertas).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listoptions)).performItemClick(1);
        assertEquals("80 mm", text(cetak, R.id.kertas));
        assertEquals("80 mm", PreferenceManager.getDefaultSharedPreferences(main).getString("kertasprinter", ""));

        ((EditText) cetak.findViewById(R.id.tanggal)).setText("2025-06-02");
        cetak.findViewById(R.id.btnSubmit).performClick();
        ListView list = rows(cetak, 1);
        assertEquals("Menampilkan 1 data", text(cetak, R.id.hasilpencarian));
        shadowOf(list).performItemClick(0);
        Activity struk = startNext();
        waitFor(() -> struk.findViewById(R.id.layoututama).isShown());
        assertTrue(visibleTexts(struk).containsAll(List.of("1002", "Token PLN 20.000", "1234-5678-9012-3456-7890")));

        ((EditText) cetak.findViewById(R.id.tanggal)).setText("2025-06-05");
        cetak.findViewById(R.id.btnSubmit).performClick();
        // The list count changes after the search returns, so the test waits for it to reach zero
        // before reading the message.
        waitFor(() -> list.getCount() == 0);
        assertEquals("Data tidak ditemukan", text(cetak, R.id.hasilpencarian));
    }

    /** The mutation receipt's own header and footer, kept for the next receipts. */
    @Test
    public void j58MutationReceiptSettings() {
        // The mutation receipt keeps its own header and footer settings. Once a header is set, it
        // replaces the member's name at the top, and the footer is stored under footerstrukmutasi.
        main = loginHome("AG0001", "081234567890");
        ListView list = rows(tile(R.id.menu512525), 1);
        Activity struk = struk(list, 0);
        assertTrue(visibleTexts(struk).contains("Tukar Komisi"));
        struk.findViewById(R.id.btnsetting).performClick();
        Dialog setting = ShadowDialog.getLatestDialog();
        teks(setting, R.id.editketeranganheader, "Konter Maju\nJl. Merdeka 1");
        teks(setting, R.id.editketeranganfooter, "Simpan struk ini");
        setting.findViewById(R.id.btnSimpan).performClick();
        waitFor(() -> visibleTexts(struk).containsAll(List.of("Konter Maju", "Jl. Merdeka 1", "Simpan struk ini")));
        assertFalse(visibleTexts(struk).contains("Budi Santoso"));
        assertEquals("Simpan struk ini", PreferenceManager.getDefaultSharedPreferences(main).getString("footerstrukmutasi", ""));
    }

    // ---- paths through the app

    private Activity drawer(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // performIdentifierAction runs the drawer item as if it were tapped, and startNext returns
        // the activity it opened.
        return startNext();
    }

    /** A tile of the "Akun" tab. */
    private Activity tile(int id) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 shows its tiles only after the tab is selected, so the test waits until the tile
        // is found and shown before clicking it.
        waitFor(() -> main.findViewById(id) != null && main.findViewById(id).isShown());
        main.findViewById(id).performClick();
        return startNext();
    }

    /** Tile 298680, number 081311112222, the product, buy: the process screen. */
    private Activity beli(String produk) {
        // The flow goes through the form, the number, the product list, the confirmation alert,
        // and ends on the process screen.
        main.findViewById(R.id.menu298680).performClick();
        Activity form = startNext();
        ((EditText) form.findViewById(R.id.tujuankirim)).setText("081311112222");
        form.findViewById(R.id.btnSubmitNomor).performClick();
        Activity pilih = startNext();
        RecyclerView rv = pilih.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 0);
        // Every laid-out product row whose texts include the name is clicked.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(produk)) rv.getChildAt(i).performClick();
        }
        Activity go = startNext();
        // The buy button asks for confirmation, and ok confirms, which starts the process screen.
        alert(() -> go.findViewById(R.id.btnSubmitPulsa).performClick());
        ok();
        return startNext();
    }

    /** The receipt of a history row. */
    private static Activity struk(ListView list, int row) {
        // The receipt is ready when its main layout is shown, which happens after its data loads.
        tapRow(list, row, R.string.cetakstruk);
        Activity struk = startNext();
        waitFor(() -> struk.findViewById(R.id.layoututama).isShown());
        return struk;
    }

    /** The screen that replaced a recreated one. */
    private static Activity dibuatUlang(Activity lama) {
        // A one-element array lets the lambda store the match it finds. The match is a resumed
        // activity of the same class that is not the old instance.
        Activity[] baru = new Activity[1];
        waitFor(() -> (baru[0] = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == lama.getClass() && a != lama).findFirst().orElse(null)) != null);
        waitFor(() -> baru[0].findViewById(R.id.layoututama).isShown());
        return baru[0];
    }

    /** Taps the period button and picks 1 harian, 2 mingguan or 3 bulanan. */
    private static void periode(Activity rekap, int id) {
        // The menu item ids in the period popup are 1 (daily), 2 (weekly) and 3 (monthly).
        rekap.findViewById(R.id.btnPilihPeriodeRekap).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    /** Simpan, the file type: the view intent inside the chooser the app starts. */
    private static Intent unduh(Activity rekap, int jenis) {
        // The download action opens a popup, and its item jenis chooses PDF or Excel.
        shadowOf(rekap).clickMenuItem(R.id.action_download);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(jenis));
        return unduhan();
    }

    /** The intent inside the chooser the app starts next. */
    private static Intent unduhan() {
        // The chooser is started from the application, so the next started activity is read there.
        // The target intent is in EXTRA_INTENT.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String isi(Activity a, Intent view) throws Exception {
        try (InputStream in = a.getContentResolver().openInputStream(view.getData())) {
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes can be read as a string
            // and checked for text markers.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Bluetooth on, with the printer RPP02N paired or no device paired. */
    private static BluetoothDevice bluetooth(boolean paired) {
        // The adapter is turned on with one device at a fixed address, named RPP02N. The bonded
        // set holds it or is empty, and the device is returned either way.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(adapter).setBondedDevices(paired ? Set.of(printer) : Set.of());
        return printer;
    }

    // ---- views and dialogs

    private static ListView rows(Activity a, int n) {
        ListView list = a.findViewById(R.id.list);
        // The adapter count alone is not enough, since getChildAt needs laid-out rows. The wait
        // needs at least n of each.
        waitFor(() -> list.getCount() >= n && list.getChildCount() >= n);
        return list;
    }

    /**
     * The row index counts laid-out children of the ListView from the top.
     */
    private static List<String> rowTexts(ListView list, int row) {
        return texts(list.getChildAt(row));
    }

    /** Taps a list row and the option with this label in the list of actions it opens. */
    private static void tapRow(ListView list, int row, int option) {
        // The earlier dialog is noted so the wait ends only on the dialog the click opens. The
        // option is matched by the text of its string resource.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).performItemClick(row);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(list.getContext().getString(option))) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
                return;
            }
        }
        // A missing option fails the test with the list of labels the dialog offered.
        throw new AssertionError(List.of(items));
    }

    /** Runs the action and returns the message of the alert it leads to. */
    private static String alert(Runnable action) {
        // The new alert must also be showing, since it can be created before it appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // String.valueOf turns a missing message into "null" rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void ok() {
        // Presses the positive button of the latest alert, so it must follow the alert or tap that
        // showed it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Edits a setting's text through its pencil and dialog_keterangan_struk. */
    private static void teks(Dialog setting, int pencil, String value) {
        // The pencil opens a text dialog whose save writes the value back into the settings
        // dialog.
        setting.findViewById(pencil).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.setketerangan)).setText(value);
        d.findViewById(R.id.btnSimpan).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The tree is walked depth-first, parent before children. A view that is not VISIBLE is
     * skipped with all its children, and empty texts are left out.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * The store's transaction list is searched in order for the first idtrx that matches. An
     * unknown id fails the test.
     */
    private JSONObject trx(String idtrx) throws Exception {
        JSONArray list = server.getStore().list("transaksi");
        for (int i = 0; i < list.length(); i++) {
            if (idtrx.equals(list.getJSONObject(i).getString("idtrx"))) return list.getJSONObject(i);
        }
        throw new AssertionError(idtrx);
    }
}
