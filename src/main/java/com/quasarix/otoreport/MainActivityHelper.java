/*
 * Supports the main screen with static routines that each take the MainActivity as an argument.
 * They read device identifiers and permissions, call the server through MainActivityRequest and
 * apply the JSON replies to the activity's public fields, the default SharedPreferences and
 * userViewModel, and they set up the window, drawer, banner and floating info views. Replies
 * arrive in ApiCallback onSuccess/onError; view-model writes that touch storage run in
 * TaskRunner.executeAsync, whose second lambda then updates views. State passes through activity
 * flags such as adaPermissionRequest, getewallet and mainActivityActive, and through preference
 * keys read elsewhere. onError handlers reset Api's error state, and most onSuccess bodies catch
 * any exception and log it under "exxx".
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MainActivityRequest;
import com.quasarix.otoreport.notifikasi.Notifikasi;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nearly all behaviour is static and receives the activity as a parameter, so callers need no
 * instance; an instance only keeps the activity reference given to its constructor.
 */
public class MainActivityHelper {

    // --- Konstanta response key ---
    static final String KEY_ERROR = "0001";
    /**
     * Holds the same string as KEY_ERROR, so a lookup through either name reads the same JSON
     * field.
     */
    static final String KEY_IDMEM = "0001";
    /**
     * ResultCekSaldo treats a reply carrying both this field and KEY_ERROR as account data to
     * store.
     */
    static final String KEY_KUNCI = "0011";
    /**
     * The value under this key is passed through MCrypt.decrypt and shown as dialog text in
     * ResultCekSaldo.
     */
    static final String KEY_ERROR_MSG = "0101";
    static final String KEY_CREATED_AT = "0010";

    /**
     * Set by the constructor; the static methods below use their own activity parameter instead of
     * this field.
     */
    private final MainActivity activity;

    public MainActivityHelper(MainActivity activity, LinearLayout menu) {
        this.activity = activity;
    }

    /**
     * The work is posted to the decor view so it runs on the main thread's queue after the current
     * frame work. The permission request started here is asynchronous, so the checks that follow
     * see the grants as they stand now: on a first run with nothing granted the id falls through
     * to ANDROID_ID. The results are stored as "model" and "imei" in the default preferences.
     */
    static void getDeviceInfo(MainActivity activity) {
        activity.getWindow().getDecorView().post(() -> {
            String NamaModel = "";
            String IMEI = "";
            String permissions[];
            // Up to API 29 READ_PHONE_STATE joins the list because the telephony device id read
            // below needs it; from API 30 the list leaves it out.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
            } else {
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
            }
            // A request is made only when at least one entry is missing, and
            // requestPermissionsGuarded drops it if another request is still open.
            if (!HelperFunctions.hasPermissions(activity, permissions)) {
                requestPermissionsGuarded(activity, permissions, 1);
            }
            NamaModel = getDeviceModel();
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Both location permissions must be granted; on API 30 and up the third clause is true
            // by the version test alone, while on API 29 and below READ_PHONE_STATE must also be
            // granted. Example: API 28 with location granted but phone state denied takes the else
            // branch and uses ANDROID_ID.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                // API 29 and later take ANDROID_ID here; the telephony id is read only below API
                // 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    IMEI = Settings.Secure.getString(activity.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } else {
                    // getDeviceId is a TelephonyManager call that requires READ_PHONE_STATE, which
                    // the condition above has confirmed on these versions.
                    IMEI = telephonyManager.getDeviceId();
                    // A null or empty telephony id, or a string of zeros only, falls back to
                    // ANDROID_ID.
                    if (IMEI == null || "0".equals(IMEI) || "00".equals(IMEI) || "000".equals(IMEI) || "0000".equals(IMEI) || "00000".equals(IMEI) || "000000".equals(IMEI) || "0000000".equals(IMEI) || "00000000".equals(IMEI) || "000000000".equals(IMEI) || "0000000000".equals(IMEI) || IMEI.isEmpty() || IMEI.matches("0+")) {
                        IMEI = Settings.Secure.getString(activity.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    }
                }
            } else {
                IMEI = Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            // Last pass for any branch that left the id null, reading ANDROID_ID once more before
            // it is saved.
            if (IMEI == null) {
                IMEI = Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads of "model" and "imei" see the new values immediately.
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            SharedPreferences.Editor prefs_editor = preference.edit();
            prefs_editor.putString("model", NamaModel);
            prefs_editor.putString("imei", IMEI);
            prefs_editor.apply();
        });
    }

