/*
 * Drives the app end to end under Robolectric, from login through menus to a result, and checks
 * both what the screens show and what the server's store holds afterwards. It covers QRIS payment,
 * reading an e-money card, in-app web pages with their JavaScript bridges, and linking a second
 * phone. Each test reaches its screen through a private path helper that logs in and taps its way
 * there. It then acts on views and dialogs, and on hidden members reached by reflection. Hardware
 * is replaced: decoded QR text is handed straight to the scan screens, and the card is the Kartu
 * shadow, fed a queue of hex answers that is emptied before every test. Bluetooth comes from
 * Robolectric's shadows.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quasarix.otoreport.library.SaveImageBridge;
import com.quasarix.otoreport.library.SavePdfBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * QRIS payment, the e-money card reader, in-app web pages and
 * their bridges, parallel login. The camera and ML Kit's decoder, the NFC card, the web engine and
 * the Bluetooth printer are the host's: a decoded QR string, Robolectric's NFC, WebView and
 * Bluetooth shadows stand in for them.
 */
@Config(shadows = QrisWebPairingTest.Kartu.class)
public class QrisWebPairingTest extends AppTestBase {

    /** A static QRIS (point of initiation 11, no amount) of TOKO MAJU JAYA, BANDUNG. */
    static final String QR_STATIS = "00020101021126430017ID.CO.BANKBRI.WWW0118936000020123456789520458125303360"
            + "5802ID5914TOKO MAJU JAYA6007BANDUNG61054011163049F9D";
    /** A dynamic QRIS (point of initiation 12) of the same merchant with the amount 20000001 in it. */
    static final String QR_DINAMIS = "00020101021226430017ID.CO.BANKBRI.WWW01189360000201234567895204581253033605408"
            + "200000015802ID5914TOKO MAJU JAYA6007BANDUNG6105401116304E009";

    /**
     * Home screen of the current test. Each path helper logs in again and overwrites it, and later
     * steps in the NFC and news helpers read from it.
     */
    private MainActivity main;

