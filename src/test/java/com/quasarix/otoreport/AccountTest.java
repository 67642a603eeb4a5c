/*
 * Robolectric tests of the account screens. Each test logs in as AG0001, opens a tile or side-menu
 * item, and works through its lists and dialogs. It then checks both what the screen shows and
 * what the stub server's member store holds. The helpers read each list row as the list of its
 * visible texts, tap a row by one of those texts, and fill in or dismiss the newest AlertDialog.
 * They poll through waitFor because server answers arrive on other threads. Some tests change the
 * store directly before opening a screen; each test gets a fresh server from AppTestBase.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Account info and referral, verification photos, downlines and senders. */
public class AccountTest extends AppTestBase {

    /** Logs in, opens the "Akun" tab and taps the tile with this menu id. */
    private static Activity tile(String id) {
        // loginHome returns only once the home pager is shown, so the tab switch below acts on a
        // loaded screen.
        MainActivity main = loginHome("AG0001", "081234567890");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tile's view id is looked up by name, so tile("481909") clicks R.id.menu481909. An
        // unknown name gives 0, findViewById then returns null, and the wait below times out.
        int res = main.getResources().getIdentifier("menu" + id, "id", main.getPackageName());
        // After the tab switch the tile may not be laid out or visible yet, so the click waits
        // until it is both present and shown.
        waitFor(() -> main.findViewById(res) != null && main.findViewById(res).isShown());
        main.findViewById(res).performClick();
        // The click only asks for an activity; startNext launches it and returns it, and the
        // callers cast it to the screen they expect.
        return startNext();
    }

