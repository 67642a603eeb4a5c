/*
 * Drives purchases from the home tiles to the test server and checks both screens and store:
 * balances, transaction records, bills, schedules and favourites. Most tests pass through
 * konfirmasi (login once, tile, number, product) and bayar (buy, confirm), then read saldo and
 * trxTerakhir; the member starts at 1,500,000 and the store holds two transactions. Product flags
 * are changed through produk before screens open. Dialog helpers wait for the front dialog, press
 * its buttons or rows, then idle the main looper so the click's posted work has run.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Number form, quantity and end user, bill, confirm and pay, status, receipt. */
public class PurchaseTest extends AppTestBase {

    /**
     * Set by formPulsa on first use, or by formTagihan and beliDariHalamanWeb; JUnit makes a new
     * instance for each test, so each starts with null.
     */
    private MainActivity main;

    /** Recommended number and voice fill the form; the number narrows the product list. */
    @Test
    public void formNomorMembukaDaftarProdukOperatornya() {
        Activity form = formPulsa();
        assertTrue(visibleTexts(form).contains("Pulsa All Operator"));
        // Tapping a recommended number copies it into the destination field.
        tap(form, "081311112222");
        assertEquals("081311112222", teks(form, R.id.tujuankirim));
        form.findViewById(R.id.btnVoice).performClick();
        ShadowActivity.IntentForResult suara = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, suara.intent.getAction());
        ArrayList<String> hasil = new ArrayList<>();
        hasil.add("0812 9876 5432");
        // Feeds back a speech result; its spaces are dropped: "0812 9876 5432" becomes
        // 081298765432.
        shadowOf(form).receiveResult(suara.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, hasil));
        assertEquals("081298765432", teks(form, R.id.tujuankirim));
        form.findViewById(R.id.btnSubmitNomor).performClick();
        Activity produk = startNext();
        assertEquals(PilihProdukActivity.class, produk.getClass());
        waitFor(() -> visibleTexts(produk).contains("Telkomsel 10.000"));
        // The number's prefix limits the list to its operator's products.
        assertFalse(visibleTexts(produk).contains("XL 10.000"));
    }

    /** The purchase from balance takes the price off and records the selling price. */
    @Test
    public void bayarDariSaldo() throws Exception {
        Activity go = konfirmasi("081311112222", "Telkomsel 10.000");
        assertTrue(visibleTexts(go).contains("10.850"));
        ketik(go, R.id.hargakekonsumen, "12000");
        // Selling price 12000 less buying price 10850 gives a projected profit of 1150, shown as
        // 1.150.
        assertEquals("1.150", teks(go, R.id.proyeksikeuntungan));
        Activity proses = bayar(go);
        assertEquals(TransaksiProsesActivity.class, proses.getClass());
        assertTrue(visibleTexts(proses).contains("Proses"));
        // Only the buying price leaves the balance: 1,500,000 - 10,850 = 1,489,150; the selling
        // price is only recorded.
        assertEquals(1500000 - 10850, saldo());
        JSONObject t = trxTerakhir();
        assertEquals("S10", t.getString("kodeproduk"));
        assertEquals("081311112222", t.getString("tujuan"));
        assertEquals(12000, t.getLong("hargajual"));
    }

    /** The status is asked again until done; history opens the receipt. */
    @Test
    public void statusDiikutiLaluStrukDariHistory() throws Exception {
        Activity proses = bayar(konfirmasi("081311112222", "Telkomsel 5.000"));
        // Moves the main looper's clock 5 seconds on, so delayed status checks can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> teks(proses, R.id.statustrx).equals("Sukses"));
        assertTrue(teks(proses, R.id.keterangan).contains("SN: "));
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.sidemenuhistorytrx));
        Activity history = startNext();
        tap(history, "Telkomsel 5.000");
        // Row 0 of the history row's options opens the receipt.
        pilihItem(0);
        Activity struk = startNext();
        assertEquals(StrukTransaksi.class, struk.getClass());
        waitFor(() -> struk.findViewById(R.id.layoututama).isShown());
        assertTrue(visibleTexts(struk).contains("Telkomsel 5.000"));
        assertTrue(visibleTexts(struk).contains("Sukses"));
        assertTrue(visibleTexts(struk).contains(trxTerakhir().getString("sn")));
    }

    /** The quantity grid and the end-user number reach the purchase. */
    @Test
    public void jumlahDanNomorPelanggan() throws Exception {
        // an end-user product without a quantity: no quantity shown or sent
        produk("S10").put("enduser", "1");
        // With enduser on and no qty, the screen after the product is the end-user number form,
        // which leads on to confirmation.
        Activity tanpaJumlah = konfirmasi("081311112222", "Telkomsel 10.000");
        ketik(tanpaJumlah, R.id.tujuanenduser, "081299990001");
        tanpaJumlah.findViewById(R.id.btnSubmitNomor).performClick();
        Activity go1 = startNext();
        assertFalse(go1.findViewById(R.id.tampilqty).isShown());
        bayar(go1);
        // No quantity goes out as an empty qty string.
        assertEquals("", trxTerakhir().getString("qty"));

        // qtyopt lists the grid choices split at the bar: 1, 2 and 5.
        produk("S5").put("qty", "1").put("qtyopt", "1|2|5").put("enduser", "1");
        Activity qty = konfirmasi("081311112222", "Telkomsel 5.000");
        assertEquals(QtyActivity.class, qty.getClass());
        tap(qty, "2");
        assertEquals("2", teks(qty, R.id.jumlah));
        qty.findViewById(R.id.btnSubmit).performClick();
        Activity enduser = startNext();
        assertTrue(visibleTexts(enduser).contains("Nomor WhatsApp"));
        // Dashes are stripped: "0812-9999-0000" arrives as 081299990000.
        ketik(enduser, R.id.tujuanenduser, "0812-9999-0000");
        enduser.findViewById(R.id.btnSubmitNomor).performClick();
        Activity go = startNext();
        assertEquals("2", teks(go, R.id.jumlahqty));
        assertEquals("081299990000", teks(go, R.id.nomorenduser));
        bayar(go);
        // Both purchases count: 1,500,000 - 10,850 - 2 × 5,850 = 1,477,450.
        assertEquals(1500000 - 10850 - 2 * 5850, saldo());
        assertEquals("081299990000", trxTerakhir().getString("enduser"));
    }

    /** Quantity bounds: empty, below minqty and above maxqty stay on the form. */
    @Test
    public void batasJumlah() throws Exception {
        produk("S5").put("qty", "1").put("minqty", "2").put("maxqty", "5");
        Activity qty = konfirmasi("081311112222", "Telkomsel 5.000");
        // Each case types a quantity, submits and expects a toast holding the reason.
        for (String[] kasus : new String[][]{{"", "wajib diisi"}, {"1", "minimal 2"}, {"6", "maksimal 5"}}) {
            ketik(qty, R.id.jumlah, kasus[0]);
            qty.findViewById(R.id.btnSubmit).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().toLowerCase().contains(kasus[1]));
        }
        // No screen is started after the quantity form in any case.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Destination-length limits of the menu (9 to 13 for a phone number). */
    @Test
    public void batasPanjangTujuan() {
        Activity form = formPulsa();
        // 8 digits is one below the minimum of 9, and 14 is one above the maximum of 13.
        for (String[] kasus : new String[][]{{"08123456", "minimal 9"}, {"08123456789012", "maksimal 13"}}) {
            ketik(form, R.id.tujuankirim, kasus[0]);
            form.findViewById(R.id.btnSubmitNomor).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().toLowerCase().contains(kasus[1]));
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The bill is checked first, then paid with its admin fee. */
    @Test
    public void cekTagihanLaluBayar() throws Exception {
        Activity go2 = formTagihan("530000000001");
        assertEquals(IsiPulsaGo2.class, go2.getClass());
        // Continue appears once the inquiry has answered with the customer's name and total.
        waitFor(() -> go2.findViewById(R.id.btnLanjutkan).isShown());
        assertTrue(visibleTexts(go2).contains("BUDI SANTOSO"));
        assertTrue(visibleTexts(go2).contains("Rp 154.500"));
        go2.findViewById(R.id.btnLanjutkan).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TransaksiProsesActivity.class, startNext().getClass());
        assertEquals(1500000 - 154500, saldo());
        // The balance drops by the bill total of 154,500, and the store marks the bill lunas.
        assertTrue(server.getStore().list("tagihan").getJSONObject(0).getBoolean("lunas"));
    }

    /** An unknown customer number: the inquiry's reason, then the screen closes. */
    @Test
    public void tagihanPelangganTidakDikenal() {
        Activity go2 = formTagihan("530000000099");
        // The inquiry's reason comes as a dialog; confirming it closes the screen.
        assertTrue(pesan().contains("530000000099 tidak ditemukan"));
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertTrue(go2.isFinishing());
        assertFalse(go2.findViewById(R.id.btnLanjutkan).isShown());
    }

    /** With e-wallets on, the payment screen pays from DANA or opens OVO's payment page. */
    @Test
    public void metodeBayarEwallet() throws Exception {
        server.getStore().data.getJSONObject("config").put("fiturewallet", "1");
        Activity metode = metodeBayar();
        tap(metode, "DANA");
        // Price 10,850 plus a 1,000 fee gives 11.850.
        assertEquals("11.850", teks(metode, R.id.totalbayar));
        metode.findViewById(R.id.btnSubmitBayar).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TransaksiProsesActivity.class, startNext().getClass());
        assertEquals(1500000, saldo());
        // The balance is untouched; the e-wallet pays price and fee: 75,000 - 10,850 - 1,000 =
        // 63,150.
        assertEquals(75000 - 10850 - 1000, server.getStore().member("AG0001").getJSONObject("saldoewallet").getLong("DANA"));
        assertEquals("DANA", trxTerakhir().getString("metode"));
        tap(metode, "OVO");
        metode.findViewById(R.id.btnSubmitBayar).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        // This choice starts a web page intent, which startNextIntent reads without building that
        // screen.
        Intent web = startNextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("5", web.getStringExtra("modekhusus"));
        assertEquals("13301", web.getStringExtra("target"));
        assertEquals("OVO", web.getStringExtra("kodeewallet"));
        // The selling price 12000 is saved in the store's hargajual list.
        assertEquals(12000, server.getStore().data.getJSONArray("hargajual").getJSONObject(0).getLong("hargajual"));
    }

    /** The same purchase again is answered "02"; confirming resends it with a new uuid. */
    @Test
    public void duplikatDikonfirmasiLaluDikirimUlang() throws Exception {
        server.getStore().data.getJSONObject("config").put("fiturewallet", "1");
        Activity metode = metodeBayar();
        // Pays twice in a row; the second request is answered with the duplicate question.
        for (int i = 0; i < 2; i++) {
            metode.findViewById(R.id.btnSubmitBayar).performClick();
            tombol(DialogInterface.BUTTON_POSITIVE);
        }
        assertTrue(pesan().contains("sudah ada hari ini"));
        tombol(DialogInterface.BUTTON_POSITIVE);
        // One process screen for each request actually sent: the first payment and the resend.
        startNext();
        startNext();
        JSONArray trx = server.getStore().list("transaksi");
        // Two seeded transactions plus two sent make 4, and the resend carries its own uuid.
        assertEquals(4, trx.length());
        assertFalse(trx.getJSONObject(2).getString("uuid").equals(trx.getJSONObject(3).getString("uuid")));
        // Both go from the balance: 1,500,000 - 2 × 10,850.
        assertEquals(1500000 - 2 * 10850, saldo());
    }

    /** Wrong PIN: the app-lock password refuses the purchase until the right one is entered. */
    @Test
    public void pinSalahMenahanTransaksi() {
        // commit writes the lock settings at once, before the confirm screen is opened.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gunakanapplock", true).putString("setpassword", "4321").commit();
        Activity go = konfirmasi("081311112222", "Telkomsel 10.000");
        go.findViewById(R.id.btnSubmitPulsa).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        ketik(dialog(), R.id.password, "1111");
        tombol(DialogInterface.BUTTON_POSITIVE);
        // A wrong password shows the passwordsalah string and sends nothing: still the 2 seeded
        // transactions.
        assertEquals(getString(R.string.passwordsalah), pesan());
        assertEquals(2, server.getStore().list("transaksi").length());
        // The error's negative button brings the password prompt back.
        tombol(DialogInterface.BUTTON_NEGATIVE);
        ketik(dialog(), R.id.password, "4321");
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TransaksiProsesActivity.class, startNext().getClass());
        assertEquals(1500000 - 10850, saldo());
    }

    /** Too little balance: the server's reason, nothing taken or recorded. */
    @Test
    public void saldoKurangDitolak() throws Exception {
        // 5,000 is below the 10,850 price.
        server.getStore().member("AG0001").put("saldo", 5000);
        Activity go = konfirmasi("081311112222", "Telkomsel 10.000");
        go.findViewById(R.id.btnSubmitPulsa).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pesan().contains("Saldo Anda tidak mencukupi"));
        assertEquals(5000, saldo());
        // Nothing is taken and no transaction is added.
        assertEquals(2, server.getStore().list("transaksi").length());
    }

    /** A weekly schedule is made from the confirm screen, changed to daily, then deleted. */
    @Test
    public void jadwalTransaksi() throws Exception {
        Activity go = konfirmasi("081311112222", "Telkomsel 10.000");
        go.findViewById(R.id.btnJadwalkan).performClick();
        Dialog jadwal = dialog();
        jadwal.findViewById(R.id.radio_berulang).performClick();
        jadwal.findViewById(R.id.txtpilihmingguan).performClick();
        jam(jadwal, R.id.jammingguan, 7, 30);
        jadwal.findViewById(R.id.btnSubmit).performClick();
        // The member's jadwal array only exists once the first schedule is saved.
        waitFor(() -> server.getStore().member("AG0001").optJSONArray("jadwal") != null);
        JSONObject j = server.getStore().member("AG0001").getJSONArray("jadwal").getJSONObject(0);
        assertEquals("Setiap Senin 07:30", j.getString("waktujadwal"));
        assertEquals("S10", j.getString("kodeproduk"));
        // Row 0 of the schedule list, then positive, opens the edit form.
        pilihItem(0);
        tombol(DialogInterface.BUTTON_POSITIVE);
        Dialog ubah = dialog();
        ubah.findViewById(R.id.txtpilihharian).performClick();
        jam(ubah, R.id.jamharian, 8, 15);
        ubah.findViewById(R.id.btnSubmit).performClick();
        // Polls the object read earlier, so it relies on the store changing that entry in place.
        waitFor(() -> j.optString("waktujadwal").equals("Setiap hari 08:15"));
        pilihItem(0);
        // Row 0 with the negative button deletes the schedule; scheduling never touched the
        // balance.
        tombol(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> server.getStore().member("AG0001").optJSONArray("jadwal").length() == 0);
        assertEquals(1500000, saldo());
    }

    /** A run of vouchers from the first one and a count, paid in one go. */
    @Test
    public void voucherBulk() throws Exception {
        // bulk 1 sends VTS1 to the bulk form; limitbulk 5 caps the count.
        produk("VTS1").put("bulk", "1").put("limitbulk", "5");
        // a purchase first: the run after it is a purchase of its own, not the "02" question
        bayar(konfirmasi("081311112222", "Telkomsel 10.000"));
        // Kept to show the run gets a uuid of its own.
        String sebelumnya = trxTerakhir().getString("uuid");
        main.findViewById(R.id.menu307127).performClick();
        Activity sub = startNext();
        tap(sub, "Voucher Data Simpati");
        Activity list = startNext();
        tap(list, "Voucher Simpati 1GB 1 Hari");
        Activity bulk = startNext();
        assertTrue(visibleTexts(bulk).contains("Voucher Awal"));
        // the menu's voucher-code limits (17 to 20), not a phone number's
        ketik(bulk, R.id.bulkawal, "081311110001");
        ketik(bulk, R.id.jmlvoucher, "3");
        bulk.findViewById(R.id.btnSubmit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("minimal 17"));
        ketik(bulk, R.id.bulkawal, "00012345678901001");
        // 6 is above limitbulk 5.
        ketik(bulk, R.id.jmlvoucher, "6");
        bulk.findViewById(R.id.btnSubmit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("maksimal 5"));
        ketik(bulk, R.id.jmlvoucher, "3");
        // The last voucher is start + count - 1: ...001 + 3 - 1 = ...003; the total is 3 × 4,500 =
        // 13.500.
        assertEquals("00012345678901003", teks(bulk, R.id.bulkakhir));
        assertEquals("Rp 13.500", teks(bulk, R.id.totalharga));
        bulk.findViewById(R.id.btnSubmit).performClick();
        Activity metode = startNext();
        assertEquals(PilihMetodeBayar.class, metode.getClass());
        metode.findViewById(R.id.btnSubmitBayar).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TransaksiProsesActivity.class, startNext().getClass());
        // 1,500,000 - 10,850 - 13,500 = 1,475,650.
        assertEquals(1500000 - 10850 - 13500, saldo());
        assertFalse(trxTerakhir().getString("uuid").equals(sebelumnya));
        // The first voucher goes as tujuan, the last as enduser.
        assertEquals("00012345678901001", trxTerakhir().getString("tujuan"));
        assertEquals("00012345678901003", trxTerakhir().getString("enduser"));
    }

    /** Favourites fill the field; one is added and one deleted on the server and the phone. */
    @Test
    public void nomorFavorit() throws Exception {
        Activity form = formPulsa();
        form.findViewById(R.id.btnAddNo).performClick();
        Dialog favorit = dialog();
        // Ibu showing means the seeded favourites have loaded.
        waitFor(() -> find(favorit.getWindow().getDecorView(), "Ibu") != null);
        favorit.findViewById(R.id.btnAdd).performClick();
        Dialog tambah = dialog();
        ketik(tambah, R.id.idpeltujuan, "081255550000");
        ketik(tambah, R.id.keterangan, "Adik");
        tambah.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !tambah.isShowing() && find(favorit.getWindow().getDecorView(), "Adik") != null);
        View baris = find(favorit.getWindow().getDecorView(), "PLN Rumah");
        while (!baris.isLongClickable()) baris = (View) baris.getParent();
        baris.performLongClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> find(favorit.getWindow().getDecorView(), "PLN Rumah") == null);
        JSONArray fav = server.getStore().member("AG0001").getJSONArray("favorit");
        // Two seeded entries, one added and one deleted leave 2, the new number at index 1.
        assertEquals(2, fav.length());
        assertEquals("081255550000", fav.getJSONObject(1).getString("nomor"));
        // Tapping an entry fills the form's field and closes the dialog.
        tapView(find(favorit.getWindow().getDecorView(), "Adik"));
        assertEquals("081255550000", teks(form, R.id.tujuankirim));
        assertFalse(favorit.isShowing());
    }

    /** A favourite's note with an apostrophe is listed as typed. */
    @Test
    public void nomorFavoritDenganApostrof() throws Exception {
        formPulsa().findViewById(R.id.btnAddNo).performClick();
        Dialog favorit = dialog();
        waitFor(() -> find(favorit.getWindow().getDecorView(), "Ibu") != null);
        favorit.findViewById(R.id.btnAdd).performClick();
        Dialog tambah = dialog();
        ketik(tambah, R.id.idpeltujuan, "081255550000");
        ketik(tambah, R.id.keterangan, "Toko D'Ayu");
        tambah.findViewById(R.id.btnSubmit).performClick();
        // Found by its exact text, apostrophe included.
        waitFor(() -> !tambah.isShowing() && find(favorit.getWindow().getDecorView(), "Toko D'Ayu") != null);
    }

    /** A product sold on its own page: the page's order request, or a number copied there, goes on to confirm. */
    @Test
    public void beliDariHalamanWeb() throws Exception {
        main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu523995).performClick();
        tap(startNext(), "DANA Nominal Bebas");
        Activity web = startNext();
        WebView wv = web.findViewById(R.id.webview);
        // The product opens its page from the test server's URL; continue stays hidden until a
        // number is copied.
        assertEquals(server.getUrl() + "produk/dana.html", shadowOf(wv).getLastLoadedUrl());
        assertFalse(web.findViewById(R.id.btnLanjutkan).isShown());
        // Hands the page's client an order request whose last path part is the number; that number
        // reaches confirmation.
        shadowOf(wv).getWebViewClient().shouldInterceptRequest(wv, permintaan(server.getUrl() + "order/081299990000"));
        Activity go = startNext();
        assertEquals(IsiPulsaGo.class, go.getClass());
        assertEquals("081299990000", teks(go, R.id.nomordipilih));

        // a copied picture is no number; a copied number is
        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newRawUri("", Uri.parse("content://media/external/images/media/7")));
        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "081311112222"));
        // Only the plain-text number, set last, shows the continue button.
        waitFor(() -> web.findViewById(R.id.btnLanjutkan).isShown());
        web.findViewById(R.id.btnLanjutkan).performClick();
        go = startNext();
        assertEquals("081311112222", teks(go, R.id.nomordipilih));
        bayar(go);
        // This product costs 1,000 from the balance.
        assertEquals(1500000 - 1000, saldo());
        assertEquals("DANAX", trxTerakhir().getString("kodeproduk"));
    }

    // ---- paths through the app

    private Activity formPulsa() {
        // Logs in once per test, so later calls reuse the same home screen.
        if (main == null) main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu298680).performClick();
        return startNext();
    }

    /** Tile 298680, the number, the product: the next screen (quantity or confirmation). */
    private Activity konfirmasi(String tujuan, String produk) {
        Activity form = formPulsa();
        ketik(form, R.id.tujuankirim, tujuan);
        form.findViewById(R.id.btnSubmitNomor).performClick();
        Activity list = startNext();
        tap(list, produk);
        // Depending on the product's flags this is the quantity, end-user or confirm screen.
        return startNext();
    }

    /** Tile 539430, PLN Pascabayar, its product, the customer number: the inquiry screen. */
    private Activity formTagihan(String idpel) {
        // Always logs in anew and replaces main.
        main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu539430).performClick();
        Activity sub = startNext();
        tap(sub, "PLN Pascabayar");
        Activity list = startNext();
        tap(list, "PLNPASCA");
        Activity form = startNext();
        ketik(form, R.id.tujuankirim, idpel);
        form.findViewById(R.id.btnSubmitNomor).performClick();
        return startNext();
    }

    /** Telkomsel 10.000 to 081311112222 with selling price 12000, on to PilihMetodeBayar. */
    private Activity metodeBayar() {
        Activity go = konfirmasi("081311112222", "Telkomsel 10.000");
        ketik(go, R.id.hargakekonsumen, "12000");
        go.findViewById(R.id.btnSubmitPulsa).performClick();
        Activity metode = startNext();
        // Submitting from confirmation here must reach the payment method screen.
        assertEquals(PilihMetodeBayar.class, metode.getClass());
        return metode;
    }

    /** Buy, yes: the next screen. */
    private static Activity bayar(Activity go) {
        go.findViewById(R.id.btnSubmitPulsa).performClick();
        // Presses positive on the dialog the buy button opens.
        tombol(DialogInterface.BUTTON_POSITIVE);
        return startNext();
    }

    private static Intent startNextIntent() {
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent; polling stops at the first non-null
        // one.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    // ---- the stub's state

    private long saldo() {
        // optLong gives 0 when the member has no saldo.
        return server.getStore().member("AG0001").optLong("saldo");
    }

    private JSONObject trxTerakhir() throws Exception {
        JSONArray trx = server.getStore().list("transaksi");
        // The newest record is last; an empty list throws.
        return trx.getJSONObject(trx.length() - 1);
    }

    private JSONObject produk(String kode) {
        JSONArray list = server.getStore().list("produk");
        for (int i = 0; i < list.length(); i++) {
            // Returns the store's own object, so puts on it change the stored product; an unknown
            // code fails the test, carrying the code as its message.
            if (kode.equals(list.optJSONObject(i).optString("kode"))) return list.optJSONObject(i);
        }
        throw new AssertionError(kode);
    }

    // ---- views and dialogs

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void ketik(Dialog d, int id, String teks) {
        ((EditText) d.findViewById(id)).setText(teks);
    }

    /** The dialog in front, once it shows. */
    private static Dialog dialog() {
        // Any latest dialog counts, platform or androidx, once showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String pesan() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void tombol(int which) {
        // getButton is separate on platform and androidx alert dialogs, so both kinds are handled.
        Dialog d = dialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        // Runs pending main-looper work so the click's effects are in place before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the time field of the dialog and sets the time in its picker. */
    private static void jam(Dialog d, int id, int jam, int menit) {
        d.findViewById(id).performClick();
        // After the tap the time picker is the front dialog; updateTime and positive then set the
        // time.
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(jam, menit);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the row of the list dialog in front. */
    private static void pilihItem(int posisi) {
        Dialog d = dialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // Builds the row view and clicks by position, then idles so the choice is handled.
        list.performItemClick(list.getAdapter().getView(posisi, null, list), posisi, posisi);
        shadowOf(Looper.getMainLooper()).idle();
    }

}
