/*
 * Chooses between the login panels and the home screen from each user that UserViewModel emits.
 * tampilkanSesuaiUser sorts that user into one of three states (no user, user without kunci, user
 * with kunci), and the flags sudahoncreatelogin, sudahoncreatevalidasi and sudahoncreate make each
 * state build its panel only once until the state changes. Configuration strings are copied from
 * the default preferences in onCreate, and most of the work is passed to MainActivityHelper and
 * the login controllers along with this activity. onResume decides between locking the app,
 * refreshing the account, and asking the server again whether a pending validation has finished.
 */
package com.quasarix.otoreport;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quasarix.otoreport.baseactivity.NotifikasiCustom;
import com.quasarix.otoreport.databinding.FloatingbottomBinding;
import com.quasarix.otoreport.databinding.PstsTabBinding;
import com.quasarix.otoreport.library.AnalyticsHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.WrappedDrawable;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MainActivityRequest;
import com.quasarix.otoreport.notifikasi.Notifikasi;
import com.quasarix.otoreport.notifikasi.NotifikasiHandler;

import org.json.JSONObject;

/**
 * Layar utama: panel login (form, OTP, validasi salin kode) selama belum ada user yang tervalidasi,
 * dan beranda (drawer, tab Tab1, Tab2, TabNews) setelah login. Panel dipilih dari user yang
 * diamati lewat UserViewModel; logikanya ada di MainActivityHelper dan ketiga controller login.
 */
