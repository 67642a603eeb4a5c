/*
 * Shared Robolectric scaffolding for the app tests. Before each test it starts a new StubServer
 * and points the app at it. It also resets state that outlives each test's application (the
 * database connection, EventBus listeners and ML Kit's context), grants permissions and sets a
 * device id; after the test it stops the server. Static helpers drive the app as a user would:
 * launch from the launcher intent, log in, start whichever activity the app asked for, find and
 * tap views by their text, and collect visible texts. waitFor is the point where tests and the app
 * meet: it idles the main looper repeatedly so callbacks from requests answered on other threads
 * get run.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.notifikasi.EventBus;
import com.quasarix.otoreport.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against a fresh backend replacement on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps one test's changes to the store out of the next test.
        server = StubServer.start();
        // The host must be set before any activity starts, so every request from the app goes to
        // this test's server.
        setting.setHost(server.getUrl());
        Api.resetErrorState();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new application; the app's own singletons outlive it.
        DatabaseHelper.getInstance(app).closeConnecion();
        // listeners is a private static map, read by reflection with a null instance. Clearing it
        // removes registrations left by activities of earlier tests.
        Field listeners = EventBus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(null)).clear();
        // A fixed ANDROID_ID gives the app the same device id in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Permissions are granted up front, so no runtime permission request interrupts a flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.VIBRATE);
        // Android starts ML Kit from its content provider when the app starts; Robolectric runs none.
        // Its context outlives the test's application, as the app's own singletons do.
        for (Field f : MlKitContext.class.getDeclaredFields()) {
            // Any static field of type MlKitContext is set to null, so the provider set up next
            // creates a new context for the current application.
            if (f.getType() == MlKitContext.class) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        Robolectric.setupContentProvider(MlKitInitProvider.class);
    }

    /** Launches the app from the launcher as Android would and returns the screen after the splash. */
    public static Activity launchApp() {
        // SplashScreenActivity is built from the launcher intent; the screen it asks for next is
        // started and returned.
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName()));
        return startNext();
    }

    /** From the app's start, types the agent id and phone into the login form and taps Masuk. */
    public static MainActivity login(String idagen, String hp) {
        MainActivity main = (MainActivity) launchApp();
        // The form is filled only once the login button shows and a non-empty "regID" is stored in
        // the default preferences.
        waitFor(() -> main.findViewById(R.id.btnLogin).isShown()
                && !PreferenceManager.getDefaultSharedPreferences(main).getString("regID", "").isEmpty());
        ((EditText) main.findViewById(R.id.loginMem)).setText(idagen);
        ((EditText) main.findViewById(R.id.loginHP)).setText(hp);
        ((CheckBox) main.findViewById(R.id.syaratketentuan)).setChecked(true);
        main.findViewById(R.id.btnLogin).performClick();
        return main;
    }

    /** Logs in as a member whose login needs no validation and waits for the home screen. */
    public static MainActivity loginHome(String idagen, String hp) {
        MainActivity main = login(idagen, hp);
        // The wait ends when the view pager shows; a login that stops at a validation step ends in
        // a timeout.
        waitFor(() -> main.findViewById(R.id.viewPager).isShown());
        return main;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; requests answer on their own threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Each call has a 15-second deadline. The 10 ms sleep between polls lets the server and
        // request threads make progress between looper idles.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs work that the callback which satisfied the condition may have posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the next activity the app asked for, as Android would; waits for the request. */
    public static Activity startNext() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so each request is
        // started once and the next call waits for a new one.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return start(next[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name its activity class through its component.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist when it is returned.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The phone's contacts: a number for each id. */
    public static class Kontak extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // A URI whose last segment is "2" gets the second number; any other id gets the first.
            // For example, …/phones/2 returns "+62 813-5555-6666".
            c.addRow(new Object[]{"2".equals(uri.getLastPathSegment()) ? "+62 813-5555-6666" : "+62 812-3456-7890"});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A page's request as the WebView hands it to its client. */
    public static WebResourceRequest permintaan(String url) {
        // A GET request for the main frame, not a redirect, with no gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The texts of the views a user sees on the screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static String teks(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void ketik(Activity a, int id, String teks) {
        ((EditText) a.findViewById(id)).setText(teks);
    }

    /** Taps the list row or button that shows the text, once it shows. */
    public static void tap(Activity activity, String text) {
        View[] v = new View[1];
        // The search is repeated on every poll, so a view that appears later is still found.
        waitFor(() -> (v[0] = find(activity.getWindow().getDecorView(), text)) != null);
        tapView(v[0]);
    }

    public static void tapView(View v) {
        // Starting at the view with the text, this climbs its ancestors. A parent that is an
        // AdapterView means the view is a row, so that row gets an item click. Otherwise the first
        // view with click listeners is clicked.
        while (true) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            v = parent;
        }
        // Idling runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View v, String text) {
        // Matching is exact and depth first, and hidden views never match; the first match in
        // layout order wins.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
