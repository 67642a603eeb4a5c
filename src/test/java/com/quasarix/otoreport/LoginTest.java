/*
 * Drives MainActivity's login flows end to end against the stub server from the base class: direct
 * login, copy validation, OTP, cancel, forgotten agent id, registration, links, forced logout and
 * logout, then the form's own rules. Each test acts through views, dialogs and drawer menus, then
 * checks up to three places: the user row from DatabaseHelper, the default shared preferences, and
 * the stub store's members and outbox. Private helpers wait for a message dialog, press its
 * positive button and idle the looper, read its text, and pull the newest message or six-digit OTP
 * sent to a phone number out of the store's outbox.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.stubserver.AuthHandlers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login, validation, registration, forgotten agent id, forced logout, logout. */
public class LoginTest extends AppTestBase {

    @Test
    public void j04LoginWithAgentIdAndPhone() {
        // This id and phone pair reaches home with no extra step. The stored key is checked to
        // equal the first 16 characters of the regID preference.
        MainActivity main = loginHome("AG0001", "081234567890");
        UserApp row = storedUser();
        assertEquals("AG0001", row.getIdmem());
        assertEquals(pref("regID").substring(0, 16), row.getKunci());
        assertTrue(visibleTexts(main).contains("Beranda"));
    }

    @Test
    public void j05CopyValidationIsNoticedWhenTheUserComesBack() throws Exception {
        // This agent gets the copy-validation panel instead of home. The code shown must be copied
        // or sent by the user before the login can finish.
        MainActivity main = login("AG0003", "085711112222");
        waitFor(() -> main.findViewById(R.id.layoutcopyvalidasi).isShown());
        assertEquals("VAL3344", text(main, R.id.textvalidasi));

        main.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VAL3344", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The SMS route asks for confirmation in a dialog first. The started intent addresses the
        // gateway number and carries the code as sms_body.
        main.findViewById(R.id.btnKirimSMSCopyValidasi).performClick();
        ok(dialog());
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto:6281100002222", sms.getDataString());
        assertEquals("VAL3344", sms.getStringExtra("sms_body"));

        main.findViewById(R.id.btnKirimWACopyValidasi).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=6281100002222&text=VAL3344",
                shadowOf(main).getNextStartedActivity().getDataString());

