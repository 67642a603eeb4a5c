/*
 * Pairs this phone with an account session. It reads a session id and token from the launching
 * URI, registers the device with the server, shows a QR code holding a confirm link for that
 * session, and polls until the server reports the outcome. onCreate checks the URI and calls
 * registerDevice. A success response stores hp2Token, draws the QR in showQr2 and starts a polling
 * chain, in which each pollOnce response schedules the next poll 2.5 seconds later on the shared
 * main-thread handler. The polling flag is the shared state that ends the chain: startPolling sets
 * it, and showFatalError, onApproved and onDestroy clear it. On a confirmed status, onApproved
 * decrypts the account identity, saves it through UserViewModel and opens MainActivity.
 */
package com.quasarix.otoreport;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.ParalelLoginRequest;
import com.quasarix.otoreport.pairing.QrCodeGenerator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All response handling below touches the views bound in onCreate. These are bound before the URI
 * is checked, so showFatalError can use them on every path.
 */
public class ParalelHP2Activity extends NotifikasiActivity {

    /**
     * Hidden until a successful registration produces a QR bitmap.
     */
    private ImageView imgQr2;
    private ProgressBar progressBar;
    private TextView tvStatus;

    /**
     * Comes from the session query parameter of the launching URI. It is sent with registration,
     * embedded in the QR payload and sent with every poll.
     */
    private String sessionId;
    /**
     * Returned as tokenqr by a 00 registration response and set before showQr2 and startPolling,
     * which both read it.
     */
    private String hp2Token;

