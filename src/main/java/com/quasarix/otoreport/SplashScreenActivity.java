/*
 * Keeps the system splash screen up until the app chooses where to go, then opens MainActivity and
 * finishes itself. It opens the database on a background thread, and it fetches remote
 * configuration only when at least one of nine required keys is missing from default
 * SharedPreferences. The response fields are copied into those preferences as strings. Success, a
 * partial parse failure and a network error all end in openMain, which sets the isReady flag that
 * the splash condition reads.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MainActivityRequest;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Read by the splash keep-on-screen condition and set to true only in openMain; the splash
     * stays visible while it is false.
     */
    private volatile boolean isReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this)
                .setKeepOnScreenCondition(() -> !isReady);
        // Inisialisasi database di background
        new Thread(() -> {
            // getReadableDatabase opens the database, creating or upgrading it if needed, away
            // from the main thread. The result is discarded, and openMain does not wait for this
            // thread.
            DatabaseHelper dbhelper = DatabaseHelper.getInstance(getApplicationContext());
            dbhelper.getReadableDatabase();
        }).start();
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // When all nine keys are already stored, the config request is skipped and MainActivity
        // opens at once. On a first launch with nothing stored, the request is made.
        if(pref.contains("lupaid") && pref.contains("showkontakcs") && pref.contains("linkkontakcs") && pref.contains("linktos") && pref.contains("fiturreg") && pref.contains("fiturref") && pref.contains("inputref") && pref.contains("gantiref") && pref.contains("textwajib")){
            openMain();
        }
        else{
            // onCreate already runs on the UI thread, so runOnUiThread runs this Runnable
            // immediately rather than queueing it.
            runOnUiThread(() -> MainActivityRequest.getConfig(this, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject res) {
                    // A single editor collects every key so that they are all written by one
                    // apply().
                    SharedPreferences.Editor editor = pref.edit();
                    try {
                        // Each field is checked for both a null response and a null or missing
                        // key. A null response writes nothing, yet apply() and openMain still run.
                        if (res != null && !res.isNull("lupaid")) {
                            editor.putString("lupaid", res.getString("lupaid"));
                        }
                        // The five keys read here use getString, which throws when a key is
                        // missing. The catch then applies what was read so far and still
                        // opens MainActivity.
                        if(res != null && !res.isNull("showkontakcs")){
                            editor.putString("showkontakcs", res.getString("showkontakcs"));
                            editor.putString("linkkontakcs", res.getString("linkkontakcs"));
                            editor.putString("fiturrekomnomor", res.getString("fiturrekomnomor"));
                            editor.putString("fiturtextrekomnomor", res.getString("fiturtextrekomnomor"));
                            // These two fields are stored under shorter local keys:
                            // "fiturprodukfavorit" as "produkfavorit" and "fiturnomorfavorit" as
                            // "nomorfavorit".
                            editor.putString("produkfavorit", res.getString("fiturprodukfavorit"));
                            editor.putString("nomorfavorit", res.getString("fiturnomorfavorit"));
                        }
                        if(res != null && !res.isNull("linktos")){
                            editor.putString("linktos", res.getString("linktos"));
                        }
                        if (res != null && !res.isNull("fiturhidesaldo")) {
                            editor.putString("fiturhidesaldo", res.getString("fiturhidesaldo"));
                        }
                        if (res != null && !res.isNull("modehide")) {
                            editor.putString("modehide", res.getString("modehide"));
                        }
                        if (res != null && !res.isNull("via")) {
                            // The server field "via" is stored locally as "lupaidvia".
                            editor.putString("lupaidvia", res.getString("via"));
                        }
                        if(res != null && !res.isNull("fiturref")){
                            editor.putString("fiturref", res.getString("fiturref"));
                        }
                        if(res != null && !res.isNull("inputref")){
                            editor.putString("inputref", res.getString("inputref"));
                        }
                        if(res != null && !res.isNull("gantiref")){
                            editor.putString("gantiref", res.getString("gantiref"));
                        }
                        if(res != null && !res.isNull("textwajib")){
                            editor.putString("textwajib", res.getString("textwajib"));
                        }
                        if(res != null && !res.isNull("fiturtrxjadwal")){
                            editor.putString("fiturtrxjadwal", res.getString("fiturtrxjadwal"));
                        }
                        if(res != null && !res.isNull("isipulsajadwaltrx")){
                            editor.putString("isipulsajadwaltrx", res.getString("isipulsajadwaltrx"));
                        }
                        if(res != null && !res.isNull("fiturkomplain")){
                            editor.putString("fiturkomplain", res.getString("fiturkomplain"));
                        }
                        if(res != null && !res.isNull("kontakcs")){
                            editor.putString("kontakcs", res.getString("kontakcs"));
                        }
                        if(res != null && !res.isNull("pesanpretext")){
                            editor.putString("pesanpretext", res.getString("pesanpretext"));
                        }
                        if(res != null && !res.isNull("wb")){
                            editor.putString("wb", res.getString("wb"));
                        }
                        if(res != null && !res.isNull("wbgbr")){
                            editor.putString("wbgbr", res.getString("wbgbr"));
                        }
                        if(res != null && !res.isNull("wbjns")){
                            editor.putString("wbjns", res.getString("wbjns"));
                        }
                        if(res != null && !res.isNull("wbtarget")){
                            editor.putString("wbtarget", res.getString("wbtarget"));
                        }
                        if(res != null && !res.isNull("wbtampil")){
                            editor.putString("wbtampil", res.getString("wbtampil"));
                        }
                        if(res != null && !res.isNull("wblvl")){
                            editor.putString("wblvl", res.getString("wblvl"));
                        }
                        if(res != null && !res.isNull("fiturewallet")){
                            editor.putString("fiturewallet", res.getString("fiturewallet"));
                        }
                        if(res != null && !res.isNull("trfsaldodownline")){
                            editor.putString("trfsaldodownline", res.getString("trfsaldodownline"));
                        }
                        if(res != null && !res.isNull("fitursb")){
                            editor.putString("fitursb", res.getString("fitursb"));
                        }
                        if(res != null && !res.isNull("fiturreg")){
                            editor.putString("fiturreg", res.getString("fiturreg"));
                        }
                        if(res != null && !res.isNull("fiturrekap")){
                            editor.putString("fiturrekap", res.getString("fiturrekap"));
                        }
                        if(res != null && !res.isNull("emoney")){
                            // The card fields from here to "jakcard" are stored with a "catatan"
                            // prefix; for example "emoney" becomes "catatanemoney".
                            editor.putString("catatanemoney", res.getString("emoney"));
                        }
                        if(res != null && !res.isNull("flazz")){
                            editor.putString("catatanflazz", res.getString("flazz"));
                        }
                        if(res != null && !res.isNull("brizzi")){
                            editor.putString("catatanbrizzi", res.getString("brizzi"));
                        }
                        if(res != null && !res.isNull("tapcash")){
                            editor.putString("catatantapcash", res.getString("tapcash"));
                        }
                        if(res != null && !res.isNull("jakcard")){
                            editor.putString("catatanjakcard", res.getString("jakcard"));
                        }
                        if(res != null && !res.isNull("actiontokpedonly")){
                            editor.putString("actiontokpedonly", res.getString("actiontokpedonly"));
                        }
                        // apply() updates the in-memory preferences at once, so MainActivity sees
                        // these values even before the asynchronous disk write has finished.
                        editor.apply();
                        openMain();
                    } catch (Exception e) {
                        Log.e("exxx", "Gagal error", e);
                        // This commits whatever was put before the failing getString; keys that
                        // come after it in the sequence stay unset.
                        editor.apply();
                        openMain();
                    }
                }

                @Override
                public void onError(String error) {
                    // On error the app continues with whatever configuration is already cached.
                    Api.resetErrorState();
                    openMain();
                }
            }));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Perbarui intent baru
        setIntent(intent);
    }

    /**
     * Setting isReady releases the splash. The three extras are forwarded only when act, title and
     * message are all present. finish() removes this activity from the back stack.
     */
    private void openMain() {
        isReady = true;
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getStringExtra("act") != null && getIntent().getStringExtra("title") != null && getIntent().getStringExtra("message") != null) {
            intent.putExtra("act", getIntent().getStringExtra("act"));
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("message", getIntent().getStringExtra("message"));
        }
        startActivity(intent);
        finish();
    }
}
