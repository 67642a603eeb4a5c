/*
 * Runs the login screen that sits inside a MainActivity. show() makes the login layout visible and
 * hides the OTP and copy-validation layouts. It holds back the first frame until user data is
 * ready or 1500 ms pass, then in a posted callback wires the permission dialog, the terms and
 * registration links and the optional buttons from flags on the activity. A login tap checks
 * permissions, the terms box and both fields before prosesLogin() sends the form with a push
 * registration id and a device id. The response's status and message codes choose a branch that
 * writes screen texts to default shared preferences and replaces the stored user on a background
 * task, with state shared through activity fields such as regId, linktos and userViewModel.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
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

import org.json.JSONObject;

/**
 * Holds the activity and the root layout of the login form. Views are looked up inside root, while
 * configuration flags, links and shared login state are read from and written to public fields of
 * the activity.
 */
public class LoginFormController {

    private final MainActivity activity;
    private final LinearLayout root;

    /**
     * Assigned only inside the callback that show() posts to the decor view, so it stays null
     * until that callback has run. prosesLogin's response handlers write server messages and the
     * no-connection text into it and make it visible.
     */
    TextView loginErrorMsg;

    /**
     * Only stores the two references. No view is touched and no listener is set until show() is
     * called.
     */
    public LoginFormController(MainActivity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
    }

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility", "UnsafeIntentLaunch", "HardwareIds"})
    public void show() {
        // Making root visible and hiding the OTP and copy-validation layouts leaves the login form
        // as the only one of the three shown.
        root.setVisibility(View.VISIBLE);
        activity.layoutotp.setVisibility(View.GONE);
        activity.layoutcopyvalidasi.setVisibility(View.GONE);
        final View decor = activity.getWindow().getDecorView();
        // Uptime taken before the listener is registered. The pre-draw check measures its wait
        // from this moment, and uptime does not jump when the wall clock is changed.
        final long mulai = SystemClock.uptimeMillis();

        // The listener runs before every draw of the whole window and can veto it. This keeps the
        // screen from drawing while the stored user data is still loading.
        decor.getViewTreeObserver().addOnPreDrawListener(
                new android.view.ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // Batas tunggu 1500ms
                        boolean timeoutReached =
                                (SystemClock.uptimeMillis() - mulai) > 1500;

                        // Drawing may go ahead once any one of three conditions holds: user data
                        // is ready, more than 1500 ms have passed since mulai, or the activity is
                        // finishing. For example, if isReady() stays false, the first pre-draw
                        // pass more than 1500 ms after mulai lets the frame through.
                        boolean sudahSiap =
                                activity.userApp.isReady()
                                        || timeoutReached
                                        || activity.isFinishing();

                        // Tunda gambar sampai data user siap
                        if (!sudahSiap) {
                            // Returning false cancels this frame only. The listener stays
                            // registered and is asked again on the next pre-draw pass.
                            return false;
                        }

                        // The observer is fetched again from the decor view instead of reusing an
                        // earlier one, because an observer that is no longer alive throws on
                        // removal. Removing the listener stops the check after the first frame
                        // that is allowed to draw.
                        ViewTreeObserver obs = decor.getViewTreeObserver();
                        if (obs.isAlive()) {
                            obs.removeOnPreDrawListener(this);
                        }

                        return true;
                    }
                }
        );
        // Runs before the remaining setup is posted, so root gets its inset and keyboard handling
        // even before the buttons are wired.
        MainActivityHelper.setWindowInsetsDanHideKeyboardOnTouch(activity, root);

        // These views are looked up here, outside the posted callback, and are captured by the
        // lambdas inside it. They must therefore exist in root when show() is called.
        Button btnLogin = root.findViewById(R.id.btnLogin);
        TextView btnDaftar = root.findViewById(R.id.btnDaftar);
        TextView btnLupaKodeAgen = root.findViewById(R.id.btnLupaKodeAgen);
        LinearLayout hubungiKamiLayout = root.findViewById(R.id.hubungikami);
        Button btnBantuan = root.findViewById(R.id.btnBantuan);

        CheckBox syaratketentuan = root.findViewById(R.id.syaratketentuan);

        // The rest of the setup runs in a Runnable posted to the decor view. It runs later on the
        // main thread, after show() has returned and the pre-draw listener has been added.
        activity.getWindow().getDecorView().post(() -> {
            String[] listpermissionwithphone;
            // On Android 10 (Q) and lower the list also contains READ_PHONE_STATE. prosesLogin
            // requires that permission on those versions before it reads the telephony device id.
            // Newer versions leave it out.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                listpermissionwithphone = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
                        Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
            } else {
                listpermissionwithphone = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
            }

            // A final copy, so that the dialog and login-button lambdas can capture the list.
            final String[] listperm = listpermissionwithphone;
            // This dialog explains the location request. setCancelable(false) means back and
            // outside taps do not close it, so the user has to press allow or refuse. It is only
            // applied when the dialog has a window.
            Dialog infomodalperfitur = new Dialog(activity);
            infomodalperfitur.setContentView(R.layout.modal_permission);
            if (infomodalperfitur.getWindow() != null) {
                infomodalperfitur.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                infomodalperfitur.setCancelable(false);
            }

            ImageView imageIcon = infomodalperfitur.findViewById(R.id.imageicon);
            imageIcon.setImageResource(R.drawable.ic_baseline_location_on);
            TextView titleinfomodalperfitur = infomodalperfitur.findViewById(R.id.title);
            titleinfomodalperfitur.setText(R.string.titleijinlokasi);
            TextView descinfomodalperfitur = infomodalperfitur.findViewById(R.id.deskripsi);
            descinfomodalperfitur.setText(R.string.descijinlokasi);
            TextView linkprivasiinfomodalperfitur = infomodalperfitur.findViewById(R.id.linkprivasi);
            // Opens activity.linktos in a viewing app. When that field is empty, it falls back to
            // the link in R.string.linktos.
            linkprivasiinfomodalperfitur.setOnClickListener(v -> {
                String urlLink = activity.linktos.isEmpty() ? activity.getApplicationContext().getResources().getString(R.string.linktos) : activity.linktos;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlLink));
                activity.startActivity(i);
            });
            TextView btnizinokinfomodalperfitur = infomodalperfitur.findViewById(R.id.ijinkan);
            TextView btnizintidakokinfomodalperfitur = infomodalperfitur.findViewById(R.id.tolak);

            // Refuse closes the dialog without asking the system for anything. The login button
            // will show the dialog again while any permission in listperm is missing.
            btnizintidakokinfomodalperfitur.setOnClickListener(v -> infomodalperfitur.cancel());

            // Both branches make the same request for the whole listperm with request code 1. The
            // dialog is closed right after the request is started, whatever the user later
            // decides.
            btnizinokinfomodalperfitur.setOnClickListener(v -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MainActivityHelper.requestPermissionsGuarded(activity,listperm, 1);
                } else {
                    MainActivityHelper.requestPermissionsGuarded(activity,listperm, 1);
                }
                infomodalperfitur.cancel();
            });

            if (infomodalperfitur.getWindow() != null) {
                infomodalperfitur.getWindow().getAttributes().windowAnimations = R.style.animation;
            }

            // The notification permission is requested only on Android 13 (Tiramisu) and later,
            // and only while it is not granted. When the system says a rationale should be shown,
            // a one-button alert explains it first, and its OK button starts the request.
            // Otherwise the request is made at once.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String permissionnotifikasi[] = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.POST_NOTIFICATIONS)) {
                    UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.titlepermissionnotifikasi), activity.getApplicationContext().getString(R.string.permissionnotifikasi), activity.getApplicationContext().getString(R.string.ok), () -> {
                        MainActivityHelper.requestPermissionsGuarded(activity,permissionnotifikasi, 1);
                    }, true);
                } else {
                    MainActivityHelper.requestPermissionsGuarded(activity,permissionnotifikasi, 1);
                }
            }

            EditText loginMem = root.findViewById(R.id.loginMem);
            EditText loginHP = root.findViewById(R.id.loginHP);

            // The activity flag is set before the permission check. Later calls of show()
            // therefore skip the automatic prompt while the flag stays true, whether or not the
            // permission was granted. After that, the dialog appears only from the login button.
            if (!activity.sudahshowijinlokasi) {
                activity.sudahshowijinlokasi = true;
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    infomodalperfitur.show();
                }
            }

            // The checks run in a fixed order: all permissions in listperm, then the terms
            // checkbox, then both text fields. A missing permission reopens the explanation
            // dialog. When both fields are empty, only the member-ID toast is shown, because the
            // phone toast is reached only when the ID is filled in.
            btnLogin.setOnClickListener(v -> {
                if (!HelperFunctions.hasPermissions(activity, listperm)) {
                    infomodalperfitur.show();
                } else {
                    boolean issetujusyarat = syaratketentuan.isChecked();
                    if (issetujusyarat) {
                        String MemberID = loginMem.getText().toString();
                        String HP = loginHP.getText().toString();

                        if (!MemberID.isEmpty() && !HP.isEmpty()) {
                            // Clears the message of any earlier failed attempt before a new
                            // request is made.
                            loginErrorMsg.setText("");
                            prosesLogin();
                        } else {
                            if (MemberID.isEmpty()) {
                                HelperFunctions.showToast(activity, R.string.silakanisiidmember);
                            } else {
                                HelperFunctions.showToast(activity, R.string.silakanisiHP);
                            }
                        }
                    } else {
                        HelperFunctions.showToast(activity, R.string.harussetujusyarat);
                    }
                }
            });

            //GetConfig
            if (!activity.getconfig1 && !activity.fromSplash) {
                MainActivityHelper.GetConfig(activity, 1);
            }

            String textsyarat1 = activity.getApplicationContext().getString(R.string.loginsyaratketentuantxt1);
            String linksyarat = activity.getApplicationContext().getString(R.string.loginsyaratketentuan);
            String textsyarat2 = activity.getApplicationContext().getString(R.string.loginsyaratketentuantxt2);

            // The span covers exactly the link text: it ends at the current length and starts that
            // length minus the link length. For example, a 10-character first text plus its space
            // gives 11 characters, and a 20-character link then spans from 11 to 31.
            SpannableStringBuilder spannabledchecked = new SpannableStringBuilder(textsyarat1 + " ");
            spannabledchecked.append(linksyarat);
            spannabledchecked.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    String urlLink = "";
                    if (activity.linktos.isEmpty()) {
                        urlLink = activity.getApplicationContext().getResources().getString(R.string.linktos);
                    } else {
                        urlLink = activity.linktos;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(urlLink));
                    activity.startActivity(i);
                }
            }, spannabledchecked.length() - linksyarat.length(), spannabledchecked.length(), 0);

            // The closing text is appended after setSpan, so it lies outside the clickable range.
            spannabledchecked.append(" " + textsyarat2);
            TextView txtsyaratketentuan = root.findViewById(R.id.txtsyaratketentuan);
            // Without LinkMovementMethod, a ClickableSpan inside the TextView does not receive
            // taps.
            txtsyaratketentuan.setMovementMethod(LinkMovementMethod.getInstance());
            txtsyaratketentuan.setText(spannabledchecked, TextView.BufferType.SPANNABLE);
            // A tap on the label toggles the terms checkbox, so the whole sentence works as the
            // checkbox's label.
            txtsyaratketentuan.setOnClickListener(v -> {
                syaratketentuan.toggle();
            });


            // This is the point where the error view becomes available to prosesLogin and its
            // callbacks.
            loginErrorMsg = root.findViewById(R.id.login_error);

            String daftartext = activity.getApplicationContext().getString(R.string.logintextdaftar1);
            String daftarlink = activity.getApplicationContext().getString(R.string.logintextdaftar2);

            // Builds the registration link with the same span arithmetic as the terms link.
            // updateDrawState removes the underline and paints the link in the paint's link color.
            SpannableStringBuilder spannaible = new SpannableStringBuilder(daftartext + " ");
            spannaible.append(daftarlink);
            spannaible.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Rebuilt here with the same version rule as listperm. The check runs when the
                    // span is tapped.
                    String[] listpermissionwithphone;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        listpermissionwithphone = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
                                Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
                    } else {
                        listpermissionwithphone = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
                    }
                    // Registration opens only when every listed permission is granted. Otherwise
                    // the system request with code 1 is made, and the user has to tap again after
                    // granting.
                    if (HelperFunctions.hasPermissions(activity, listpermissionwithphone)) {
                        Intent intent = new Intent(activity.getApplicationContext(), PendaftaranActivity.class);
                        activity.startActivity(intent);
                    } else {
                        MainActivityHelper.requestPermissionsGuarded(activity,listpermissionwithphone,
                                1);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(ds.linkColor);
                }
            }, spannaible.length() - daftarlink.length(), spannaible.length(), 0);
            btnDaftar.setMovementMethod(LinkMovementMethod.getInstance());
            btnDaftar.setText(spannaible, TextView.BufferType.SPANNABLE);

            // Registration is shown unless fiturreg is null, empty or exactly "0". For example,
            // "1" shows it and "0" hides it. When shown, a click listener on the whole TextView
            // repeats the span's permission-gated navigation.
            if (activity.fiturreg != null && !activity.fiturreg.isEmpty() && !"0".equals(activity.fiturreg)) {
                btnDaftar.setVisibility(View.VISIBLE);

                btnDaftar.setOnClickListener(v -> {
                    String[] listpermissionwithphone2;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        listpermissionwithphone2 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
                                Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
                    } else {
                        listpermissionwithphone2 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
                    }
                    if (HelperFunctions.hasPermissions(activity, listpermissionwithphone2)) {
                        Intent intent = new Intent(activity.getApplicationContext(), PendaftaranActivity.class);
                        activity.startActivity(intent);
                    } else {
                        MainActivityHelper.requestPermissionsGuarded(activity,listpermissionwithphone2,
                                1);
                    }
                });
            } else {
                btnDaftar.setVisibility(View.GONE);
            }

            // Uses the same null, empty or "0" rule as fiturreg, but applied to lupaid. The click
            // listener below is attached whether the view ends up visible or gone.
            if (activity.lupaid != null && !activity.lupaid.isEmpty() && !"0".equals(activity.lupaid)) {
                btnLupaKodeAgen.setVisibility(View.VISIBLE);
            } else {
                btnLupaKodeAgen.setVisibility(View.GONE);
            }

            // Opens LupaKodeAgenActivity only when every permission in the version-dependent list
            // is granted. Otherwise it requests them with code 1.
            btnLupaKodeAgen.setOnClickListener(v -> {
                String[] listpermissionwithphone2;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    listpermissionwithphone2 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
                            Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE};
                } else {
                    listpermissionwithphone2 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.VIBRATE};
                }
                if (HelperFunctions.hasPermissions(activity, listpermissionwithphone2)) {
                    Intent intent = new Intent(activity.getApplicationContext(), LupaKodeAgenActivity.class);
                    activity.startActivity(intent);
                } else {
                    MainActivityHelper.requestPermissionsGuarded(activity,listpermissionwithphone2,
                            1);
                }
            });

            // The contact area is shown under the same null, empty or "0" rule, applied to
            // showkontakcs. The contact link picks the icon: a link containing "whatsapp" or
            // "wa.me" gets the WhatsApp drawable, one containing "/t.me" gets the Telegram
            // drawable, and any other link gets no icon. Only the two icon cases get the dp15 end
            // margin. All three use a dp30 height and a dp10 bottom margin.
            if (activity.showkontakcs != null && !activity.showkontakcs.isEmpty() && !"0".equals(activity.showkontakcs)) {
                if (activity.linkkontakcs.contains("whatsapp") || activity.linkkontakcs.contains("wa.me")) {
                    btnBantuan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconwadrawable, 0, 0, 0);
                    btnBantuan.setCompoundDrawablePadding(20);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp30));
                    params.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dp15),
                            activity.getResources().getDimensionPixelSize(R.dimen.dp10));
                    btnBantuan.setLayoutParams(params);

                } else if (activity.linkkontakcs.contains("/t.me")) {
                    btnBantuan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icontelegramdrawable, 0, 0, 0);
                    btnBantuan.setCompoundDrawablePadding(20);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp30));
                    params.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dp15),
                            activity.getResources().getDimensionPixelSize(R.dimen.dp10));
                    btnBantuan.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp30));
                    params.setMargins(0, 0, 0,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp10));
                    btnBantuan.setLayoutParams(params);
                }

                // Adjusts the params object that was just assigned, so the button is centered
                // horizontally in every branch.
                LinearLayout.LayoutParams paramsbtn = (LinearLayout.LayoutParams) btnBantuan.getLayoutParams();
                paramsbtn.gravity = Gravity.CENTER_HORIZONTAL;

                hubungiKamiLayout.setVisibility(View.VISIBLE);

            } else {
                hubungiKamiLayout.setVisibility(View.GONE);
            }

            // Opens linkkontakcs only when it is non-empty. The listener is attached even when the
            // contact area is hidden.
            btnBantuan.setOnClickListener(v -> {
                if (!activity.linkkontakcs.isEmpty()) {
                    String url = activity.linkkontakcs;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    activity.startActivity(i);
                }
            });
        });
    }

    /**
     * Reads the two form fields again, makes sure a registration id is present, picks a device id
     * and sends the login request. Every result is handled asynchronously in the ApiCallback
     * below.
     */
    private void prosesLogin() {
        try {
            EditText loginMem = root.findViewById(R.id.loginMem);
            EditText loginHP = root.findViewById(R.id.loginHP);
            String MemberID = loginMem.getText().toString();
            String HP = loginHP.getText().toString();

            // When activity.regId is null or empty, it is restored from "regID" in default
            // preferences, with "" as the default. If it is still empty afterwards, the else
            // branch shows the empty-token alert and no request is sent.
            if (activity.regId == null || activity.regId.isEmpty()) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                activity.regId = sharedPrefs.getString("regID", "");
            }
            if (!activity.regId.isEmpty()) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor ed = sharedPrefs.edit();
                // A non-empty regId is written back under "regID", so a later attempt can recover
                // it from preferences.
                ed.putString("regID",activity.regId);
                ed.apply();

                String deviceId = null;
                final TelephonyManager mTelephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // The telephony id path needs both location permissions and, on Q or lower,
                // READ_PHONE_STATE too. Even then, Q and later read ANDROID_ID. Only versions
                // below Q call getDeviceId.
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } else {
                        //noinspection deprecation
                        deviceId = mTelephony.getDeviceId();

                        // Null, empty, or a run of zeros ("0", "0000000000", "000000000000000") from
                        // getDeviceId is treated as no ID, and ANDROID_ID is used instead.
                        if (deviceId == null || "0".equals(deviceId) || "00".equals(deviceId) || "000".equals(deviceId)
                                || "0000".equals(deviceId) || "00000".equals(deviceId) || "000000".equals(deviceId)
                                || "0000000".equals(deviceId) || "00000000".equals(deviceId) || "000000000".equals(deviceId)
                                || "0000000000".equals(deviceId) || deviceId.isEmpty() || deviceId.matches("0+")) {
                            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        }
                    }
                } else {
                    // Without the required permissions, ANDROID_ID is used on every version.
                    deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }

                // A final fallback for a device id that is still null after either branch.
                if (deviceId == null) {
                    deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }

                String model = MainActivityHelper.getDeviceModel();
                // Sends the fixed argument "D" along with the form values, regId, deviceId and
                // model. UI work in the callbacks is wrapped in runOnUiThread.
                MainActivityRequest.prosesLogin(activity,MemberID, HP, activity.regId, deviceId, model, "D", new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject res) {
                        try {
                            // A null response, or one without a "0001" status, is shown as the
                            // no-connection message in loginErrorMsg.
                            if (res != null && !res.isNull("0001")) {
                                MCrypt mcrypt = new MCrypt();
                                String statuscode = res.getString("0001");
                                // Status "00" routes on the message code in "0101". "1" stores the
                                // full user, "2" stores validation texts with loginotp "false",
                                // and "3", "4" and "5" store OTP texts with loginotp "true". Any
                                // other code does nothing.
                                if ("00".equals(statuscode)) {
                                    String messageres = res.getString("0101");
                                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                                    // The switch and its preference writes run on the UI thread.
                                    // Decrypting the user fields and the user-model calls are
                                    // handed to a TaskRunner.
                                    activity.runOnUiThread(() -> {
                                        try {
                                            switch (messageres) {
                                                case "1":
                                                    // Logs the login event and re-reads regId from
                                                    // preferences, where prosesLogin saved it before
                                                    // sending. The background task then decrypts the id,
                                                    // pengirim and createdAt from "0011" and stores them
                                                    // together with the balances and profile fields from
                                                    // the response's top level.
                                                    AnalyticsHelper.logLogin(activity,"app");
                                                    activity.regId = preferences.getString("regID", "");
                                                    TaskRunner taskRunner = new TaskRunner();
                                                    taskRunner.executeAsync(() -> {
                                                        JSONObject userobj = res.getJSONObject("0011");
                                                        String userid = userobj.getString("0001");
                                                        userid = new String(mcrypt.decrypt(userid, ""));

                                                        String pengirim = userobj.getString("0011");
                                                        pengirim = new String(mcrypt.decrypt(pengirim, ""));

                                                        String createdAt = userobj.getString("0010");
                                                        createdAt = new String(mcrypt.decrypt(createdAt, ""));

                                                        // Reset runs before insert on the same background
                                                        // task, so the two calls keep their order.
                                                        // insertUserApp takes regId.substring(0, 16), which
                                                        // needs regId to have at least 16 characters.
                                                        activity.userViewModel.resetUserApp();
                                                        activity.userViewModel.insertUserApp(userid, pengirim, activity.regId.substring(0, 16), createdAt, res.getString("level"), res.getString("saldo"), res.getString("saldoewallet"), res.getString("saldoewallet2"), res.getString("saldoewallet3"), res.getString("saldoewallet4"), res.getString("saldoewallet5"), res.getString("komisi"), res.getString("poin"), res.getString("nama"), res.getString("flashnews"));
                                                        return null;
                                                    }, hasil -> {
                                                    });
                                                break;
                                                case "2": {
                                                    JSONObject obj = res.getJSONObject("0011");
                                                    String kodevalidasi = obj.getString("1110");
                                                    String textatas = obj.getString("1010");
                                                    String textbawah = obj.getString("1011");
                                                    String centervalidasi = obj.getString("0101");
                                                    String centervalidasiwa = obj.getString("0102");
                                                    String centervalidasialert = obj.getString("0100");
                                                    String kirimwa = obj.getString("0111");

                                                    // The validation code is always decrypted. The six
                                                    // texts after it are decrypted only when they are
                                                    // non-empty, so an empty field is stored as empty.
                                                    kodevalidasi = new String(mcrypt.decrypt(kodevalidasi, ""));
                                                    textatas = !textatas.isEmpty() ? new String(mcrypt.decrypt(textatas, "")) : textatas;
                                                    textbawah = !textbawah.isEmpty() ? new String(mcrypt.decrypt(textbawah, "")) : textbawah;
                                                    centervalidasi = !centervalidasi.isEmpty() ? new String(mcrypt.decrypt(centervalidasi, "")) : centervalidasi;
                                                    centervalidasiwa = !centervalidasiwa.isEmpty() ? new String(mcrypt.decrypt(centervalidasiwa, "")) : centervalidasiwa;
                                                    centervalidasialert = !centervalidasialert.isEmpty() ? new String(mcrypt.decrypt(centervalidasialert, "")) : centervalidasialert;
                                                    kirimwa = !kirimwa.isEmpty() ? new String(mcrypt.decrypt(kirimwa, "")) : kirimwa;

                                                    // All eight values are written through one editor,
                                                    // and apply() commits them together.
                                                    SharedPreferences.Editor ed = preferences.edit();
                                                    ed.putString("kodevalidasi", kodevalidasi);
                                                    ed.putString("textatas", textatas);
                                                    ed.putString("textbawah", textbawah);
                                                    ed.putString("loginotp", "false");
                                                    ed.putString("centervalidasi", centervalidasi);
                                                    ed.putString("centervalidasiwa", centervalidasiwa);
                                                    ed.putString("centervalidasialert", centervalidasialert);
                                                    ed.putString("kirimwa", kirimwa);
                                                    ed.apply();

                                                    // The user fields are read again from the same
                                                    // "0011" object that held the validation texts.
                                                    TaskRunner taskRunner2 = new TaskRunner();
                                                    taskRunner2.executeAsync(() -> {
                                                        JSONObject userobj = res.getJSONObject("0011");
                                                        String userid = userobj.getString("0001");
                                                        userid = new String(mcrypt.decrypt(userid, ""));

                                                        String pengirim = userobj.getString("0011");
                                                        pengirim = new String(mcrypt.decrypt(pengirim, ""));

                                                        String createdAt = userobj.getString("0010");
                                                        createdAt = new String(mcrypt.decrypt(createdAt, ""));

                                                        activity.userViewModel.resetUserApp();
                                                        // Only the ID, pengirim and createdAt are known at this
                                                        // step. The regId slot is null, and the level,
                                                        // balances and remaining fields are empty strings.
                                                        activity.userViewModel.insertUserApp(userid, pengirim, null, createdAt, "", "", "", "", "", "", "", "", "", "", "");

                                                        return null;
                                                    }, hasil -> {
                                                    });

                                                } break;
                                                // Stores the OTP texts, the resend delay, loginotp
                                                // "true" and loginopsiotp "false".
                                                case "3": { //opsiotp
                                                    JSONObject obj = res.getJSONObject("0011");
                                                    String textatas = obj.getString("1010");
                                                    String textbawah = obj.getString("1011");
                                                    // The resend delay arrives encrypted like the two
                                                    // texts.
                                                    String detikresend = obj.getString("1101");

                                                    textatas = new String(mcrypt.decrypt(textatas, ""));
                                                    textbawah = new String(mcrypt.decrypt(textbawah, ""));
                                                    detikresend = new String(mcrypt.decrypt(detikresend, ""));
                                                    // An empty decrypted delay becomes "60", while a
                                                    // value such as "90" is kept unchanged.
                                                    detikresend = detikresend.isEmpty() ? "60" : detikresend;

                                                    SharedPreferences.Editor ed = preferences.edit();
                                                    ed.putString("textotpatas", textatas);
                                                    ed.putString("textotpbawah", textbawah);
                                                    ed.putString("detikresendotp", detikresend);
                                                    ed.putString("loginotp", "true");
                                                    ed.putString("loginopsiotp", "false");
                                                    ed.apply();

                                                    TaskRunner taskRunner3 = new TaskRunner();
                                                    taskRunner3.executeAsync(() -> {
                                                        JSONObject userobj = res.getJSONObject("0011");
                                                        String userid = userobj.getString("0001");
                                                        userid = new String(mcrypt.decrypt(userid, ""));

                                                        String pengirim = userobj.getString("0011");
                                                        pengirim = new String(mcrypt.decrypt(pengirim, ""));

                                                        // In cases "3" to "5", createdAt is stored as
                                                        // received, without the decrypt step used in cases
                                                        // "1" and "2".
                                                        String createdAt = userobj.getString("0010");

                                                        activity.userViewModel.resetUserApp();
                                                        activity.userViewModel.insertUserApp(userid, pengirim, null, createdAt, "", "", "", "", "", "", "", "", "", "", "");


                                                        return null;
                                                    }, hasil -> {
                                                    });
                                                } break;
                                                // "4" falls through into "5", and they share one
                                                // body. The only difference is loginopsiotp:
                                                // "waonly" for "5" and "true" for "4".
                                                case "4":
                                                case "5":{//opsiotp dan wa
                                                    JSONObject obj = res.getJSONObject("0011");
                                                    String textatas = obj.getString("1010");
                                                    String textbawah = obj.getString("1011");
                                                    String detikresend = obj.getString("1101");

                                                    textatas = new String(mcrypt.decrypt(textatas, ""));
                                                    textbawah = new String(mcrypt.decrypt(textbawah, ""));
                                                    detikresend = new String(mcrypt.decrypt(detikresend, ""));
                                                    detikresend = detikresend.isEmpty() ? "60" : detikresend;

                                                    SharedPreferences.Editor ed = preferences.edit();
                                                    ed.putString("textotpatas", textatas);
                                                    ed.putString("textotpbawah", textbawah);
                                                    ed.putString("loginotp", "true");
                                                    ed.putString("detikresendotp", detikresend);

                                                    // messageres is tested again here because both codes
                                                    // reach this block.
                                                    if ("5".equals(messageres)) {
                                                        ed.putString("loginopsiotp", "waonly");
                                                    } else {
                                                        ed.putString("loginopsiotp", "true");
                                                    }
                                                    ed.apply();

                                                    TaskRunner taskRunner3 = new TaskRunner();
                                                    taskRunner3.executeAsync(() -> {
                                                        JSONObject userobj = res.getJSONObject("0011");
                                                        String userid = userobj.getString("0001");
                                                        userid = new String(mcrypt.decrypt(userid, ""));

                                                        String pengirim = userobj.getString("0011");
                                                        pengirim = new String(mcrypt.decrypt(pengirim, ""));

                                                        String createdAt = userobj.getString("0010");

                                                        activity.userViewModel.resetUserApp();
                                                        activity.userViewModel.insertUserApp(userid, pengirim, null, createdAt, "", "", "", "", "", "", "", "", "", "", "");

                                                        return null;
                                                    }, hasil -> {
                                                    });
                                                }
                                                break;
                                            }
                                        } catch (Exception e) {
                                            // An error in any branch, such as a missing JSON key
                                            // or a failed decrypt, is only logged. The rest of
                                            // that branch is skipped, and the user sees no
                                            // message.
                                            Log.e("exxx", "Gagal mcrypt", e);
                                        }
                                    });
                                } else {
                                    // For a status other than "00", the message in "0101" is
                                    // decrypted and shown in loginErrorMsg when regId is set.
                                    // Otherwise the empty-token alert is shown.
                                    if (activity.regId != null && !activity.regId.isEmpty()) {
                                        String messageres = res.getString("0101");
                                        messageres = new String(mcrypt.decrypt(messageres, ""));

                                        // An effectively final copy, so the UI lambda can capture
                                        // the decrypted text.
                                        String finalMessageres = messageres;
                                        activity.runOnUiThread(() -> {
                                            loginErrorMsg.setText(finalMessageres);
                                            loginErrorMsg.setVisibility(View.VISIBLE);
                                        });

                                    } else {
                                        UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.emptyfirebasetoken), activity.getApplicationContext().getString(R.string.ok), () -> {

                                        }, true);
                                    }
                                }
                            } else {
                                activity.runOnUiThread(() -> {
                                    loginErrorMsg.setText(activity.getApplicationContext().getString(R.string.nointernet));
                                    loginErrorMsg.setVisibility(View.VISIBLE);
                                });
                            }
                        } catch (Exception err) {
                            // Exceptions in onSuccess outside the switch, for example a missing
                            // "0101" key, are only logged.
                            Log.e("exxx", "Gagal error", err);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The shared API error state is reset before the no-connection alert is
                        // posted to the UI thread.
                        Api.resetErrorState();
                        activity.runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.nointernet), activity.getApplicationContext().getString(R.string.ok), () -> {

                            }, true);
                        });
                    }
                });
            } else {
                UserFunctions.alertDialog1Btn(activity, activity.getApplicationContext().getString(R.string.gagal), activity.getApplicationContext().getString(R.string.emptyfirebasetoken), activity.getApplicationContext().getString(R.string.ok), () -> {

                }, true);
            }
        } catch (Exception e) {
            // Any exception thrown while preparing the request is logged and then shown to the
            // user in an alert built from its message.
            Log.e("exxx", "Gagal prosesLogin onSuccess", e);
            activity.runOnUiThread(() -> UserFunctions.alertDialog1Btn(activity, "Error", e.getMessage(), activity.getString(R.string.ok), () -> {

            }, true));
        }
    }


}
