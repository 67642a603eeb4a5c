/*
 * Exercises the screen shown after loginHome against the stub server: three tabs, balance masking,
 * tiles, banners, paged news, welcome banner, floating bar, drawer entries and push notifications.
 * Many tests change the stub store before logging in, so that the app's first load sees the
 * altered config, member or list. Helpers idle the main looper after each user action and read the
 * next started intent from the application shadow, so each assertion sees what that action caused.
 * trayTap passes a push message to NotifikasiService, fires the posted notification's content
 * intent and starts the NotificationReceiverActivity it names.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.notifikasi.NotificationReceiverActivity;
import com.quasarix.otoreport.notifikasi.NotifikasiService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen after login, its tabs, banners, news, drawer and notifications. */
public class MainScreenTest extends AppTestBase {

    /**
     * The one agent and phone every test logs in with; the stub's figures for this member give the
     * amounts asserted below.
     */
    private static final String AGEN = "AG0001", HP = "081234567890";

    @Test
    public void j12HomeShellLoadsAccountAndNumbers() throws Exception {
        MainActivity main = loginHome(AGEN, HP);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertTrue(visibleTexts(main).containsAll(List.of("Beranda", "Akun", "Berita")));

        DatabaseHelper db = DatabaseHelper.getInstance(main);
        // Favourite and recommended numbers are stored through their own load, so the test waits
        // until two favourites and three PULSA recommendations exist. It then checks which number
        // comes first.
        waitFor(() -> db.getNomorFavorit().size() == 2 && db.getRekomHP(AGEN, "PULSA").size() == 3);
        assertEquals("081311112222", db.getRekomHP(AGEN, "PULSA").get(0));

        // a later job changes the balance on the server; coming back to the screen refreshes it
        waitFor(() -> "Rp 25.000".equals(text(main, R.id.infokomisi)));
        // Only the store changes. Pause and resume make the screen fetch again, and 30000 shows as
        // Rp 30.000 with dot thousand separators.
        server.getStore().member(AGEN).put("komisi", 30000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> "Rp 30.000".equals(text(main, R.id.infokomisi)));
    }

    @Test
    public void j13HomeTabBalancesAndTiles() {
        MainActivity main = loginHome(AGEN, HP);
        waitFor(() -> "120".equals(text(main, R.id.infopoin)));
        assertEquals("Rp 25.000", text(main, R.id.infokomisi));
        // The saldo starts masked. Each tap switches between the fetched value and the mask.
        assertEquals("******", text(main, R.id.infosaldo));

        main.findViewById(R.id.infosaldo).performClick();
        waitFor(() -> "Rp 1.500.000".equals(text(main, R.id.infosaldo)));
        main.findViewById(R.id.infosaldo).performClick();
        waitFor(() -> "******".equals(text(main, R.id.infosaldo)));

        // The credit tile must open IsiPulsaActivity with jenis PULSA in its intent.
        main.findViewById(R.id.menu298680).performClick();
        Activity form = startNext();
        assertTrue(form instanceof IsiPulsaActivity);
        assertEquals("PULSA", form.getIntent().getStringExtra("jenis"));
    }

    @Test
    public void j13BalanceShownPlainWhenHidingIsOff() throws Exception {
        // With fiturhidesaldo set to 0 before login, the balance shows unmasked at once and a tap
        // leaves it unchanged.
        server.getStore().data.getJSONObject("config").put("fiturhidesaldo", "0");
        MainActivity main = loginHome(AGEN, HP);
        waitFor(() -> "Rp 1.500.000".equals(text(main, R.id.infosaldo)));
        main.findViewById(R.id.infosaldo).performClick();
        idle();
        assertEquals("Rp 1.500.000", text(main, R.id.infosaldo));
    }

    @Test
    public void j13WalletTilesHiddenForLevelNew() throws Exception {
        // Level NEW hides the wallet tile menu523995 while menu298680 stays visible.
        server.getStore().member(AGEN).put("level", "NEW");
        MainActivity main = loginHome(AGEN, HP);
        waitFor(() -> "120".equals(text(main, R.id.infopoin)));
        assertFalse(main.findViewById(R.id.menu523995).isShown());
        assertTrue(main.findViewById(R.id.menu298680).isShown());
    }

