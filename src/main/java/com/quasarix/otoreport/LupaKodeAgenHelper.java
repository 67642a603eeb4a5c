/*
 * Static helpers for the forgot-agent-code activity. initLKAEdgeToEdge acts only on API 35 and
 * later: it lets the window draw behind the system bars, picks the app night mode from the login
 * text color, and pads the main layout's parent by the system bar and cutout insets.
 * prosesLupaKodeAgen reads the phone number, makes sure a registration id is present and derives a
 * device identifier. It then sends these with the activity's jeniskirim through
 * LupaKodeAgenRequest. The callback decrypts the server's message and shows it in a one-button
 * dialog on the UI thread, opening MainActivity after a success.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.LupaKodeAgenRequest;

import org.json.JSONObject;

public class LupaKodeAgenHelper {
    /**
     * The whole body sits inside an API 35 check, so on older devices this method changes nothing
     * and the window keeps its default fitting.
     */
    static void initLKAEdgeToEdge(LupaKodeAgenActivity lkaInstance){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LinearLayout layoutUtama = lkaInstance.findViewById(R.id.layoututama);

            Window window = lkaInstance.getWindow();
            // Drawing system bar backgrounds with translucent status cleared and decor fitting
            // turned off lets content extend under the bars; the insets listener below adds the
            // needed padding back.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowCompat.setDecorFitsSystemWindows(window, false);

            // A dark login text color selects MODE_NIGHT_NO and a light one MODE_NIGHT_YES. Each
            // setDefaultNightMode call is guarded by a check of the current mode because changing
            // the mode can recreate running activities, and the guard avoids that when the mode is
            // already right.
            Configuration configuration = lkaInstance.getResources().getConfiguration();

            if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                int statusbarcolornav = lkaInstance.getResources().getColor(R.color.warnatextlogin);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    window.setStatusBarColor(statusbarcolornav);
                    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                } else {
                    if (UserFunctions.isColorDark(statusbarcolornav)) {
                        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    } else {
                        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    }
                }
            }
            else
            {
                int statusbarcolornav = lkaInstance.getResources().getColor(R.color.warnatextlogin);

                if (UserFunctions.isColorDark(statusbarcolornav)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        window.setStatusBarColor(statusbarcolornav);
                        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                    } else {
                        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                    }
                } else {
                    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                }
            }

            if (layoutUtama != null) {
                // Touching the main layout hides the soft keyboard; returning false lets the touch
                // continue to the layout's normal handling.
                layoutUtama.setOnTouchListener((v, event) -> {
                    InputMethodManager imm = (InputMethodManager) lkaInstance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(lkaInstance.getWindow().getDecorView().getRootView().getWindowToken(), 0);
                    return false;
                });
                Window window2 = lkaInstance.getWindow();
                WindowCompat.setDecorFitsSystemWindows(window2, false);
                // Insets go to the parent while the child's params are cast to
                // FrameLayout.LayoutParams, so the main layout must sit directly in a FrameLayout
                // or the cast throws ClassCastException.
                ViewCompat.setOnApplyWindowInsetsListener((View) layoutUtama.getParent(), (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                    Configuration config = lkaInstance.getResources().getConfiguration();

                    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // In landscape both sides get the larger of the left and right insets so
                        // the centered content stays symmetric; a cutout inset of 90 on the left
                        // and 0 on the right pads 90 on each side, and the top gets none.
                        int sideInsets = Math.max(systemBars.left, systemBars.right);
                        v.setPadding(sideInsets, 0, sideInsets, systemBars.bottom);
                        ((FrameLayout.LayoutParams) layoutUtama.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    } else {
                        v.setPadding(0, systemBars.top, 0, systemBars.bottom);
                        ((FrameLayout.LayoutParams) layoutUtama.getLayoutParams()).gravity = Gravity.CENTER;
                    }
                    // Returning CONSUMED keeps these insets from reaching child views, so they are
                    // not padded a second time.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
    }

    static void prosesLupaKodeAgen(LupaKodeAgenActivity lkaInstance)
    {
        String noHp = ((EditText) lkaInstance.findViewById(R.id.inputnohp)).getText().toString();

        // A registration id already on the activity wins; the default preference "regID" is read
        // only when that field is null or empty, and the value read is stored back on the activity
        // for later calls.
        if(lkaInstance.regId == null || lkaInstance.regId.isEmpty())
        {
            lkaInstance.regId = PreferenceManager.getDefaultSharedPreferences(lkaInstance.getApplicationContext()).getString("regID", "");
        }

        // With no registration id anywhere the method returns before any request and shows no
        // message to the user.
        if(lkaInstance.regId.isEmpty())
        {
            return;
        }

        String modelHP = HelperFunctions.getDeviceModel();

        TelephonyManager telManager = (TelephonyManager) lkaInstance.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;

        // The telephony id is used only below API 29, and only when both location permissions and
        // READ_PHONE_STATE are granted; API 29 and every path without those permissions read
        // ANDROID_ID instead.
        if (ContextCompat.checkSelfPermission(lkaInstance.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(lkaInstance.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(lkaInstance.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                deviceId = android.provider.Settings.Secure.getString(lkaInstance.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

            }
            else
            {
                @SuppressLint("MissingPermission") String device = telManager.getDeviceId();

                // Fall back to ANDROID_ID when the device id is missing or all zeros
                if (device == null || "0".equals(device) || "00".equals(device) || "000".equals(device) ||
                        "0000".equals(device) || "00000".equals(device) || "000000".equals(device) ||
                        "0000000".equals(device) || "00000000".equals(device) || "000000000".equals(device) ||
                        "0000000000".equals(device) || device.isEmpty() || device.matches("0+"))
                {
                    device = android.provider.Settings.Secure.getString(lkaInstance.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                }
                deviceId = device;
            }

        }
        else
        {
            deviceId = Settings.Secure.getString(lkaInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (deviceId == null)
        {
            deviceId = Settings.Secure.getString(lkaInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // The result may arrive on a background thread, so each dialog in these callbacks is
        // posted through runOnUiThread.
        LupaKodeAgenRequest.prosesRequest(lkaInstance, noHp, lkaInstance.regId, modelHP, deviceId, lkaInstance.jeniskirim, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    if(response != null) {

                        // When both "0001" and "0011" are present, a "0001" of "00" is a success
                        // whose message is in "0011", and any other status shows the message from
                        // "0101". Without "0011" but with "0101", that message is shown as a
                        // failure. A null response or one matching neither case shows nothing.
                        if (!response.isNull("0001") && !response.isNull("0011"))
                        {
                            if("00".equals(response.getString("0001")))
                            {
                                try
                                {
                                    byte[] enc =  mcrypt.decrypt(response.getString("0011"), "");

                                    // new String(byte[]) decodes with the platform default
                                    // charset, which is UTF-8 on Android.
                                    String pesan = new String(enc);

                                    // Pressing OK starts MainActivity with a new intent; this
                                    // activity is not finished here.
                                    lkaInstance.runOnUiThread(() -> UserFunctions.alertDialog1Btn(lkaInstance, lkaInstance.getApplicationContext().getString(R.string.berhasil), pesan, lkaInstance.getApplicationContext().getString(R.string.ok), () ->
                                            lkaInstance.startActivity(new Intent(lkaInstance.getApplicationContext(), MainActivity.class)), true));
                                }
                                catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            }
                            else
                            {
                                try
                                {
                                    // If "0101" is missing in this branch, getString throws
                                    // JSONException; the catch below only logs it, so no dialog
                                    // appears.
                                    byte[] enc = mcrypt.decrypt(response.getString("0101"), "");

                                    String pesan = new String(enc);

                                    lkaInstance.runOnUiThread(() -> UserFunctions.alertDialog1Btn(lkaInstance, lkaInstance.getApplicationContext().getString(R.string.gagal), pesan, lkaInstance.getApplicationContext().getString(R.string.ok), () -> {}, true));
                                }
                                catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            }
                        }
                        else if(!response.isNull("0001") && !response.isNull("0101"))
                        {
                            try
                            {
                                byte[] enc =  mcrypt.decrypt(response.getString("0101"), "");

                                String pesan = new String(enc);

                                lkaInstance.runOnUiThread(() -> UserFunctions.alertDialog1Btn(lkaInstance, lkaInstance.getApplicationContext().getString(R.string.gagal), pesan, lkaInstance.getApplicationContext().getString(R.string.ok), () -> {}, true));
                            }
                            catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // This catches a JSONException from reading "0001" and any other failure
                    // outside the inner blocks; such failures are only logged and the user sees no
                    // dialog.
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String message) {
                // onError ignores the message text and always shows the no-internet string,
                // calling Api.resetErrorState first on every error.
                Api.resetErrorState();

                lkaInstance.runOnUiThread(() -> UserFunctions.alertDialog1Btn(lkaInstance, lkaInstance.getApplicationContext().getString(R.string.gagal), lkaInstance.getApplicationContext().getString(R.string.nointernet), lkaInstance.getApplicationContext().getString(R.string.ok), () -> {}, true));
            }
        });

    }

}