    /**
     * Shared by getDeviceInfo, the register button and ijinNotifikasi, all with request code 1.
     * While adaPermissionRequest is true a second call returns without asking, so the later
     * request is dropped rather than queued; e.g. ijinNotifikasi running while the location dialog
     * is open asks for nothing. The flag is cleared only by handleRequestPermissionsResult.
     */
    static void requestPermissionsGuarded(MainActivity activity, String[] permissions, int requestCode) {
        if (activity.adaPermissionRequest) return; // Jangan minta ulang permission
        activity.adaPermissionRequest = true;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
    /**
     * Clears the pending flag so the next guarded request can go through, and sets skipOnResume
     * for the activity to read; the grant arrays are not examined here.
     */
    static void handleRequestPermissionsResult(MainActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        activity.adaPermissionRequest = false;
        activity.skipOnResume = true;
    }

    // object bantuan
    static boolean checkPlayServices(MainActivity activity) {
        // Only ConnectionResult.SUCCESS gives true; any other status, such as services missing,
        // disabled or needing an update, gives false.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) return false;
        return true;
    }

    /**
     * Build.MODEL is the model name the device reports, stored by getDeviceInfo under "model".
     */
    static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Sends a logout request for the current idmem. A KEY_ERROR of "00" counts as success: the
     * three sudahoncreate flags are cleared, user data is removed off the main thread, and the
     * screen is restarted. Any other code, a null reply or a missing key shows the gagallogout
     * dialog instead.
     */
    static void prosesLogout(MainActivity activity) {
        MainActivityRequest.prosesLogout(activity, activity.userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A null reply or one without the error field is handled as a failed logout,
                    // the same as a non-"00" code.
                    if (result == null || result.isNull(KEY_ERROR)) {
                        UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.gagallogout), activity.getApplicationContext().getString(R.string.ok), () -> {
                        }, true);
                        return;
                    }
                    if ("00".equals(result.getString(KEY_ERROR))) {
                        activity.sudahoncreate = false;
                        activity.sudahoncreatelogin = false;
                        activity.sudahoncreatevalidasi = false;

                        // logoutUserApp runs on a background thread; the second lambda runs
                        // afterwards and checks isDestroyed before touching the activity, because
                        // the user may have left during the wait.
                        new TaskRunner().executeAsync(() -> {
                            activity.userViewModel.logoutUserApp();
                            return null;
                        }, result1 -> {
                            if(!activity.isDestroyed()){
                                // The restart depends on the device: on Xiaomi below API 35 a
                                // fresh MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP and
                                // this one is finished; other devices below API 35 call
                                // recreate(); on API 35 and up neither branch runs, so the screen
                                // is left as it is.
                                if("Xiaomi".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT<Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                    Intent intent1 = new Intent(activity.getApplicationContext(), MainActivity.class);
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent1);
                                    activity.finish();
                                }else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                    activity.recreate();
                                }
                            }
                        });
                    } else {
                        UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.gagallogout), activity.getApplicationContext().getString(R.string.ok), () -> {
                        }, true);
                    }
                } catch (Exception ex) {
                    // Catches JSON errors such as a non-string error field, so a bad reply is
                    // logged without a dialog.
                    Log.e("exxx", "Gagal error", ex);
                }
            }

            @Override
            public void onError(String message) {
                // The error state is reset before the dialog; runOnUiThread runs the dialog code
                // directly when already on the main thread and posts it otherwise.
                Api.resetErrorState();
                activity.runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.nointernet), activity.getApplicationContext().getString(R.string.ok), () -> {
                    }, true);
                });
            }
        });
    }


    /**
     * Loads the account and passes the reply to ResultCekSaldo. With silent true the config
     * refresh and the no-internet dialog are skipped; with silent false, if mainActivityActive is
     * set, GetConfig(activity, 2) is started first, so the two server calls run side by side and
     * finish in either order.
     */
    static void getAkun(MainActivity activity, boolean silent) {
        MainActivityRequest.getAkun(activity, activity.userApp.getIdmem(), silent, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (silent) {
                    try {
                        ResultCekSaldo(activity, result);
                    } catch (Exception ex) {
                        Log.e("exxx", "Gagal error", ex);
                    }
                } else {
                    try {
                        if( activity.mainActivityActive){
                            // Page value 2 makes GetConfig call setIsReady at once and store the
                            // card-note settings in its second branch.
                            GetConfig(activity,2);
                        }
                        ResultCekSaldo(activity, result);
                    } catch (Exception ex) {
                        Log.e("exxx", "Gagal error", ex);
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Both branches reset Api's error state; only the non-silent one tells the user
                // there is no connection.
                if (silent) {
                    Api.resetErrorState();
                } else {
                    Api.resetErrorState();
                    activity.runOnUiThread(() -> {
                        UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.nointernet), activity.getApplicationContext().getString(R.string.ok), () -> {
                        }, true);
                    });
                }
            }
        });

    }


    /**
     * Picks one of four outcomes from the reply. With KEY_ERROR and KEY_KUNCI present, eleven
     * account fields are stored and the pager redraws. With KEY_ERROR_MSG, "0102" and "0103"
     * present, a decrypted dialog opens the store listing. With KEY_ERROR, KEY_ERROR_MSG and
     * "0102" present and code "04", a decrypted dialog logs the user out on OK. Otherwise the
     * decrypted KEY_ERROR_MSG is shown as a generic error.
     */
    static void ResultCekSaldo(MainActivity activity, JSONObject result) {
        try {
            MCrypt mcrypt = new MCrypt();
            // Only the presence of both fields is tested; the value of KEY_ERROR is not compared
            // here.
            if (result != null && !result.isNull(KEY_ERROR) && !result.isNull(KEY_KUNCI)) {
                // Each of the eleven names is read with getString, which throws JSONException when
                // a name is absent, so the reply must carry all of them for the update to run.
                new TaskRunner().executeAsync(() -> {
                    activity.userViewModel.updateUserApp(
                            result.getString("level"),
                            result.getString("saldo"),
                            result.getString("saldoewallet"),
                            result.getString("saldoewallet2"),
                            result.getString("saldoewallet3"),
                            result.getString("saldoewallet4"),
                            result.getString("saldoewallet5"),
                            result.getString("komisi"),
                            result.getString("poin"),
                            result.getString("nama"),
                            result.getString("flashnews")
                    );
                    return null;
                }, result12 -> {
                    // Runs after the update; notifyDataSetChanged makes the pager rebind its pages
                    // to the new balances. requireNonNull throws if the pager has no adapter yet.
                    Objects.requireNonNull(activity.pager.getAdapter()).notifyDataSetChanged();
                });
            } else {

                // This test comes before the error-code branch, so a reply carrying "0103" reaches
                // the store dialog even when KEY_ERROR is "04".
                if (result != null && !result.isNull(KEY_ERROR_MSG) && !result.isNull("0102") && !result.isNull("0103")) {
                    UserFunctions.alertDialog1Btn(activity, new String(mcrypt.decrypt(result.getString(KEY_ERROR_MSG), "")), new String(mcrypt.decrypt(result.getString("0102"), "")), new String(mcrypt.decrypt(result.getString("0103"), "")), () -> {
                        // buka play store
                        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }, true);
                } else if (result != null && !result.isNull(KEY_ERROR) && !result.isNull(KEY_ERROR_MSG) && !result.isNull("0102")) {
                    // Other codes that reach this branch show nothing at all.
                    if (("04").equals(result.getString(KEY_ERROR))) {
                        UserFunctions.alertDialog1Btn(activity, new String(mcrypt.decrypt(result.getString(KEY_ERROR_MSG), "")), new String(mcrypt.decrypt(result.getString("0102"), "")), activity.getApplicationContext().getString(R.string.ok), () -> {
                            // islogout and the global running flag are set before prosesLogout, so
                            // they are already in place while the logout request is on its way.
                            activity.islogout = true;
                            activity.globvar.setIsRunningApp(false);
                            prosesLogout(activity);
                        }, true);
                    }
                } else {
                    // If KEY_ERROR_MSG is missing or the reply is null, the read throws and the
                    // outer catch only logs it, so no dialog appears.
                    String pesan = new String(mcrypt.decrypt(result.getString(KEY_ERROR_MSG), ""));
                    UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.error), pesan, activity.getApplicationContext().getString(R.string.kembali), () -> {
                    }, true);
                }
            }
        } catch (Exception ex) {
            Log.e("exxx", "Gagal error", ex);
        }
    }

    /**
     * jenis selects the list: "rekomnomor" or "nomorfavorit". The list under "0011" replaces the
     * local table, and an empty list deletes it; a reply without KEY_ERROR or "0011" leaves local
     * data as it was. Any other jenis still makes the request but its reply is ignored.
     */
    static void GetDataAwal(MainActivity activity, String jenis){
        MainActivityRequest.getDataAwal(activity, activity.userApp.getIdmem(), jenis, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try{
                    // If the user logged out while the request was in flight, idmem is empty and
                    // the reply is dropped, so nothing is written after logout.
                    if(activity.userApp.getIdmem() == null || activity.userApp.getIdmem().isEmpty()){ // jika logout maka stop
                        return;
                    }
                    if("rekomnomor".equals(jenis)){
                        if(result != null && !result.isNull(KEY_ERROR) && !result.isNull("0011")){
                            // Each element holds a "grup" name and a "data" array of numbers; all
                            // groups are flattened into one list of rows.
                            JSONArray dataArray = result.getJSONArray("0011");
                            int length = dataArray.length();
                            if(length > 0){
                                List<String[]> dataN = new ArrayList<>();
                                for(int i=0; i<dataArray.length(); i++){
                                    JSONObject data = dataArray.getJSONObject(i);
                                    String grup = data.getString("grup");
                                    JSONArray dataArray2 = data.getJSONArray("data");
                                    int length2 = dataArray2.length();
                                    if(length2 > 0){
                                        // Example: a group with three numbers gives rows with
                                        // priorities 3, 2, 1 and orders 1, 2, 3; priority falls as
                                        // position rises. An empty "data" array adds no rows for
                                        // that group.
                                        for (int j=0; j<length2; j++){
                                            String[] itemBaru = { dataArray2.get(j).toString(), grup, String.valueOf(length2-j), String.valueOf(j + 1)}; // nomor, grup, prioritas (menurun), urutan
                                            dataN.add(itemBaru);
                                        }
                                    }
                                }
                                // The agent code is read before the background task, so the
                                // replacement is keyed to the agent current when the reply
                                // arrived.
                                String kodeagen = activity.userApp.getIdmem();
                                new TaskRunner().executeAsync(() -> {
                                    activity.userViewModel.replaceRekomHP(kodeagen, dataN);
                                    return null;
                                }, result12 -> {
                                });

                            }else{
                                // Here the agent code is read inside the background task, at the
                                // moment the delete runs.
                                new TaskRunner().executeAsync(() -> {
                                    activity.userViewModel.deleteRekomHP(activity.userApp.getIdmem());
                                    return null;
                                }, result1 -> {
                                });
                            }
                        }
                    }else if("nomorfavorit".equals(jenis)){
                        // Each element supplies "nomor" and "keterangan"; a missing name throws
                        // and the catch skips the whole update. replaceNomorFavorit takes no agent
                        // code.
                        if(result != null && !result.isNull(KEY_ERROR) && !result.isNull("0011")){
                            JSONArray dataArray = result.getJSONArray("0011");
                            int length = dataArray.length();
                            if(length > 0){
                                List<String[]> dataN = new ArrayList<>();
                                for(int i=0; i<dataArray.length(); i++) {
                                    JSONObject data = dataArray.getJSONObject(i);
                                    String[] item = {data.getString("nomor"), data.getString("keterangan")};
                                    dataN.add(item);
                                }
                                new TaskRunner().executeAsync(() -> {
                                    activity.userViewModel.replaceNomorFavorit(dataN);
                                    return null;
                                }, result1 -> {
                                });
                            }else{
                                new TaskRunner().executeAsync(() -> {
                                    activity.userViewModel.deleteNomorFavorit();
                                    return null;
                                }, result1 -> {
                                });
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e("exxx", "Gagal error", ex);
                }
            }

            @Override
            public void onError(String message) {
                // Failures of these background lists are silent; only Api's error state is reset.
                Api.resetErrorState();
            }
        });
    }

    /**
     * halaman 1 also shows or hides the login-page views; any other value stores the card notes
     * instead. Each key present in the reply is copied to the activity field and/or preferences;
     * absent keys keep earlier values. All writes go through one editor applied at the end, so an
     * exception midway saves no preferences from this call while fields already assigned keep
     * their new values. setIsReady runs at the end on success and on error.
     */
    static void GetConfig(MainActivity activity, int halaman){
        if(halaman == 2){
            activity.userViewModel.setIsReady();
        }
        MainActivityRequest.getConfig(activity, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    SharedPreferences.Editor prefs_editor = preference.edit();
                    if (result != null && !result.isNull("lupaid")) {
                        activity.lupaid = result.getString("lupaid");
                        prefs_editor.putString("lupaid", activity.lupaid);
                    }

                    // The presence of "showkontakcs" makes five further keys required; if any is
                    // absent getString throws and the rest of this reply is lost.
                    if (result != null && !result.isNull("showkontakcs")) {
                        activity.showkontakcs = result.getString("showkontakcs");
                        activity.linkkontakcs = result.getString("linkkontakcs");
                        activity.fiturrekomnomor = result.getString("fiturrekomnomor");
                        activity.fiturtextrekomnomor = result.getString("fiturtextrekomnomor");
                        activity.produkfavorit = result.getString("fiturprodukfavorit");
                        activity.nomorfavorit = result.getString("fiturnomorfavorit");
                        prefs_editor.putString("showkontakcs", activity.showkontakcs);
                        prefs_editor.putString("linkkontakcs", activity.linkkontakcs);
                        prefs_editor.putString("fiturrekomnomor", activity.fiturrekomnomor);
                        prefs_editor.putString("fiturtextrekomnomor", activity.fiturtextrekomnomor);
                        prefs_editor.putString("produkfavorit", activity.produkfavorit);
                        prefs_editor.putString("nomorfavorit", activity.nomorfavorit);
                    }

                    if (result != null && !result.isNull("linktos")) {
                        activity.linktos = result.getString("linktos");
                        prefs_editor.putString("linktos", activity.linktos);
                    }

                    if (result != null && !result.isNull("fiturhidesaldo")) {
                        activity.fiturhidesaldo = result.getString("fiturhidesaldo");
                        prefs_editor.putString("fiturhidesaldo", activity.fiturhidesaldo);
                        // Only the exact string "1" turns the hide-saldo feature on; "0", empty or
                        // any other value turns it off.
                        activity.userViewModel.setFiturHideSaldo("1".equals(activity.fiturhidesaldo) ? true : false);


                    }

                    if (result != null && !result.isNull("modehide")) {
                        activity.modehide = result.getString("modehide");
                        prefs_editor.putString("modehide", activity.modehide);
                    }

                    // The server key "via" is stored under a different preference name,
                    // "lupaidvia".
                    if (result != null && !result.isNull("via")) {
                        prefs_editor.putString("lupaidvia", result.getString("via"));
                    }

                    if (result != null && !result.isNull("fiturref")) {
                        prefs_editor.putString("fiturref", result.getString("fiturref"));
                    }

                    if (result != null && !result.isNull("inputref")) {
                        prefs_editor.putString("inputref", result.getString("inputref"));
                    }

                    if (result != null && !result.isNull("gantiref")) {
                        prefs_editor.putString("gantiref", result.getString("gantiref"));
                    }

                    if (result != null && !result.isNull("textwajib")) {
                        prefs_editor.putString("textwajib", result.getString("textwajib"));
                    }

                    if (result != null && !result.isNull("fiturtrxjadwal")) {
                        prefs_editor.putString("fiturtrxjadwal", result.getString("fiturtrxjadwal"));
                    }

                    if (result != null && !result.isNull("isipulsajadwaltrx")) {
                        prefs_editor.putString("isipulsajadwaltrx", result.getString("isipulsajadwaltrx"));
                    }

                    if (result != null && !result.isNull("fiturkomplain")) {
                        prefs_editor.putString("fiturkomplain", result.getString("fiturkomplain"));
                    }

                    if (result != null && !result.isNull("kontakcs")) {
                        prefs_editor.putString("kontakcs", result.getString("kontakcs"));
                    }

                    if (result != null && !result.isNull("pesanpretext")) {
                        prefs_editor.putString("pesanpretext", result.getString("pesanpretext"));
                    }

                    if (result != null && !result.isNull("wb")) {
                        prefs_editor.putString("wb", result.getString("wb"));
                    }

                    if (result != null && !result.isNull("wbgbr")) {
                        prefs_editor.putString("wbgbr", result.getString("wbgbr"));
                    }

                    if (result != null && !result.isNull("wbjns")) {
                        prefs_editor.putString("wbjns", result.getString("wbjns"));
                    }

                    if (result != null && !result.isNull("wbtarget")) {
                        prefs_editor.putString("wbtarget", result.getString("wbtarget"));
                    }

                    if (result != null && !result.isNull("wbtampil")) {
                        prefs_editor.putString("wbtampil", result.getString("wbtampil"));
                    }

                    if (result != null && !result.isNull("wblvl")) {
                        prefs_editor.putString("wblvl", result.getString("wblvl"));
                    }

                    if (result != null && !result.isNull("fiturewallet")) {
                        activity.fiturewallet = result.getString("fiturewallet");
                        prefs_editor.putString("fiturewallet", activity.fiturewallet);
                        // While fiturewallet is "1", each config load requests wallet data until a
                        // successful GetEwallet sets getewallet to true; after that it is not
                        // requested again from here. A logged-out user, with an empty idmem, is
                        // skipped.
                        activity.userViewModel.setFiturEwallet("1".equals(activity.fiturewallet) ? true : false);

                        // jika fitur ewallet aktif dan data ewallet belum diambil, ambil data ewallet
                        if(activity.getewallet != true && "1".equals(activity.fiturewallet) && activity.userApp.getIdmem() != null && !activity.userApp.getIdmem().isEmpty()){
                            GetEwallet(activity);
                        }
                    }


                    if (result != null && !result.isNull("trfsaldodownline")) {
                        prefs_editor.putString("trfsaldodownline", result.getString("trfsaldodownline"));
                    }


                    if (result != null && !result.isNull("fitursb")) {
                        prefs_editor.putString("fitursb", result.getString("fitursb"));
                    }

                    if (result != null && !result.isNull("fiturreg")) {
                        activity.fiturreg = result.getString("fiturreg");
                        prefs_editor.putString("fiturreg", activity.fiturreg);
                    }

                    if (result != null && !result.isNull("fiturrekap")) {
                        prefs_editor.putString("fiturrekap", result.getString("fiturrekap"));
                    }

                    // Page 1 is the login screen: getconfig1 records that its config has arrived,
                    // and each view is touched only when its key came in this reply.
                    if(halaman == 1){
                        activity.getconfig1 = true;
                        if (result != null && !result.isNull("lupaid")) { // config 1
                            TextView btnLupaKodeAgen = activity.findViewById(R.id.btnLupaKodeAgen);
                            // Any non-empty value other than "0" shows the button.
                            if (activity.lupaid != null && !activity.lupaid.isEmpty() && !("0").equals(activity.lupaid)) {
                                btnLupaKodeAgen.setVisibility(View.VISIBLE);
                            } else {
                                btnLupaKodeAgen.setVisibility(View.GONE);
                            }
                        }

                        if (result != null && !result.isNull("showkontakcs")) {
                            LinearLayout hubungikami = activity.findViewById(R.id.hubungikami);
                            if (activity.showkontakcs != null && !activity.showkontakcs.isEmpty() && !("0").equals(activity.showkontakcs)) {
                                Button btnBantuan = activity.findViewById(R.id.btnBantuan);
                                // The icon follows the link text: WhatsApp for "whatsapp" or
                                // "wa.me", Telegram for "/t.me"; any other link keeps the button's
                                // current drawable.
                                if(activity.linkkontakcs.contains("whatsapp") || activity.linkkontakcs.contains("wa.me")){
                                    btnBantuan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconwadrawable, 0, 0, 0); // Left icon
                                    btnBantuan.setCompoundDrawablePadding(20);
                                } else if(activity.linkkontakcs.contains("/t.me")){
                                    btnBantuan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icontelegramdrawable, 0, 0, 0);
                                    btnBantuan.setCompoundDrawablePadding(20);
                                }

                                hubungikami.setVisibility(View.VISIBLE);
                            } else {
                                hubungikami.setVisibility(View.GONE);
                            }
                        }

                        if (result != null && !result.isNull("fiturreg")) {
                            TextView btnDaftar = activity.findViewById(R.id.btnDaftar);
                            if (activity.fiturreg != null && !activity.fiturreg.isEmpty() && !("0").equals(activity.fiturreg)) {
                                btnDaftar.setVisibility(View.VISIBLE);
                                // The tap repeats getDeviceInfo's permission check; only when all
                                // are granted does it open PendaftaranActivity, otherwise it asks
                                // through the guarded request and the user has to tap again
                                // afterwards.
                                btnDaftar.setOnClickListener(view -> {
                                    String[] permissions;
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                        permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
                                    } else {
                                        permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
                                    }
                                    if (HelperFunctions.hasPermissions(activity, permissions)) {
                                        Intent signIntent = new Intent(activity.getApplicationContext(), PendaftaranActivity.class);
                                        activity.startActivity(signIntent);
                                    } else {
                                        requestPermissionsGuarded(activity, permissions, 1);

                                    }
                                });
                            } else {
                                btnDaftar.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        // getconfig2 marks the main-page config as loaded; the card notes below
                        // are stored under names prefixed with "catatan".
                        activity.getconfig2 = true;

                        if (result != null && !result.isNull("emoney")) {
                            prefs_editor.putString("catatanemoney", result.getString("emoney"));
                        }


                        if (result != null && !result.isNull("flazz")) {
                            prefs_editor.putString("catatanflazz", result.getString("flazz"));
                        }


                        if (result != null && !result.isNull("brizzi")) {
                            prefs_editor.putString("catatanbrizzi", result.getString("brizzi"));
                        }


                        if (result != null && !result.isNull("tapcash")) {
                            prefs_editor.putString("catatantapcash", result.getString("tapcash"));

                        }


                        if (result != null && !result.isNull("jakcard")) {
                            prefs_editor.putString("catatanjakcard", result.getString("jakcard"));
                        }

                        if (result != null && !result.isNull("actiontokpedonly")) {
                            prefs_editor.putString("actiontokpedonly", result.getString("actiontokpedonly"));
                        }
                    }
                    // The single commit point for every preference written in this callback.
                    prefs_editor.apply();

                } catch (Exception ex) {
                    Log.e("exxx", "Gagal error", ex);
                }
                // Outside the try, so the ready state is set even when parsing failed.
                activity.userViewModel.setIsReady();
            }

            @Override
            public void onError(String message) {
                Api.resetErrorState();
                activity.userViewModel.setIsReady();
            }
        });
    }

    /**
     * Requires "0001", "0101", "0111" and "0011" and a "0001" value of "00". getewallet is set
     * before parsing, so a later parse failure still blocks GetConfig from asking again. Up to
     * five wallet slots are filled from the array in order; then the texts, the feature flag and
     * updateEwallet are pushed to the view model.
     */
    static void GetEwallet(MainActivity activity){
        MainActivityRequest.getEwallet(activity, activity.userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try{
                    if (result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0111") && !result.isNull("0011")) {
                        if (("00").equals(result.getString("0001"))) {
                            JSONArray arr_data = null;
                            JSONObject obj_data = null;
                            activity.getewallet = true;
                            arr_data = result.getJSONArray("0101");
                            // With an empty array no slot is set or reset, so all five keep their
                            // earlier values.
                            if (arr_data.length() > 0) {
                                // JSONArray.isNull is true for a null entry and for an index past
                                // the end, so an array of two entries fills slots 1 and 2 and
                                // resets slots 3, 4 and 5.
                                if(!arr_data.isNull(0)){
                                    obj_data = arr_data.getJSONObject(0);
                                    activity.userViewModel.setEwallet1(obj_data.getString("kode_ewallet"), obj_data.getString("nama"), obj_data.getString("saldo"), obj_data.getString("admin"), obj_data.getString("jenisgambar"), obj_data.getString("icon"), obj_data.getString("jenisaction"), obj_data.getString("link"), obj_data.getString("metodetrx"), obj_data.getString("projecttrx"));
                                }else{
                                    activity.userViewModel.resetEwallet1();
                                }
                                if(!arr_data.isNull(1)){
                                    obj_data = arr_data.getJSONObject(1);
                                    activity.userViewModel.setEwallet2(obj_data.getString("kode_ewallet"), obj_data.getString("nama"), obj_data.getString("saldo"), obj_data.getString("admin"), obj_data.getString("jenisgambar"), obj_data.getString("icon"), obj_data.getString("jenisaction"), obj_data.getString("link"), obj_data.getString("metodetrx"), obj_data.getString("projecttrx"));
                                }else{
                                    activity.userViewModel.resetEwallet2();
                                }
                                if(!arr_data.isNull(2)){
                                    obj_data = arr_data.getJSONObject(2);
                                    activity.userViewModel.setEwallet3(obj_data.getString("kode_ewallet"), obj_data.getString("nama"), obj_data.getString("saldo"), obj_data.getString("admin"), obj_data.getString("jenisgambar"), obj_data.getString("icon"), obj_data.getString("jenisaction"), obj_data.getString("link"), obj_data.getString("metodetrx"), obj_data.getString("projecttrx"));
                                }else{
                                    activity.userViewModel.resetEwallet3();
                                }
                                if(!arr_data.isNull(3)){
                                    obj_data = arr_data.getJSONObject(3);
                                    activity.userViewModel.setEwallet4(obj_data.getString("kode_ewallet"), obj_data.getString("nama"), obj_data.getString("saldo"), obj_data.getString("admin"), obj_data.getString("jenisgambar"), obj_data.getString("icon"), obj_data.getString("jenisaction"), obj_data.getString("link"), obj_data.getString("metodetrx"), obj_data.getString("projecttrx"));
                                }else{
                                    activity.userViewModel.resetEwallet4();
                                }
                                if(!arr_data.isNull(4)){
                                    obj_data = arr_data.getJSONObject(4);
                                    activity.userViewModel.setEwallet5(obj_data.getString("kode_ewallet"), obj_data.getString("nama"), obj_data.getString("saldo"), obj_data.getString("admin"), obj_data.getString("jenisgambar"), obj_data.getString("icon"), obj_data.getString("jenisaction"), obj_data.getString("link"), obj_data.getString("metodetrx"), obj_data.getString("projecttrx"));
                                }else{
                                    activity.userViewModel.resetEwallet5();
                                }
                            }
                            // "0110" and "1011" are not in the presence check; if either is
                            // missing getString throws and the remaining view-model updates are
                            // skipped.
                            activity.userViewModel.setTextEwallet(result.getString("0110"), result.getString("0111"), result.getString("0011"), result.getString("1011"));
                            activity.userViewModel.setFiturEwallet("1".equals(activity.fiturewallet) ? true : false);
                            activity.userViewModel.updateEwallet();
                        }
                    }
                } catch (Exception ex) {
                    Log.e("exxx", "Gagal error", ex);
                }
            }

            @Override
            public void onError(String message) {
                Api.resetErrorState();
            }
        });
    }

    // yang ini termasuk ke ui handling
    static void clearLoginForm(MainActivity activity) {
        // findViewById returns null when the current layout lacks these fields, hence the null
        // checks before clearing.
        EditText etMember = activity.findViewById(R.id.loginMem);
        EditText etHP = activity.findViewById(R.id.loginHP);

        if (etMember != null) etMember.setText("");
        if (etHP != null) etHP.setText("");
    }

    /**
     * Sets the status-bar icon style through WindowInsetsControllerCompat and also through the
     * legacy system UI flag below API 30; true gives dark icons for a light bar.
     */
    static void setStatusBarLight(MainActivity activity,boolean isLight) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(),activity.getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(isLight);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){ //dibawah build version 30
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (isLight) {
                flags |= 0x2000; // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags &= ~0x2000; // Remove flag
            }
                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Shows a crash text saved under "last_crash" in the "crash_log" preferences, in a scrollable,
     * selectable dialog with a copy button. The text is captured by the lambda before the entry is
     * removed, so the dialog still has it, and removal makes it appear once only.
     */
    static void showLastCrash(MainActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("crash_log", Context.MODE_PRIVATE);
        String crashLog = prefs.getString("last_crash", "");
        if (!crashLog.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {

                    TextView textView = new TextView(activity);
                    textView.setText(crashLog);
                    textView.setTextIsSelectable(true);
                    textView.setPadding(32, 32, 32, 32);

                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.addView(textView);

                    new AlertDialog.Builder(activity)
                            .setTitle("Error")
                            .setView(scrollView)
                            .setPositiveButton(activity.getApplicationContext().getString(R.string.close), (dialog, which) -> dialog.dismiss())
                            .setNeutralButton(activity.getApplicationContext().getString(R.string.txtcopy), (dialog, which) -> {
                                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("error", crashLog);
                                clipboard.setPrimaryClip(clip);
                                HelperFunctions.showToast(activity,R.string.textdisalin);
                            })
                            .setCancelable(false)

                            .show();
                }
                catch (Exception e){
                    Log.e("exxxx",e.toString());
                }
            });
            // Runs right after posting, before the dialog is shown; if showing fails the log is
            // already gone.
            prefs.edit().remove("last_crash").apply();
        }
    }

    /**
     * Resets the daily banner counter once per calendar day: when today's formatted date differs
     * from tgltoday, both the field and the preferences get the new date and a count of 0. The MMM
     * month name depends on the default locale, so a locale change also counts as a new day.
     * tgltoday must be non-null here.
     */
    static void resetTampilWB(MainActivity activity) {
        activity.getWindow().getDecorView().post(() -> {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c.getTime());
            if (!activity.tgltoday.equals(formattedDate)) {
                SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor prefs_editor = preference.edit();
                prefs_editor.putString("tgltoday", formattedDate);
                prefs_editor.putInt("tampilwb", 0);
                prefs_editor.apply();
                activity.tgltoday = formattedDate;
                activity.tampilwb = 0;
            }
        });
    }

    //firebase
    static void getFirebaseToken(MainActivity activity) {
        // The two posts run in order on the main thread; the token work in the second runs
        // whatever the Play Services check found.
        activity.getWindow().getDecorView().post(() -> {
            if (!checkPlayServices(activity)) {
                HelperFunctions.showToast(activity,R.string.tanpaGCM);
            }
        });
        activity.getWindow().getDecorView().post(() -> {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            activity.regId = preference.getString("regID","");
            // A stored id with the ":R:" prefix is one generated locally below, and its presence
            // stops any further Firebase token request.
            if(activity.regId.contains(":R:")){
                return;
            }
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            String errorMessage = String.valueOf(task.getException());
                            // When the failure text contains MISSING_INSTANCEID_SERVICE, a random
                            // id of ":R:" plus a 36-character UUID is saved in its place; any
                            // other failure shows the error and stores nothing, so the next call
                            // tries again.
                            if(errorMessage.contains("MISSING_INSTANCEID_SERVICE")){
                                activity.regId = ":R:" + UUID.randomUUID().toString();
                                // Menyimpan Token ke shared preferences
                                SharedPreferences preference1 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                                SharedPreferences.Editor prefs_editor = preference1.edit();
                                prefs_editor.putString("regID", activity.regId);
                                prefs_editor.apply();
                            }else{
                                UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), errorMessage, activity.getApplicationContext().getString(R.string.ok), () -> {}, true);
                            }
                        } else {
                            // Get new FCM registration token
                            String token = task.getResult();
                            // The token is kept in regId and in the "regID" preference; this
                            // method does not send it to the server.
                            activity.regId = token;

                            // Menyimpan Token ke shared preferences
                            SharedPreferences preference1 = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                            SharedPreferences.Editor prefs_editor = preference1.edit();
                            prefs_editor.putString("regID", token);
                            prefs_editor.apply();
                        }
                    });
        });
    }


    /**
     * Gives the same UserApp object to all sixteen view-model setters, fifteen numbered ones and
     * the news one.
     */
    static void setAllAgenViewModel(MainActivity activity, UserApp userApp){
        // pasang userApp ke semua fragment
        activity.agenViewModel.setUserApp1(userApp);
        activity.agenViewModel.setUserApp2(userApp);
        activity.agenViewModel.setUserApp3(userApp);
        activity.agenViewModel.setUserApp4(userApp);
        activity.agenViewModel.setUserApp5(userApp);
        activity.agenViewModel.setUserApp6(userApp);
        activity.agenViewModel.setUserApp7(userApp);
        activity.agenViewModel.setUserApp8(userApp);
        activity.agenViewModel.setUserApp9(userApp);
        activity.agenViewModel.setUserApp10(userApp);
        activity.agenViewModel.setUserApp11(userApp);
        activity.agenViewModel.setUserApp12(userApp);
        activity.agenViewModel.setUserApp13(userApp);
        activity.agenViewModel.setUserApp14(userApp);
        activity.agenViewModel.setUserApp15(userApp);
        activity.agenViewModel.setUserAppNews(userApp);
    }

    static void getSemuaLayout(MainActivity activity){
        // Each lookup happens only while its field is still null, so later calls keep the
        // references already found.
        if (activity.layoututama == null) activity.layoututama = activity.findViewById(R.id.layoututama);
        if (activity.layoutlogin == null) activity.layoutlogin = activity.findViewById(R.id.layoutlogin);
        if (activity.layoutotp == null) activity.layoutotp = activity.findViewById(R.id.layoutotp);
        if (activity.layoutcopyvalidasi == null) activity.layoutcopyvalidasi = activity.findViewById(R.id.layoutcopyvalidasi);
    }

    /**
     * Runs only when layoututama is attached to a parent. On API 35 and up the window is drawn
     * edge to edge and the parent gets padding from the system bars and display cutout; returning
     * CONSUMED stops the insets from reaching child views. The touch listener that hides the
     * keyboard is set on every version.
     */
    static void setWindowInsetsDanHideKeyboardOnTouch(MainActivity activity, View rootView){
        if(activity.layoututama != null && activity.layoututama.getParent() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(activity.window, false);
                ViewCompat.setOnApplyWindowInsetsListener((View) activity.layoututama.getParent(), (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                    int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Top-aligned untuk landscape
                        int horizontalPadding = Math.max(insets.left, insets.right);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.layoututama.getLayoutParams();
                        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        v.setPadding(horizontalPadding, insets.top, horizontalPadding, insets.bottom);
                    } else {
                        // Center di potrait
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.layoututama.getLayoutParams();
                        lp.gravity = Gravity.CENTER;
                        // Tidak ada padding horizontal
                        v.setPadding(0, insets.top, 0, insets.bottom);
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }

                // Any touch on the root view hides the soft keyboard; returning false lets the
                // event go on to other handlers.
                rootView.setOnTouchListener((v, event) -> {
                    // Auto hide keyboard
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
                    return false;
                });
        }
    }

    /**
     * The banner needs wb set to something other than "0", and wblvl either empty or containing
     * the user level between pipes, compared without case: wblvl "|gold|silver|" with level
     * "Silver" matches. wbtampil is the number of showings allowed per day and tampilwb the count
     * so far, reset daily by resetTampilWB. The user must be logged in with idmem, pengirim and
     * kunci set.
     */
    static void showWelcomeBanner(MainActivity activity) {
        if (activity.wb != null && !("0").equals(activity.wb) && (activity.wblvl.isEmpty() || UserFunctions.containsIgnoreCase(activity.wblvl, "|"+ activity.userApp.getLevel() +"|"))) {
            // An absent limit counts as 0, which shows nothing because tampilwb starts at 0.
            if (activity.wbtampil == null || activity.wbtampil.isEmpty()) activity.wbtampil = "0";
            int wbtampil = Integer.parseInt(activity.wbtampil);
            if (activity.tampilwb < wbtampil && activity.userApp.getIdmem() != null && !activity.userApp.getIdmem().isEmpty() && !activity.userApp.getPengirim().isEmpty() && activity.userApp.getKunci() != null && !activity.userApp.getKunci().isEmpty()) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image_only_withx);
                // The dialog's views are wired only while the activity is alive and the dialog has
                // a window.
                if (!activity.isFinishing() && !activity.isDestroyed() && dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView close = dialog.findViewById(R.id.btn_close);
                    ImageView image = dialog.findViewById(R.id.image);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    final ProgressBar progress = dialog.findViewById(R.id.progress);
                    progress.setVisibility(View.GONE);
                    if (activity.wbgbr != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // Glide ties the load to the activity's lifecycle; both callbacks hide the
                        // progress bar and return false so Glide still applies the image or its
                        // failure drawable.
                        Glide.with(activity).load(activity.wbgbr).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                progress.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(image);
                    }
                    close.setOnClickListener(view12 -> dialog.cancel());

                    // The count goes up when the dialog is built, not when it is shown, so a
                    // banner cancelled by the delayed check below still uses up one of the day's
                    // showings.
                    activity.tampilwb++;
                    SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    SharedPreferences.Editor prefs_editor = preference.edit();
                    prefs_editor.putInt("tampilwb", activity.tampilwb);
                    prefs_editor.apply();
                    // wbjns picks the tap action: "2" opens wbtarget through ACTION_VIEW, "3"
                    // opens it in WebViewActivity under the "target" extra, "4" hands it to
                    // prosesmenu.goProsesMenu; any other value leaves the image with no tap
                    // action.
                    if ("2".equals(activity.wbjns)) {
                        image.setOnClickListener(view1 -> {
                            Intent browserIntent1 = new Intent(Intent.ACTION_VIEW);
                            browserIntent1.setData(Uri.parse(activity.wbtarget));
                            activity.startActivity(browserIntent1);
                        });
                    } else if ("3".equals(activity.wbjns)) {
                        image.setOnClickListener(view1 -> {
                            Intent intent1 = new Intent(activity.getApplicationContext(), WebViewActivity.class);
                            intent1.putExtra("target", activity.wbtarget);
                            activity.startActivity(intent1);
                        });
                    } else if ("4".equals(activity.wbjns)) {
                        image.setOnClickListener(view1 -> activity.prosesmenu.goProsesMenu(activity.wbtarget));
                    }

                }
                // Shown after 2000 ms; the state is checked again because within that time the
                // user may leave, log out or the banner may be switched off. new Handler() without
                // arguments uses the calling thread's looper.
                new Handler().postDelayed(() -> {
                    if (!activity.isDestroyed() && !activity.isFinishing() && dialog.getWindow() != null) {
                        if(activity.mainActivityActive && activity.userApp.getIdmem() != null && !activity.userApp.getIdmem().isEmpty() && !activity.userApp.getPengirim().isEmpty() && activity.userApp.getKunci() != null && !activity.userApp.getKunci().isEmpty() && activity.wb !=null  && !"0".equals(activity.wb)){
                            dialog.show();
                        }
                    }
                }, 2000);
            }
        }
    }


    /**
     * On API 33 and up POST_NOTIFICATIONS is asked through the guarded request. When the system
     * reports that a rationale should be shown, an explanation dialog comes first and the request
     * starts from its OK button. Below API 33 nothing is requested.
     */
    static void ijinNotifikasi(MainActivity activity){
        //ijin notifikasi (target api 33)
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};

                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.POST_NOTIFICATIONS)) {
                    UserFunctions.alertDialog1Btn(activity,activity.getApplicationContext().getString(R.string.titlepermissionnotifikasi), activity.getApplicationContext().getString(R.string.permissionnotifikasi), activity.getApplicationContext().getString(R.string.ok), () -> {
                        requestPermissionsGuarded(activity, permissions, 1);
                    }, true);
                } else {
                    requestPermissionsGuarded(activity, permissions, 1);

                }
            }
        }
    }

    /**
     * Fills the floating info views for a logged-in user. With fiturhidesaldo "1" the saldo text
     * gets a right-hand icon: "******" means hidden and gets the visibility-off icon, any other
     * text the visible icon. Tapping toggles through the view model and reads getSaldo again to
     * refresh the text and icon.
     */
    static void updateInfoFloating(MainActivity activity){
        // update nilai nilai kodeagen dll di floating button
            if (activity.userApp.getIdmem() != null && !activity.userApp.getIdmem().isEmpty() && !activity.userApp.getPengirim().isEmpty() && activity.userApp.getKunci() != null && !activity.userApp.getKunci().isEmpty()) {
                if (activity.infokodeagenfloating != null) {
                    activity.infokodeagenfloating.setText(activity.userApp.getIdmem());
                }
                if (activity.infosaldofloating != null) {
                    if("1".equals(activity.fiturhidesaldo)){
                        activity.infosaldofloating.setText(activity.userApp.getSaldo());
                        if("******".equals(activity.userApp.getSaldo()) == false){
                            activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible, null); // Right icon
                            activity.infosaldofloating.setCompoundDrawablePadding(20);
                        }else{
                            activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible_off, null); // Right icon
                            activity.infosaldofloating.setCompoundDrawablePadding(20);
                        }
                        activity.infosaldofloating.setOnClickListener(view -> {
                            // The tap acts only while userApp reports the hide-saldo feature, a
                            // separate source from the fiturhidesaldo string tested when the view
                            // was bound.
                            if(activity.userApp.getFiturHideSaldo()){
                                activity.userViewModel.toggleHideSaldo();
                                activity.infosaldofloating.setText(activity.userApp.getSaldo());
                                if(activity.wrappedDrawable_visible !=null && activity.wrappedDrawable_visible_off != null){
                                    if("******".equals(activity.userApp.getSaldo()) == false){
                                        activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible, null); // Right icon
                                        activity.infosaldofloating.setCompoundDrawablePadding(20);
                                    }else{
                                        activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible_off, null); // Right icon
                                        activity.infosaldofloating.setCompoundDrawablePadding(20);
                                    }
                                }
                            }
                        });
                    }else{
                        // Feature off: the icon is removed and the saldo is shown as plain text.
                        activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        activity.infosaldofloating.setText(activity.userApp.getSaldo());

                    }
                }
                if (activity.infokomisifloating != null) {
                    activity.infokomisifloating.setText(activity.userApp.getKomisi());
                }
            }
    }

    // ini notifikasi
    static void handleNotifikasiUpdateInfo(MainActivity activity, Notifikasi n){
        // Runs only after the login view exists and for a user with idmem, pengirim, kunci, saldo
        // and komisi all set. It reloads UserApp from the database on a background thread,
        // replaces activity.userApp, and redraws the floating views with the same icon rules as
        // updateInfoFloating, without setting a click listener.
        if (activity.viewlogincreated && activity.userApp.getIdmem() != null && !activity.userApp.getIdmem().isEmpty() && !activity.userApp.getPengirim().isEmpty() && activity.userApp.getKunci() != null && !activity.userApp.getKunci().isEmpty() && !activity.userApp.getSaldo().isEmpty() && !activity.userApp.getKomisi().isEmpty()) {
            // The old saldo is captured before the reload; if the stored saldo differs afterwards,
            // toggleHideSaldo is called once.
            String saldolama = activity.userApp.getSaldo();
            new TaskRunner().executeAsync(() -> {
                return activity.userViewModel.getUserAppDB();
            }, userApp -> {
                activity.userApp = userApp;
                if (saldolama.equals(activity.userApp.getSaldo()) == false) {
                    activity.userViewModel.toggleHideSaldo();
                }
                // update nilai nilai kodeagen dll di floating button
                if (activity.infokodeagenfloating != null && activity.userApp.getIdmem() != null) {
                    activity.infokodeagenfloating.setText(activity.userApp.getIdmem());
                }
                if (activity.infosaldofloating != null && activity.userApp.getIdmem() != null) {
                    activity.infosaldofloating.setText(activity.userApp.getSaldo());
                }
                if("1".equals(activity.fiturhidesaldo)){
                    if(activity.infosaldofloating != null){
                        if ("******".equals(activity.userApp.getSaldo()) == false) {
                            activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible, null); // Right icon
                            activity.infosaldofloating.setCompoundDrawablePadding(20);
                        }else{
                            activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.wrappedDrawable_visible_off, null); // Right icon
                            activity.infosaldofloating.setCompoundDrawablePadding(20);
                        }
                    }
                }else{
                    if(activity.infosaldofloating != null){
                        activity.infosaldofloating.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                if (activity.infokomisifloating != null) {
                    activity.infokomisifloating.setText(activity.userApp.getKomisi());
                }
            });

        }
    }

    /**
     * Marks the screen inactive and the app not running, then unregisters the receiver if one is
     * registered. The IllegalArgumentException that unregistering an unknown receiver throws is
     * caught, and the field is set to null in both cases so a later call does not try again.
     */
    static void onPauseStopDestroy(MainActivity activity){
        activity.mainActivityActive = false;
        activity.globvar.setIsRunningApp(false);
        if (activity.mMyBroadcastReceiver != null && activity.isReceiverRegistered) {
            try {
                activity.unregisterReceiver(activity.mMyBroadcastReceiver);
                activity.isReceiverRegistered = false;
            } catch (IllegalArgumentException e) {
                Log.e("exxx", "Gagal error", e);
            }
            activity.mMyBroadcastReceiver = null;
        }
    }

    /**
     * Window styling comes before setContentView, then the toolbar, drawer toggle and navigation
     * view are wired. Below API 35 the status bar gets the bgstatusbar color; on every version
     * icon contrast follows that color, so a dark color gives light icons.
     */
    static void initViewMain(MainActivity activity) {
        int colorpurple = activity.getResources().getColor(R.color.bgstatusbar);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            activity.window.setStatusBarColor(colorpurple);
        }
        setStatusBarLight(activity,!UserFunctions.isColorDark(colorpurple));
        activity.setContentView(R.layout.activity_main);
        activity.toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(activity.toolbar);
        activity.navview = activity.findViewById(R.id.navigationview);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // A null tint list lets the menu icons keep their own colors instead of the theme tint.
        navigationView.setItemIconTintList(null);

        TextView txtversiapp = activity.findViewById(R.id.versiapp);
        // infoversiapp is a format string filled with the versi label and the versiapp value.
        txtversiapp.setText(activity.getApplicationContext().getString(R.string.infoversiapp, activity.getApplicationContext().getString(R.string.versi), activity.getApplicationContext().getString(R.string.versiapp)));

        activity.drawer = activity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, activity.drawer, activity.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        activity.drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        // The tree observer belongs to the whole window, so returning false cancels each frame's
        // drawing until userApp.isReady() is true; the listener then removes itself and drawing
        // goes on normally.
        navigationView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                if (activity.userApp.isReady()) {
                    navigationView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
            }
        });
        // The activity itself handles navigation item taps.
        navigationView.setNavigationItemSelectedListener(activity);
    }

}