public class MainActivity extends NotifikasiCustom implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Replaced by every user the observer delivers, and prosesmenu is rebuilt when a different
     * object arrives.
     */
    UserApp userApp;
    UserViewModel userViewModel;
    AgenViewModel agenViewModel;
    GlobalVariables globvar;
    ProsesMenu prosesmenu;
    SharedPreferences pref;
    Window window;

    /**
     * Copied from the default SharedPreferences in onCreate. Every default is "" except wb and
     * wbtampil, which default to "0". loginopsiotp is read again just before an OTP panel is
     * chosen.
     */
    String regId, lupaid, showkontakcs, linkkontakcs, fiturrekomnomor, fiturtextrekomnomor, produkfavorit,
            nomorfavorit, linktos, fiturhidesaldo, modehide, fiturewallet, fiturreg, tgltoday, wb, wblvl,
            wbtampil, wbgbr, wbjns, wbtarget, loginopsiotp;
    /**
     * sudahoncreatelogin, sudahoncreatevalidasi and sudahoncreate record which panel has already
     * been built. skipOnResume is consumed by the next onResume, and viewlogincreated becomes true
     * once bukaBeranda has finished.
     */
    boolean adaPermissionRequest, skipOnResume, sudahoncreate, sudahoncreatelogin, sudahoncreatevalidasi,
            mainActivityActive, islogout, getewallet, getconfig1, getconfig2, viewlogincreated,
            isReceiverRegistered, sudahshowijinlokasi, fromSplash;
    int tampilwb, sisadetikresend;

    LinearLayout layoututama, layoutlogin, layoutotp, layoutcopyvalidasi, floatingmenu;
    Toolbar toolbar;
    View navview;
    DrawerLayout drawer;
    TextView infokodeagenfloating, infosaldofloating, infokomisifloating;
    ViewPager2 pager;
    Drawable wrappedDrawable_visible, wrappedDrawable_visible_off;
    BroadcastReceiver mMyBroadcastReceiver;

    /**
     * The mediator is kept so that a later bukaBeranda can detach it before attaching a new one.
     */
    private TabLayout tabLayout;
    private TabLayoutMediator tabMediator;

    /**
     * Judul tab pager: Tab1, Tab2, TabNews. Tab3..Tab15 kosong di aplikasi ini (layout hanya
     * "dashboard" generik, menu dan banner tidak pernah diisi, slot AgenViewModel-nya tidak diamati),
     * jadi tidak ditampilkan.
     */
    private static final String[] JUDUL_TAB = {"Beranda", "Akun", "Berita"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globvar = (GlobalVariables) getApplicationContext();
        // Dibuka ulang setelah kunci aplikasi gagal/dibatalkan: langsung keluar.
        if (getIntent().getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        window = getWindow();
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // SplashScreenActivity menyimpan config lalu selesai, jadi MainActivity yang baru dibuat
        // menjadi akar task; dari layar lain ia ditumpuk di atasnya.
        fromSplash = savedInstanceState == null && isTaskRoot();
        regId = pref.getString("regID", "");
        lupaid = pref.getString("lupaid", "");
        showkontakcs = pref.getString("showkontakcs", "");
        linkkontakcs = pref.getString("linkkontakcs", "");
        fiturrekomnomor = pref.getString("fiturrekomnomor", "");
        fiturtextrekomnomor = pref.getString("fiturtextrekomnomor", "");
        produkfavorit = pref.getString("produkfavorit", "");
        nomorfavorit = pref.getString("nomorfavorit", "");
        linktos = pref.getString("linktos", "");
        fiturhidesaldo = pref.getString("fiturhidesaldo", "");
        modehide = pref.getString("modehide", "");
        fiturewallet = pref.getString("fiturewallet", "");
        fiturreg = pref.getString("fiturreg", "");
        tgltoday = pref.getString("tgltoday", "");
        tampilwb = pref.getInt("tampilwb", 0);
        wb = pref.getString("wb", "0");
        wblvl = pref.getString("wblvl", "");
        wbtampil = pref.getString("wbtampil", "0");
        wbgbr = pref.getString("wbgbr", "");
        wbjns = pref.getString("wbjns", "");
        wbtarget = pref.getString("wbtarget", "");
        loginopsiotp = pref.getString("loginopsiotp", "");

        // ViewModelProvider(this) returns the same instances after a configuration change, so the
        // user state survives rotation.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        agenViewModel = new ViewModelProvider(this).get(AgenViewModel.class);
        // User dari DB sudah dimuat saat ViewModel dibuat, sebelum observer pertama kali jalan.
        userApp = userViewModel.getUser();
        prosesmenu = new ProsesMenu(this, userApp);

        // aturTampilan uses layoututama, the three login panels, toolbar and drawer, and this
        // class never assigns any of them itself. These helper calls must therefore stay before
        // the user observer is registered.
        MainActivityHelper.initViewMain(this);
        MainActivityHelper.getSemuaLayout(this);
        tabLayout = findViewById(R.id.tabLayout);
        pager = findViewById(R.id.viewPager);
        // Without this feature floatingmenu stays null. aturTampilan checks for null before using
        // it.
        if ("yes".equals(setting.FITUR_FLOATING_MENU)) {
            siapkanFloating();
        }
        // The pager's swipe input follows the enableSwipe value of BannerViewModel.
        new ViewModelProvider(this).get(BannerViewModel.class).getEnableSwipe()
                .observe(this, aktif -> pager.setUserInputEnabled(aktif));

        MainActivityHelper.showLastCrash(this);
        MainActivityHelper.resetTampilWB(this);
        MainActivityHelper.getFirebaseToken(this);
        MainActivityHelper.getDeviceInfo(this);

        // This observer is the one place that chooses login or home. LiveData delivers the current
        // user once the activity starts, and again on every change.
        userViewModel.getUserApp().observe(this, this::tampilkanSesuaiUser);

        // Closes an open drawer first. Otherwise it disables this callback, dispatches back again
        // so the default handling runs, and re-enables itself so that the next back press is
        // caught again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });

        // Extras are handled only on a fresh creation, so a restored instance does not repeat a
        // logout or a notification. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            prosesExtras(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the one that created
        // the activity.
        setIntent(intent);
        if (intent.getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        prosesExtras(intent);
    }

    /**
     * "logout" = true mengeluarkan user yang sedang login; act/title/message (dan idtrx, gbc, lbc,
     * trgbc, tb1, tb2 dari NotificationReceiverActivity) ditampilkan seperti notifikasi.
     */
    private void prosesExtras(Intent intent) {
        // A logout runs only when a member id is stored, whether or not it has a kunci yet.
        if (intent.getBooleanExtra("logout", false) && userApp.getIdmem() != null && !userApp.getIdmem().isEmpty()) {
            MainActivityHelper.prosesLogout(this);
        }
        if (intent.getStringExtra("act") != null) {
            Notifikasi notifikasi = new Notifikasi(intent.getStringExtra("act"), intent.getStringExtra("title"),
                    intent.getStringExtra("message"), intent.getStringExtra("idtrx"), intent.getStringExtra("gbc"),
                    intent.getStringExtra("lbc"), intent.getStringExtra("trgbc"), intent.getStringExtra("tb1"),
                    intent.getStringExtra("tb2"));
            // Posted to the decor view, so the notification is handled after the current
            // main-thread work.
            window.getDecorView().post(() -> NotifikasiHandler.handle(this, notifikasi));
        }
    }

    private static boolean sudahLogin(UserApp user) {
        // A user with a member id but no kunci is in the pending-validation state, which
        // tampilkanSesuaiUser shows as the OTP or copy-code panel.
        return user.getIdmem() != null && !user.getIdmem().isEmpty() && user.getKunci() != null && !user.getKunci().isEmpty();
    }

    /**
     * Tanpa user: form login. User tersimpan tanpa kunci (login mode 2-5 belum selesai): panel OTP
     * bila pref loginotp "true" (hanya SMS bila loginopsiotp "false"), selain itu panel salin kode
     * validasi. User dengan kunci: beranda.
     */
    private void tampilkanSesuaiUser(UserApp user) {
        // Building a new ProsesMenu only for a different object keeps the current one when the
        // same user instance is delivered again.
        if (user != userApp) {
            prosesmenu = new ProsesMenu(this, user);
        }
        userApp = user;
        if (user.getIdmem() == null || user.getIdmem().isEmpty()) {
            // Entering the login state clears the other two flags, so a later validation panel or
            // home screen is built again. viewlogincreated is reset, which stops onResume from
            // refreshing the account.
            if (!sudahoncreatelogin) {
                sudahoncreatelogin = true;
                sudahoncreatevalidasi = false;
                sudahoncreate = false;
                viewlogincreated = false;
                aturTampilan(false);
                new LoginFormController(this, layoutlogin).show();
            }
        } else if (!sudahLogin(user)) {
            if (!sudahoncreatevalidasi) {
                sudahoncreatevalidasi = true;
                sudahoncreatelogin = false;
                aturTampilan(false);
                // Read again here instead of using the onCreate copy, because the preference may
                // have changed after the activity was created.
                loginopsiotp = pref.getString("loginopsiotp", "");
                if ("true".equals(pref.getString("loginotp", ""))) {
                    if ("false".equals(loginopsiotp)) {
                        new LoginOtpController(this, layoutotp).showWithSmsOnly();
                    } else {
                        new LoginOtpController(this, layoutotp).showWithSmsWaOptions();
                    }
                } else {
                    new LoginCopyValidasiController(this, layoutcopyvalidasi).show();
                }
            }
        } else {
            sudahoncreatelogin = false;
            sudahoncreatevalidasi = false;
            // These two helpers run on every delivery of a logged-in user, while bukaBeranda runs
            // only the first time after entering this state.
            MainActivityHelper.setAllAgenViewModel(this, userApp);
            if (!sudahoncreate) {
                sudahoncreate = true;
                bukaBeranda();
            }
            MainActivityHelper.updateInfoFloating(this);
        }
    }

    private void bukaBeranda() {
        aturTampilan(true);
        // Detaching the previous mediator keeps it from syncing the tabs with the pager after the
        // new one is attached.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // A new adapter is set each time home is opened. Each fragment gets idmem and level as
        // they are when that fragment is created: positions 0 and 1 are Tab1 and Tab2, and every
        // other position is TabNews.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                String idmem = userApp.getIdmem();
                String level = userApp.getLevel();
                switch (position) {
                    case 0: return Tab1.newInstance(position, idmem, level);
                    case 1: return Tab2.newInstance(position, idmem, level);
                    default: return TabNews.newInstance(position, idmem, level);
                }
            }

            @Override
            public int getItemCount() {
                // The page count follows JUDUL_TAB, so adding a title adds a page, and that page
                // falls to TabNews unless another case is added.
                return JUDUL_TAB.length;
            }
        });
        tabMediator = new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
            PstsTabBinding judul = PstsTabBinding.inflate(getLayoutInflater());
            judul.pstsTabTitle.setText(JUDUL_TAB[position]);
            tab.setCustomView(judul.getRoot());
        });
        tabMediator.attach();

        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem menurekap = navigationView.getMenu().findItem(R.id.sidemenurekap);
        if (menurekap != null) {
            // The recap and complaint items show only when fiturrekap or fiturkomplain is exactly
            // "1". The CS item shows when kontakcs is neither empty nor "0". Each lookup is
            // checked for null.
            menurekap.setVisible("1".equals(pref.getString("fiturrekap", "")));
        }
        MenuItem menukomplain = navigationView.getMenu().findItem(R.id.sidemenukomplain);
        if (menukomplain != null) {
            menukomplain.setVisible("1".equals(pref.getString("fiturkomplain", "")));
        }
        MenuItem menucs = navigationView.getMenu().findItem(R.id.sidemenucs);
        if (menucs != null) {
            String kontakcs = pref.getString("kontakcs", "");
            menucs.setVisible(!kontakcs.isEmpty() && !"0".equals(kontakcs));
        }

        // Config 2 is requested only while getconfig2 is false, and this method does not set that
        // flag.
        if (!getconfig2) {
            MainActivityHelper.GetConfig(this, 2);
        }
        MainActivityHelper.getAkun(this, true);
        // These checks use the values copied in onCreate, so a change to the preferences after
        // creation is not seen here.
        if ("1".equals(fiturrekomnomor)) {
            MainActivityHelper.GetDataAwal(this, "rekomnomor");
        }
        if ("1".equals(nomorfavorit)) {
            MainActivityHelper.GetDataAwal(this, "nomorfavorit");
        }
        MainActivityHelper.ijinNotifikasi(this);
        // Diposting setelah resetTampilWB (juga diposting), agar hitungan harian sudah direset.
        window.getDecorView().post(() -> MainActivityHelper.showWelcomeBanner(this));
        // Set last, so onResume refreshes the account only after home has been fully built.
        viewlogincreated = true;
    }

    /**
     * Beranda: toolbar, tab dan drawer aktif, panel login disembunyikan. Login: sebaliknya, dan
     * drawer dikunci tertutup (menu samping butuh user yang login).
     */
    private void aturTampilan(boolean beranda) {
        int login = beranda ? View.GONE : View.VISIBLE;
        int home = beranda ? View.VISIBLE : View.GONE;
        ((View) layoututama.getParent()).setVisibility(login);
        if (beranda) {
            layoutlogin.setVisibility(View.GONE);
            layoutotp.setVisibility(View.GONE);
            layoutcopyvalidasi.setVisibility(View.GONE);
        }
        toolbar.setVisibility(home);
        tabLayout.setVisibility(home);
        pager.setVisibility(home);
        drawer.setDrawerLockMode(beranda ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (floatingmenu != null) {
            floatingmenu.setVisibility(home);
        }
    }

    /**
     * Bar bawah (setting.FITUR_FLOATING_MENU "yes"): kode agen, saldo dengan ikon tampil/sembunyi
     * dan komisi, diisi MainActivityHelper.updateInfoFloating, di atas baris floatingbottom.
     */
    private void siapkanFloating() {
        floatingmenu = findViewById(R.id.floatingmenu);
        // The bar is inflated straight into floatingmenu, so its views can be found through the
        // activity.
        FloatingbottomBinding.inflate(getLayoutInflater(), floatingmenu, true);
        infokodeagenfloating = findViewById(R.id.infokodeagenfloating);
        infosaldofloating = findViewById(R.id.infosaldofloating);
        infokomisifloating = findViewById(R.id.infokomisifloating);
        // Both icons get the same square bounds from the dimension dp15, so either one takes the
        // same space.
        int ukuran = getResources().getDimensionPixelSize(R.dimen.dp15);
        wrappedDrawable_visible = new WrappedDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null));
        wrappedDrawable_visible.setBounds(0, 0, ukuran, ukuran);
        wrappedDrawable_visible_off = new WrappedDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.visible_off, null));
        wrappedDrawable_visible_off.setBounds(0, 0, ukuran, ukuran);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Rekap, complaint, inbox, CS, history and receipt open fixed activities, and the
        // complaint screen gets back="main". Any other item goes to prosesmenu by its resource
        // entry name. The drawer closes in every case.
        int id = item.getItemId();
        if (id == R.id.sidemenurekap) {
            startActivity(new Intent(this, RekapActivity.class));
        } else if (id == R.id.sidemenukomplain) {
            Intent intent = new Intent(this, TiketKomplainActivity.class);
            intent.putExtra("back", "main");
            startActivity(intent);
        } else if (id == R.id.sidemenuinbox) {
            startActivity(new Intent(this, HistoryInboxActivity.class));
        } else if (id == R.id.sidemenucs) {
            startActivity(new Intent(this, KomplenCsoActivity.class));
        } else if (id == R.id.sidemenuhistorytrx) {
            startActivity(new Intent(this, HistoryTransaksiActivity.class));
        } else if (id == R.id.sidemenucetakstruk) {
            startActivity(new Intent(this, CetakStrukActivity.class));
        } else {
            prosesmenu.goProsesMenu(getResources().getResourceEntryName(id));
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onNotificationEvent(Notifikasi event) {
        NotifikasiHandler.handle(this, event);
        // The notification is handled first, and then the helper may update the shown info from
        // the same event.
        MainActivityHelper.handleNotifikasiUpdateInfo(this, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainActivityActive = true;
        globvar.setAppContext(this);
        // Kembali dari dialog izin: bukan kembali dari luar aplikasi.
        if (skipOnResume) {
            skipOnResume = false;
            globvar.setIsRunningApp(true);
            return;
        }
        // When isRunningApp is false the return counts as coming from outside the app. The flag is
        // set first, then a logged-in user gets the lock.
        if (!globvar.getIsRunningApp()) {
            globvar.setIsRunningApp(true);
            if (sudahLogin(userApp)) {
                kunciAplikasi();
            }
        }
        // When home is built and the user is logged in, the account is refreshed. A pending user
        // outside OTP mode is checked against the server. In any other state nothing is requested.
        if (viewlogincreated && sudahLogin(userApp)) {
            userViewModel.setOnResume();
            MainActivityHelper.getAkun(this, true);
        } else if (userApp.getIdmem() != null && !userApp.getIdmem().isEmpty() && !sudahLogin(userApp)
                && !"true".equals(pref.getString("loginotp", ""))) {
            cekValidasiSelesai();
        }
    }

    /**
     * Kembali ke aplikasi dengan panel salin kode validasi (mis. setelah mengirim kodenya lewat
     * SMS/WA): login diulang ke server dengan data user tersimpan. Mode "1" berarti perangkat sudah
     * tervalidasi: baris user yang menunggu diganti dengan user berkunci, seperti setelah OTP benar
     * (LoginOtpController); jawaban lain dibiarkan.
     */
    private void cekValidasiSelesai() {
        // regId is read again because the value copied in onCreate may be older than the stored
        // one.
        regId = pref.getString("regID", "");
        MainActivityRequest.prosesLogin(this, userApp.getIdmem(), userApp.getPengirim(), regId, pref.getString("imei", ""),
                MainActivityHelper.getDeviceModel(), "D", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                // The method continues only when the answer is "00" and "0101" is "1". A null
                // answer is ignored as well.
                if (res == null || !"00".equals(res.optString("0001")) || !"1".equals(res.optString("0101"))) {
                    return;
                }
                AnalyticsHelper.logLogin(MainActivity.this, "app");
                MCrypt mcrypt = new MCrypt();
                // Decryption and the database writes run in the background. The waiting row is
                // deleted before the keyed row is inserted. The result callback does nothing, so
                // the screen changes only through the user observer.
                new TaskRunner().executeAsync(() -> {
                    JSONObject userobj = res.getJSONObject("0011");
                    String userid = new String(mcrypt.decrypt(userobj.getString("0001"), ""));
                    String pengirim = new String(mcrypt.decrypt(userobj.getString("0011"), ""));
                    String createdAt = new String(mcrypt.decrypt(userobj.getString("0010"), ""));
                    userViewModel.deleteUserApp();
                    // The first 16 characters of regId are stored as the key, so regId must be at
                    // least 16 characters long.
                    userViewModel.insertUserApp(userid, pengirim, regId.substring(0, 16), createdAt, res.getString("level"), res.getString("saldo"), res.getString("saldoewallet"), res.getString("saldoewallet2"), res.getString("saldoewallet3"), res.getString("saldoewallet4"), res.getString("saldoewallet5"), res.getString("komisi"), res.getString("poin"), res.getString("nama"), res.getString("flashnews"));
                    return null;
                }, hasil -> {
                });
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
            }
        });
    }

    /**
     * Kunci halaman utama (gunakanhomelock): sidik jari lebih dulu, lalu kunci sandi bila aktif dan
     * sandinya tersimpan.
     */
    private void kunciAplikasi() {
        String sandi = pref.getString("setpassword", null);
        // Nothing happens unless gunakanhomelock is true. Fingerprint is checked before the
        // app-lock setting.
        if (!pref.getBoolean("gunakanhomelock", false)) {
            return;
        }
        if (pref.getBoolean("gunakanfingerprint", false)) {
            // A successful fingerprint check does nothing. A failed or cancelled check finishes
            // the activity.
            UserFunctions.checkAndTriggerFingerprint(this, () -> {
            }, this::finish);
        } else if (pref.getBoolean("gunakanapplock", false) && sandi != null && !sandi.isEmpty()) {
            UserFunctions.showDialogAppLock(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same helper runs on pause, stop and destroy, so it can run up to three times as the
        // activity goes away.
        MainActivityHelper.onPauseStopDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivityHelper.onPauseStopDestroy(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainActivityHelper.onPauseStopDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the helper after the superclass has handled them.
        MainActivityHelper.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
