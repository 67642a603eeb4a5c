/*
 * Registers a new agent from a form, then runs whichever validation step the server answer asks
 * for, all inside this one activity. onCreate builds the form and the terms link, checks the
 * input, and calls prosesDaftar, which sends the request and, on a "00" answer, keeps idmem and
 * pesan and switches the content view by mode. The OTP screens reuse nohp, deviceId and model from
 * registration for the check and resend calls. They also share one countdown timer that keeps the
 * resend buttons disabled. A registration with no further validation, or an accepted OTP, ends in
 * selesai.
 */
package com.quasarix.otoreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.databinding.DaftarBinding;
import com.quasarix.otoreport.databinding.ValidasiopsiotpBinding;
import com.quasarix.otoreport.databinding.ValidasiotpBinding;
import com.quasarix.otoreport.databinding.ValidasismsBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MainActivityRequest;
import com.quasarix.otoreport.network.request.PendaftaranRequest;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Pendaftaran agen baru (form daftar) lewat PendaftaranRequest. Kunci enkripsi (regId) adalah
 * regID perangkat; nama, alamat, nomor HP, model dan device id dikirim sebagai namaLengkap,
 * alamatMaps, nohp, model dan deviceId; kode referral sebagai upline bila fitur referral aktif
 * (flagAsal "1").
 * Jawaban "00" membawa mode validasi di "0101" seperti login: 1 selesai, 2 salin teks validasi
 * (validasisms), 3 OTP SMS (validasiotp), 4 OTP SMS/WA dan 5 OTP WA (validasiopsiotp). OTP
 * diperiksa dan dikirim ulang dengan request login OTP; setelah itu agen login di form MainActivity.
 */
public class PendaftaranActivity extends AppCompatActivity {

    private SharedPreferences pref;
    private final MCrypt mcrypt = new MCrypt();

    /**
     * nohp is set when the register button is tapped, deviceId and model in prosesDaftar, and
     * idmem and pesan from a "00" answer. The OTP check and resend requests read them later, so
     * they must stay set after registration.
     */
    private String regId, deviceId, model, idmem, nohp, pesan;
    /**
     * Only one countdown exists at a time. mulaiHitungMundur cancels the old one before starting
     * another, and onDestroy cancels the last.
     */
    private CountDownTimer hitungMundur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        DaftarBinding binding = DaftarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // fiturref "1" menampilkan isian referral; inputref "1" menjadikannya wajib (pesan textwajib).
        boolean fiturref = "1".equals(pref.getString("fiturref", ""));
        // A required referral only applies when the referral field is shown at all.
        boolean wajibref = fiturref && "1".equals(pref.getString("inputref", ""));
        String textwajib = pref.getString("textwajib", "");
        // An empty stored text falls back to the app's own required-fields string.
        if (textwajib.isEmpty()) {
            textwajib = getString(R.string.semuawajibdiisi);
        }
        if (!fiturref) {
            binding.layoutUpline.setVisibility(View.GONE);
            binding.keterangantdkwajib.setVisibility(View.GONE);
        } else if (wajibref) {
            binding.keterangantdkwajib.setText(textwajib);
        }