    /** Android starts ML Kit's content provider once per process, which sets up its context. */
    @Before
    public void siapkanHost() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        // Kartu's queue is static and outlives a test, so answers a previous test left unconsumed
        // would otherwise be served to the next card.
        Kartu.jawaban.clear();
    }

    // ---- QRIS

    /** The inquiry screen's QRIS icon, a static code, the amount with its fee tier, paid. */
    @Test
    public void bayarQrisStatis() throws Exception {
        // The merchant name, the city with postal code and country, the acquirer and the PAN shown
        // here all come from fields inside the scanned code.
        KonfirmasiQrisActivity k = konfirmasiQris(QR_STATIS);
        assertTrue(visibleTexts(k).containsAll(List.of("TOKO MAJU JAYA", "BANDUNG, 40111, ID",
                "Acquirer: BANKBRI", "PAN: 936000020123456789")));
        // 5000 falls in a flat tier: the fee is 500 and the total is 5000 + 500, shown as 5.500
        // with a dot as the thousands separator.
        ketik(k, R.id.etAmount, "5000");
        assertEquals("500", teks(k, R.id.nilaiFee));
        assertEquals("5.500", teks(k, R.id.nilaiTotalBayar));
        // At 20000 the fee becomes 0.7%: 20000 × 0.007 = 140, and the total is 20.140. The amount
        // field is reformatted as typed, and fee and total are checked with their leading ": ".
        ketik(k, R.id.etAmount, "20000");
        assertEquals("20.000", teks(k, R.id.etAmount));
        assertEquals(": 140", teks(k, R.id.nilaiFee));
        assertEquals(": 20.140", teks(k, R.id.nilaiTotalBayar));
        // Pay asks for confirmation, and BUTTON_POSITIVE accepts it before the process screen
        // opens.
        k.findViewById(R.id.btnBayar).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        Activity proses = startNext();
        assertEquals(TransaksiProsesActivity.class, proses.getClass());
        assertTrue(visibleTexts(proses).contains("TOKO MAJU JAYA"));
        // AG0001 starts with 1.500.000, and the whole total including the fee is debited: 1500000
        // − 20140 = 1479860.
        assertEquals(1500000 - 20140, server.getStore().member("AG0001").getLong("saldo"));
    }

    /** A dynamic code of 20.000.001: its 0.7% fee and total to the rupiah, paid as shown. */
    @Test
    public void bayarQrisDinamisBesar() throws Exception {
        // Raised so the balance covers the 20.140.002 total, which the default 1.500.000 could
        // not.
        server.getStore().member("AG0001").put("saldo", 25000000);
        KonfirmasiQrisActivity k = konfirmasiQris(QR_DINAMIS);
        assertTrue(visibleTexts(k).contains("Rp 20.000.001"));
        // 20000001 × 0.007 = 140000.007, shown as 140.001, so the fee goes up to the next whole
        // rupiah. The total is 20000001 + 140001 = 20140002.
        assertEquals(": 140.001", teks(k, R.id.nilaiFee));
        assertEquals(": 20.140.002", teks(k, R.id.nilaiTotalBayar));
        k.findViewById(R.id.btnBayar).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TransaksiProsesActivity.class, startNext().getClass());
        assertEquals(25000000 - 20140002, server.getStore().member("AG0001").getLong("saldo"));
    }

    /** A static code without an amount is held back; a code that is not QRIS is refused. */
    @Test
    public void qrisTanpaNominalDanBukanQris() throws Exception {
        // Replacing the closing four characters still gives a code the confirm screen opens, with
        // at least one field shown as the unknown text.
        KonfirmasiQrisActivity k = konfirmasiQris(QR_STATIS.replace("9F9D", "0000"));
        assertTrue(visibleTexts(k).contains(k.getString(R.string.unknown)));
        // Pay with an empty amount only sets the error on the amount input and opens no dialog.
        k.findViewById(R.id.btnBayar).performClick();
        assertEquals(k.getString(R.string.amount_error),
                ((com.google.android.material.textfield.TextInputLayout) k.findViewById(R.id.tilAmount)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        ketik(k, R.id.etAmount, "20000");
        k.findViewById(R.id.btnBayar).performClick();
        // With an amount, the confirmation is accepted, but the payment is then refused with a
        // "bukan QRIS" message, and the balance stays untouched.
        tombol(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pesan().contains("bukan QRIS"));
        assertEquals(1500000, server.getStore().member("AG0001").getLong("saldo"));
    }

    // ---- NFC

    /** A BRIZZI card's number and balance, then its top-up products. */
    @Test
    public void kartuBrizziLaluIsiUlang() throws Exception {
        // The screen is held through its controller so a card can later be delivered with
        // newIntent, as Android does for a screen already in front.
        ActivityController<NfcActivity> c = nfc();
        NfcActivity nfc = c.get();
        assertTrue(visibleTexts(nfc).contains(nfc.getString(R.string.nfctempelkartu)));
        // Five answers, consumed in order, one per command the screen sends. The digits
        // 6013500012345678 appear in the fourth answer and are shown in groups of four, separated
        // by two spaces.
        Kartu.jawab("6A82", "6A82", "9100", "000000601350001234567800" + "9100", "50C30000" + "9000");
        c.newIntent(tempel(new byte[]{1, 2, 3, 4}));
        assertEquals("6013  5000  1234  5678", teks(nfc, R.id.nomorkartu));
        assertEquals("50.000", teks(nfc, R.id.saldokartu));
        // Top-up opens product selection with jenis WT01, the value nfc() waited for, and the card
        // number without spaces as the destination.
        nfc.findViewById(R.id.buttonTopup).performClick();
        Activity produk = startNext();
        assertEquals(PilihProdukActivity.class, produk.getClass());
        assertEquals("WT01", produk.getIntent().getStringExtra("jenis"));
        assertEquals("6013500012345678", produk.getIntent().getStringExtra("tujuan"));
    }

    /** A BRIZZI card that answers the first type's select too is still read as BRIZZI. */
    @Test
    public void kartuBrizziYangMenjawabPilihanPertama() {
        ActivityController<NfcActivity> c = nfc();
        // The last five answers equal those of kartuBrizziLaluIsiUlang, preceded by two more. The
        // screen sends two extra commands before settling on BRIZZI, yet reads the same number and
        // balance.
        Kartu.jawab("9000", "6A82", "6A82", "6A82", "9100", "000000601350001234567800" + "9100", "50C30000" + "9000");
        c.newIntent(tempel(new byte[]{1, 2, 3, 4}));
        assertEquals("6013  5000  1234  5678", teks(c.get(), R.id.nomorkartu));
        assertEquals("50.000", teks(c.get(), R.id.saldokartu));
    }

    /** An unknown card: one answering as BRIZZI with a number that is not one, then gone. */
    @Test
    public void kartuTidakDikenal() {
        ActivityController<NfcActivity> c = nfc();
        // Only four answers, and the would-be card number holds the letters ABCD. The screen
        // rejects it with a toast and keeps the result panel hidden.
        Kartu.jawab("6A82", "6A82", "9100", "0000006013ABCD1234567800" + "9100");
        c.newIntent(tempel(new byte[]{1, 2, 3, 4}));
        assertEquals(c.get().getString(R.string.nfckartutidakdikenal), ShadowToast.getTextOfLatestToast());
        assertFalse(c.get().findViewById(R.id.tampilan2).isShown());
    }

    // ---- Web pages

    /** Paying with OVO opens its page: address and keys from devweb, fetched from the stub; outside links. */
    @Test
    public void halamanEwallet() throws Exception {
        WebViewActivity web = bayarOvo();
        WebView wv = web.findViewById(R.id.webview);
        // The page URL is set only after its address has been fetched, so the test polls until one
        // is loaded.
        waitFor(() -> shadowOf(wv).getLastLoadedUrl() != null);
        String url = server.getUrl() + "ewallet/ovo.html";
        assertEquals(url, shadowOf(wv).getLastLoadedUrl());
        // The continue button stays hidden while the payment page is showing.
        assertFalse(web.findViewById(R.id.btnLanjutkan).isShown());
        // Asks the page's own client for the response to that URL, so the check covers exactly
        // what the web view would be given: a body containing Pembayaran OVO.
        WebResourceResponse page = shadowOf(wv).getWebViewClient().shouldInterceptRequest(wv, permintaan(url));
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8).contains("Pembayaran OVO"));

        // An outside link with no app able to open it produces the not-found toast.
        String wa = "https://wa.me/6281234567890";
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, wa);
        assertEquals(web.getString(R.string.aplikasitidakditemukan), ShadowToast.getTextOfLatestToast());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter lihat = new IntentFilter(Intent.ACTION_VIEW);
        lihat.addCategory(Intent.CATEGORY_DEFAULT);
        lihat.addDataScheme("https");
        lihat.addDataAuthority("wa.me", null);
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(whatsapp, lihat);
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, wa));
        assertEquals(Uri.parse(wa), shadowOf(web).getNextStartedActivity().getData());
        // an intent link naming one of the app's own screens opens nothing
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv,
                "intent://home#Intent;component=com.quasarix.otoreport/.MainActivity;end"));
        // getNextStartedActivity pops the queue, and the wa.me start was already taken, so null
        // proves the intent link to the app's own screen started nothing.
        assertNull(shadowOf(web).getNextStartedActivity());

        // its keys are fetched again every two minutes, by one refresh loop
        for (int i = 0; i < 3; i++) {
            // Each two-minute idle fires the refresh timer. Waiting for masihproses to turn false
            // lets that fetch finish before the next round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            waitFor(() -> !ReflectionHelpers.<Boolean>getField(web, "masihproses"));
        }
        // After three rounds, the main looper's pending messages are walked through MessageQueue's
        // internal mMessages head and each message's next link. Exactly one message aimed at the
        // activity's handler means each refresh re-posts a single follow-up and does not pile up
        // timers.
        Handler handler = ReflectionHelpers.getField(web, "handler");
        int tertunda = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getTarget() == handler) tertunda++;
        }
        assertEquals(1, tertunda);
    }

    /** A page the server doesn't know: its message, and no endless loading. */
    @Test
    public void halamanEwalletTidakDikenal() throws Exception {
        // An empty webproject list leaves the server with no page entry, so looking up the page
        // fails.
        server.getStore().data.put("webproject", new JSONArray());
        WebViewActivity web = bayarOvo();
        assertEquals("Halaman 13301 tidak ditemukan.", pesan());
        assertFalse(web.findViewById(R.id.progressBar).isShown());
    }

    /** The page's print bridge: paper and printer chosen in its settings, the receipt printed. */
    @Test
    public void cetakDariHalamanWeb() throws Exception {
        WebViewActivity web = halamanBerita();
        WebView wv = web.findViewById(R.id.webview);
        // The bridge is the object the page registered under the JavaScript name AndroidPrint, so
        // these calls are the ones a page script would make.
        WebViewActivity.WebAppInterface print = (WebViewActivity.WebAppInterface) shadowOf(wv).getJavascriptInterface("AndroidPrint");
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth must be on for the settings dialog to list bonded printers.
        shadowOf(bt).setEnabled(true);
        print.openSetting();
        // The settings dialog is kept in setting while pickers open as newer dialogs on top, since
        // dialog() always returns the latest one.
        Dialog setting = dialog();
        assertEquals("58 mm", ((TextView) setting.findViewById(R.id.kertas)).getText().toString());
        setting.findViewById(R.id.editkertas).performClick();
        // pilih matches adapter items, so the option must be exactly "80 mm".
        pilih(dialog(), "80 mm");
        setting.findViewById(R.id.editprinter).performClick();
        // With no bonded device, the printer picker's first row is the no-paired text. Dismissing
        // it returns to the settings dialog.
        assertEquals(web.getString(R.string.nopaired), baris(dialog(), 0));
        dialog().dismiss();
        // A bonded printer named RPP02: its picker row is the name, a newline, "Address: " and the
        // MAC, while the settings view shows only the name.
        BluetoothDevice printer = bt.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("RPP02");
        shadowOf(bt).setBondedDevices(Set.of(printer));
        setting.findViewById(R.id.editprinter).performClick();
        pilih(dialog(), "RPP02\nAddress: 00:11:22:AA:BB:CC");
        assertEquals("RPP02", ((TextView) setting.findViewById(R.id.printer)).getText().toString());
        setting.findViewById(R.id.btnSimpan).performClick();
        // Saving writes the paper choice to default preferences under kertasprinter.
        assertEquals("80 mm", PreferenceManager.getDefaultSharedPreferences(web).getString("kertasprinter", ""));

        // With Bluetooth off, printing first starts an ACTION_REQUEST_ENABLE activity for a result
        // instead of printing.
        shadowOf(bt).setEnabled(false);
        print.printStruk("STRUK 123\nTelkomsel 10.000\n", "123");
        Intent nyalakan = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, nyalakan.getAction());
        shadowOf(bt).setEnabled(true);
        // The adapter is enabled before RESULT_OK is returned, so the pending print can go on.
        shadowOf(web).receiveResult(nyalakan, Activity.RESULT_OK, null);
        // What was sent to the printer is read from the output sink of the shadow RFCOMM socket
        // obtained for the same device.
        InputStream kabel = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        StringBuilder cetak = new StringBuilder();
        // Polled: each pass appends every available byte as one char until the receipt line
        // arrives. Read errors are rethrown unchecked so the poll fails at once.
        waitFor(() -> {
            try {
                while (kabel.available() > 0) cetak.append((char) kabel.read());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return cetak.toString().contains("Telkomsel 10.000");
        });
    }

    /** The page saves an image and a PDF, picks a contact and chooses a file to upload. */
    @Test
    public void simpanGambarPdfKontakDanBerkas() throws Exception {
        WebViewActivity web = halamanBerita();
        WebView wv = web.findViewById(R.id.webview);
        // The first news article is served from the server at news/1.html.
        assertEquals(server.getUrl() + "news/1.html", shadowOf(wv).getLastLoadedUrl());
        ((SaveImageBridge) shadowOf(wv).getJavascriptInterface("AndroidSaveImg")).saveImageBase64("data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", "struk.png");
        // Saving reports through a dialog message. pesanAda checks it without waiting, so it can
        // be polled until the save completes.
        waitFor(() -> pesanAda(web.getString(R.string.gambarberhasildisimpan)));
        // Registers the PDF on the server so savePdfFromUrl has something to download.
        server.file("/struk/123.pdf", "%PDF-1.4 struk".getBytes(StandardCharsets.UTF_8));
        ((SavePdfBridge) shadowOf(wv).getJavascriptInterface("AndroidSavePdf")).savePdfFromUrl(server.getUrl() + "struk/123.pdf", "struk-123.pdf");
        waitFor(() -> pesanAda(web.getString(R.string.filepdfberhasildisimpan)));
        // Two inserts, one for the image and one for the PDF, show both saves went through the
        // content resolver.
        assertEquals(2, shadowOf(web.getContentResolver()).getInsertStatements().size());

        // Kontak is registered under the contacts authority, so the app's query on the picked
        // phone row reaches it.
        Robolectric.setupContentProvider(Kontak.class, ContactsContract.AUTHORITY);
        ((WebViewActivity.WebAppInterface) shadowOf(wv).getJavascriptInterface("AndroidContactPicker")).contactPicker();
        // Idling lets the bridge's posted work start the picker before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pilihKontak = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pilihKontak.getAction());
        // The picker returns phone row 1. The app reads its number and hands it to the page by
        // evaluating onContactPicked with the number as a quoted string.
        shadowOf(web).receiveResult(pilihKontak, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        assertEquals("onContactPicked(\"081234567890\");", shadowOf(wv).getLastEvaluatedJavascript());

        // One-element holder: the callback lambda cannot assign a local, so it writes the chosen
        // URIs into slot 0.
        Uri[][] dipilih = new Uri[1][];
        // These params ask for a single image, and createIntent supplies the GET_CONTENT intent
        // the app starts.
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, hasil -> dipilih[0] = hasil, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        // The chooser is answered with one image URI, which must come back as the first element
        // through the callback.
        Intent pilihBerkas = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri foto = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(pilihBerkas, Activity.RESULT_OK, new Intent().setData(foto));
        assertEquals(foto, dipilih[0][0]);
    }

    /** A page asking for the camera gets it for its own site only, and nothing besides camera and microphone. */
    @Test
    public void izinKameraHanyaUntukHalamannya() {
        WebView wv = halamanBerita().findViewById(R.id.webview);
        // From the page's own origin, only video capture is granted of the two resources asked
        // for; protected media ID is dropped.
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, izin(wv, server.getUrl() + "news/1.html",
                PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID));
        // Another origin gets no grant at all, so izin returns null.
        assertNull(izin(wv, "https://iklan.example/", PermissionRequest.RESOURCE_VIDEO_CAPTURE));
    }

    // ---- Parallel login

    /** The linked devices and their page texts; one is logged out. */
    @Test
    public void daftarPerangkatLaluLogout() throws Exception {
        // A device linked to AG0001 is placed in the server's perangkat list before the screen
        // loads it.
        server.getStore().list("perangkat").put(new JSONObject().put("device_id", "D1").put("device_name", "Xiaomi Redmi 9")
                .put("device_info1", "Android 11").put("device_info2", "Tertaut 2026-06-01 10:00").put("idmem", "AG0001"));
        Activity daftar = paralelLogin();
        // The list fills after a fetch, so the test polls for the device name.
        waitFor(() -> visibleTexts(daftar).contains("Xiaomi Redmi 9"));
        assertTrue(visibleTexts(daftar).containsAll(List.of("Login paralel", "Gunakan di HP lain", "Android 11")));
        // Logout is confirmed with the positive button. The list then shows its no-data view, and
        // the server's list is empty.
        daftar.findViewById(R.id.btnLogoutkan).performClick();
        tombol(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> daftar.findViewById(R.id.txtnodata).isShown());
        assertEquals(daftar.getString(R.string.deviceberhasildilogoutkan), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getStore().list("perangkat").length());
    }

    /** A session's QR and countdown, the new phone's QR scanned, its info, approved; it is listed. */
    @Test
    public void tambahPerangkat() throws Exception {
        ParalelLoginAddDevice tambah = tambahPerangkatQr();
        // The helper's one-second idle has already passed, so the countdown reads Berlaku 29.
        assertTrue(teks(tambah, R.id.tvTimer).startsWith("Berlaku 29"));
        // The session the screen created is the first in sesipairing. Its QR, decoded back from
        // the bitmap, must be the pair link with its session_id and secret.
        JSONObject sesi = server.getStore().list("sesipairing").getJSONObject(0);
        assertEquals("otoreport-pair://pair?session=" + sesi.getString("session_id") + "&t=" + sesi.getString("secret"),
                bacaQr((ImageView) tambah.findViewById(R.id.imgQrOverlay)));
        // Plays the second phone having opened that link: the session becomes terdaftar and
        // carries that phone's token, name, OS, IP and regid.
        sesi.put("status", "terdaftar").put("hp2_token", "TOKENHP2").put("hp2_nama", "Samsung A55")
                .put("hp2_os", "Android 14").put("hp2_ip", "127.0.0.1").put("hp2_regid", "x");
        // Continue, then Scan QR, opens the scan screen. hasilScan feeds it the confirm link
        // carrying the second phone's token, as the camera would.
        tambah.findViewById(R.id.btnContinue).performClick();
        tambah.findViewById(R.id.btnScanQr).performClick();
        Activity scan = startNext();
        hasilScan(scan, "otoreport-pair://confirm?session=" + sesi.getString("session_id") + "&t=TOKENHP2");
        // The info panel appears once the session is fetched, showing name, OS, IP and a tick with
        // the same-network text.
        waitFor(() -> scan.findViewById(R.id.infoPanel).isShown());
        assertTrue(visibleTexts(scan).containsAll(List.of("Samsung A55", "Android 14", "IP: 127.0.0.1",
                "✓ " + scan.getString(R.string.devicejaringansama))));
        // Approving reports the phone by name. Accepting that dialog opens the device list, which
        // must then include the new phone.
        scan.findViewById(R.id.btnApprove).performClick();
        assertTrue(pesan().contains("Samsung A55 berhasil ditautkan"));
        tombol(DialogInterface.BUTTON_POSITIVE);
        Activity daftar = startNext();
        assertEquals(ParallelLoginActivity.class, daftar.getClass());
        waitFor(() -> visibleTexts(daftar).contains("Samsung A55"));
    }

    /** The second phone opens the pairing link, shows its QR, and is logged in once approved. */
    @Test
    public void hp2MasukLewatTautan() throws Exception {
        // A waiting session for AG0001 that expires 300000 ms (five minutes) from now, written
        // straight into the server's store.
        server.getStore().list("sesipairing").put(new JSONObject().put("session_id", "SESI1").put("secret", "RAHASIA")
                .put("idmem", "AG0001").put("status", "menunggu").put("berakhir", System.currentTimeMillis() + 300000));
        ParalelHP2Activity hp2 = bukaTautan("otoreport-pair://pair?session=SESI1&t=RAHASIA");
        // The second phone's QR appears only after it has registered with the session.
        waitFor(() -> hp2.findViewById(R.id.imgQr2).isShown());
        JSONObject sesi = server.getStore().list("sesipairing").getJSONObject(0);
        // Registering stored a token in hp2_token, and the QR must be the confirm link with that
        // token.
        assertEquals("otoreport-pair://confirm?session=SESI1&t=" + sesi.getString("hp2_token"), bacaQr((ImageView) hp2.findViewById(R.id.imgQr2)));
        assertTrue(visibleTexts(hp2).stream().anyMatch(t -> t.contains("Pindai QR ini dengan HP utama")));
        // The session is marked confirmed, then 2.5 s of idle time lets the screen's status check
        // see the approval and open the home screen.
        sesi.put("status", "confirmed").put("disetujui", "2026-06-01 10:00:00");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        MainActivity home = (MainActivity) startNext();
        waitFor(() -> home.findViewById(R.id.viewPager).isShown());
        // The user saved in the local database is now AG0001, the session's member.
        assertEquals("AG0001", com.quasarix.otoreport.library.DatabaseHelper.getInstance(home).getUserDetails().get("idmem"));
    }

    /** An expired session: the QR runs out and a new one is made; its link no longer pairs. */
    @Test
    public void sesiPairingKedaluwarsa() throws Exception {
        ParalelLoginAddDevice tambah = tambahPerangkatQr();
        // Idling 300 s runs the QR out: the timer shows the expired text and a timeout toast
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals(tambah.getString(R.string.qrcodeexpired), teks(tambah, R.id.tvTimer));
        assertEquals(tambah.getString(R.string.paralellogintimeout), ShadowToast.getTextOfLatestToast());
        JSONArray sesi = server.getStore().list("sesipairing");
        // Moving berakhir one second into the past makes the first session expired on the server
        // as well.
        sesi.getJSONObject(0).put("berakhir", System.currentTimeMillis() - 1000);
        // Back, then continue, creates a second session, so the test waits for the list to hold
        // two.
        tambah.getOnBackPressedDispatcher().onBackPressed();
        tambah.findViewById(R.id.btnContinue).performClick();
        waitFor(() -> sesi.length() == 2);
        // The link of the first, expired session. Opening it shows a kedaluwarsa status and no QR.
        String lama = "otoreport-pair://pair?session=" + sesi.getJSONObject(0).getString("session_id") + "&t=" + sesi.getJSONObject(0).getString("secret");
        ParalelHP2Activity hp2 = bukaTautan(lama);
        waitFor(() -> teks(hp2, R.id.tvStatus).contains("kedaluwarsa"));
        assertFalse(hp2.findViewById(R.id.imgQr2).isShown());
    }

    // ---- paths through the app

    /** Tile 539430, PLN Pascabayar, its product, a customer number; the QRIS icon; the code read. */
    private KonfirmasiQrisActivity konfirmasiQris(String raw) {
        // Logs in as AG0001 and walks the PLN postpaid path to the screen that carries the QRIS
        // icon.
        main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu539430).performClick();
        tap(startNext(), "PLN Pascabayar");
        tap(startNext(), "PLNPASCA");
        Activity form = startNext();
        ketik(form, R.id.tujuankirim, "530000000001");
        form.findViewById(R.id.btnSubmitNomor).performClick();
        startNext().findViewById(R.id.iconqris).performClick();
        Activity scan = startNext();
        // The scan screen must report configready first. onQrisDetected is then called by
        // reflection with the raw text, as if the camera had decoded it.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(scan, "configready"));
        ReflectionHelpers.callInstanceMethod(scan, "onQrisDetected", ClassParameter.from(String.class, raw));
        return (KonfirmasiQrisActivity) startNext();
    }

    /** The decoder's result handed to the scan screen, as its ML Kit listener does. */
    private static void hasilScan(Activity scan, String raw) {
        // parseQr2Payload must accept the text and return true before onQr2Detected acts on what
        // it parsed, so the two calls keep this order.
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(scan, "parseQr2Payload", ClassParameter.from(String.class, raw)));
        ReflectionHelpers.callInstanceMethod(scan, "onQr2Detected");
    }

    /** Tile 298680, Telkomsel 10.000 paid with OVO: its page. */
    private WebViewActivity bayarOvo() throws Exception {
        // fiturewallet "1" in the server config turns e-wallet payment on, so OVO is offered.
        server.getStore().data.getJSONObject("config").put("fiturewallet", "1");
        main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu298680).performClick();
        Activity form = startNext();
        ketik(form, R.id.tujuankirim, "081311112222");
        form.findViewById(R.id.btnSubmitNomor).performClick();
        tap(startNext(), "Telkomsel 10.000");
        startNext().findViewById(R.id.btnSubmitPulsa).performClick();
        Activity metode = startNext();
        tap(metode, "OVO");
        metode.findViewById(R.id.btnSubmitBayar).performClick();
        // Confirming the OVO payment opens the web screen returned below.
        tombol(DialogInterface.BUTTON_POSITIVE);
        return (WebViewActivity) startNext();
    }

    /** Tile 524004 with NFC on; the screen's controller, to hand it the card as Android would. */
    private ActivityController<NfcActivity> nfc() {
        // NFC hardware, the NFC system feature and an enabled adapter are all set before the tile
        // is tapped, so the app finds a working reader.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        main = loginHome("AG0001", "081234567890");
        main.findViewById(R.id.menu524004).performClick();
        // The tap's started intent is taken from the application shadow, polled until it appears.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The screen is built from that intent with its own controller and set up, giving the test
        // the controller it needs for newIntent.
        ActivityController<NfcActivity> c = Robolectric.buildActivity(NfcActivity.class, next[0]).setup();
        // The screen stores WT01 under catatanbrizzi once its data loads. Waiting for it makes the
        // top-up type known before any card is read.
        waitFor(() -> "WT01".equals(PreferenceManager.getDefaultSharedPreferences(main).getString("catatanbrizzi", "")));
        return c;
    }

    /** The intent the NFC service delivers when an ISO-DEP card with this UID is held to the phone. */
    private static Intent tempel(byte[] uid) {
        // createMockTag is hidden and reached by reflection. The technology and extras arrays pair
        // up by index, so each holds one entry.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, uid),
                ClassParameter.from(int[].class, new int[]{3}), ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        // ACTION_TECH_DISCOVERED with the tag and its UID as extras, the form NfcActivity receives
        // through newIntent.
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, uid);
    }

    /** News tab, first article: its page in WebViewActivity. */
    private WebViewActivity halamanBerita() {
        main = loginHome("AG0001", "081234567890");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The news list fills later, so the test waits for a first row before clicking it.
        waitFor(() -> main.findViewById(R.id.list) != null && ((RecyclerView) main.findViewById(R.id.list)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.list)).getChildAt(0).performClick();
        return (WebViewActivity) startNext();
    }

    /** Account tab, tile 537553: the parallel-login screen. */
    private Activity paralelLogin() {
        main = loginHome("AG0001", "081234567890");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tile exists and shows only once the account tab's content has loaded, so both are
        // polled.
        waitFor(() -> main.findViewById(R.id.menu537553) != null && main.findViewById(R.id.menu537553).isShown());
        main.findViewById(R.id.menu537553).performClick();
        return startNext();
    }

    /** Parallel login, add a device, next: the session's QR and its countdown. */
    private ParalelLoginAddDevice tambahPerangkatQr() {
        Activity daftar = paralelLogin();
        // The list screen is ready once its Login paralel title shows.
        waitFor(() -> visibleTexts(daftar).contains("Login paralel"));
        daftar.findViewById(R.id.btnAddDevice).performClick();
        ParalelLoginAddDevice tambah = (ParalelLoginAddDevice) startNext();
        // Continue creates the pairing session and shows its QR. One second of idle time then lets
        // the countdown tick once.
        tambah.findViewById(R.id.btnContinue).performClick();
        waitFor(() -> tambah.findViewById(R.id.imgQrOverlay).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return tambah;
    }

    /** A phone where the app has run once opens the pairing link, as its camera app hands it on. */
    private static ParalelHP2Activity bukaTautan(String link) {
        // VIEW with BROWSABLE is the form a link handed on from another app takes.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager proves the manifest declares a filter for this
        // link; assertNotNull fails otherwise.
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(r);
        // When no regID is stored, the app is launched once and the test waits until the screen
        // has stored one, as on a phone where it has already run.
        if (PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("regID", "").isEmpty()) {
            MainActivity m = (MainActivity) launchApp();
            waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(m).getString("regID", "").isEmpty());
        }
        // The intent is made explicit with the resolved package and class before the screen
        // starts.
        return (ParalelHP2Activity) start(view.setClassName(r.activityInfo.packageName, r.activityInfo.name));
    }

    /** The text of the QR code an ImageView shows. */
    private static String bacaQr(ImageView v) throws Exception {
        // Expects a BitmapDrawable. Its pixels are copied row by row, with stride equal to the
        // width, into an ARGB array.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // RGBLuminanceSource turns the pixels into brightness, HybridBinarizer into black and
        // white, and QRCodeReader decodes; it throws when no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** What the page's chrome client grants a page of that origin asking for these resources; null if refused. */
    private static String[] izin(WebView wv, String origin, String... sumber) {
        // One-element holder that the anonymous request's grant writes into.
        String[][] diberi = new String[1][];
        // deny does nothing, so a refused request leaves the slot null.
        shadowOf(wv).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return sumber; }
            public void grant(String[] r) { diberi[0] = r; }
            public void deny() { }
        });
        // Idling runs a grant the chrome client may post to the main looper instead of calling it
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        return diberi[0];
    }

    // ---- views and dialogs

    private static Dialog dialog() {
        // Polls until the newest dialog exists and is showing, then returns it. Older dialogs
        // still open underneath are never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Text of the newest showing dialog's platform message view, waiting for the dialog through
     * dialog().
     */
    private static String pesan() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Non-waiting check fit for polling: false while no dialog is showing or it has no message
     * view, and true only on an exact text match.
     */
    private static boolean pesanAda(String teks) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null
                && teks.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    /**
     * Clicks a button of the newest dialog, which may be a platform or an AppCompat AlertDialog;
     * any other type fails the cast. Idling afterwards runs work the click posted.
     */
    private static void tombol(int which) {
        Dialog d = dialog();
        (d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the row at that position from the adapter with no recycled view and reads its text,
     * so the row must be a TextView.
     */
    private static String baris(Dialog d, int posisi) {
        ListView list = d.findViewById(R.id.listoptions);
        return ((TextView) list.getAdapter().getView(posisi, null, list)).getText().toString();
    }

    /** Taps the row of the options dialog that shows the text. */
    private static void pilih(Dialog d, String teks) {
        // Compares adapter items, not row views, so the text must equal the item exactly. The
        // click goes through the list's item listener, idling runs what it posts, and unmatched
        // text fails naming it.
        ListView list = d.findViewById(R.id.listoptions);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (teks.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(teks);
    }


    // ---- stand-ins for the host's devices

    /**
     * The card held to the phone: answers each command with the next prepared response (hex), as
     * Robolectric's IsoDep would, but keeps the tag so the card's UID can be read; with no answer
     * left the card is gone, and like a real tag it answers only while connected.
     */
    @Implements(IsoDep.class)
    public static class Kartu extends ShadowIsoDep {
        /**
         * FIFO queue of answers shared by every Kartu. It is static so a test can fill it before
         * the card's IsoDep exists.
         */
        static final Deque<byte[]> jawaban = new ArrayDeque<>();
        /**
         * The IsoDep instance this shadow belongs to.
         */
        @RealObject
        IsoDep asli;

        /**
         * Each hex string becomes one answer, two characters per byte, so "9100" gives {0x91,
         * 0x00}. A trailing odd character is dropped by the integer halving, and a non-hex pair
         * throws NumberFormatException.
         */
        static void jawab(String... hex) {
            for (String h : hex) {
                byte[] b = new byte[h.length() / 2];
                for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
                jawaban.add(b);
            }
        }

        /**
         * Runs IsoDep's real constructor on asli, so the instance keeps its Tag and the screen can
         * read the card's UID from it.
         */
        @Implementation
        protected void __constructor__(Tag tag) {
            Shadow.invokeConstructor(IsoDep.class, asli, ClassParameter.from(Tag.class, tag));
        }

        /**
         * Ignores the command bytes: each connected call takes the next answer in order, so
         * answers must be queued in the exact order the screen sends commands.
         */
        @Override
        @Implementation
        protected byte[] transceive(byte[] data) throws java.io.IOException {
            // As on a real tag, a command sent before connect fails.
            if (!isConnected()) throw new IllegalStateException("Call connect() first!");
            // An empty queue raises TagLostException, as when a card is pulled away mid-read.
            if (jawaban.isEmpty()) throw new TagLostException();
            return jawaban.poll();
        }
    }
}