    /** The texts of a list's rows, once the list has rows. */
    private static List<List<String>> rows(ListView list) {
        // This waits for at least one row, so an empty list ends in a timeout; the empty-list test
        // checks getCount instead.
        waitFor(() -> list.getCount() > 0);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Each row view is built fresh from the adapter with no view to reuse, so rows outside
            // the visible part of the list are read too.
            texts(list.getAdapter().getView(i, null, list), texts);
            out.add(texts);
        }
        return out;
    }

    private static void texts(View v, List<String> out) {
        // Invisible and gone views are skipped along with all their children, so hidden labels
        // never show up in a row's texts.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out and texts are collected depth first, so a row reads as its
        // non-empty labels in layout order, for example ["Kode Referral", "BUDI01"].
        if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(ListView list, String text) {
        List<List<String>> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // The row's position is passed as both the position and the item id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // The failure message lists every row's texts, which shows what the list actually held.
        fail("no row " + text + " in " + rows);
    }

    /** The newest dialog that shows a message: returns it and taps its button. */
    private static String message() {
        AlertDialog[] d = new AlertDialog[1];
        // The one-element array lets the lambda hand the dialog it found back to the method. A
        // dialog counts only when it is showing and has a non-empty message, so a form dialog with
        // no message view keeps the wait going.
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
                && d[0].findViewById(android.R.id.message) != null
                && ((TextView) d[0].findViewById(android.R.id.message)).length() > 0);
        String text = ((TextView) d[0].findViewById(android.R.id.message)).getText().toString();
        // Tapping the positive button dismisses the dialog. Idling the looper then runs whatever
        // that button posted before the test goes on.
        d[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Types into a field of the newest (form) dialog and taps its submit button. */
    private static void submitDialog(int field, String value) {
        AlertDialog[] d = new AlertDialog[1];
        // The wait ends only when the newest dialog holds this field. R.id.btnSubmit is then
        // looked up in that same dialog.
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
                && d[0].findViewById(field) != null);
        ((EditText) d[0].findViewById(field)).setText(value);
        d[0].findViewById(R.id.btnSubmit).performClick();
    }

    private JSONObject member(String id) {
        return server.getStore().member(id);
    }

    @Test
    public void accountInfoReferralCodeMarkupAndQr() throws Exception {
        CekSaldoActivity a = (CekSaldoActivity) tile("481909");
        ListView list = a.findViewById(R.id.list);
        // The row must hold exactly the label and the value, in that order, as its visible texts.
        assertTrue(rows(list).contains(List.of("Kode Referral", "BUDI01")));

        tapRow(list, "Kode Referral");
        // The code is typed in lowercase, and the checks below expect it back in uppercase in both
        // the message and the store.
        submitDialog(R.id.setkodereferral, "budijaya");
        assertTrue(message().contains("BUDIJAYA"));
        assertEquals("BUDIJAYA", member("AG0001").getString("referral"));
        // The list is reloaded after the change, so the test polls until the row shows the new
        // code.
        waitFor(() -> rows(list).contains(List.of("Kode Referral", "BUDIJAYA")));

        tapRow(list, "Markup Referral");
        submitDialog(R.id.setmarkup, "150");
        // The returned text is not checked; the call is there to close the result dialog before
        // the store is read.
        message();
        assertEquals(150, member("AG0001").getLong("markupreferral"));

        a.findViewById(R.id.btnqrcode).performClick();
        // The dialog is read without waiting, so the QR dialog must already be showing once the
        // click returns.
        ImageView qr = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.qrcode);
        assertNotNull(qr.getDrawable());
    }

    @Test
    public void referralClaimedOnlyOnce() throws Exception {
        CekSaldoActivity a = (CekSaldoActivity) tile("481909");
        ListView list = a.findViewById(R.id.list);
        tapRow(list, "Klaim Referral");
        submitDialog(R.id.kodereferral, "SITI02");
        assertTrue(message().contains("berhasil"));
        // After a successful claim, AG0001's commission in the store is expected to be 30000.
        assertEquals(30000, member("AG0001").getLong("komisi"));
        // the claim row is gone once the info is read again
        waitFor(() -> rows(list).contains(List.of("Referral", "SITI02")));
        // The whole row dump is searched as one string, so the claim label must not appear in any
        // row.
        assertFalse(rows(list).toString().contains("Klaim Referral"));
        assertEquals("SITI02", member("AG0001").getString("klaimreferral"));
    }

    @Test
    public void idCardPhotoIsUploadedForVerification() throws Exception {
        // The package manager is told the device has a camera before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CekSaldoActivity a = (CekSaldoActivity) tile("481909");
        tapRow(a.findViewById(R.id.list), "Status Akun");
        AlertDialog[] d = new AlertDialog[1];
        // The verification dialog is recognised by having a list inside it; its rows are then read
        // like any other list.
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].findViewById(R.id.list) != null);
        ListView verifikasi = d[0].findViewById(R.id.list);
        assertTrue(rows(verifikasi).contains(List.of("Foto KTP", "Belum dikirim")));
        // the row with the ID-card button
        for (int i = 0; i < verifikasi.getCount(); i++) {
            // Rows are inflated fresh, and the first one whose ID-card button is visible gets the
            // click.
            View tombol = verifikasi.getAdapter().getView(i, null, verifikasi).findViewById(R.id.btnAmbilFotoKTP);
            if (tombol.getVisibility() == View.VISIBLE) {
                tombol.performClick();
                break;
            }
        }
        // casefoto tells the camera screen which photo it is taking; here it must be the ID card.
        Camera2Activity cam = (Camera2Activity) startNext();
        assertEquals("idcard", cam.casefoto);

        // The camera is a device: the capture's result, a JPEG in filefoto, is handed in here.
        try (FileOutputStream out = new FileOutputStream(cam.filefoto)) {
            // A 40×30 bitmap compressed as JPEG at quality 90 is written to filefoto as the
            // capture's result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file size is recorded before sending and compared below with the stored "ukuran",
        // which shows the whole file reached the server.
        long size = cam.filefoto.length();
        cam.tampilkanFoto();
        ((EditText) cam.findViewById(R.id.nomorktp)).setText("3273010101900001");
        cam.findViewById(R.id.btnKirimFoto).performClick();
        assertTrue(message().contains("Foto KTP berhasil dikirim"));
        JSONObject idcard = member("AG0001").getJSONObject("verifikasi").getJSONObject("idcard");
        assertEquals("3273010101900001", idcard.getString("nomorktp"));
        assertEquals(size, idcard.getLong("ukuran"));
        // After a successful upload the camera screen finishes itself.
        assertTrue(cam.isFinishing());
    }

    @Test
    public void registerDownline() throws Exception {
        DaftarkanAgenActivity a = (DaftarkanAgenActivity) tile("482638");
        // The member count is taken before registering, because the new member is expected at
        // index before in the list that follows.
        int before = server.getStore().list("members").length();
        daftar(a, "Rina Marlina", "081399990000");
        assertTrue(message().contains("Pendaftaran downline berhasil"));
        JSONArray members = server.getStore().list("members");
        assertEquals(before + 1, members.length());
        JSONObject baru = members.getJSONObject(before);
        assertEquals("081399990000", baru.getString("nohp"));
        assertEquals("AG0001", baru.getString("upline"));
        // The first row of the screen's list is expected to show the newly registered number with
        // the status "Berhasil".
        waitFor(() -> rows(a.findViewById(R.id.list)).get(0).containsAll(List.of("081399990000", "Berhasil")));
    }

    @Test
    public void duplicateDownlinePhoneIsRefused() {
        DaftarkanAgenActivity a = (DaftarkanAgenActivity) tile("482638");
        int before = server.getStore().list("members").length();
        // The store already holds this phone number, so the registration is refused and the member
        // count stays the same.
        daftar(a, "Siti Kedua", "081298765432");
        assertTrue(message().contains("sudah terdaftar"));
        assertEquals(before, server.getStore().list("members").length());
        waitFor(() -> rows(a.findViewById(R.id.list)).get(0).containsAll(List.of("081298765432", "Gagal")));
    }

    private static void daftar(DaftarkanAgenActivity a, String nama, String nohp) {
        // The form has to be opened before its fields can be filled; the submit button sends it.
        a.findViewById(R.id.btnShowDaftarkanAgen).performClick();
        ((EditText) a.findViewById(R.id.nama)).setText(nama);
        ((EditText) a.findViewById(R.id.nohp)).setText(nohp);
        ((EditText) a.findViewById(R.id.alamat)).setText("Jl. Merdeka 1, Bandung");
        ((EditText) a.findViewById(R.id.markup)).setText("50");
        a.findViewById(R.id.btnSubmitDaftarkanAgen).performClick();
    }

    @Test
    public void downlineList() {
        Activity a = tile("482639");
        List<List<String>> rows = rows(a.findViewById(R.id.list));
        // The seeded store gives AG0001 exactly two downlines, with AG0002 listed first.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).containsAll(List.of("AG0002", "Siti Aminah", "Rp 250.000", "Aktif")));
        assertTrue(rows.get(1).contains("AG0003"));
    }

    @Test
    public void emptyDownlineList() throws Exception {
        // Clearing the upline of both downlines leaves AG0001 with none. rows() cannot be used
        // here because it waits for at least one row.
        member("AG0002").put("upline", "");
        member("AG0003").put("upline", "");
        Activity a = tile("482639");
        TextView hasil = a.findViewById(R.id.hasilpencarian);
        waitFor(() -> a.getString(R.string.nodata).equals(hasil.getText().toString()));
        assertEquals(0, ((ListView) a.findViewById(R.id.list)).getCount());
    }

    @Test
    public void downlineTransactionTotals() throws Exception {
        // A successful transaction for AG0002 dated today at 10:00 is added before the screen
        // opens.
        server.getStore().list("transaksi").put(new JSONObject().put("idtrx", "2001").put("idmem", "AG0002")
                .put("waktu", LocalDate.now() + " 10:00:00").put("status", "Sukses"));
        ListView list = tile("482640").findViewById(R.id.list);
        assertTrue(rows(list).get(0).contains("AG0002"));
        View row = list.getAdapter().getView(0, null, list);
        // The single added transaction counts as one success and no failures.
        assertEquals("1", ((TextView) row.findViewById(R.id.trxsukses)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.trxgagal)).getText().toString());
    }

    @Test
    public void senderListFromTheSideMenu() {
        MainActivity main = loginHome("AG0001", "081234567890");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.sidemenu40815, 0);
        Activity a = startNext();
        assertTrue(visibleTexts(a).contains("Pengirim Terdaftar"));
        // Exactly one sender row is expected, showing the login phone and "SMS".
        assertEquals(List.of(List.of("081234567890", "SMS")), rows(a.findViewById(R.id.list)));
    }
}
