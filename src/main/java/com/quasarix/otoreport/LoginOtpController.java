/*
 * Drives the OTP login screen: it shows the OTP layout inside root, runs a countdown that keeps
 * the resend buttons disabled, sends resend requests by SMS or WhatsApp, and submits the typed OTP
 * for verification. One of the two show methods must run first, because they install every click
 * listener and start the first timer. Clicks reach resendOTP or prosesLoginOTP only while the
 * matching flag field is true, and the countdown timers switch those flags. Both request methods
 * build a device id the same way and pass it with the stored member id and pengirim to
 * MainActivityRequest. Server replies come back as coded JSON fields, some decrypted with MCrypt,
 * and UI changes are posted through runOnUiThread.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.AnalyticsHelper;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MainActivityRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mengontrol tampilan dan logika layar login OTP:
 * tombol kirim ulang (via WhatsApp atau SMS), countdown, dan login via OTP.
 */
public class LoginOtpController {

    /**
     * Host activity, read and written as shared state: pref, regId, sisadetikresend, loginopsiotp,
     * userApp, userViewModel and the layout fields are all reached through it.
     */
    private final MainActivity activity;
    /**
     * Container of the OTP screen; the show methods and resendOTP look up their buttons and fields
     * from it.
     */
    private final LinearLayout root;

    // State lokal controller.
    private boolean tombolkirimulangotp = false;
    /**
     * Gate for the SMS resend button: each countdown tick sets it to false and onFinish sets it
     * back to true, so a click while a timer runs does nothing.
     */
    private boolean tombolkirimulangotpSMS = true;
    /**
     * Same gate for the WhatsApp button, switched by the same timers; showWithSmsOnly never
     * touches it, so it keeps its last value there.
     */
    private boolean tombolkirimulangotpWA = true;
    // 'D' = tombol kirim ulang umum, 'W' = via wa, 'S' = via sms
    private String casekirim = "D";
    // Kalau true, hanya opsi SMS yang dipakai
    private boolean smsonly = false;

