/*
 * Robolectric tests of app start, each launching the app against the `server` fixture from
 * AppTestBase. They check what the app writes to the default SharedPreferences, whether the config
 * request is skipped when preferences already hold the config, and how a crash from an earlier
 * thread is reported on the next launch.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/** The start from the launcher, crash capture, device id and push token. */
public class StartTest extends AppTestBase {

    /**
     * Default preferences of the Robolectric application, where these assertions expect the app's
     * config values and device ids.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void configArrivesAndLoginFormShows() throws Exception {
        MainActivity main = (MainActivity) launchApp();
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown());
        String linktos = server.getStore().data.getJSONObject("config").getString("linktos");
        // The stored link must be the server's template with "[host]" replaced by the server URL,
        // so a template "[host]/tos" would have to be saved as that URL followed by "/tos".
        assertEquals(linktos.replace("[host]", server.getUrl()), prefs().getString("linktos", null));
        assertTrue(prefs().contains("fiturreg"));
    }

    /** A first start whose config lacks one of the keys read together with showkontakcs still ends on MainActivity. */
    @Test
    public void configWithoutAKeyStillOpensMain() throws Exception {
        // The key is dropped from the server's stored config before launch, so the first config
        // response the app receives lacks it.
        server.getStore().data.getJSONObject("config").remove("fiturnomorfavorit");
        assertTrue(launchApp() instanceof MainActivity);
    }

    @Test
    public void cachedConfigSkipsTheRequest() {
        AtomicBoolean asked = new AtomicBoolean();
        // The handler only records that this route was called; `asked` staying false below shows
        // that no config request went out.
        server.on("C0001=1up01d act=via", (req, res) -> asked.set(true));
        SharedPreferences.Editor e = prefs().edit();
        for (String k : new String[]{"lupaid", "showkontakcs", "linkkontakcs", "linktos", "fiturreg", "fiturref",
                "inputref", "gantiref", "textwajib"}) {
            e.putString(k, "1");
        }
        // commit() writes synchronously, so the cached values are in place before launchApp runs.
        e.commit();
        assertTrue(launchApp() instanceof MainActivity);
        assertFalse(asked.get());
    }

    @Test
    public void crashOnAThreadIsStoredAndShownOnNextStart() throws Exception {
        Thread t = new Thread(() -> {
            throw new IllegalStateException("uji crash");
        });
        // With no per-thread handler the exception goes to the default uncaught handler, and the
        // assertion below expects that path to write the message into crash_log.
        t.setUncaughtExceptionHandler(null);
        t.start();
        // join() makes sure the handler has finished before crash_log is read.
        t.join();
        SharedPreferences crash = RuntimeEnvironment.getApplication().getSharedPreferences("crash_log", Context.MODE_PRIVATE);
        assertTrue(crash.getString("last_crash", "").contains("uji crash"));

        launchApp();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog also removes the stored crash, so one crash is reported only once.
        assertFalse(crash.contains("last_crash"));
    }

    @Test
    public void deviceIdAndLocalPushIdAreStored() {
        launchApp();
        // regID is written asynchronously, so the test waits for the ":R:" prefix before checking
        // its length.
        waitFor(() -> prefs().getString("regID", "").startsWith(":R:"));
        assertTrue(prefs().getString("regID", "").length() >= 16);
        assertEquals("a1b2c3d4e5f60718", prefs().getString("imei", ""));
        assertEquals(android.os.Build.MODEL, prefs().getString("model", ""));
    }
}