        // the SMS reaches the gateway; the user comes back to the app
        assertTrue(AuthHandlers.pesanMasuk(server, "085711112222", "VAL3344"));
        // The login completes only after the stub has recorded the incoming message, and the app
        // sees it when the activity is resumed.
        backToApp(main);
        waitFor(() -> main.findViewById(R.id.viewPager).isShown());
        assertEquals(pref("regID").substring(0, 16), storedUser().getKunci());
    }

    @Test
    public void j06LoginWithOtp() throws Exception {
        // The OTP is read back from the stub outbox because the stub generates it.
        MainActivity main = login("AG0002", "081298765432");
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        ((EditText) main.findViewById(R.id.inputotp)).setText(lastOtp("081298765432"));
        main.findViewById(R.id.btnLoginOTP).performClick();
        waitFor(() -> main.findViewById(R.id.viewPager).isShown());
        assertEquals("AG0002", storedUser().getIdmem());
        assertEquals(pref("regID").substring(0, 16), storedUser().getKunci());
    }

    @Test
    public void j07CancelPendingLogin() {
        MainActivity main = login("AG0002", "081298765432");
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        // Cancelling clears both fields at once, but the stored user id is cleared asynchronously,
        // hence waitFor rather than a direct assert.
        main.findViewById(R.id.btnCancelOTP).performClick();
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
        assertEquals("", text(main, R.id.loginMem));
        assertEquals("", text(main, R.id.loginHP));
        waitFor(() -> storedUser().getIdmem().isEmpty());
    }

    @Test
    public void j08ForgotAgentId() throws Exception {
        MainActivity main = loginForm();
        waitFor(() -> main.findViewById(R.id.btnLupaKodeAgen).isShown());
        main.findViewById(R.id.btnLupaKodeAgen).performClick();
        // The forgotten-id screen is read as the next started activity. Its send button makes the
        // stub put the agent id into a WhatsApp message in the outbox, and the success dialog's
        // button returns to MainActivity.
        Activity lupa = startNext();
        ((EditText) lupa.findViewById(R.id.inputnohp)).setText("081234567890");
        lupa.findViewById(R.id.btnKirimWA).performClick();
        AlertDialog berhasil = dialog();
        assertEquals("Kode agen telah dikirim via WhatsApp ke nomor 081234567890.", message(berhasil));
        JSONObject sent = lastMessage("081234567890");
        assertEquals("WhatsApp", sent.getString("via"));
        assertTrue(sent.getString("isi").contains("AG0001"));
        ok(berhasil);
        assertTrue(startNext() instanceof MainActivity);
    }

    @Test
    public void j09Register() throws Exception {
        MainActivity main = loginForm();
        waitFor(() -> main.findViewById(R.id.btnDaftar).isShown());
        main.findViewById(R.id.btnDaftar).performClick();
        Activity daftar = startNext();
        ((EditText) daftar.findViewById(R.id.daftarNama)).setText("Rina Marlina");
        ((EditText) daftar.findViewById(R.id.daftarAlamat)).setText("Jl. Melati 5, Bandung");
        ((EditText) daftar.findViewById(R.id.daftarHP)).setText("081311112222");
        ((EditText) daftar.findViewById(R.id.daftarUpline)).setText("BUDI01");
        ((CheckBox) daftar.findViewById(R.id.syaratketentuan)).setChecked(true);
        daftar.findViewById(R.id.btnDaftar).performClick();
        // data.json's daftarmode is 3: the new device confirms with the OTP sent by SMS
        waitFor(() -> daftar.findViewById(R.id.btnLoginOTP) != null);
        ((EditText) daftar.findViewById(R.id.inputotp)).setText(lastOtp("081311112222"));
        daftar.findViewById(R.id.btnLoginOTP).performClick();
        AlertDialog berhasil = dialog();
        // The stub gives the new member the id AG0007. It stores the upline typed on the form as
        // the agent code AG0001, so the registration resolves that entry to a member.
        JSONObject baru = server.getStore().member("AG0007");
        assertEquals("AG0001", baru.getString("upline"));
        assertTrue(message(berhasil).contains("AG0007"));
        ok(berhasil);
        // Confirming the success dialog finishes the registration screen. The login form
        // underneath is then used for the new agent's first login.
        assertTrue(daftar.isFinishing());

        typeLogin(main, "AG0007", "081311112222");
        waitFor(() -> main.findViewById(R.id.viewPager).isShown());
        assertEquals("AG0007", storedUser().getIdmem());
    }

    @Test
    public void j10TermsAndContactLinks() {
        MainActivity main = loginForm();
        waitFor(() -> main.findViewById(R.id.btnBantuan).isShown());
        Spanned syarat = (Spanned) ((TextView) main.findViewById(R.id.txtsyaratketentuan)).getText();
        // The first clickable span in the terms text is invoked directly with the TextView. It
        // must open the server's terms page.
        syarat.getSpans(0, syarat.length(), ClickableSpan.class)[0].onClick(main.findViewById(R.id.txtsyaratketentuan));
        assertEquals(server.getUrl() + "syarat.html", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.btnBantuan).performClick();
        assertEquals("https://wa.me/6281100001111", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void j21ForcedLogout() throws Exception {
        MainActivity main = loginHome("AG0001", "081234567890");
        // Only the stub store is changed. The app notices the block on its next server call, which
        // opening the inbox from the drawer triggers.
        server.getStore().member("AG0001").put("blokir", "1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.sidemenuinbox, 0);
        Activity inbox = startNext();
        AlertDialog sesi = dialog();
        assertEquals("Sesi login Anda tidak berlaku lagi. Silakan login kembali.", message(sesi));
        ok(sesi);
        // Confirming the session dialog starts an intent with logout=true. The test starts that
        // intent itself and waits for the login form and for the stored id to be cleared.
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("logout", false));
        MainActivity again = (MainActivity) start(next);
        waitFor(() -> again.findViewById(R.id.btnLogin).isShown());
        waitFor(() -> storedUser().getIdmem().isEmpty());
    }

    @Test
    public void j22Logout() throws Exception {
        MainActivity main = login("AG0002", "081298765432");
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        ((EditText) main.findViewById(R.id.inputotp)).setText(lastOtp("081298765432"));
        main.findViewById(R.id.btnLoginOTP).performClick();
        waitFor(() -> main.findViewById(R.id.viewPager).isShown());
        // After an OTP login the stub lists exactly one trusted device under perangkatsah, and
        // logout must empty that list.
        assertEquals(1, server.getStore().member("AG0002").getJSONArray("perangkatsah").length());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.sidemenu23916, 0);
        MainActivity keluar = (MainActivity) startNext();
        waitFor(() -> keluar.findViewById(R.id.btnLogin).isShown());
        assertEquals("", storedUser().getIdmem());
        // the server forgets the device: the next login asks for the OTP again
        assertEquals(0, server.getStore().member("AG0002").getJSONArray("perangkatsah").length());
        // the home screen left beneath shows the login form once it is back in front
        backToApp(main);
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
    }

    // --- the rules the jobs rest on ---

    @Test
    public void loginFormChecksBeforeAndAfterTheServer() {
        // Three failures are checked in order. Unticked terms and an empty phone are reported by
        // toast. A phone that does not match the id is answered in login_error, and no user is
        // stored.
        MainActivity main = loginForm();
        ((EditText) main.findViewById(R.id.loginMem)).setText("AG0001");
        ((EditText) main.findViewById(R.id.loginHP)).setText("081234567890");
        main.findViewById(R.id.btnLogin).performClick();
        assertEquals("Anda harus menyetujui syarat dan ketentuan", ShadowToast.getTextOfLatestToast());

        typeLogin(main, "AG0001", "");
        assertEquals("Silakan isi nomor HP", ShadowToast.getTextOfLatestToast());

        typeLogin(main, "AG0001", "081200000000");
        waitFor(() -> main.findViewById(R.id.login_error).isShown());
        assertEquals("Nomor HP tidak sesuai dengan kode agen", text(main, R.id.login_error));
        assertEquals("", storedUser().getIdmem());
    }

    @Test
    public void eachOtpModeShowsItsResendButtons() {
        // The three agents cover the three OTP modes: SMS only, SMS and WhatsApp, and WhatsApp
        // only. Each check cancels back to the form so that the next typeLogin starts clean.
        MainActivity main = login("AG0002", "081298765432");
        assertOtpButtons(main, true, false);
        typeLogin(main, "AG0005", "081355556666");
        assertOtpButtons(main, true, true);
        typeLogin(main, "AG0006", "081377778888");
        assertOtpButtons(main, false, true);
    }

    @Test
    public void wrongOtpIsRefused() {
        MainActivity main = login("AG0002", "081298765432");
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        ((EditText) main.findViewById(R.id.inputotp)).setText("000000");
        main.findViewById(R.id.btnLoginOTP).performClick();
        assertEquals("Kode OTP salah", message(dialog()));
        assertTrue(main.findViewById(R.id.layoutotp).isShown());
        assertNull(storedUser().getKunci());
    }

    @Test
    public void otpResendWaitsForTheCountdown() throws Exception {
        MainActivity main = login("AG0005", "081355556666");
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        // The outbox size is taken as a baseline, because a resend tapped during the countdown
        // must send nothing.
        int sent = outbox().length();
        main.findViewById(R.id.btnKirimWAOTP).performClick();
        // The countdown is traced in numbers. After 30 s the label reads (30). After 31 s more it
        // is plain and sends again. A successful resend restarts it at (60), so the wait lasts 60
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(sent, outbox().length());
        assertEquals("Kirim Ulang (30)", text(main, R.id.btnKirimWAOTP));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Kirim Ulang", text(main, R.id.btnKirimWAOTP));
        main.findViewById(R.id.btnKirimWAOTP).performClick();
        assertEquals("Kode OTP telah dikirim via WhatsApp ke nomor 081355556666.", message(dialog()));
        assertEquals("WhatsApp", lastMessage("081355556666").getString("via"));
        assertEquals("Kirim Ulang (60)", text(main, R.id.btnKirimWAOTP));
    }

    @Test
    public void homeRefreshAsksForUpdateOrLogsOut() throws Exception {
        MainActivity main = loginHome("AG0001", "081234567890");
        // The minimum version is changed in the stub's app block. 64 brings up the update dialog
        // and a Play Store details intent, while 63 lets the refresh go on to the session check.
        JSONObject app = server.getStore().data.getJSONObject("app");
        app.put("minversi", 64);
        backToApp(main);
        AlertDialog update = dialog();
        assertEquals("Silakan perbarui aplikasi ke versi terbaru untuk melanjutkan.", message(update));
        ok(update);
        assertEquals("market://details?id=com.quasarix.otoreport", shadowOf(main).getNextStartedActivity().getDataString());

        app.put("minversi", 63);
        server.getStore().member("AG0001").put("blokir", "1");
        backToApp(main);
        AlertDialog sesi = dialog();
        assertEquals("Sesi login Anda tidak berlaku lagi. Silakan login kembali.", message(sesi));
        ok(sesi);
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
        assertEquals("", storedUser().getIdmem());
    }

    /**
     * The generic resend button must stay hidden in every OTP mode. Cancelling at the end returns
     * to the form so that the caller can type the next login.
     */
    private void assertOtpButtons(MainActivity main, boolean sms, boolean wa) {
        waitFor(() -> main.findViewById(R.id.layoutotp).isShown());
        assertEquals(sms, main.findViewById(R.id.btnKirimSMSOTP).isShown());
        assertEquals(wa, main.findViewById(R.id.btnKirimWAOTP).isShown());
        assertFalse(main.findViewById(R.id.btnKirimUlang).isShown());
        main.findViewById(R.id.btnCancelOTP).performClick();
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
    }

    /**
     * The login form once the device has its push token (regID): tapping Masuk before that only
     * shows the code's "emptyfirebasetoken" dialog.
     */
    private static MainActivity loginForm() {
        MainActivity main = (MainActivity) launchApp();
        // pref returns an empty string when regID is missing, so an empty value means the push
        // token has not arrived yet.
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown() && !pref("regID").isEmpty());
        return main;
    }

    /** The user leaves the app (e.g. to the SMS app) and comes back to it. */
    private static void backToApp(Activity a) {
        // Only the pause and resume callbacks run; the activity is never stopped. Tests that use
        // this depend on the activity doing its checks in onResume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /**
     * The terms box is always ticked, so only a test that clicks btnLogin by hand can see the
     * unticked-terms toast.
     */
    private static void typeLogin(MainActivity main, String id, String hp) {
        ((EditText) main.findViewById(R.id.loginMem)).setText(id);
        ((EditText) main.findViewById(R.id.loginHP)).setText(hp);
        ((CheckBox) main.findViewById(R.id.syaratketentuan)).setChecked(true);
        main.findViewById(R.id.btnLogin).performClick();
    }

    private static UserApp storedUser() {
        // A null idmem is replaced by an empty string so that callers can compare with "" and call
        // isEmpty without a null check.
        UserApp u = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getUserApp();
        if (u.getIdmem() == null) u.setIdmem("");
        return u;
    }

    private static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a message dialog (not the loading one) and returns it. */
    private static AlertDialog dialog() {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A message dialog is told apart by having the standard android.R.id.message view. The
            // latest dialog must also still be showing.
            return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null;
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's button; its listener runs from the dialog's handler. */
    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click listener before the test goes on to read its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private JSONArray outbox() {
        // The store has no kotakkeluar until the first message is sent. Returning an empty array
        // lets length() give 0.
        JSONArray out = server.getStore().data.optJSONArray("kotakkeluar");
        return out == null ? new JSONArray() : out;
    }

    private JSONObject lastMessage(String hp) throws Exception {
        JSONArray out = outbox();
        // The scan runs from the end, so the newest message to that phone is returned.
        for (int i = out.length() - 1; i >= 0; i--) {
            if (out.getJSONObject(i).getString("ke").equals(hp)) return out.getJSONObject(i);
        }
        throw new AssertionError("tidak ada pesan ke " + hp);
    }

    private String lastOtp(String hp) throws Exception {
        String isi = lastMessage(hp).getString("isi");
        // Non-digits before six consecutive digits are dropped, and so is everything after them.
        // For "Kode 123456 berlaku" the result is 123456. Text with no six-digit run comes back
        // unchanged.
        return isi.replaceAll("\\D*(\\d{6}).*", "$1");
    }
}