        String linksyarat = getString(R.string.loginsyaratketentuan);
        SpannableStringBuilder syarat = new SpannableStringBuilder(getString(R.string.loginsyaratketentuantxt1) + " ");
        syarat.append(linksyarat);
        // The span covers only the link text appended just before it. If the first text plus space
        // is 10 characters and the link is 5, the span runs from 10 to 15.
        syarat.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String linktos = pref.getString("linktos", "");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linktos.isEmpty() ? getString(R.string.linktos) : linktos)));
            }
        }, syarat.length() - linksyarat.length(), syarat.length(), 0);
        syarat.append(" ").append(getString(R.string.loginsyaratketentuantxt2));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // terms link would do nothing.
        binding.txtsyaratketentuan.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtsyaratketentuan.setText(syarat, TextView.BufferType.SPANNABLE);

        // The lambda needs an effectively final copy because textwajib may be reassigned above.
        String finalTextwajib = textwajib;
        binding.btnDaftar.setOnClickListener(v -> {
            String nama = String.valueOf(binding.daftarNama.getText()).trim();
            String alamat = String.valueOf(binding.daftarAlamat.getText()).trim();
            // nohp goes into a field rather than a local because the OTP check and resend calls
            // send it again.
            nohp = String.valueOf(binding.daftarHP.getText()).trim();
            String upline = String.valueOf(binding.daftarUpline.getText()).trim();
            // The checks run in this order: terms accepted, then name, address and phone filled,
            // then referral if required. Only the first failing check shows a toast.
            if (!binding.syaratketentuan.isChecked()) {
                HelperFunctions.showToast(this, R.string.harussetujusyarat);
            } else if (nama.isEmpty() || alamat.isEmpty() || nohp.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
            } else if (wajibref && upline.isEmpty()) {
                HelperFunctions.showToast(this, finalTextwajib);
            } else {
                // When referral is off, any typed upline is dropped and flagAsal is "0".
                prosesDaftar(nama, alamat, fiturref ? upline : "", fiturref ? "1" : "0");
            }
        });
        binding.btnKembali.setOnClickListener(v -> finish());
    }

    private void prosesDaftar(String nama, String alamat, String upline, String flagAsal) {
        regId = pref.getString("regID", "");
        // regID adalah kunci enkripsi (16 karakter pertama); tanpa itu permintaan tidak bisa dibaca.
        if (regId.length() < 16) {
            // The dialog reports a missing token, and no request is sent.
            UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), getString(R.string.emptyfirebasetoken), getString(R.string.ok), () -> {
            }, true);
            return;
        }
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and an empty string is sent instead.
        if (deviceId == null) {
            deviceId = "";
        }
        model = HelperFunctions.getDeviceModel();

        PendaftaranRequest.prosesPendaftaran(this, regId, nama, alamat, nohp, model, deviceId, flagAsal, upline, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                try {
                    // An answer without "0001" is an update prompt only when "0101", "0102" and
                    // "0103" are all present. Otherwise it is treated like a connection failure.
                    if (res == null || res.isNull("0001")) {
                        if (res != null && !res.isNull("0101") && !res.isNull("0102") && !res.isNull("0103")) {
                            tampilkanUpdate(res);
                        } else {
                            gagal(getString(R.string.nointernet));
                        }
                        return;
                    }
                    // Any status other than "00" shows the decrypted "0101" as the failure
                    // message.
                    if (!"00".equals(res.getString("0001"))) {
                        gagal(dekrip(res.getString("0101")));
                        return;
                    }
                    JSONObject data = res.getJSONObject("0011");
                    idmem = dekrip(data.getString("0001"));
                    pesan = dekrip(res.getString("1001"));
                    // The mode is read as plain text, not decrypted. "1" and any value outside 2
                    // to 5 fall to selesai.
                    String mode = res.getString("0101");
                    switch (mode) {
                        case "2":
                            tampilkanValidasiSms(data);
                            break;
                        case "3":
                            tampilkanValidasiOtp(data);
                            break;
                        case "4":
                        case "5":
                            // Mode "5" hides the SMS resend button, leaving only WA.
                            tampilkanValidasiOpsiOtp(data, "5".equals(mode));
                            break;
                        default:
                            selesai();
                            break;
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal pendaftaran", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                gagal(getString(R.string.nointernet));
            }
        });
    }

    /** Salin teks validasi lalu kirim lewat SMS/WA, seperti validasi salin teks saat login. */
    private void tampilkanValidasiSms(JSONObject data) throws Exception {
        ValidasismsBinding b = ValidasismsBinding.inflate(getLayoutInflater());
        // Replacing the content view keeps the same activity and its fields, while the
        // registration form views are dropped.
        setContentView(b.getRoot());
        // The validation text uses getString and throws if it is absent. The other keys use
        // optString, and dekrip turns a missing value into "".
        String kode = dekrip(data.getString("1110"));
        String nosms = dekrip(data.optString("0101"));
        String nowa = dekrip(data.optString("0102"));
        String kirimwa = dekrip(data.optString("0111"));
        b.hpbelumterdaftar.setText(HelperFunctions.fromHtml(dekrip(data.optString("1010"))));
        b.hpbelumterdaftar2.setText(HelperFunctions.fromHtml(dekrip(data.optString("1011"))));
        b.textvalidasi.setText(kode);
        // Removing the key listener keeps the shown code from being edited, so copy and send use
        // the server's exact text.
        b.textvalidasi.setKeyListener(null);
        // kirimwa "1" menampilkan WA di samping SMS, "2" hanya WA.
        b.btnKirimWA.setVisibility("1".equals(kirimwa) || "2".equals(kirimwa) ? View.VISIBLE : View.GONE);
        b.btnKirimSMS.setVisibility("2".equals(kirimwa) ? View.GONE : View.VISIBLE);
        b.btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("dikopi", kode));
            HelperFunctions.showToast(this, R.string.dikopi2);
        });
        b.btnKirimSMS.setOnClickListener(v -> {
            // The smsto: URI carries the number, and the sms_body extra carries the code as the
            // message text.
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + nosms));
            i.putExtra("sms_body", kode);
            startActivity(i);
        });
        b.btnKirimWA.setOnClickListener(v -> {
            try {
                // The code is URL-encoded so spaces or symbols survive as the text query
                // parameter. A failure from the checked encode call is logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + nowa + "&text=" + URLEncoder.encode(kode, "UTF-8"))));
            } catch (Exception e) {
                Log.e("exxx", "Gagal URLEncoder.encode", e);
            }
        });
        b.btnCancel.setOnClickListener(v -> finish());
    }

    /** OTP lewat SMS dengan satu tombol kirim ulang. */
    private void tampilkanValidasiOtp(JSONObject data) throws Exception {
        ValidasiotpBinding b = ValidasiotpBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.keteranganatas.setText(HelperFunctions.fromHtml(dekrip(data.getString("1010"))));
        b.keteranganbawah.setText(HelperFunctions.fromHtml(dekrip(data.getString("1011"))));
        // A one-element array lets this screen share mulaiHitungMundur and kirimUlang with the
        // two-button screen.
        Button[] tombol = {b.btnKirimUlang};
        mulaiHitungMundur(tombol, detik(data));
        b.btnKirimUlang.setOnClickListener(v -> kirimUlang("D", tombol));
        b.btnLoginOTP.setOnClickListener(v -> periksaOtp(String.valueOf(b.inputotp.getText()), b.loginError));
        b.btnCancel.setOnClickListener(v -> finish());
    }

    /** OTP dengan kirim ulang lewat SMS atau WA (waonly: hanya WA). */
    private void tampilkanValidasiOpsiOtp(JSONObject data, boolean waonly) throws Exception {
        ValidasiopsiotpBinding b = ValidasiopsiotpBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        b.keteranganatas.setText(HelperFunctions.fromHtml(dekrip(data.getString("1010"))));
        b.keteranganbawah.setText(HelperFunctions.fromHtml(dekrip(data.getString("1011"))));
        b.btnKirimSMS.setVisibility(waonly ? View.GONE : View.VISIBLE);
        // tombol[0] is the SMS button even when it is hidden. It is disabled and enabled together
        // with WA, so kirimUlang's check still works.
        Button[] tombol = {b.btnKirimSMS, b.btnKirimWA};
        mulaiHitungMundur(tombol, detik(data));
        b.btnKirimSMS.setOnClickListener(v -> kirimUlang("S", tombol));
        b.btnKirimWA.setOnClickListener(v -> kirimUlang("W", tombol));
        b.btnLoginOTP.setOnClickListener(v -> periksaOtp(String.valueOf(b.inputotp.getText()), b.loginError));
        b.btnCancel.setOnClickListener(v -> finish());
    }

    private void periksaOtp(String otp, TextView loginError) {
        // An empty OTP sends nothing. The input is not trimmed, so spaces count as text.
        if (otp.isEmpty()) {
            HelperFunctions.showToast(this, R.string.silakanisikanotp);
            return;
        }
        // idmem comes from the registration answer, so this works only after a "00" answer has set
        // it.
        MainActivityRequest.prosesLoginOTP(this, idmem, nohp, deviceId, model, otp, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                try {
                    if (res == null || res.isNull("0001")) {
                        gagal(getString(R.string.nointernet));
                    } else if ("00".equals(res.getString("0001"))) {
                        selesai();
                    } else {
                        // A rejected OTP shows the server message on the screen and keeps it open
                        // for another try.
                        loginError.setText(dekrip(res.getString("0101")));
                        loginError.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal periksa OTP", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                gagal(getString(R.string.nointernet));
            }
        });
    }

    private void kirimUlang(String casekirim, Button[] tombol) {
        // During the countdown every button in the array is disabled. Checking the first button
        // therefore blocks a resend until onFinish.
        if (!tombol[0].isEnabled()) {
            return;
        }
        MainActivityRequest.resendOTP(this, idmem, nohp, deviceId, model, casekirim, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject res) {
                try {
                    if (res == null || res.isNull("0001")) {
                        gagal(getString(R.string.nointernet));
                    } else if ("00".equals(res.getString("0001"))) {
                        JSONObject data = res.getJSONObject("0011");
                        // Each successful resend restarts the countdown with the seconds given in
                        // the new answer.
                        mulaiHitungMundur(tombol, detik(data));
                        UserFunctions.alertDialog1Btn(PendaftaranActivity.this, getString(R.string.sukses), dekrip(data.getString("1102")), getString(R.string.ok), () -> {
                        }, true);
                    } else {
                        gagal(dekrip(res.getString("0101")));
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal kirim ulang OTP", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                gagal(getString(R.string.nointernet));
            }
        });
    }

    /** Tombol kirim ulang nonaktif selama hitung mundur, dengan sisa detik pada labelnya. */
    private void mulaiHitungMundur(Button[] tombol, int detik) {
        // Cancelling first stops an older timer from re-enabling the buttons or overwriting their
        // labels.
        if (hitungMundur != null) {
            hitungMundur.cancel();
        }
        for (Button t : tombol) {
            t.setEnabled(false);
        }
        // Multiplying by 1000L keeps the product a long. For example, 60 seconds gives 60000 ms
        // with one tick per second.
        hitungMundur = new CountDownTimer(detik * 1000L, 1000) {
            public void onTick(long millisUntilFinished) {
                for (Button t : tombol) {
                    // Integer division plus one rounds the seconds up. 59995 ms left shows 60 and
                    // 400 ms shows 1, so the label never reads 0 before onFinish.
                    t.setText(getString(R.string.kirimulang) + " (" + (millisUntilFinished / 1000 + 1) + ")");
                }
            }

            // Only onFinish enables the buttons again and restores the plain resend label.
            public void onFinish() {
                for (Button t : tombol) {
                    t.setText(R.string.kirimulang);
                    t.setEnabled(true);
                }
            }
        }.start();
    }

    private int detik(JSONObject data) throws Exception {
        // An empty or missing value gives the 60-second default. Non-numeric text throws
        // NumberFormatException, which reaches the caller's catch and is logged.
        String detik = dekrip(data.getString("1101"));
        return detik.isEmpty() ? 60 : Integer.parseInt(detik);
    }

    /** Pendaftaran selesai: pesan server, lalu kembali ke form login MainActivity. */
    private void selesai() {
        // The dialog cannot be cancelled, so the activity closes only through its OK action, which
        // calls finish.
        UserFunctions.alertDialog1Btn(this, getString(R.string.berhasil), pesan, getString(R.string.ok), this::finish, false);
    }

    private void gagal(String pesanGagal) {
        // The failure dialog can be cancelled and its OK does nothing, so the user stays on the
        // current screen.
        UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesanGagal, getString(R.string.ok), () -> {
        }, true);
    }

    private void tampilkanUpdate(JSONObject res) throws Exception {
        // The three decrypted values fill the title, message and button label in the same argument
        // order as the other dialogs.
        UserFunctions.alertDialog1Btn(this, dekrip(res.getString("0101")), dekrip(res.getString("0102")), dekrip(res.getString("0103")), () -> {
            try {
                // The market: URI opens the store app for this package. If no app handles it, the
                // fallback opens the web store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }, true);
    }

    private String dekrip(String hex) throws Exception {
        // Null or empty input returns "" without calling decrypt, so missing optional keys show
        // nothing. The bytes become text with the platform default charset.
        return hex == null || hex.isEmpty() ? "" : new String(mcrypt.decrypt(hex, ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from touching buttons after the activity is
        // destroyed.
        if (hitungMundur != null) {
            hitungMundur.cancel();
        }
    }
}
