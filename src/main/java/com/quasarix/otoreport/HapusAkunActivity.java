/*
 * Shows the account-deletion screen. Once the observed user data carries a member id, it fetches
 * deletion info, shows the returned description and reveals the request button. The user can then
 * open a form, type a reason and submit it. Both requests go through HapusAkunRequest with
 * ApiCallback handlers that branch on which JSON keys the reply carries, and show one-button
 * dialogs that may send the user to MainActivity with a logout extra or to the store listing. The
 * sudahoncreate flag limits the info request to one call per activity instance, and onResume
 * re-checks the app lock or fingerprint when globvar reports that the app was not running.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HapusAkunRequest;

import org.json.JSONObject;

public class HapusAkunActivity extends NotifikasiActivity {

    /**
     * Starts as a fresh UserApp and is replaced by each value the ViewModel emits; both request
     * methods read the member id from it, so they send whatever the observer last delivered.
     */
    private UserApp userApp = new UserApp();

    private GlobalVariables globvar;
    /**
     * Obtained in onCreate from ViewModelProvider; GetInfoHapusAkun also writes to it to refresh
     * the stored balances and profile fields from the server reply.
     */
    private UserViewModel userViewModel;
    /**
     * Reason text from the form; ProsesHapusAkun reads the EditText again before sending, so the
     * value sent is the field's content at submit time.
     */
    private String alasan;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // EdgeToEdge Android 15+
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Enabled only on API 35 and above; on those versions the insets listener at the end
            // of onCreate supplies the padding that the system bars would otherwise cover.
            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_hapus_akun);

        Window window = getWindow();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The application object is cast to GlobalVariables, so the app must run with that class
        // as its Application or this throws ClassCastException; setAppContext is repeated in
        // onResume to point back at this activity when it returns to the front.
        globvar = ((GlobalVariables) getApplicationContext());
        globvar.setAppContext(this);

        // tombol home
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        toolbar.setNavigationOnClickListener((v) -> {
            // onResume asks for the lock only when this flag is false, so it is set to true before
            // the in-app jump to MainActivity.
            globvar.setIsRunningApp(true);
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        });

        LinearLayout mainLayout = findViewById(R.id.layoututama);

        Button buttonShowForm = findViewById(R.id.btnShowFormRequest);
        // Hides the button panel and shows the form; the cancel button below does the reverse, so
        // after either tap exactly one of the two panels is visible.
        buttonShowForm.setOnClickListener((v) -> {
            ((LinearLayout)findViewById(R.id.layoutbutton)).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.layoutform)).setVisibility(View.VISIBLE);
        });

        Button buttonBatalForm = findViewById(R.id.btnBatalForm);
        buttonBatalForm.setOnClickListener((v) -> {
            ((LinearLayout)findViewById(R.id.layoutbutton)).setVisibility(View.VISIBLE);
            ((LinearLayout)findViewById(R.id.layoutform)).setVisibility(View.GONE);
        });

        Button buttonSubmitForm = findViewById(R.id.btnSubmitForm);
        buttonSubmitForm.setOnClickListener((v) -> {
            alasan = ((EditText)findViewById(R.id.setketerangan)).getText().toString();
            // An empty reason shows a toast and sends nothing; whitespace-only text is not empty
            // and is still submitted.
            if(!alasan.isEmpty()) {
                ProsesHapusAkun();
            } else {
                HelperFunctions.showToast(HapusAkunActivity.this, R.string.semuawajibdiisi);
            }
        });

        // Touching the form background hides the keyboard; returning false leaves the event
        // unconsumed, so the view's normal touch handling still runs.
        findViewById(R.id.layoutFormRequest).setOnTouchListener((v, event) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            return false;
        });

        findViewById(R.id.layoutform).setOnTouchListener((v, event) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            return false;
        });

        // ambil view model
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // ambil data user
        userViewModel.getUserApp().observe(this, userApp -> {
            // Every emission replaces the stored user, but the info request runs only on the first
            // emission with a non-empty member id. Later emissions, including those triggered by
            // updateUserApp in GetInfoHapusAkun, only refresh userApp.
            this.userApp = userApp;

            if(!this.userApp.getIdmem().isEmpty() && !this.sudahoncreate) {
                GetInfoHapusAkun();

                // set true supaya observe tercall hanya sekali saja.
                this.sudahoncreate = true;
            }
        });

        // FIX Pembacaan Layout Android 15+ (Sewaktu EdgeToEdge Enabled).
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM && mainLayout != null) {
            // With decor fitting off, the listener pads the content itself. In landscape, both
            // sides of the layout and the toolbar get the larger of the left and right insets
            // (left 0 and right 88 gives 88 on each side), with no top or bottom padding. In
            // portrait, only the bottom inset is applied and the toolbar padding is cleared.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                if(isLandscape) {
                    int paddingLaSolution = Math.max(systemBars.left, systemBars.right);
                    v.setPadding(paddingLaSolution, 0, paddingLaSolution, 0);
                    toolbar.setPadding(paddingLaSolution, 0, paddingLaSolution, 0);
                } else {
                    v.setPadding(0, 0, 0, systemBars.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }
                // Returning CONSUMED keeps the insets from reaching child views, so only
                // mainLayout and the toolbar pad for them.
                return WindowInsetsCompat.CONSUMED;
            });
        }

    }

    /**
     * Requests deletion info for the current member id; it must run after userApp holds a
     * non-empty id, which the observer in onCreate ensures.
     */
    private void GetInfoHapusAkun() {
        HapusAkunRequest.getInfoHapusAkun(
            HapusAkunActivity.this,
            userApp.getIdmem(),
            new ApiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        MCrypt mcrypt= new MCrypt();
                        // Replies are checked in order. A desc key fills the screen. Keys 0101,
                        // 0102 and 0103 are decrypted into a store-link dialog. Key 0001 with 0101
                        // and 0102 acts only for code 04, which shows a logout dialog; any other
                        // code in that branch shows nothing. A null or unmatched reply falls to
                        // the no-internet dialog.
                        if(result != null && !result.isNull("desc")) {
                            // update data user di view model
                            new TaskRunner().executeAsync(
                                    () -> {
                                        JSONObject jObj = result;
                                        // Copies eleven fields from the reply into the ViewModel
                                        // through TaskRunner; getString throws JSONException for
                                        // any absent field, so the reply must carry all of them
                                        // alongside desc.
                                        userViewModel.updateUserApp(
                                                jObj.getString("level"),
                                                jObj.getString("saldo"),
                                                jObj.getString("saldoewallet"),
                                                jObj.getString("saldoewallet2"),
                                                jObj.getString("saldoewallet3"),
                                                jObj.getString("saldoewallet4"),
                                                jObj.getString("saldoewallet5"),
                                                jObj.getString("komisi"),
                                                jObj.getString("poin"),
                                                jObj.getString("nama"),
                                                jObj.getString("flashnews")
                                        );

                                        return null;

                                    },
                                    (o) -> {
                                    }
                            );

                            String desc = result.getString("desc");

                            // An empty desc leaves the description and the request button as the
                            // layout defines them; the member id is shown below in both cases.
                            if(!desc.isEmpty()) {
                                TextView keterangan = findViewById(R.id.keterangan);
                                keterangan.setText(HelperFunctions.fromHtml(desc));
                                keterangan.setVisibility(View.VISIBLE);
                                findViewById(R.id.btnShowFormRequest).setVisibility(View.VISIBLE);
                            }

                            TextView infoKodeAgen = findViewById(R.id.infokodeagen);
                            infoKodeAgen.setText(userApp.getIdmem());

                        } else if(result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {

                            final String pesan = new String(mcrypt.decrypt(result.getString("0101"),""));
                            final String judul = new String(mcrypt.decrypt(result.getString("0102"),""));
                            final String btn = new String(mcrypt.decrypt(result.getString("0103"),""));

                            UserFunctions.alertDialog1Btn(HapusAkunActivity.this, pesan, judul, btn, ()-> {
                                String packageName = getPackageName();
                                try {
                                    // Tries the market: URI first and falls back to the web
                                    // listing when no installed app can handle it, which surfaces
                                    // as ActivityNotFoundException.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            }, true);

                        } else if(result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                            final String kode = result.getString("0001");
                            if("04".equals(kode)) {
                                final String pesan = new String(mcrypt.decrypt(result.getString("0101"),""));
                                final String judul = new String(mcrypt.decrypt(result.getString("0102"),""));
                                UserFunctions.alertDialog1Btn(HapusAkunActivity.this, pesan, judul, getApplicationContext().getString(R.string.ok), ()-> {
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                    i.putExtra("logout", true);
                                    startActivity(i);
                                }, true);
                            }
                        } else {
                            // Reached when result is null or matches none of the key sets; marks
                            // the app as running before returning to MainActivity, as the home
                            // button does.
                            UserFunctions.alertDialog1Btn(HapusAkunActivity.this, getApplicationContext().getString(R.string.error), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.kembali), () -> {
                                globvar.setIsRunningApp(true);
                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(i);
                            }, true);

                        }

                    } catch (Exception e) {
                        // A JSON or decryption failure in any branch above is only logged, so the
                        // screen stays as it was and no dialog appears.
                        Log.e("exxx", "Gagal error", e);
                    }
                }

                @Override
                public void onError(String errMessage) {
                    // The dialog is posted with runOnUiThread here, while onSuccess updates views
                    // directly, so onSuccess depends on being called on the main thread.
                    Api.resetErrorState();

                    runOnUiThread(() -> {
                        UserFunctions.alertDialog1Btn(HapusAkunActivity.this, getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.ok),() -> {
                            // Closing this error leaves the screen through the Back dispatcher,
                            // because without the info the form has nothing to show.
                            getOnBackPressedDispatcher().onBackPressed();
                        }, true);
                    });

                }
            }
        );
    }

    /**
     * Sends the member id and reason. Replies branch much as in GetInfoHapusAkun, except that the
     * first branch takes every 0001 code other than 04 and a null result shows nothing at all.
     */
    private void ProsesHapusAkun() {
        alasan = ((EditText)findViewById(R.id.setketerangan)).getText().toString();

        HapusAkunRequest.prosesHapusAkun(
                HapusAkunActivity.this,
                userApp.getIdmem(),
                alasan,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {

                        try {

                            MCrypt mcrypt= new MCrypt();
                            // Any reply with 0001 other than 04 is handled by this branch. Only 00
                            // and 01 produce a dialog. Other codes are dropped without a message.
                            if(result != null && !result.isNull("0001") && !"04".equals(result.optString("0001"))) {
                                String kode = result.getString("0001");
                                if("00".equals(kode)) {
                                    // berhasil
                                    String pesanKecil = null;
                                    // A missing or undecryptable 0101 is logged here instead of
                                    // escaping to the outer catch, so the success dialog and the
                                    // logout jump still happen.
                                    try {
                                        pesanKecil = result.getString("0101");
                                        pesanKecil = new String(mcrypt.decrypt(pesanKecil,""));
                                    } catch (Exception ex) {
                                        Log.e("exxx", "Gagal error", ex);
                                    }

                                    final CharSequence sequence = HelperFunctions.fromHtml(pesanKecil);
                                    UserFunctions.alertDialog1Btn(HapusAkunActivity.this, getApplicationContext().getString(R.string.berhasil), sequence.toString(), getApplicationContext().getString(R.string.ok), ()-> {
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        i.putExtra("logout", true);
                                        startActivity(i);
                                    }, true);

                                } else if("01".equals(kode)) {
                                    // gagal proses
                                    String pesanKecil = null;
                                    try {
                                        pesanKecil = result.getString("0101");
                                        pesanKecil = new String(mcrypt.decrypt(pesanKecil,""));
                                    } catch (Exception ex) {
                                        Log.e("exxx", "Gagal error", ex);
                                    }
                                    // The button action is empty, so the user stays on this screen
                                    // with the form and its reason text intact and can submit
                                    // again.
                                    UserFunctions.alertDialog1Btn(HapusAkunActivity.this, getApplicationContext().getString(R.string.gagal), pesanKecil, getApplicationContext().getString(R.string.ok), ()-> {
                                    }, true);
                                }

                            } else if(result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {

                                final String pesan = new String(mcrypt.decrypt(result.getString("0101"),""));
                                final String judul = new String(mcrypt.decrypt(result.getString("0102"),""));
                                final String btn = new String(mcrypt.decrypt(result.getString("0103"),""));

                                UserFunctions.alertDialog1Btn(HapusAkunActivity.this, pesan, judul, btn, ()-> {
                                    String packageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                    }
                                }, true);

                            } else if(result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
                                final String kode = result.getString("0001");
                                if("04".equals(kode)) {
                                    final String pesan = new String(mcrypt.decrypt(result.getString("0101"),""));
                                    final String judul = new String(mcrypt.decrypt(result.getString("0102"),""));
                                    UserFunctions.alertDialog1Btn(HapusAkunActivity.this, pesan, judul, getApplicationContext().getString(R.string.ok), ()-> {
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        i.putExtra("logout", true);
                                        startActivity(i);
                                    }, true);
                                }
                            }

                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }

                    }

                    @Override
                    public void onError(String errMessage) {
                        // Unlike the info request's error, dismissing this one keeps the user on
                        // the form.
                        Api.resetErrorState();

                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(HapusAkunActivity.this, getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.ok),() -> {
                            }, true);
                        });

                    }
                }
        );

    }

    /**
     * Guards the one-time info request in the observer; as an instance field, it starts false
     * again whenever the activity is recreated.
     */
    private boolean sudahoncreate = false;

    // jika kembali ke aplikasi dan ada app lock/password/fingerprint, maka minta password
    @Override
    protected void onResume() {
        super.onResume();
        // Lock checks run only when the running flag is false, and the flag is set first so that a
        // later resume does not prompt again. Fingerprint takes priority over the password lock.
        // The password dialog appears only when app lock is on and a non-empty password is stored.
        if(!globvar.getIsRunningApp()){
            globvar.setIsRunningApp(true);

            SharedPreferences csharedpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final boolean gunakanapplock = csharedpref.getBoolean("gunakanapplock", false);
            boolean gunakanfingerprint = csharedpref.getBoolean("gunakanfingerprint", false);
            String storedPassword = csharedpref.getString("setpassword", null);

            if(gunakanfingerprint) {
                UserFunctions.checkAndTriggerFingerprint(
                    HapusAkunActivity.this,
                    () -> {},
                    () -> {
                        // The second callback given to the fingerprint check leaves this screen
                        // through the Back dispatcher.
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                );
            } else {
                if(gunakanapplock && storedPassword != null && !storedPassword.isEmpty()) {
                    showDialogAppLock();
                }
            }
        }
        globvar.setAppContext(this);
    }

    /**
     * The first callback calls this method again, so the dialog shows again. The second clears the
     * running flag, restarts MainActivity as a new task with the keluar extra and no history, and
     * finishes this activity.
     */
    public void showDialogAppLock() {
        UserFunctions.alertDialogAppLock(this, () -> {
            showDialogAppLock();
        }, () -> {
            globvar.setIsRunningApp(false);
            Intent i = Intent.makeRestartActivityTask(new Intent(getApplicationContext(), MainActivity.class).getComponent());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.putExtra("keluar", true);
            startActivity(i);
            finish();
        });
    }

}