    @Test
    public void j14ServerBannersAndTheirTaps() throws Exception {
        // banner group 32: jenis 2 (browser) and 3 (WebView); the stub's image is served
        server.getStore().list("banner").getJSONObject(0).put("jenis", "2").put("linkweb", "https://promo.example/");
        MainActivity main = loginHome(AGEN, HP);
        RecyclerView banner = main.findViewById(R.id.recyclerBanner530750);
        // The first stub banner was turned into jenis 2 with an outside link, so one test covers
        // both jenis. The wait is for the adapter to hold two banners.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() == 2);

        tap(baris(banner, 0).findViewById(R.id.image));
        // Jenis 2 puts the link into the intent's data for a browser. Jenis 3 passes the server
        // page as the target extra.
        assertEquals("https://promo.example/", next().getDataString());
        tap(baris(banner, 1).findViewById(R.id.image));
        assertEquals(server.getUrl() + "promo.html", next().getStringExtra("target"));

        // a local banner of jenis 4 goes through ProsesMenu
        ViewPager lokal = main.findViewById(R.id.carouselView540645);
        // The local carousel is a ViewPager, so its first child is read directly rather than
        // through baris.
        tap(lokal.getChildAt(0).findViewById(R.id.image));
        assertEquals(SubKategoriActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j15AccountTabTilesAndBanner() {
        MainActivity main = loginHome(AGEN, HP);
        // Tab 1 holds the banner recyclerBanner499610 and the account tiles. One banner row is
        // expected.
        pilihTab(main, 1);
        RecyclerView banner = main.findViewById(R.id.recyclerBanner499610);
        waitFor(() -> banner.getChildCount() == 1);
        assertTrue(main.findViewById(R.id.menu537553).isShown());

        // banner 39 is jenis 4: the menu id 298680 it carries opens the credit form
        tap(baris(banner, 0).findViewById(R.id.image));
        assertEquals(IsiPulsaActivity.class.getName(), next().getComponent().getClassName());

        // The tile menu386456 must open ListPengirim.
        main.findViewById(R.id.menu386456).performClick();
        assertEquals(ListPengirim.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j15ParallelLoginTileHiddenForLevelC2() throws Exception {
        // Level C2 hides the parallel-login tile menu537553. Waiting for menu386456 shows the tab
        // has drawn before the negative check, and idle lets any pending hide run first.
        server.getStore().member(AGEN).put("level", "C2");
        MainActivity main = loginHome(AGEN, HP);
        pilihTab(main, 1);
        waitFor(() -> main.findViewById(R.id.menu386456).isShown());
        idle();
        assertFalse(main.findViewById(R.id.menu537553).isShown());
    }

    @Test
    public void j17NewsTabFlashNewsAndArticle() {
        MainActivity main = loginHome(AGEN, HP);
        pilihTab(main, 2);
        waitFor(() -> visibleTexts(main).contains("Promo Pulsa Juni"));
        // The flash news text contains the balance in its masked form.
        assertTrue(visibleTexts(main).contains("Selamat datang di OtoReport. Saldo Anda ******."));

        RecyclerView list = main.findViewById(R.id.list);
        // News rows react to performClick, unlike the banners. The first article opens
        // WebViewActivity with its link resolved against the server URL.
        baris(list, 0).performClick();
        Activity web = startNext();
        assertTrue(web instanceof WebViewActivity);
        assertEquals(server.getUrl() + "news/1.html", web.getIntent().getStringExtra("target"));
    }

    @Test
    public void j17NewsPagedWithShowMore() throws Exception {
        JSONArray news = server.getStore().list("news");
        // Ten more articles make twelve. Each entrydate uses day i % 9 + 1, so i=9 gives day 1 and
        // i=12 gives day 4, always one digit.
        for (int i = 3; i <= 12; i++) {
            news.put(new JSONObject().put("id", "" + i).put("img", "").put("title", "Berita " + i)
                    .put("description", "Isi " + i).put("isicrop", "Isi " + i).put("entrydate", "2025-06-0" + (i % 9 + 1))
                    .put("link", "news/" + i + ".html"));
        }
        MainActivity main = loginHome(AGEN, HP);
        pilihTab(main, 2);
        RecyclerView list = main.findViewById(R.id.list);
        // The first page holds ten articles plus a showmore row at position 10, so the count is
        // 11.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        View showmore = baris(list, 10);
        assertEquals("showmore", ((TextView) showmore.findViewById(R.id.idnews)).getText().toString());

        // Tapping showmore loads the remaining two in place of that row. The count becomes 12 and
        // the last row shows id 12.
        showmore.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("12", ((TextView) baris(list, 11).findViewById(R.id.idnews)).getText().toString());
    }

    @Test
    public void j18WelcomeBannerOncePerDay() throws Exception {
        JSONObject config = server.getStore().data.getJSONObject("config");
        // wb and wbtampil are switched on. About 3 s after login the welcome dialog is up, and
        // tapping its image opens the promo page.
        config.put("wb", "1").put("wbtampil", "1");
        loginHome(AGEN, HP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog wb = ShadowDialog.getLatestDialog();
        assertTrue(wb.isShowing());
        wb.findViewById(R.id.image).performClick();
        assertEquals(server.getUrl() + "promo.html", next().getStringExtra("target"));
        wb.dismiss();

        // the app opened again the same day: the day's one showing is used up
        MainActivity lagi = (MainActivity) launchApp();
        waitFor(() -> lagi.findViewById(R.id.viewPager).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j19FloatingBarWithHideToggle() {
        MainActivity main = loginHome(AGEN, HP);
        // The floating bar repeats the agent code and the commission, and its saldo masks and
        // toggles just like the tile.
        assertTrue(main.findViewById(R.id.floatingBottom).isShown());
        assertEquals(AGEN, text(main, R.id.infokodeagenfloating));
        waitFor(() -> "Rp 25.000".equals(text(main, R.id.infokomisifloating)));
        assertEquals("******", text(main, R.id.infosaldofloating));

        main.findViewById(R.id.infosaldofloating).performClick();
        waitFor(() -> "Rp 1.500.000".equals(text(main, R.id.infosaldofloating)));
    }

    @Test
    public void j20DrawerEntries() {
        MainActivity main = loginHome(AGEN, HP);
        // Each drawer entry is opened in turn, and the class or action of the intent it starts is
        // checked.
        drawer(main, R.id.sidemenu23915);
        assertEquals(Settings2Activity.class.getName(), next().getComponent().getClassName());
        drawer(main, R.id.sidemenu40815);
        Intent pengirim = next();
        assertEquals(ListPengirim.class.getName(), pengirim.getComponent().getClassName());
        assertEquals("Pengirim Terdaftar", pengirim.getStringExtra("title"));
        drawer(main, R.id.sidemenu30223);
        assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
        drawer(main, R.id.sidemenu36435);
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        drawer(main, R.id.sidemenu40814);
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void j23NotificationToTheOpenScreen() throws Exception {
        loginHome(AGEN, HP);
        // With the home screen in front, the notification tap starts no further activity. The
        // message shows in a dialog about 600 ms later.
        trayTap("Info", "Server maintenance pukul 23.00", null, null);
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialogTexts().contains("Server maintenance pukul 23.00"));
    }

    @Test
    public void j23SuccessWithTransactionOffersTheReceiptAndTheSoundboxSpeaksIt() throws Exception {
        MainActivity main = loginHome(AGEN, HP);
        // The soundbox preferences are set before the push arrives. The spoken text is the message
        // and the extra sentence joined by a space.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("fitursoundbox", true)
                .putString("kalimattambahan", "Terima kasih").apply();
        trayTap("Transaksi", "Transaksi SUKSES", "15", null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The TextToSpeech shadow does not call the init listener by itself, so SUCCESS is sent by
        // hand before anything can be spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Transaksi SUKSES Terima kasih", tts.getLastSpokenText());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("Transaksi SUKSES"));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent struk = next();
        assertEquals(StrukTransaksi.class.getName(), struk.getComponent().getClassName());
        assertEquals("15", struk.getStringExtra("kodedata"));
    }

    @Test
    public void j23NotificationWithoutListenerGoesToMainActivity() throws Exception {
        MainActivity main = loginHome(AGEN, HP);
        // the user left the app: nothing listens any more
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing and stopping takes MainActivity out of the foreground before the push arrives.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        trayTap("Promo", "Diskon pulsa hari ini", null, server.getUrl() + "images/slider/banner1.png");
        // The receiver then starts a new MainActivity with the message extra, and the dialog shows
        // both the message and the title Promo.
        MainActivity baru = (MainActivity) startNext();
        assertEquals("Diskon pulsa hari ini", baru.getIntent().getStringExtra("message"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(dialogTexts().contains("Diskon pulsa hari ini"));
        assertTrue(dialogTexts().contains("Promo"));
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        idle();
        // Returns null when nothing was started; j23NotificationToTheOpenScreen relies on that
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The user taps a tab title. */
    private static void pilihTab(MainActivity main, int posisi) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(posisi).view.performClick();
        // Idling after the click lets the selected page load before the test reads it.
        idle();
    }

    /** The list scrolled to a row, as the user sees it. */
    private static View baris(RecyclerView list, int posisi) {
        list.scrollToPosition(posisi);
        // The 100 ms idle lets the scroll and layout run so that a view holder exists at that
        // position. Without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(posisi).itemView;
    }

    private static void drawer(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** A finger press and release on the view, as the banners' gesture detectors see a tap. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point (5,5), 50 ms apart, make a single tap for a gesture
        // detector; performClick would skip the detector.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** A push message reaches the messaging service; the user taps the notification it posts. */
    private static void trayTap(String title, String message, String idtrx, String gbc) throws Exception {
        // Every push uses act alert with a tb2 label of OK. The idtrx and gbc keys are added only
        // when the caller passes them.
        RemoteMessage.Builder pesan = new RemoteMessage.Builder("otoreport@fcm.googleapis.com")
                .addData("act", "alert").addData("title", title).addData("message", message).addData("tb2", "OK");
        if (idtrx != null) pesan.addData("idtrx", idtrx);
        if (gbc != null) pesan.addData("gbc", gbc);
        Robolectric.setupService(NotifikasiService.class).onMessageReceived(pesan.build());
        // Notification id 0 is read, and checking its text confirms the post before its content
        // intent is fired.
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(message, posted.extras.getString(Notification.EXTRA_TEXT));
        // Sending the PendingIntent only records the started activity on the application shadow.
        // The test reads that intent and starts it itself.
        posted.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationReceiverActivity.class.getName(), tap.getComponent().getClassName());
        start(tap);
        idle();
    }

    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts. Text is taken from its whole decor view, so the title,
        // message and button labels are all included.
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Depth-first with parents before children, skipping empty TextViews. Buttons are
        // TextViews, so their labels are collected too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