    /**
     * Runs delayed polls on the main thread; scheduleNextPoll clears it before posting, so at most
     * one timed poll waits at a time.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked at the start of pollOnce; a poll posted before the flag was cleared still runs but
     * returns without a request.
     */
    private boolean polling = false;
    /**
     * Instruction list, hidden while connecting and filled from the desc field of a 00
     * registration response.
     */
    private LinearLayout infoPetunjuk;
    /**
     * Registration id from the preferences key regID; a value containing :R: is a locally
     * generated substitute, and it stops further token requests.
     */
    private String regId;
    /**
     * Obtained in onCreate; onApproved uses it to delete and insert the stored user data.
     */
    UserViewModel userViewModel;
    /**
     * The next poll is scheduled only from the previous response, so the timed chain keeps one
     * request in flight at a time.
     */
    private static final long POLL_INTERVAL_MS = 2500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge drawing and the insets listener below are both limited to API 35 and later;
        // older versions keep the default window fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        // On API 34 and later, custom open and close transitions are set here; older versions use
        // the default animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.stay,
                    R.anim.slide_out_right);
        }
        setContentView(R.layout.activity_pair_scan);
        Window window = this.getWindow();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // The home icon starts MainActivity without finishing this screen, so this activity stays
        // alive and polls keep running until onDestroy or an error clears the flag.
        toolbar.setNavigationOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        });
        LinearLayout layoututama = findViewById(R.id.layoututama);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Pads the root layout for system bars and the display cutout, and returns CONSUMED so
            // child views do not apply the same insets again.
            ViewCompat.setOnApplyWindowInsetsListener(layoututama, (v, insets) -> {
                Insets sysBars = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() |
                                WindowInsetsCompat.Type.displayCutout());

                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape applies the larger side inset to both sides, keeping the content
                    // centred: a left cutout of 80 px and a right inset of 0 give 80 px of padding
                    // on each side. Top padding stays 0 in both orientations.
                    int horizontal = Math.max(sysBars.left, sysBars.right);
                    v.setPadding(horizontal, 0, horizontal, sysBars.bottom);
                    toolbar.setPadding(horizontal, 0, horizontal, 0);
                } else {
                    v.setPadding(0, 0, 0, sysBars.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }

                return WindowInsetsCompat.CONSUMED;
            });

        }
        // Posted so that it runs after onCreate returns. It only warns with a toast, and
        // registration still goes ahead without Play services.
        this.getWindow().getDecorView().post(() -> {
            if (!checkPlayServices(this)) {
                HelperFunctions.showToast(this, R.string.tanpaGCM); // device tanpa GMS / firebase
            }
        });
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Read once here. The token request below completes asynchronously and only updates the
        // field and preferences, so the empty check before registerDevice sees the value saved by
        // an earlier launch.
        regId = pref.getString("regID", "");

        this.getWindow().getDecorView().post(() -> {
            // Skips the token request once a substitute id is stored. Otherwise a fetched token
            // overwrites regID. A failure mentioning MISSING_INSTANCEID_SERVICE stores :R: plus a
            // random UUID so later launches stop asking, and any other failure is shown in a
            // dialog with the exception text.
            if (!regId.contains(":R:")) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        String errString = String.valueOf(task.getException());
                        if (errString.contains("MISSING_INSTANCEID_SERVICE")) {
                            regId = ":R:" + UUID.randomUUID().toString();
                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = mPrefs.edit();
                            editor.putString("regID", regId);
                            editor.apply();
                        } else {
                            String title = getApplicationContext().getString(R.string.gagal);
                            String button = getApplicationContext().getString(R.string.ok);
                            UserFunctions.alertDialog1Btn(this, title, errString, button, () -> {
                            }, true);
                        }
                        return;
                    }
                    regId = task.getResult();
                    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.putString("regID", regId);
                    editor.apply();
                });
            }
        });
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        imgQr2 = findViewById(R.id.imgQr2);
        progressBar = findViewById(R.id.progressBar);
        tvStatus = findViewById(R.id.tvStatus);
        infoPetunjuk = findViewById(R.id.infoPetunjuk);

        // The screen must be opened with a URI carrying both session and t. Without either one, a
        // fatal error is shown and nothing is registered, while the token request posted above
        // still runs.
        Uri data = getIntent().getData();
        if (data == null) {
            showFatalError(getApplicationContext().getString(R.string.datatidakvalid));
            return;
        }

        String session = data.getQueryParameter("session");
        String token = data.getQueryParameter("t");
        if (session == null || token == null) {
            showFatalError(getApplicationContext().getString(R.string.datatidakvalid));
            return;
        }

        sessionId = session;
        // With an empty regID there is no registration attempt. The user sees the empty-token
        // dialog, and the screen stays in its initial state.
        if (!regId.isEmpty()) {
            registerDevice(token);
        } else {
            String msg = getApplicationContext().getString(R.string.emptyfirebasetoken);
            String title = getApplicationContext().getString(R.string.gagal);
            String button = getApplicationContext().getString(R.string.ok);
            UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, title, msg, button, () -> {
            }, true);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Supplies the refresh item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menurefresh, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh drops the pending timed poll and polls at once with isRefresh true, and that
        // poll's response restarts the chain. Before startPolling, or after an error, the flag is
        // false and the tap sends nothing.
        if (item.getItemId() == R.id.refresh) {
            Api.setNormalLoading();
            pollHandler.removeCallbacksAndMessages(null);
            pollOnce(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the connecting state, picks a device id and sends it with the session, token, device
     * name and OS. The response then leads to a dialog, a fatal error, or the QR and polling.
     */
    private void registerDevice(String token) {
        infoPetunjuk.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvStatus.setText(getApplicationContext().getString(R.string.connecting));

        TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceID;
        // The telephony device id is considered only when both location permissions are granted
        // and, up to API 29, READ_PHONE_STATE is also granted; in every other case ANDROID_ID is
        // used.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) && ((Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                || (ContextCompat.checkSelfPermission(getApplicationContext(), READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED))

        ) {
            // From API 29, ANDROID_ID is used even when the permissions would allow the telephony
            // path. For example, on API 28 with all three permissions and a device id of 000000,
            // the zero check below also falls back to ANDROID_ID.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                deviceID = android.provider.Settings.Secure.getString(getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            } else {
                @SuppressLint("HardwareIds") String input = telephonyManager.getDeviceId();
                // A null or empty id, or one made only of zeros, counts as absent and falls
                // back to ANDROID_ID.
                if (input == null || "0".equals(input) || "00".equals(input) || "000".equals(input) || "0000".equals(input) || "00000".equals(input) || "000000".equals(input) || "0000000".equals(input) || "00000000".equals(input) || "000000000".equals(input) || "0000000000".equals(input)
                        || input.isEmpty() || input.matches("0+")) {
                    deviceID = android.provider.Settings.Secure.getString(getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID);
                } else {
                    deviceID = input;
                }
            }

        } else {
            deviceID = android.provider.Settings.Secure.getString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        // A null id from either path leads to one more read of ANDROID_ID.
        if (deviceID == null) {
            deviceID = android.provider.Settings.Secure.getString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        String deviceName = ParalelLoginRequest.currentDeviceName();
        String deviceOs = ParalelLoginRequest.currentDeviceOs();

        ParalelLoginRequest.registerDevice(this, sessionId, token, deviceName, deviceOs, deviceID, "63", "63.11", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject r) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    // A response without "0001", or with 04, is an error or notice. With 0101–0103
                    // all present it is a three-part dialog; otherwise it is a plain error.
                    if (r == null || r.isNull("0001") || "04".equals(r.optString("0001"))) {
                        // Reached when any of 0101, 0102 or 0103 is missing. A response that also
                        // lacks 0001, 0101 or 0102 becomes a generic error dialog whose Back
                        // button opens MainActivity; its text is nointernet when 0101 is absent,
                        // otherwise the decrypted 0101. A response with 0001 of 04 plus 0101 and
                        // 0102 but no 0103 goes on to the 04 case.
                        if (r == null || r.isNull("0101") || r.isNull("0102") || r.isNull("0103")) {
                            if ((r == null || r.isNull("0001") || r.isNull("0101") || r.isNull("0102"))) {
                                String message;
                                if (r == null || r.isNull("0101")) {
                                    message = getApplicationContext().getString(R.string.nointernet);
                                } else {
                                    String encodedKey = r.getString("0101");
                                    message = new String(mcrypt.decrypt(encodedKey, ""));
                                }
                                String finalMessage = message;
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, getApplicationContext().getString(R.string.error), finalMessage, getApplicationContext().getString(R.string.kembali), () -> {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);

                                    }, true);
                                });
                            } else if ("04".equals(r.getString("0001"))) {
                                // Here 0001 is present and equals 04, and only 0103 is missing.
                                // The decrypted 0101 becomes the title and 0102 the text, and OK
                                // opens MainActivity with the logout extra.
                                String encodedKey = r.getString("0101");
                                String keydw = new String(mcrypt.decrypt(encodedKey, ""));
                                encodedKey = r.getString("0102");
                                String desc = new String(mcrypt.decrypt(encodedKey, ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, keydw, desc, getApplicationContext().getString(R.string.ok), () -> {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("logout", true);
                                        startActivity(intent);

                                    }, true);
                                });
                            }
                        } else {
                            // With all three fields present, they give the title, text and button
                            // label. The button opens this app's store listing through the market
                            // scheme, falling back to the web listing when no app handles that
                            // scheme.
                            String encodedKey = r.getString("0101");
                            String keydw = new String(mcrypt.decrypt(encodedKey, ""));
                            encodedKey = r.getString("0102");
                            String desc = new String(mcrypt.decrypt(encodedKey, ""));
                            encodedKey = r.getString("0103");
                            String btn = new String(mcrypt.decrypt(encodedKey, ""));
                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, keydw, desc, btn, () -> {
                                final String appPackageName = getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }, true));
                        }
                    } else {
                        // Code 00 is the only path that shows the QR. Code 01 with 0101 shows its
                        // decrypted HTML as plain text, and any other code leaves the connecting
                        // state on screen.
                        String code = r.getString("0001");
                        if ("00".equals(code)) {


                            hp2Token = r.getString("tokenqr");

                            showQr2();
                            tvStatus.setVisibility(View.GONE);
                            HelperFunctions.renderTextListPoin(ParalelHP2Activity.this, infoPetunjuk, r.getString("desc"));
                            infoPetunjuk.setVisibility(View.VISIBLE);
                            startPolling();
                        } else if ("01".equals(code) && !r.isNull("0101")) {
                            String encodedKey = r.getString("0101");
                            String keydw = new String(mcrypt.decrypt(encodedKey, ""));
                            showFatalError(HelperFunctions.fromHtml(keydw).toString());
                        }
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                    showFatalError(getApplicationContext().getString(R.string.datatidakvalid));
                }
            }

            @Override
            public void onError(String msg) {
                // Registration transport errors are fatal, unlike poll errors, which schedule
                // another poll.
                showFatalError(msg);
            }
        });
    }

    private void showQr2() {
        progressBar.setVisibility(View.GONE);

        String payload = "otoreport-pair"
                + "://confirm?session=" + sessionId + "&t=" + hp2Token;

        try {
            Bitmap qr = QrCodeGenerator.generate(payload, 720);
            imgQr2.setImageBitmap(qr);
            imgQr2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            showFatalError(getApplicationContext().getString(R.string.gagalbuatqrcode));
        }
    }

    private void startPolling() {
        // Must be set before scheduling, because pollOnce returns at once while the flag is false.
        polling = true;
        scheduleNextPoll();
    }

    private void scheduleNextPoll() {
        // Removing every pending message first keeps a single timed chain, even when refresh and
        // the timer both lead here.
        pollHandler.removeCallbacksAndMessages(null);
        pollHandler.postDelayed(() -> pollOnce(false), POLL_INTERVAL_MS);
    }

    /**
     * isRefresh is true only from the refresh menu action; timed polls pass false.
     */
    private void pollOnce(boolean isRefresh) {
        if (!polling) return;

        ParalelLoginRequest.pollStatus(this, sessionId, hp2Token, isRefresh, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject r) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    // Error and notice responses get the same dialogs as in registerDevice. None
                    // of these branches schedules another poll, so the chain stops while the flag
                    // stays true, and a refresh tap can restart it.
                    if (r == null || r.isNull("0001") || "04".equals(r.optString("0001"))) {
                        if (r == null || r.isNull("0101") || r.isNull("0102") || r.isNull("0103")) {
                            if ((r == null || r.isNull("0001") || r.isNull("0101") || r.isNull("0102"))) {
                                String message;
                                if (r == null || r.isNull("0101")) {
                                    message = getApplicationContext().getString(R.string.nointernet);
                                } else {
                                    String encodedKey = r.getString("0101");
                                    message = new String(mcrypt.decrypt(encodedKey, ""));
                                }
                                String finalMessage = message;
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, getApplicationContext().getString(R.string.error), finalMessage, getApplicationContext().getString(R.string.kembali), () -> {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);

                                    }, true);
                                });
                            } else if ("04".equals(r.getString("0001"))) {
                                String encodedKey = r.getString("0101");
                                String keydw = new String(mcrypt.decrypt(encodedKey, ""));
                                encodedKey = r.getString("0102");
                                String desc = new String(mcrypt.decrypt(encodedKey, ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, keydw, desc, getApplicationContext().getString(R.string.ok), () -> {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("logout", true);
                                        startActivity(intent);

                                    }, true);
                                });
                            }
                        } else {
                            String encodedKey = r.getString("0101");
                            String keydw = new String(mcrypt.decrypt(encodedKey, ""));
                            encodedKey = r.getString("0102");
                            String desc = new String(mcrypt.decrypt(encodedKey, ""));
                            encodedKey = r.getString("0103");
                            String btn = new String(mcrypt.decrypt(encodedKey, ""));
                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(ParalelHP2Activity.this, keydw, desc, btn, () -> {
                                final String appPackageName = getPackageName();
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }, true));
                        }
                    } else {
                        String code = r.getString("0001");
                        if ("00".equals(code)) {


                            // Only a 00 response carries status. confirmed hands off to
                            // onApproved, expired and cancelled both end with the session-expired
                            // message, and any other value schedules the next poll.
                            String status = r.getString("status");

                            switch (status) {
                                default:
                                    // lanjut nunggu
                                    scheduleNextPoll();
                                    break;
                                case "confirmed":
                                    onApproved(r);
                                    break;
                                case "expired":
                                    showFatalError(getApplicationContext().getString(R.string.sessionexpired));
                                    break;
                                case "cancelled":
                                    showFatalError(getApplicationContext().getString(R.string.sessionexpired));
                                    break;
                            }
                        } else if ("01".equals(code) && !r.isNull("0101")) {
                            // Code 01 stops polling through showFatalError; any other code neither
                            // reschedules nor clears the flag, so the chain stops there.
                            String encodedKey = r.getString("0101");
                            String keydw = new String(mcrypt.decrypt(encodedKey, ""));

                            showFatalError(HelperFunctions.fromHtml(keydw).toString());
                        }
                    }
                } catch (Exception e) {
                    // A malformed response, including one with no status field, stops polling with
                    // the invalid-data error.
                    Log.e("exxx", "Gagal error", e);
                    showFatalError(getApplicationContext().getString(R.string.datatidakvalid));
                }
            }

            @Override
            public void onError(String msg) {
                // server error sementara -> tetap polling
                scheduleNextPoll();
            }
        });
    }

    /**
     * Polling is cleared first so a queued poll cannot run again during the hand-off. A missing
     * idmem, png or pngat throws before the try below and reaches the caller, which logs it and
     * shows an error.
     */
    private void onApproved(JSONObject r) throws JSONException {
        polling = false;


        String idmem = r.getString("idmem");
        String png = r.getString("png");
        String pngat = r.getString("pngat");


        try {
            MCrypt mcrypt = new MCrypt();
            String idmemDec = new String(mcrypt.decrypt(idmem, ""));
            String pengirim = new String(mcrypt.decrypt(png, ""));
            String createdAt = new String(mcrypt.decrypt(pngat, ""));
            String kunci;
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String deviceKey = mPrefs.getString("regID", "");
            // The local key is the first 16 characters of the stored regID. A :R: substitute is 39
            // characters long, so it yields :R: plus the first 13 UUID characters. A regID shorter
            // than 16 characters throws and ends in the Invalid data error.
            kunci = deviceKey.substring(0, 16);

            // The stored user data is deleted before the arguments for the insert are read. A
            // missing level, balance or profile field therefore throws after the delete and ends
            // in the Invalid data error.
            userViewModel.deleteUserApp();
            userViewModel.insertUserApp(idmemDec, pengirim, kunci, createdAt, r.getString("level"), r.getString("saldo"), r.getString("saldoewallet"), r.getString("saldoewallet2"), r.getString("saldoewallet3"), r.getString("saldoewallet4"), r.getString("saldoewallet5"), r.getString("komisi"), r.getString("poin"), r.getString("nama"), r.getString("flashnews"));
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP brings back an existing MainActivity and removes the activities above it,
            // and finish closes this screen too.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            showFatalError("Invalid data.");
            return;
        }

        // Reached only after a successful save; the status text and toast still appear, because
        // finish takes effect after this method returns.
        tvStatus.setText(getApplicationContext().getString(R.string.loginberhasil));
        Toast.makeText(this, getApplicationContext().getString(R.string.loginberhasil), Toast.LENGTH_LONG).show();

    }

    /**
     * The common terminal state. It clears polling so any queued poll returns immediately, hides
     * the spinner, and shows the message on screen and as a toast. The QR and instructions are
     * left as they are.
     */
    private void showFatalError(String msg) {
        polling = false;
        progressBar.setVisibility(View.GONE);
        tvStatus.setText(msg);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag is what ends the chain: a poll posted earlier still fires, but it
        // returns at the polling check without a request.
        polling = false;
    }

    private boolean checkPlayServices(ParalelHP2Activity activity) {
        // Any result other than SUCCESS counts as unavailable, including missing, disabled or
        // outdated Play services.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        return (result == ConnectionResult.SUCCESS);
    }

}