    /**
     * Only stores the references; no view is touched until a show method runs.
     */
    public LoginOtpController(MainActivity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Menampilkan layar OTP dengan opsi kirim via SMS dan WA (kalau setting memperbolehkan).
     */
    public void showWithSmsWaOptions() {
        // Hides the login and validation layouts so that only the OTP screen is visible.
        activity.layoutlogin.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        activity.layoutcopyvalidasi.setVisibility(View.GONE);
        MainActivityHelper.setWindowInsetsDanHideKeyboardOnTouch(activity, root);
        Button btnCancelOTP = root.findViewById(R.id.btnCancelOTP);
        Button btnKirimSMSOTP = root.findViewById(R.id.btnKirimSMSOTP);
        // With loginopsiotp equal to "waonly" the SMS button is hidden; any other value, including
        // null, shows it.
        if ("waonly".equals(activity.loginopsiotp)) {
            btnKirimSMSOTP.setVisibility(View.GONE);
        } else {
            btnKirimSMSOTP.setVisibility(View.VISIBLE);
        }
        Button btnKirimWAOTP = root.findViewById(R.id.btnKirimWAOTP);
        btnKirimWAOTP.setVisibility(View.VISIBLE);
        Button btnLoginOTP = root.findViewById(R.id.btnLoginOTP);
        MainActivityHelper.getDeviceInfo(activity);
        final EditText inputOtp = root.findViewById(R.id.inputotp);
        // Both texts are HTML from preferences; a missing key gives an empty label.
        String textotpatas = activity.pref.getString("textotpatas", "");
        String textotpbawah = activity.pref.getString("textotpbawah", "");
        // The wait in seconds falls back to 60 when the key is missing or holds an empty string;
        // onFinish below writes "0" here, so a later call reads 0 seconds.
        String detikresendotp = activity.pref.getString("detikresendotp", "60");
        if (detikresendotp.isEmpty()) {
            detikresendotp = "60";
        }
        // The stored value must be a decimal integer; any other text makes parseInt throw
        // NumberFormatException and the screen setup stops here.
        int detikresendotpInt = Integer.parseInt(detikresendotp);
        // The product is an int, so stored values above 2147483 seconds overflow it.
        int millisInFuture = detikresendotpInt * 1000;
        TextView txtatas = root.findViewById(R.id.keteranganatas);
        txtatas.setText(HelperFunctions.fromHtml(textotpatas));
        TextView txtbawah = root.findViewById(R.id.keteranganbawah);
        txtbawah.setText(HelperFunctions.fromHtml(textotpbawah));
        // sisadetikresend disimpan dalam detik, CountDownTimer butuh milidetik
        int sisadetik = activity.sisadetikresend > 0 ? activity.sisadetikresend * 1000 : millisInFuture;
        // The timer ticks once a second and holds references to the two buttons found above; it is
        // not kept in a field, so nothing here can cancel it.
        new CountDownTimer(sisadetik, 1000) {
            public void onTick(long millisUntilFinished) {
                tombolkirimulangotpSMS = false;
                tombolkirimulangotpWA = false;
                // Integer division rounds down, so the +1 makes the first tick of a 60000 ms timer
                // (about 59999 ms left) read "(60)" instead of "(59)".
                String sisawa = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                String sisasms = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                // Remembers the remaining seconds on the activity, so a later call of this method
                // resumes the countdown instead of restarting it.
                activity.sisadetikresend = (int) (millisUntilFinished / 1000);
                btnKirimSMSOTP.setText(sisasms);
                btnKirimWAOTP.setText(sisawa);
                btnKirimSMSOTP.setBackgroundResource(R.drawable.btndisable);
                btnKirimSMSOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                btnKirimWAOTP.setBackgroundResource(R.drawable.btndisable);
                btnKirimWAOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
            }

            // Re-enables both buttons by restoring their normal backgrounds and colours and
            // reopening both gate flags.
            public void onFinish() {
                tombolkirimulangotpSMS = true;
                tombolkirimulangotpWA = true;
                btnKirimSMSOTP.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                btnKirimSMSOTP.setBackgroundResource(R.drawable.btnloginsms);
                btnKirimSMSOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpsms));
                btnKirimWAOTP.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                btnKirimWAOTP.setBackgroundResource(R.drawable.btnloginwa);
                btnKirimWAOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpwa));
                // Resets the resume counter so the next call falls back to the preference value.
                activity.sisadetikresend = 0;
                SharedPreferences.Editor editor = activity.pref.edit();
                // Stores "0" as the wait, which replaces the configured seconds for later calls of
                // both show methods.
                editor.putString("detikresendotp", String.valueOf(activity.sisadetikresend));
                editor.apply();
            }
        }.start();
        // Choice and request are tied together: casekirim is set just before resendOTP, and
        // resendOTP reads it again when the reply arrives to pick which timer to start.
        btnKirimSMSOTP.setOnClickListener(view -> {
            if (tombolkirimulangotpSMS) {
                casekirim = "S";
                resendOTP();
            }
        });
        // Same pattern for WhatsApp, with casekirim set to "W".
        btnKirimWAOTP.setOnClickListener(view -> {
            if (tombolkirimulangotpWA) {
                casekirim = "W";
                resendOTP();
            }
        });
        // The only local check is that the field is not empty; the OTP's length and content are
        // left to the server.
        btnLoginOTP.setOnClickListener(view -> {
            if (!inputOtp.getText().toString().isEmpty()) {
                prosesLoginOTP();
            } else {
                HelperFunctions.showToast(activity, R.string.silakanisikanotp);
            }
        });
        // Cancel deletes the stored user through the view model inside a TaskRunner task whose
        // result callback is empty, then clears the login form straight away without waiting on
        // that task.
        btnCancelOTP.setOnClickListener(view -> {
            new TaskRunner().executeAsync(() -> {
                activity.userViewModel.deleteUserAppUpdateUI();
                return null;
            }, ignore -> {
            });
            MainActivityHelper.clearLoginForm(activity);
        });
        // Visibility is set again after the listeners, with the same rule as above: hidden SMS
        // button for "waonly", both buttons shown otherwise.
        if ("waonly".equals(activity.loginopsiotp)) {
            btnKirimWAOTP.setVisibility(View.VISIBLE);
            btnKirimSMSOTP.setVisibility(View.GONE);
        } else {
            btnKirimSMSOTP.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Menampilkan layar OTP dengan opsi kirim via SMS saja (smsonly = true).
     */
    public void showWithSmsOnly() {
        // Once set, smsonly stays true for the life of this controller, since no code in this
        // class sets it back; resendOTP then leaves the WhatsApp button alone.
        smsonly = true;
        activity.layoutlogin.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        activity.layoutcopyvalidasi.setVisibility(View.GONE);
        MainActivityHelper.setWindowInsetsDanHideKeyboardOnTouch(activity, root);
        Button btnKirimSMSOTP = root.findViewById(R.id.btnKirimSMSOTP);
        btnKirimSMSOTP.setVisibility(View.VISIBLE);
        Button btnKirimWAOTP = root.findViewById(R.id.btnKirimWAOTP);
        // Only the SMS option is offered, so the WhatsApp button is hidden and gets no listener
        // here.
        btnKirimWAOTP.setVisibility(View.GONE);
        Button btnCancelOTP = root.findViewById(R.id.btnCancelOTP);
        Button btnLoginOTP = root.findViewById(R.id.btnLoginOTP);
        MainActivityHelper.getDeviceInfo(activity);
        final EditText inputOtp = root.findViewById(R.id.inputotp);
        String textotpatas = activity.pref.getString("textotpatas", "");
        String textotpbawah = activity.pref.getString("textotpbawah", "");
        String detikresendotp = activity.pref.getString("detikresendotp", "60");
        if (detikresendotp.isEmpty()) {
            detikresendotp = "60";
        }
        int detikresendotpInt = Integer.parseInt(detikresendotp);
        int millisInFuture = detikresendotpInt * 1000;
        TextView txtatas = root.findViewById(R.id.keteranganatas);
        txtatas.setText(HelperFunctions.fromHtml(textotpatas));
        TextView txtbawah = root.findViewById(R.id.keteranganbawah);
        txtbawah.setText(HelperFunctions.fromHtml(textotpbawah));
        // Unlike showWithSmsWaOptions this timer always starts from the preference value and
        // ignores sisadetikresend, e.g. 45 stored gives a 45000 ms countdown.
        new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                tombolkirimulangotpSMS = false;
                String sisasms = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                // The remaining seconds are still written to the activity, which
                // showWithSmsWaOptions can resume from later.
                activity.sisadetikresend = (int) (millisUntilFinished / 1000);
                btnKirimSMSOTP.setText(sisasms);
                btnKirimSMSOTP.setBackgroundResource(R.drawable.btndisable);
                btnKirimSMSOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
            }

            public void onFinish() {
                tombolkirimulangotpSMS = true;
                btnKirimSMSOTP.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                btnKirimSMSOTP.setBackgroundResource(R.drawable.btnloginsms);
                btnKirimSMSOTP.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpsms));
                // Resets the counter and stores "0" as the wait, the same as the two-button
                // variant.
                activity.sisadetikresend = 0;
                SharedPreferences.Editor editor = activity.pref.edit();
                editor.putString("detikresendotp", String.valueOf(activity.sisadetikresend));
                editor.apply();
            }
        }.start();
        // Only the SMS listener is installed; resendOTP therefore only ever sees casekirim "S"
        // from this screen.
        btnKirimSMSOTP.setOnClickListener(view -> {
            if (tombolkirimulangotpSMS) {
                casekirim = "S";
                resendOTP();
            }
        });
        btnLoginOTP.setOnClickListener(view -> {
            if (!inputOtp.getText().toString().isEmpty()) {
                prosesLoginOTP();
            } else {
                HelperFunctions.showToast(activity, R.string.silakanisikanotp);
            }
        });
        btnCancelOTP.setOnClickListener(view -> {
            new TaskRunner().executeAsync(() -> {
                activity.userViewModel.deleteUserAppUpdateUI();
                return null;
            }, ignore -> {
            });
            MainActivityHelper.clearLoginForm(activity);
        });
    }

    /**
     * Memvalidasi OTP ke server (MainActivityRequest.prosesLoginOTP) dan menyiapkan data login bila sukses.
     */
    private void prosesLoginOTP() {
        // The OTP is read from the field when the request is built, not when the button was
        // checked, though both happen in the same click.
        String keyotp = ((EditText) root.findViewById(R.id.inputotp)).getText().toString();
        // Without a registration id the method does nothing and shows no message, so the login
        // click has no visible effect.
        if (!activity.regId.isEmpty()) {
            // Saves the registration id to the default preferences; the success path reads it back
            // under the same key before storing the user.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
            editor.putString("regID", activity.regId);
            editor.apply();
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String android_id = "";
            String szImei = "";
            // Device id choice: both location permissions are needed before the telephony id is
            // even considered; otherwise ANDROID_ID is used.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // SDK 30 and above passes this check without READ_PHONE_STATE but then takes the
                // ANDROID_ID branch below; only SDK 28 and lower with all three permissions reach
                // getDeviceId.
                if (Build.VERSION.SDK_INT > 29 || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } else {
                        // getDeviceId may return null; that value is kept as is here and replaced
                        // by the null check after the branches.
                        szImei = telephonyManager.getDeviceId();
                        if (szImei != null) {
                            // A device id made only of zeros, or an empty one, is
                            // treated as unusable and replaced by ANDROID_ID.
                            if ("0".equals(szImei) || "00".equals(szImei) || "000".equals(szImei) || "0000".equals(szImei) || "00000".equals(szImei) || "000000".equals(szImei) || "0000000".equals(szImei) || "00000000".equals(szImei) || "000000000".equals(szImei) || "0000000000".equals(szImei) || szImei.isEmpty() || szImei.matches("0+")) {
                                szImei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            }
                        }
                        // Whatever getDeviceId gave, possibly null or replaced by ANDROID_ID,
                        // becomes the id sent to the server.
                        android_id = szImei;
                    }
                } else {
                    android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            // Last fallback, for the case where the telephony path left null.
            if (android_id == null) {
                android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            String deviceModel = MainActivityHelper.getDeviceModel();

            // The member id and pengirim come from the activity's userApp, which must already be
            // loaded or this line throws before any request is sent.
            MainActivityRequest.prosesLoginOTP(activity, activity.userApp.getIdmem(), activity.userApp.getPengirim(), android_id, deviceModel, keyotp, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    MCrypt mcrypt;
                    try {
                        mcrypt = new MCrypt();
                        // A null reply or a null result code ends the handling silently: no dialog
                        // and no log entry.
                        if (result == null || result.isNull("0001")) return;
                        String code = result.getString("0001");
                        // Only the result code "00" takes the login path; every other code is
                        // treated as an error whose message is in "0101".
                        if ("00".equals(code)) {
                            AnalyticsHelper.logLogin(activity, "app");
                            // Clears the activity's setup flags so its create-time setup can run
                            // again after login.
                            activity.sudahoncreate = false;
                            activity.sudahoncreatelogin = false;
                            activity.sudahoncreatevalidasi = false;
                            // "0101" is read here, on the callback thread; a missing key throws
                            // JSONException, which the outer catch only logs.
                            String validasi = result.getString("0101");
                            activity.runOnUiThread(() -> {
                                try {
                                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                                    // Only the value "1" stores the user; any other value ends the
                                    // success path without storing anything or showing a message.
                                    if ("1".equals(validasi)) {
                                        // Reloads regId from the preferences written at the start
                                        // of this method, so it is the same value that was sent.
                                        activity.regId = pref.getString("regID", "");
                                        new TaskRunner().executeAsync(() -> {
                                            // The JSON parsing, decryption and database writes run
                                            // inside a TaskRunner task rather than directly in
                                            // this UI-thread block.
                                            JSONObject data = result.getJSONObject("0011");
                                            String idmembermcrypt = data.getString("0001");
                                            // Member id, pengirim and createdAt arrive encrypted inside
                                            // "0011" and are decrypted before storing. "level",
                                            // "saldo" and the other fields are stored as sent.
                                            String idmember = new String(mcrypt.decrypt(idmembermcrypt, ""));
                                            // Inside the "0011" object, key "0011" holds pengirim
                                            // and "0010" holds createdAt, both decrypted before
                                            // use.
                                            String pengirimEnc = data.getString("0011");
                                            String pengirim = new String(mcrypt.decrypt(pengirimEnc, ""));
                                            String createdAtEnc = data.getString("0010");
                                            String createdAt = new String(mcrypt.decrypt(createdAtEnc, ""));
                                            // The old user row is removed before the new one is
                                            // inserted, so only the fresh login stays stored.
                                            activity.userViewModel.deleteUserApp();
                                            // substring(0, 16) requires regId to have at least 16
                                            // characters; a shorter one throws
                                            // StringIndexOutOfBoundsException and no user is
                                            // inserted.
                                            activity.userViewModel.insertUserApp(idmember, pengirim, activity.regId.substring(0, 16), createdAt, result.getString("level"), result.getString("saldo"), result.getString("saldoewallet"), result.getString("saldoewallet2"), result.getString("saldoewallet3"), result.getString("saldoewallet4"), result.getString("saldoewallet5"), result.getString("komisi"), result.getString("poin"), result.getString("nama"), result.getString("flashnews"));
                                            return null;
                                        }, ignore -> {
                                        });
                                    }
                                } catch (Exception ex) {
                                    // Catches failures thrown while this UI block runs; the log
                                    // tag and message are the same as in the other handlers.
                                    Log.e("exxx", "Gagal mcrypt.decrypt", ex);
                                }
                            });
                        } else {
                            try {
                                // On a non-"00" code the server message in "0101" is decrypted and
                                // shown in a one-button failure dialog.
                                String errmsg = result.getString("0101");
                                String errlogin = new String(mcrypt.decrypt(errmsg, ""));
                                activity.runOnUiThread(() -> UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), errlogin, activity.getApplicationContext().getString(R.string.ok), () -> {
                                }, true));
                            } catch (Exception ex) {
                                Log.e("exxx", "Gagal mcrypt.decrypt", ex);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("exxx", "Gagal error", ex);
                    }
                }
                @Override
                public void onError(String errorMessage) {
                    // Resets the Api error state before reporting, and shows the no-internet text
                    // whatever errorMessage holds.
                    Api.resetErrorState();
                    activity.runOnUiThread(() -> UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.nointernet), activity.getApplicationContext().getString(R.string.ok), () -> {
                    }, true));
                }
            });
        }
    }

    /**
     * Mengirim ulang OTP via MainActivityRequest.resendOTP. casekirim: 'D'=tombol kirim ulang umum, 'W'=WA, 'S'=SMS.
     */
    private void resendOTP() {
        // As in prosesLoginOTP, an empty registration id makes the resend click do nothing, with
        // no message.
        if (!activity.regId.isEmpty()) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String android_id = "";
            String szImei = "";
            // Device id derivation identical to prosesLoginOTP, so both requests send the same id
            // on a given device.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT > 29 || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } else {
                        szImei = telephonyManager.getDeviceId();
                        if (szImei != null) {
                            // Same rule as in prosesLoginOTP: an empty or all-zero telephony id is
                            // replaced by ANDROID_ID.
                            if ("0".equals(szImei) || "00".equals(szImei) || "000".equals(szImei) || "0000".equals(szImei) || "00000".equals(szImei) || "000000".equals(szImei) || "0000000".equals(szImei) || "00000000".equals(szImei) || "000000000".equals(szImei) || "0000000000".equals(szImei) || szImei.isEmpty() || szImei.matches("0+")) {
                                szImei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                            }
                        }
                        android_id = szImei;
                    }
                } else {
                    android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (android_id == null) {
                android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            String deviceModel = MainActivityHelper.getDeviceModel();

            // casekirim is sent with the request and read again in the callback, so both use the
            // value set by the last click.
            MainActivityRequest.resendOTP(activity, activity.userApp.getIdmem(), activity.userApp.getPengirim(), android_id, deviceModel, casekirim, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        MCrypt mcrypt = new MCrypt();
                        // A null reply or a missing result code is dropped without any message or
                        // log.
                        if (result != null && !result.isNull("0001")) {
                            String code = result.getString("0001");
                            if ("00".equals(code)) {
                                // Everything after the code check runs on the UI thread because it
                                // changes views and starts timers.
                                activity.runOnUiThread(() -> {
                                    try {
                                        JSONObject data = result.getJSONObject("0011");
                                        String infokembalian = data.getString("1102");
                                        // "1102" carries the decrypted text shown in the success
                                        // dialog, and "1101" the decrypted wait in seconds.
                                        String alerttext = new String(mcrypt.decrypt(infokembalian, ""));
                                        String timekembalian = data.getString("1101");
                                        String waktulama = new String(mcrypt.decrypt(timekembalian, ""));
                                        // An empty decrypted wait falls back to 60 seconds, the
                                        // same default the show methods use.
                                        if (waktulama.isEmpty()) {
                                            waktulama = "60";
                                        }
                                        // Picks the timer by the current casekirim; "S" and "W"
                                        // disable both buttons, "D" uses the separate
                                        // btnKirimUlang button.
                                        switch (casekirim) {
                                            case "S":
                                                Button btnok = root.findViewById(R.id.btnKirimSMSOTP);
                                                if ("waonly".equals(activity.loginopsiotp)) {
                                                    btnok.setVisibility(View.GONE);
                                                } else {
                                                    btnok.setVisibility(View.VISIBLE);
                                                }
                                                // btnSMS is looked up by the WhatsApp button id; it
                                                // is shown and counted down only when found and
                                                // smsonly is false.
                                                Button btnSMS = root.findViewById(R.id.btnKirimWAOTP);
                                                if (btnSMS != null && !smsonly) {
                                                    btnSMS.setVisibility(View.VISIBLE);
                                                }
                                                // Worked case: waktulama "30" gives 30000 ms and a
                                                // first label of "(30)"; non-numeric text throws
                                                // NumberFormatException, which the catch below logs,
                                                // so no timer starts and no dialog is shown.
                                                int durasi1 = Integer.parseInt(waktulama) * 1000;
                                                new CountDownTimer(durasi1, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        tombolkirimulangotpSMS = false;
                                                        String sisasms = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                                                        btnok.setText(sisasms);
                                                        btnok.setBackgroundResource(R.drawable.btndisable);
                                                        btnok.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                                                        // In SMS-only mode the second button is skipped, so
                                                        // only the SMS flag and label change.
                                                        if (btnSMS != null && !smsonly) {
                                                            tombolkirimulangotpWA = false;
                                                            String sisawa = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                                                            btnSMS.setText(sisawa);
                                                            btnSMS.setBackgroundResource(R.drawable.btndisable);
                                                            btnSMS.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                                                        }
                                                    }

                                                    // Re-enables the SMS button and, outside SMS-only
                                                    // mode, the WhatsApp button as well.
                                                    public void onFinish() {
                                                        tombolkirimulangotpSMS = true;
                                                        btnok.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                                                        btnok.setBackgroundResource(R.drawable.btnloginsms);
                                                        btnok.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpsms));
                                                        if (btnSMS != null && !smsonly) {
                                                            tombolkirimulangotpWA = true;
                                                            btnSMS.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                                                            btnSMS.setBackgroundResource(R.drawable.btnloginwa);
                                                            btnSMS.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpwa));
                                                        }
                                                    }
                                                }.start();
                                                break;
                                            case "W":
                                                // Case "W" looks up its buttons through the activity
                                                // rather than through root, and tolerates a missing
                                                // SMS button.
                                                Button btnok2 = activity.findViewById(R.id.btnKirimSMSOTP);
                                                if (btnok2 != null) {
                                                    if ("waonly".equals(activity.loginopsiotp)) {
                                                        btnok2.setVisibility(View.GONE);
                                                    } else {
                                                        btnok2.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                // btnWA is used without a null check, so the
                                                // WhatsApp button id must resolve in the activity's
                                                // layout.
                                                Button btnWA = activity.findViewById(R.id.btnKirimWAOTP);
                                                if (!smsonly) {
                                                    btnWA.setVisibility(View.VISIBLE);
                                                }
                                                // Same duration rule as case "S": seconds times
                                                // 1000, e.g. "45" gives 45000 ms.
                                                int durasi2 = Integer.parseInt(waktulama) * 1000;
                                                new CountDownTimer(durasi2, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        tombolkirimulangotpWA = false;
                                                        String sisawa = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                                                        btnWA.setText(sisawa);
                                                        btnWA.setBackgroundResource(R.drawable.btndisable);
                                                        btnWA.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                                                        // The SMS button, when present, is disabled together
                                                        // with WhatsApp so that neither channel can resend
                                                        // during the wait.
                                                        if (btnok2 != null) {
                                                            tombolkirimulangotpSMS = false;
                                                            String sisasms = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                                                            btnok2.setText(sisasms);
                                                            btnok2.setBackgroundResource(R.drawable.btndisable);
                                                            btnok2.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                                                        }
                                                    }

                                                    public void onFinish() {
                                                        tombolkirimulangotpWA = true;
                                                        btnWA.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                                                        btnWA.setBackgroundResource(R.drawable.btnloginwa);
                                                        btnWA.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpwa));
                                                        if (btnok2 != null) {
                                                            tombolkirimulangotpSMS = true;
                                                            btnok2.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                                                            btnok2.setBackgroundResource(R.drawable.btnloginsms);
                                                            btnok2.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttombolotpsms));
                                                        }
                                                    }
                                                }.start();
                                                break;
                                            // Case "D" makes the general resend button visible and
                                            // gates it with tombolkirimulangotp instead of the SMS
                                            // and WhatsApp flags.
                                            case "D":
                                                Button btnKirimUlangWA = root.findViewById(R.id.btnKirimUlang);
                                                btnKirimUlangWA.setVisibility(View.VISIBLE);
                                                int durasi3 = Integer.parseInt(waktulama) * 1000;
                                                // The timer is kept in a local variable only;
                                                // nothing outside this case can cancel it.
                                                CountDownTimer cdt = new CountDownTimer(durasi3, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        tombolkirimulangotp = false;
                                                        String sisaWA = activity.getApplicationContext().getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")";
                                                        btnKirimUlangWA.setText(sisaWA);
                                                        btnKirimUlangWA.setBackgroundResource(R.drawable.btndisable);
                                                        btnKirimUlangWA.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.texttomboldisable));
                                                    }

                                                    // Restores the registration-style look and reopens
                                                    // the general gate flag.
                                                    public void onFinish() {
                                                        tombolkirimulangotp = true;
                                                        btnKirimUlangWA.setText(activity.getApplicationContext().getString(R.string.kirimulang));
                                                        btnKirimUlangWA.setBackgroundResource(R.drawable.btnregistrasi);
                                                        btnKirimUlangWA.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.warnatexttomboldaftar));
                                                    }
                                                };
                                                cdt.start();
                                                break;
                                            // Any other casekirim value starts no timer but still
                                            // shows the success dialog below.
                                            default:
                                                break;
                                        }
                                        // The success dialog with the decrypted server text
                                        // follows every branch of the switch, after the timer has
                                        // started.
                                        UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.sukses), alerttext, activity.getApplicationContext().getString(R.string.ok), () -> {
                                        }, true);
                                    } catch (JSONException jex) {
                                        // A missing "0011", "1101" or "1102" key ends here, so
                                        // neither a timer nor the dialog appears.
                                        Log.e("exxx", "Gagal JSONException", jex);
                                    } catch (Exception ex) {
                                        Log.e("exxx", "Gagal error", ex);
                                    }
                                });
                            } else {
                                try {
                                    // Non-"00" code: the decrypted "0101" message is shown in a
                                    // failure dialog on the UI thread.
                                    String errmsg = result.getString("0101");
                                    String errlogin = new String(mcrypt.decrypt(errmsg, ""));
                                    activity.runOnUiThread(() -> UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), errlogin, activity.getApplicationContext().getString(R.string.ok), () -> {
                                    }, true));
                                } catch (Exception ex) {
                                    Log.e("exxx", "Gagal error", ex);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("exxx", "Gagal error", ex);
                    }
                }
                @Override
                public void onError(String errorMessage) {
                    // Network failure: resets the Api error state and shows the no-internet
                    // dialog; the resend flags are not changed, so the buttons stay as they were.
                    Api.resetErrorState();
                    activity.runOnUiThread(() -> UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.nointernet), activity.getApplicationContext().getString(R.string.ok), () -> {
                    }, true));
                }
            });
        }
    }
}
