/*
 * Robolectric tests that drive the app through its own screens. Each test logs in with loginHome,
 * opens a tile on the home screen's second tab, and takes the started activity with startNext. It
 * then checks the default SharedPreferences, dialogs, toasts, the biometric prompt and the fake
 * server store. The helpers share no fields; they read Robolectric's global records (latest
 * dialog, latest toast, queue of started activities), so every check sees only what the most
 * recent step produced, and the order of taps and waits matters.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.google.android.material.tabs.TabLayout;
import com.quasarix.otoreport.library.GlobalVariables;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/** Security settings, lock prompts, notification/soundbox settings, account deletion. */
public class SettingsTest extends AppTestBase {

    /**
     * Same store the settings screens write, so tests use it both to seed lock flags and to check
     * what a tap saved.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the home screen's "Akun" tab and taps the tile with this id. */
    private static void tapTile(MainActivity main, int tile) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tile sits on the newly selected tab's page, which may not exist or be laid out yet,
        // so this waits for it to be shown before clicking.
        waitFor(() -> main.findViewById(tile) != null && main.findViewById(tile).isShown());
        main.findViewById(tile).performClick();
        waitFor(() -> true);
    }

    private static Preference pref(Activity settings, String key) {
        // Only valid on a SettingsActivity; the cast fails on any other activity, and an unknown
        // key returns null, so tapPreference would then throw.
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) ((SettingsActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.idFrameSettings);
        return f.findPreference(key);
    }

    /** Taps a preference row as the user does. */
    private static void tapPreference(Activity settings, String key) {
        pref(settings, key).performClick();
        waitFor(() -> true);
    }

    /** The app going to the background and coming back (onPause ... onResume). */
    private static void leaveAndReturn(Activity a) {
        // The activity was started by the app, not built by the test, so its controller is read
        // from the shadow's private field to drive the lifecycle; the resume step is where the
        // tests expect the home lock to appear.
        ActivityController<?> c = ReflectionHelpers.getField(shadowOf(a), "controller");
        c.pause().stop().restart().resume();
        waitFor(() -> true);
    }

    /** The settings' password dialog (PasswordEditTextPreferenceDialogFragment). */
    private static androidx.appcompat.app.AlertDialog passwordDialog() {
        // The preference dialog is an appcompat dialog, unlike the framework AlertDialog that
        // dialog() casts to; using the wrong helper on a dialog throws ClassCastException.
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(int button) {
        // Acts on whichever framework AlertDialog is newest, so after a "Password salah" message
        // replaces the prompt, the click lands on the message.
        dialog().getButton(button).performClick();
        waitFor(() -> true);
    }

    /** Types into the app-lock password prompt and taps Masuk. */
    private static void appLockPassword(String password) {
        ((EditText) dialog().findViewById(R.id.password)).setText(password);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** MainActivity restarted with "keluar", which closes it at once. */
    private static void assertRestartedToExit() {
        // getNextStartedActivity removes the intent from the queue, so each call checks one
        // restart and a second call needs a new start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("keluar", false));
        // Creating a fresh MainActivity from that intent proves the "keluar" extra alone makes it
        // finish during onCreate.
        assertTrue(Robolectric.buildActivity(MainActivity.class, next).create().get().isFinishing());
    }

    private static String lastToast() {
        // valueOf turns "no toast" (null) into the text "null", so checks fail with a message
        // rather than a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void securitySettingsSetTheAppLockAndGuardTheirEntry() {
        MainActivity main = loginHome("AG0001", "081234567890");
        tapTile(main, R.id.menu386459);
        Activity settings = startNext();
        waitFor(() -> visibleTexts(settings).contains("AG0001"));
        assertEquals("081234567890", pref(settings, "nohp").getSummary());
        // The password row stays hidden until the app lock is on.
        assertFalse(pref(settings, "setpassword").isVisible());

        // Turning the app lock on asks for its password; cancelling leaves it off.
        tapPreference(settings, "gunakanapplock");
        // Negative is the dialog's cancel button; the switch must stay unchecked after it.
        passwordDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertFalse(((TwoStatePreference) pref(settings, "gunakanapplock")).isChecked());
        tapPreference(settings, "gunakanapplock");
        ((EditText) passwordDialog().findViewById(android.R.id.edit)).setText("rahasia");
        passwordDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertTrue(prefs().getBoolean("gunakanapplock", false));
        assertEquals("rahasia", prefs().getString("setpassword", null));
        assertTrue(pref(settings, "setpassword").isVisible() && pref(settings, "gunakanhomelock").isVisible());

        // From now on the tile asks for that password before opening the settings.
        tapTile(main, R.id.menu386459);
        // The earlier startNext already took the settings intent, so an empty queue here means the
        // tile showed the password prompt instead of opening settings.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        appLockPassword("rahasia");
        assertTrue(startNext() instanceof SettingsActivity);
    }

    @Test
    public void homeLockAsksForTheFingerprintOnReturn() {
        MainActivity main = loginHome("AG0001", "081234567890");
        tapTile(main, R.id.menu386459);
        Activity settings = startNext();
        tapPreference(settings, "gunakanfingerprint");
        assertTrue(prefs().getBoolean("gunakanfingerprint", false));
        // Fingerprint alone guards menus and payments, not the home screen.
        leaveAndReturn(main);
        // With only the fingerprint flag set, returning to the app shows no prompt.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());

        assertTrue(pref(settings, "gunakanhomelock").isVisible());
        tapPreference(settings, "gunakanhomelock");
        leaveAndReturn(main);
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // A single failed match leaves the prompt open and shows a toast; the later success on the
        // same session unlocks.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        waitFor(() -> true);
        assertEquals("Sidik jari tidak cocok", lastToast());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> true);
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void wrongAppLockPasswordLocksOut() {
        MainActivity main = loginHome("AG0001", "081234567890");
        // commit writes at once, so the lifecycle steps that follow already see the app lock, its
        // password and the home lock enabled.
        prefs().edit().putBoolean("gunakanapplock", true).putString("setpassword", "rahasia")
                .putBoolean("gunakanhomelock", true).commit();

        // Home lock: a wrong password offers a retry; the right one unlocks.
        leaveAndReturn(main);
        // In the "Password salah" message the negative button retries and the positive button
        // exits, as the two branches below show.
        appLockPassword("salah");
        assertEquals("Password salah", message());
        press(DialogInterface.BUTTON_NEGATIVE);
        appLockPassword("rahasia");
        assertFalse(main.isFinishing());

        // Choosing Keluar after a wrong password closes the app.
        leaveAndReturn(main);
        // An empty password counts as wrong, so pressing positive on the message that follows
        // takes the exit path.
        appLockPassword("");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Exiting also clears the application's running flag.
        assertFalse(((GlobalVariables) RuntimeEnvironment.getApplication()).getIsRunningApp());
        assertRestartedToExit();

        // Opened again, the home lock asks at once; then the settings guard: a wrong password and
        // Cancel leave without opening the settings.
        MainActivity again = (MainActivity) launchApp();
        // gunakanhomelock is still stored, so the newly launched app asks for the password before
        // anything else.
        appLockPassword("rahasia");
        tapTile(again, R.id.menu386459);
        appLockPassword("salah");
        // Positive on the wrong-password message for the settings guard exits too, instead of
        // opening the settings.
        press(DialogInterface.BUTTON_POSITIVE);
        assertRestartedToExit();
    }

    @Test
    @Config(instrumentedPackages = "com.quasarix.otoreport.library")
    public void fingerprintLockoutBlocksThePromptUntilItEnds() {
        // The library package is also instrumented by Robolectric, which lets the clock moved
        // below with SystemClock.setCurrentTimeMillis reach time reads made in that package.
        MainActivity main = loginHome("AG0001", "081234567890");
        prefs().edit().putBoolean("gunakanfingerprint", true).commit();

        tapTile(main, R.id.menu386459);
        // A lockout error gives a toast naming a 30-second wait and restarts the app to exit.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Terlalu banyak percobaan");
        waitFor(() -> true);
        assertEquals("Terlalu banyak percobaan gagal. Silakan coba lagi dalam 30 detik.", lastToast());
        assertRestartedToExit();

        // While the lockout lasts the tile is refused without a prompt.
        MainActivity again = (MainActivity) launchApp();
        // Clears the old prompt, so the null check below proves no new prompt was opened.
        ShadowBiometricPrompt.reset();
        tapTile(again, R.id.menu386459);
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertTrue(lastToast().startsWith("Terlalu banyak percobaan gagal"));
        assertRestartedToExit();

        // After 30 s it asks again; the system's permanent lockout then stays.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 31_000);
        // 31 000 ms is past the 30 000 ms window, so this launch shows the prompt again.
        again = (MainActivity) launchApp();
        tapTile(again, R.id.menu386459);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT, "Terkunci");
        waitFor(() -> true);
        assertEquals("Akses terkunci permanen karena terlalu banyak percobaan gagal", lastToast());
        assertRestartedToExit();
        // Even an hour later the permanent lockout still refuses the tile without a prompt.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3_600_000);
        ShadowBiometricPrompt.reset();
        again = (MainActivity) launchApp();
        tapTile(again, R.id.menu386459);
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals("Akses terkunci permanen karena terlalu banyak percobaan gagal", lastToast());
    }

    @Test
    public void fingerprintCannotBeTurnedOnWithoutBiometrics() {
        MainActivity main = loginHome("AG0001", "081234567890");
        ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // The biometric manager now reports it cannot authenticate, before the settings open.
        tapTile(main, R.id.menu386459);
        Activity settings = startNext();
        tapPreference(settings, "gunakanfingerprint");
        assertEquals("Perangkat tidak mendukung sidik jari", lastToast());
        // Runs the main looper's delayed work for 500 ms, so the checks below see the switch after
        // anything queued has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The default of true means the check passes only if false was actually stored.
        assertFalse(prefs().getBoolean("gunakanfingerprint", true));
        assertFalse(pref(settings, "gunakanhomelock").isVisible());
    }

    @Test
    public void notificationAndSoundboxSettings() {
        // Two Indonesian voices that differ only in requiring a network; the picker below lists
        // one, so the network voice is left out.
        ShadowTextToSpeech.addVoice(new Voice("id-id-x-ida-local", new Locale("id", "ID"), 400, 200, false, Collections.emptySet()));
        ShadowTextToSpeech.addVoice(new Voice("id-id-x-ida-network", new Locale("id", "ID"), 400, 200, true, Collections.emptySet()));
        MainActivity main = loginHome("AG0001", "081234567890");
        tapTile(main, R.id.menu386465);
        Activity s2 = startNext();
        assertTrue(s2 instanceof Settings2Activity);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow does not call the init listener itself, so the test reports SUCCESS by hand
        // before using speech.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        s2.findViewById(R.id.switchpopup).performClick();
        // The default of true means only a stored false passes.
        assertFalse(prefs().getBoolean("pesanalertaktif", true));
        // config fitursb=1 from the server shows the soundbox switch.
        assertTrue(s2.findViewById(R.id.fitursoundbox).isShown());
        s2.findViewById(R.id.switchsoundbox).performClick();
        assertTrue(prefs().getBoolean("fitursoundbox", false) && s2.findViewById(R.id.settingsoundbox).isShown());

        s2.findViewById(R.id.editkalimattambahan).performClick();
        AlertDialog kalimat = dialog();
        ((EditText) kalimat.findViewById(R.id.setketerangan)).setText("Dana masuk dari pelanggan");
        kalimat.findViewById(R.id.btnSimpan).performClick();
        // The row shows a short form of the saved sentence, "Dana masuk dari pelanggan" becoming
        // "Dana ...", while the full text is what gets spoken below.
        assertEquals("Dana ...", ((TextView) s2.findViewById(R.id.kalimattambahan)).getText().toString());

        s2.findViewById(R.id.pilihsuara).performClick();
        waitFor(() -> true);
        // The voice list is read through the generic dialog record, not dialog(), and found by its
        // listoptions id.
        ListView voices = ShadowDialog.getLatestDialog().findViewById(R.id.listoptions);
        assertEquals(1, voices.getCount());
        shadowOf(voices).performItemClick(0);
        assertEquals("id-id-x-ida-local", prefs().getString("suarasoundbox", ""));
        s2.findViewById(R.id.btnTesSuara).performClick();
        // The test button speaks the full saved sentence with the chosen local voice.
        assertEquals("Dana masuk dari pelanggan", tts.getLastSpokenText());
        assertEquals("id-id-x-ida-local", tts.getCurrentVoice().getName());
    }

    /**
     * Shared setup for the deletion tests: it logs in, opens the second settings tile, follows the
     * delete-account link, waits for the button and opens the form. It returns the deletion
     * activity with that form showing.
     */
    private static Activity hapusAkun() {
        MainActivity main = loginHome("AG0001", "081234567890");
        tapTile(main, R.id.menu386465);
        startNext().findViewById(R.id.linkrequesthapusakun).performClick();
        Activity hapus = startNext();
        waitFor(() -> hapus.findViewById(R.id.btnShowFormRequest).isShown());
        hapus.findViewById(R.id.btnShowFormRequest).performClick();
        return hapus;
    }

    @Test
    public void deleteAccountThenLogOut() throws Exception {
        Activity hapus = hapusAkun();
        assertEquals("AG0001", ((TextView) hapus.findViewById(R.id.infokodeagen)).getText().toString());
        assertTrue(((TextView) hapus.findViewById(R.id.keterangan)).getText().toString().startsWith("Hapus Akun"));
        ((EditText) hapus.findViewById(R.id.setketerangan)).setText("Tidak dipakai lagi");
        hapus.findViewById(R.id.btnSubmitForm).performClick();
        // Waits until the newest dialog is the success dialog, since the request answers later and
        // other dialogs may come first.
        waitFor(() -> dialog() != null && dialog().isShowing() && "Berhasil".equals(title(dialog())));
        assertTrue(message().startsWith("Akun AG0001 telah dihapus."));
        // The fake server store must hold the reason typed into the form.
        JSONObject member = server.getStore().list("members").getJSONObject(0);
        assertEquals("Tidak dipakai lagi", member.getString("alasanhapus"));
        press(DialogInterface.BUTTON_POSITIVE);

        // Confirming the success dialog starts MainActivity on its login screen.
        MainActivity main = (MainActivity) startNext();
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
        // The deleted member can no longer log in.
        MainActivity again = login("AG0001", "081234567890");
        waitFor(() -> visibleTexts(again).contains("Kode agen tidak terdaftar"));
    }

    /** The account already deleted on the server: sending the form shows the session dialog, whose OK logs out. */
    @Test
    public void deletingAnAlreadyDeletedAccountEndsTheSession() throws Exception {
        Activity hapus = hapusAkun();
        // The account is marked deleted on the server after the form is open, so the submission
        // finds it already gone.
        server.getStore().member("AG0001").put("dihapus", "2026-06-01 10:00:00");
        ((EditText) hapus.findViewById(R.id.setketerangan)).setText("Tidak dipakai lagi");
        hapus.findViewById(R.id.btnSubmitForm).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing() && "Sesi Berakhir".equals(title(dialog())));
        assertEquals("Sesi login Anda tidak berlaku lagi. Silakan login kembali.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        MainActivity main = (MainActivity) startNext();
        // The restarted MainActivity carries the logout extra.
        assertTrue(main.getIntent().getBooleanExtra("logout", false));
    }

    private static String message() {
        // Reads the newest framework AlertDialog, so it throws if no such dialog has been shown.
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    private static String title(AlertDialog d) {
        return String.valueOf(shadowOf(d).getTitle());
    }

    @Test
    public void deletionNeedsAReason() {
        Activity hapus = hapusAkun();
        // An empty field is refused with a toast and no request is sent.
        hapus.findViewById(R.id.btnSubmitForm).performClick();
        assertEquals("Semua kolom wajib diisi", lastToast());

        // Blank text is sent; the server refuses it and the form stays.
        ((EditText) hapus.findViewById(R.id.setketerangan)).setText("   ");
        // Spaces pass that check and reach the server, which sends the "Gagal" reply.
        hapus.findViewById(R.id.btnSubmitForm).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing() && "Gagal".equals(title(dialog())));
        assertEquals("Alasan hapus akun wajib diisi.", message());
        // An empty "dihapus" value means the member was not marked deleted.
        assertTrue(server.getStore().list("members").optJSONObject(0).optString("dihapus").isEmpty());
        assertTrue(hapus.findViewById(R.id.layoutform).isShown());
    }
}
