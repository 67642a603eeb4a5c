/*
 * Shows the merchant details from a scanned QRIS code, works out a fee and a total to pay, and,
 * after the user confirms, sends the payment. onCreate copies the Intent extras into fields and
 * passes them to bindViews. For a dynamic QR, bindViews computes the fee once from the embedded
 * amount. For a static QR, setupAmountInput attaches a TextWatcher that recomputes the fee on
 * every edit. The pay button fixes nominal, asks for confirmation and an optional fingerprint or
 * app-lock check, stores a fresh uuid, then calls ProsesTransaksi. ProsesTransaksi routes the
 * server response to dialogs or to TransaksiProsesActivity.
 */
package com.quasarix.otoreport;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.AnalyticsHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.QrisRequest;
import com.quasarix.otoreport.qrisscanner.QrisParser;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Halaman konfirmasi setelah QR code berhasil dibaca.
 */
public class KonfirmasiQrisActivity extends NotifikasiActivity {

    // ──────────────────────────── Extra keys ──────────────────────────────

    public static final String EXTRA_RAW_QRIS       = "raw_qris";
    /**
     * Keys the starting Intent uses for its extras. onCreate reads every one as a String extra
     * except EXTRA_IS_DYNAMIC, which is read as a boolean that defaults to false.
     */
    public static final String EXTRA_MERCHANT_NAME  = "merchant_name";
    public static final String EXTRA_MERCHANT_CITY  = "merchant_city";
    public static final String EXTRA_MERCHANT_PAN   = "merchant_pan";
    public static final String EXTRA_POSTAL_CODE    = "postal_code";
    public static final String EXTRA_COUNTRY_CODE   = "country_code";
    public static final String EXTRA_AMOUNT         = "amount";
    public static final String EXTRA_IS_DYNAMIC     = "is_dynamic";
    public static final String EXTRA_ACQUIRER_BANK  = "acquirer_bank";
    public static final String EXTRA_TRANSACTION_ID = "transaction_id";
    /**
     * The threshold for the fee. An amount at or above it uses jenisfee, nominalfee and persenfee.
     * An amount below it uses the jenisfee2, nominalfee2 and persenfee2 set.
     */
    public static final String EXTRA_MINIMAL        = "minimal";
    public static final String EXTRA_PERSEN_FEE     = "persenfee";
    public static final String EXTRA_NOMINAL_FEE    = "nominalfee";
    /**
     * A value of "1" selects a percentage fee taken from the matching persenfee key. Any other
     * value, including a missing one, selects the flat fee in the matching nominalfee key.
     */
    public static final String EXTRA_JENIS_FEE      = "jenisfee";
    public static final String EXTRA_JENIS_FEE_2    = "jenisfee2";
    public static final String EXTRA_NOMINAL_FEE_2  = "nominalfee2";
    public static final String EXTRA_PERSEN_FEE_2   = "persenfee2";
// ─────────────────────────── Views ────────────────────────────────────
    private String minimal = "", jenisfee = "", nominalfee = "", persenfee = "", jenisfee2 = "", nominalfee2 = "", persenfee2 = "";
    /**
     * These fee and total labels are kept as fields because the TextWatcher in setupAmountInput
     * writes to them long after bindViews has returned.
     */
    private TextView       tvFee;
    private TextView       nilaiFee;
    private TextView       nilaiTotalBayar;
    /**
     * The amount input field is shown only for a static QR. validateAmount and getParsedAmount
     * read its text.
     */
    private TextInputLayout tilAmount;
    private TextInputEditText etAmount;

    // Guard agar TextWatcher tidak terjadi rekursi / crash
    private boolean isFormatting = false;
/**
 * Holds a default instance until the UserViewModel observer delivers its first value. If the
 * payment runs before that, ProsesTransaksi reads getIdmem from this default instance.
 */
private UserApp userApp = new UserApp();
    /**
     * Set on the first observer emission so that later emissions, such as those caused by
     * updateUserApp after a payment, do not replace userApp.
     */
    private boolean sudahoncreate = false;
    private UserViewModel userViewModel;
    /**
     * Taken from EXTRA_RAW_QRIS and passed unchanged to QrisRequest.bayarQRIS. It is null if the
     * extra is absent.
     */
    private String rawqris = "";
    /**
     * Assigned only in the pay button handler, and only for a static QR.
     */
    private String nominal = "";
    private GlobalVariables globvar;
    /**
     * When this is "id", fee and total amounts go through UserFunctions.tanpaRupiahFormat.
     * Otherwise they are shown as plain numbers.
     */
    private String LANG = "id";
    // ──────────────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ─── Edge-to-edge: sebelum super.onCreate() ─────────────
        if (Build.VERSION.SDK_INT >= 35) {
            // Enabled only on SDK 35 and above, together with the insets listener set up further
            // down under the same SDK check.
            EdgeToEdge.enable(this);
        }
        // ──────────────────────────────────────────────────────────────

        super.onCreate(savedInstanceState);
        // Transitions are declared here on SDK 34 and above. Below 34, the back callback calls
        // overridePendingTransition instead.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE,
                    R.anim.stay,
                    R.anim.slide_out_right);
        }

        // The layout must be set before any of the findViewById calls below, or those calls return
        // null.
        setContentView(R.layout.activity_konfirmasi_qris);

        // ── System bars ───────────────────────────────────────────────
        Window window = getWindow();

// ── Ambil toolbar SEKALI, sebelum blok apapun yang membutuhkannya ──
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The application object must be a GlobalVariables instance, otherwise this cast throws a
        // ClassCastException.
        globvar = ((GlobalVariables) getApplicationContext());
        globvar.setAppContext(this);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);

        // The home icon sets isRunningApp and starts MainActivity, but it does not finish this
        // activity.
        toolbar.setNavigationOnClickListener(v -> {
            globvar.setIsRunningApp(true);
            Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent2);
        });

        // Both branches end up copying setting.LANG. LANG is read only once here, so a later
        // change to setting.LANG is not seen by the fee labels. The pay button, in contrast, reads
        // setting.LANG directly.
        if ("id".equals(setting.LANG)) {
            LANG = "id";
        } else {
            LANG = setting.LANG;
        }
        // ── Root layout & insets ──────────────────────────────────────
        LinearLayout linutama = findViewById(R.id.layoututama);
        // A touch on the root hides the soft keyboard. Returning false leaves the event
        // unconsumed, so normal touch handling still runs.
        linutama.setOnTouchListener((view, motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getRootView().getWindowToken(), 0);
            return false;
        });

        // Insets hanya diatur di Android 15+ (SDK 35)
        if (android.os.Build.VERSION.SDK_INT >= 35) {

            // With decor fitting off, the app draws behind the system bars, so the listener below
            // must pad for them itself.
            WindowCompat.setDecorFitsSystemWindows(window, false);

            // The root is padded by the larger of the system-bar and cutout insets. In landscape,
            // both sides get the larger of the left and right insets; for example, left 80 and
            // right 0 gives 80 on each side. The top is never padded. Returning CONSUMED stops the
            // insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(linutama, (v, insets) -> {
                Insets compose = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout());

                if (getResources().getConfiguration().orientation
                        == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                    int h = Math.max(compose.left, compose.right);
                    v.setPadding(h, 0, h, compose.bottom);
                    toolbar.setPadding(h, 0, h, 0);
                } else {
                    v.setPadding(0, 0, 0, compose.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The ViewModel is scoped to this activity, so it survives configuration changes along
        // with its LiveData.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Terima data awal user
        userViewModel.getUserApp().observe(this, data -> {
            // Only the first emission is taken. See sudahoncreate.
            if (!sudahoncreate) {
                userApp = data;
                sudahoncreate = true;
// Data pertama yang diterima saat halaman dibuat
            }
        });
        // ───────────────────────────────────────────────────────────────
        // Baca semua data dari Intent
        Intent intent = getIntent();
        // Each getStringExtra returns null for an absent key, so a field with an initial value of
        // "" becomes null if its extra is missing.
        rawqris = intent.getStringExtra(EXTRA_RAW_QRIS);
        String   merchantName  = intent.getStringExtra(EXTRA_MERCHANT_NAME);

        String   merchantCity  = intent.getStringExtra(EXTRA_MERCHANT_CITY);
        String   merchantPan   = intent.getStringExtra(EXTRA_MERCHANT_PAN);
        String   postalCode    = intent.getStringExtra(EXTRA_POSTAL_CODE);
        String   countryCode   = intent.getStringExtra(EXTRA_COUNTRY_CODE);
        String   amount        = intent.getStringExtra(EXTRA_AMOUNT);
        boolean  isDynamic     = intent.getBooleanExtra(EXTRA_IS_DYNAMIC, false);
        String   acquirerBank  = intent.getStringExtra(EXTRA_ACQUIRER_BANK);
        String   transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID);
        // The fee fields must be filled before bindViews runs, because the dynamic branch there
        // computes the fee straight away.
        minimal = intent.getStringExtra(EXTRA_MINIMAL);
        jenisfee = intent.getStringExtra(EXTRA_JENIS_FEE);
        nominalfee = intent.getStringExtra(EXTRA_NOMINAL_FEE);
        persenfee = intent.getStringExtra(EXTRA_PERSEN_FEE);
        jenisfee2 = intent.getStringExtra(EXTRA_JENIS_FEE_2);
        nominalfee2 = intent.getStringExtra(EXTRA_NOMINAL_FEE_2);
        persenfee2 = intent.getStringExtra(EXTRA_PERSEN_FEE_2);

        // bindViews fills the labels and wires the buttons. For a static QR it also attaches the
        // amount watcher.
        bindViews(merchantName, merchantCity, merchantPan, postalCode,
                countryCode, amount, isDynamic, acquirerBank, transactionId);
        
        // ── Modern Back Handling ──────────────────────────────────────
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // The callback is disabled and the dispatcher is called again so that the next
            // handler, or the default finish, runs instead of this callback calling itself. It is
            // then re-enabled for the next back press.
            @Override
            public void handleOnBackPressed() {
                // Jika ada animasi khusus (kecuali di SDK 34+)
                if (android.os.Build.VERSION.SDK_INT < 34) {
                    // On SDK 34 and above the close transition was already set by
                    // overrideActivityTransition in onCreate.
                    overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
                }
                
                // Finish activity
                setEnabled(false); 
                // Re-dispatching with this callback disabled falls through to the default
                // behaviour, which finishes the activity.
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };
        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // ─────────────────────────── Bind UI ─────────────────────────────────

    private void bindViews(
            String merchantName, String merchantCity, String merchantPan,
            String postalCode, String countryCode, String staticAmount,
            boolean isDynamic, String acquirerBank, String transactionId) {

        // Looks up every view once, fills the merchant labels, chooses the dynamic or static
        // amount UI, and wires both buttons.
        TextView     tvNoTransaksi   = findViewById(R.id.tvNoTransaksi);
        TextView     tvMerchantName  = findViewById(R.id.tvMerchantName);
        TextView     tvMerchantCity  = findViewById(R.id.tvMerchantCity);
        TextView     tvMerchantPan   = findViewById(R.id.tvMerchantPan);
        TextView     tvAquirer       = findViewById(R.id.tvAquirer);
        TextView     tvAmount        = findViewById(R.id.tvAmount);
        // Stored in fields rather than locals because the TextWatcher needs them later.
        tvFee = findViewById(R.id.tvFee);
        nilaiFee   = findViewById(R.id.nilaiFee);
        TextView     tvTotalBayar = findViewById(R.id.tvTotalBayar);
        nilaiTotalBayar   = findViewById(R.id.nilaiTotalBayar);
        View         layoutTxId = findViewById(R.id.layoutTransactionId);
        tilAmount = findViewById(R.id.tilAmount);
        etAmount = findViewById(R.id.etAmount);
        Button       btnScanAgain    = findViewById(R.id.btnScanAgain);
        Button       btnBayar        = findViewById(R.id.btnBayar);

        // ── Default Typeface ──────────────────────────────────────────
        Typeface typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        // Applies a plain sans-serif typeface to the hint and label of the TextInputLayout.
        tilAmount.setTypeface(typeface);

        // ── Transaction ID ────────────────────────────────────────────
        if (transactionId != null && !transactionId.isEmpty()) {
            layoutTxId.setVisibility(View.VISIBLE);
            tvNoTransaksi.setText(transactionId);
        } else {
            layoutTxId.setVisibility(View.GONE);
        }

        // Falls back to the unknown string when the acquirer is null or empty. Otherwise it uses
        // the R.string.aquirer format.
        tvAquirer.setText((acquirerBank != null && !acquirerBank.isEmpty())
                ? getApplicationContext().getString(R.string.aquirer, acquirerBank) : getString(R.string.unknown));

        tvMerchantName.setText((merchantName != null && !merchantName.isEmpty())
                ? merchantName : getString(R.string.unknown));

        // The city line is built from three parts. City "Jakarta", postal "10110" and country "ID"
        // give "Jakarta, 10110, ID". A missing city shows the unknown string, still followed by
        // any postal or country part.
        tvMerchantCity.setText(
                (merchantCity != null && !merchantCity.isEmpty() ? merchantCity : getString(R.string.unknown)) +
                        (postalCode != null && !postalCode.isEmpty() ? ", " + postalCode : "") +
                        (countryCode != null && !countryCode.isEmpty() ? ", " + countryCode : ""));

        // Uses the merchant_pan format, or the unknown string when the PAN is null or empty.
        tvMerchantPan.setText((merchantPan != null && !merchantPan.isEmpty())
                ? getApplicationContext().getString(R.string.merchant_pan, merchantPan) : getString(R.string.unknown));

        // ── Nominal: static vs dynamic ────────────────────────────────
        if (isDynamic) {
            // QR Dinamis — nominal sudah tertanam, tampilkan sebagai label
            tvAmount.setVisibility(View.VISIBLE);
            // A dynamic QR carries its own amount, so the input is hidden and the watcher is never
            // attached.
            tilAmount.setVisibility(View.GONE);
            if (staticAmount != null && !staticAmount.isEmpty()) {
                try {
                    tvAmount.setText(QrisParser.formatRupiah(staticAmount));

                    // The embedded amount is parsed as a double. A value that is not numeric, or a
                    // minimal or fee string that is not numeric, lands in the catch below, and the
                    // amount label then shows "unknown".
                    double andaiisi = Double.parseDouble(staticAmount);
                    // Picks the fee set by comparing against minimal. For example, minimal "10000"
                    // with amount 50000 uses the first set, while amount 5000 uses the second set.
                    if (andaiisi >= Double.parseDouble(minimal)) {
                        // Only "1" means a percentage. Any other jenisfee value falls through to
                        // the flat fee.
                        if("1".equals(jenisfee)){
                            tvFee.setText(getApplicationContext().getString(R.string.feeqris) + " " + persenfee + "%");
                            double tambahan = Double.parseDouble(persenfee);
                            // Same rounding as the static input: ceil of amount × percent / 100.
                            // For example, 50000 at persenfee "1" gives a fee of 500 and halfix
                            // 50500. With LANG other than "id" the double is shown as is, e.g.
                            // "50500.0".
                            double nilaiper = Math.ceil(andaiisi * tambahan / 100);
                            double halfix = andaiisi + nilaiper;
                            nilaiFee.setText(getApplicationContext().getString(R.string.titikduanilai, "id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) nilaiper)) : "" + nilaiper));
                            nilaiTotalBayar.setText(getApplicationContext().getString(R.string.titikduanilai, "id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix));
                        } else {
                            // Flat fee: for example, 50000 plus nominalfee "2500" gives 52500.
                            // tvFee is not set in this branch, so it keeps its layout text.
                            double halfix = andaiisi + Double.parseDouble(nominalfee);
                            nilaiFee.setText(getApplicationContext().getString(R.string.titikduanilai, "id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(nominalfee) : nominalfee));
                            nilaiTotalBayar.setText(getApplicationContext().getString(R.string.titikduanilai, "id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix));

                        }
                    } else {
                        // Below minimal, the second fee set is used. Here nilaiFee and
                        // nilaiTotalBayar are set without the titikduanilai wrapper.
                        if("1".equals(jenisfee2)){
                            tvFee.setText(getApplicationContext().getString(R.string.feeqris) + " " + persenfee2 + "%");
                            double tambahan = Double.parseDouble(persenfee2);
                            // For example, 5000 at persenfee2 "2" gives ceil(100.0) = 100, so the
                            // total is 5100.
                            double nilaiper = Math.ceil(andaiisi * tambahan / 100);
                            double halfix = andaiisi + nilaiper;
                            nilaiFee.setText("id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) nilaiper)) : "" + nilaiper);
                            nilaiTotalBayar.setText("id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix);
                        } else {
                            // The flat fee from the second set is parsed as a double, so a value
                            // such as "2500" adds 2500.
                            double halfix = andaiisi + Double.parseDouble(nominalfee2);
                            nilaiFee.setText("id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(nominalfee2) : nominalfee2);
                            nilaiTotalBayar.setText("id".equals(LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix);

                        }
                    }
                    
                } catch (NumberFormatException e) {
                    // The fee and total labels keep whatever text they had before the failure.
                    tvAmount.setText(getString(R.string.unknown));
                }
            } else {
                // With no embedded amount, only the amount label changes. The fee and total labels
                // stay as the layout set them.
                tvAmount.setText(getString(R.string.unknown));
            }
        } else {
            // QR Statis — user harus isi nominal → tampilkan EditText
            tvAmount.setVisibility(View.GONE);
            // Static QR: the user types the amount, and the watcher keeps the fee and total in
            // step with it.
            tilAmount.setVisibility(View.VISIBLE);
            setupAmountInput();
            // Posted so that focus and the keyboard request run after the current layout pass,
            // once the field is attached to the window.
            etAmount.post(() -> {
                etAmount.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etAmount, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

        // ── Tombol Scan Ulang ─────────────────────────────────────────
        btnScanAgain.setOnClickListener(v -> finish());

        // ── Tombol Bayar / Konfirmasi ─────────────────────────────────
        btnBayar.setOnClickListener(v -> {
            // Jika statis, validasi nominal dulu di luar dialog
            if (!isDynamic) {
                // For a static QR, an empty, overflowing or zero amount stops here with an error
                // on the field, and no dialog opens.
                if (!validateAmount()) return;
                // With LANG "id" the digits-only value is sent (the dots are removed). Otherwise
                // the same digits-only value is sent. For a dynamic QR, nominal is not assigned
                // here and stays at its earlier value, "" on first use.
                if ("id".equals(setting.LANG)) {
                    nominal = String.valueOf(getParsedAmount());
                } else {
                    nominal = String.valueOf(getParsedAmount());
                }
            }

            // The payment starts only from the positive button of this confirmation dialog. The
            // negative action does nothing.
            UserFunctions.alertDialog2Btn(this,
                    getApplicationContext().getString(R.string.konfirmasi), getApplicationContext().getString(R.string.andayakin), getApplicationContext().getString(R.string.ya), () -> {
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        // Fingerprint is checked first and takes priority over app lock. App lock
                        // applies only when a non-empty password is stored. Otherwise the payment
                        // starts directly.
                        boolean applock = pref.getBoolean("gunakanapplock", false);
                        boolean fingerprint = pref.getBoolean("gunakanfingerprint", false);
                        String password = pref.getString("setpassword", null);
                        if (fingerprint) {
                            // On a successful fingerprint check a fresh uuid is stored and the
                            // payment is sent. The failure callback is empty, so a failed check
                            // leaves the screen as it is.
                            UserFunctions.checkAndTriggerFingerprint(this, () -> {
                                String tokenuuid = UUID.randomUUID().toString();
                                SharedPreferences.Editor localEditor = pref.edit();
                                localEditor.putString("uuid", tokenuuid);
                                // commit writes synchronously, so the new uuid is saved before
                                // ProsesTransaksi is called.
                                localEditor.commit();
                                ProsesTransaksi();
                            }, () -> {});
                        } else if (applock && password != null && !password.isEmpty()) {
                            // The app-lock dialog performs the same uuid write and payment when it
                            // succeeds. See showDialogAppLock.
                            showDialogAppLock();
                        } else {
                            String tokenuuid = UUID.randomUUID().toString();
                            SharedPreferences.Editor localEditor = pref.edit();
                            localEditor.putString("uuid", tokenuuid);
                            localEditor.commit();
                            ProsesTransaksi();
                        }
                    },
                    getApplicationContext().getString(R.string.tidak),
                    () -> {});
        });
    }

    // ─────────────────────── Amount Input (Manual Index, Zero Library) ────────────────────

    /**
     * Memformat EditText dengan pemisah ribuan (titik) secara manual
     * dan menghitung fee serta total bayar.
     */
    private void setupAmountInput() {
        // Attached only for a static QR. Every edit re-runs the fee calculation and reformats the
        // text with thousands dots.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires afterTextChanged again. The flag makes that nested call
                // return at once, which prevents endless recursion.
                if (KonfirmasiQrisActivity.this.isFormatting) return;
                KonfirmasiQrisActivity.this.isFormatting = true;

                try {
                    // Strips every non-digit, including the separator dots added earlier. For
                    // example, "12.500a" becomes "12500".
                    String clean = s.toString().replaceAll("[^\\d]", "");

                    if (!clean.isEmpty()) {
                        // The formatted string is computed first but written to the field only
                        // after the fee labels are updated.
                        String formatted = formatThousands(clean);

                        // Digits are parsed as long, so a value above Long.MAX_VALUE
                        // throws. The same happens when minimal or a flat fee is not
                        // numeric. The error dialog below then shows, and the field keeps its
                        // unformatted text.
                        long amount = Long.parseLong(clean);
                        long min = Long.parseLong(KonfirmasiQrisActivity.this.minimal);

                        // The same threshold as the dynamic path, but compared as long values, so
                        // minimal must be a whole number.
                        if (amount >= min) {
                            if ("1".equals(KonfirmasiQrisActivity.this.jenisfee)) {
                                double persentase = 0.0;
                                try {
                                    // A null or non-numeric percentage is treated as 0, so the fee
                                    // is 0 and the total equals the amount.
                                    persentase = Double.parseDouble(KonfirmasiQrisActivity.this.persenfee);
                                } catch (NumberFormatException | NullPointerException ignored) {}

                                // For example, 12345 at persenfee "1.5" gives 185.175, which ceil
                                // rounds up to 186, so halfix is 12531.
                                long nilaiper = (long) Math.ceil(amount * persentase / 100);
                                KonfirmasiQrisActivity.this.tvFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.feeqris) + " " + KonfirmasiQrisActivity.this.persenfee + "%");
                                long halfix = amount + nilaiper;
                                KonfirmasiQrisActivity.this.nilaiFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.titikduanilai, "id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) nilaiper)) : "" + nilaiper));
                                KonfirmasiQrisActivity.this.nilaiTotalBayar.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.titikduanilai, "id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix));

                            } else {
                                // The flat fee is parsed as a long, so a decimal value such as
                                // "2500.5" throws and leads to the error dialog below.
                                long halfix = amount + Long.parseLong(KonfirmasiQrisActivity.this.nominalfee);
                                // The flat branch shows the fee label without a percentage.
                                KonfirmasiQrisActivity.this.tvFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.feeqris));
                                KonfirmasiQrisActivity.this.nilaiFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.titikduanilai, "id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(KonfirmasiQrisActivity.this.nominalfee) : KonfirmasiQrisActivity.this.nominalfee));
                                KonfirmasiQrisActivity.this.nilaiTotalBayar.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.titikduanilai, "id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix));

                            }
                        } else {
                            // Below minimal, the fee and total are written without the
                            // titikduanilai wrapper used above. In the flat-fee branches tvFee
                            // shows the fee label without a percentage.
                            if ("1".equals(KonfirmasiQrisActivity.this.jenisfee2)) {
                                double persentase = 0.0;
                                try {
                                    persentase = Double.parseDouble(KonfirmasiQrisActivity.this.persenfee2);
                                } catch (NumberFormatException | NullPointerException ignored) {}

                                // This repeats the percentage calculation with the second fee set.
                                // A bad persenfee2 also falls back to 0.
                                long nilaiper = (long) Math.ceil(amount * persentase / 100);
                                KonfirmasiQrisActivity.this.tvFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.feeqris) + " " + KonfirmasiQrisActivity.this.persenfee2 + "%");
                                long halfix = amount + nilaiper;
                                KonfirmasiQrisActivity.this.nilaiFee.setText("id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) nilaiper)) : "" + nilaiper);
                                KonfirmasiQrisActivity.this.nilaiTotalBayar.setText("id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix);

                            } else {
                                // The second flat fee must also be a whole number, or the
                                // NumberFormatException dialog appears.
                                long halfix = amount + Long.parseLong(KonfirmasiQrisActivity.this.nominalfee2);
                                KonfirmasiQrisActivity.this.tvFee.setText(KonfirmasiQrisActivity.this.getApplicationContext().getString(R.string.feeqris));
                                KonfirmasiQrisActivity.this.nilaiFee.setText("id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(KonfirmasiQrisActivity.this.nominalfee2) : KonfirmasiQrisActivity.this.nominalfee2);
                                KonfirmasiQrisActivity.this.nilaiTotalBayar.setText("id".equals(KonfirmasiQrisActivity.this.LANG) ? UserFunctions.tanpaRupiahFormat(String.valueOf((long) halfix)) : "" + halfix);

                            }
                        }

                        // This re-entrant setText is skipped by the flag. The cursor is moved to
                        // the end, so editing in the middle makes the caret jump there.
                        etAmount.setText(formatted);
                        etAmount.setSelection(formatted.length());
                    } else {
                        // Clearing the field leaves the fee and total labels showing the last
                        // computed values.
                        etAmount.setText("");
                    }
                } catch (NumberFormatException e) {
                    // Shows the exception message in a dialog. The field is not reformatted in
                    // this case.
                    runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                            getApplicationContext().getString(R.string.error), e.getMessage(), getApplicationContext().getString(R.string.ok), () -> {}, true));
                }

                // Bersihkan error bila ada
                if (tilAmount.getError() != null) {
                    tilAmount.setError(null);
                }

                // The flag is reset after the try/catch, so a NumberFormatException does not leave
                // formatting blocked.
                isFormatting = false;
            }
        });
    }

    /**
     * Inserts a dot before each full group of three digits counted from the right. For "1234567",
     * a dot goes in at remaining 6 and 3, giving "1.234.567". Leading zeros are kept, so "0500"
     * becomes "0.500".
     */
    private String formatThousands(String numeric) {
        StringBuilder sb = new StringBuilder();
        int len = numeric.length();
        for (int i = 0; i < len; i++) {
            sb.append(numeric.charAt(i));
            int remaining = len - i - 1;
            if (remaining > 0 && remaining % 3 == 0) sb.append('.');
        }
        return sb.toString();
    }

    /**
     * Checks only that the amount is present, fits in a long and is not zero. Amounts below
     * minimal pass and are charged with the second fee set.
     */
    private boolean validateAmount() {
        String clean = etAmount.getText() != null
                ? etAmount.getText().toString().replaceAll("[^\\d]", "")
                : "";

        if (clean.isEmpty()) {
            tilAmount.setError(getString(R.string.amount_error));
            etAmount.requestFocus();
            return false;
        }

        long amount;
        try {
            amount = Long.parseLong(clean);
        } catch (NumberFormatException e) {
            tilAmount.setError(getString(R.string.amount_error));
            etAmount.requestFocus();
            return false;
        }

        if (amount == 0L) {
            tilAmount.setError(getString(R.string.amount_error_zero));
            etAmount.requestFocus();
            return false;
        }

        tilAmount.setError(null);
        return true;
    }

    /** Mengambil nilai nominal dari input sebagai long (tanpa pemisah ribuan). */
    public long getParsedAmount() {
        if (etAmount.getText() == null) return 0L;
        String clean = etAmount.getText().toString().replaceAll("[^\\d]", "");
        if (clean.isEmpty()) return 0L;
        try {
            return Long.parseLong(clean);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // ─────────────────────────────── Helper ──────────────────────────────

    private void setBadgeBackground(View badge, int colorRes) {
        // Fills the badge with a rectangle of the given colour resource. The corner radius of 40
        // is in pixels, as GradientDrawable expects.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(40f);
        bg.setColor(ContextCompat.getColor(this, colorRes));
        badge.setBackground(bg);
    }

    /**
     * Does nothing when no view has focus, because the keyboard window token comes from the
     * focused view.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ─────────────────────────── Process Transaction ──────────────────

    private void ProsesTransaksi() {
        // Sends the member id, rawqris and nominal. For a dynamic QR, nominal is still its earlier
        // value. Dialogs and activity starts are wrapped in runOnUiThread, so they run on the main
        // thread whichever thread delivers the callback.
        QrisRequest.bayarQRIS(this, userApp.getIdmem(), rawqris, nominal, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject content) {
                try {
                    MCrypt encdec = new MCrypt();
                    // Routing depends on which keys are present. Result code plus saldo leads to
                    // the result switch. Otherwise the keys 0101, 0102 and 0103 lead to the
                    // store-link dialog, a code with 0101 and 0102 leads to the code-04 check, and
                    // anything else leads to the generic failure dialog.
                    if (content != null && !content.isNull("0001") && !content.isNull("saldo")) {
                        String hasil = content.getString("0001");
                        // The balance update runs as a background task alongside the switch below,
                        // and the dialogs do not wait for it. Each key is read with getString,
                        // which throws a JSONException if the key is absent.
                        new TaskRunner().executeAsync(() -> {
                            userViewModel.updateUserApp(
                                    content.getString("level"),
                                    content.getString("saldo"),
                                    content.getString("saldoewallet"),
                                    content.getString("saldoewallet2"),
                                    content.getString("saldoewallet3"),
                                    content.getString("saldoewallet4"),
                                    content.getString("saldoewallet5"),
                                    content.getString("komisi"),
                                    content.getString("poin"),
                                    content.getString("nama"),
                                    content.getString("flashnews")
                            );
                            return null;
                        }, result -> {});
                        // "00" is success, "01" and "03" show messages, and any other code shows
                        // nothing.
                        switch (hasil) {
                            case "00":
                                // Analytics
                                AnalyticsHelper.logCustomEvent(KonfirmasiQrisActivity.this, "bayarQris", null);
                                // If any decrypt or read fails, the values that were not yet read
                                // stay "". pin then is not "ok", and the code takes the else
                                // branch below.
                                String kodetransaksi = "", keterangan = "", pin = "";
                                try {
                                    kodetransaksi = content.getString("0101");
                                    kodetransaksi = new String(encdec.decrypt(kodetransaksi, ""));
                                    keterangan = content.getString("0111");
                                    keterangan = new String(encdec.decrypt(keterangan, ""));
                                    pin = content.getString("1110");
                                    pin = new String(encdec.decrypt(pin, ""));
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                                String finalpin = pin;
                                // Only a decrypted pin of "ok" opens TransaksiProsesActivity. Any
                                // other value shows a dialog whose button goes to MainActivity.
                                if ("ok".equals(finalpin)) {
                                    JSONObject jo1 = null;
                                    // A missing "0110" throws here. The outer catch logs it and
                                    // shows the failure dialog.
                                    jo1 = content.getJSONObject("0110");
                                    JSONObject finalJo1 = jo1;
                                    String finalKodetransaksi = kodetransaksi;
                                    String finalKeterangan = keterangan;
                                    runOnUiThread(() -> {
                                        try {
                                            // The receipt fields come from the nested "0110"
                                            // object. A missing field is logged, and the activity
                                            // is not started.
                                            Intent intent = new Intent(getApplicationContext(), TransaksiProsesActivity.class);
                                            intent.putExtra("kodetransaksi", finalKodetransaksi);
                                            intent.putExtra("keterangan", finalKeterangan);
                                            intent.putExtra("tanggal", finalJo1.getString("tanggal"));
                                            intent.putExtra("produk", finalJo1.getString("produk"));
                                            intent.putExtra("tujuan", finalJo1.getString("tujuan"));
                                            intent.putExtra("status", finalJo1.getString("status"));
                                            intent.putExtra("harga", finalJo1.getString("harga"));
                                            startActivity(intent);
                                        } catch (JSONException e) {
                                            Log.e("exxx", "Gagal error", e);
                                        }
                                    });
                                } else {

                                    // Re-reads 0101 and takes the message from 1001 instead of
                                    // 0111, then shows both in a dialog.
                                    try {
                                        kodetransaksi = content.getString("0101");
                                        kodetransaksi = new String(encdec.decrypt(kodetransaksi, ""));
                                        keterangan = content.getString("1001");
                                        keterangan = new String(encdec.decrypt(keterangan, ""));
                                        String finalKodetransaksi1 = kodetransaksi;
                                        String finalKeterangan1 = keterangan;
                                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                                finalKeterangan1, finalKodetransaksi1, getApplicationContext().getString(R.string.ok), () -> {
                                                    globvar.setIsRunningApp(true);
                                                    Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
                                                    startActivity(intent2);
                                                }, false));
                                    } catch (Exception e) {
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                }
                                break;
                            case "01": {
                                try {
                                    // When 0101 is null, the nointernet string is used as the
                                    // message.
                                    String keluhan = content.isNull("0101") ? getApplicationContext().getString(R.string.nointernet) : new String(encdec.decrypt(content.getString("0101"), ""));
                                    runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                            getApplicationContext().getString(R.string.gagal), keluhan, getApplicationContext().getString(R.string.ok), () -> {}, true));
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                                break;
                            }
                            case "03":
                                try {
                                    // The decrypted 1001 is passed in the position where the other
                                    // calls pass the title, and 0101 goes where they pass the
                                    // message.
                                    String encket = new String(encdec.decrypt(content.getString("0101"), ""));
                                    String encpesan = new String(encdec.decrypt(content.getString("1001"), ""));
                                    runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                            encpesan, encket, getApplicationContext().getString(R.string.ok), () -> {
                                            }, true));
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                                break;
                            // Unknown codes are ignored without any feedback to the user.
                            default:
                                break;
                        }
                    } else if (content != null && !content.isNull("0101") && !content.isNull("0102") && !content.isNull("0103")) {
                        String judul = new String(encdec.decrypt(content.getString("0101"), ""));
                        String pesan = new String(encdec.decrypt(content.getString("0102"), ""));
                        String btn = new String(encdec.decrypt(content.getString("0103"), ""));
                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                judul, pesan, btn, () -> {
                                    String appPackageName = getPackageName();
                                    try {
                                        // Opens the app's store listing. If no app handles the
                                        // market scheme, it falls back to the web page.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }, true));
                    } else if (content != null && !content.isNull("0001") && !content.isNull("0101") && !content.isNull("0102")) {
                        String pesan, judul;
                        // Only code "04" is acted on here. Its dialog starts MainActivity with the
                        // logout extra set to true. Other codes reaching this branch show nothing.
                        if ("04".equals(content.getString("0001"))) {
                            judul = new String(encdec.decrypt(content.getString("0101"), ""));
                            pesan = new String(encdec.decrypt(content.getString("0102"), ""));
                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                    judul, pesan, getApplicationContext().getString(R.string.ok), () -> {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("logout", true);
                                        startActivity(intent);
                                    }, false));
                        }
                    } else {
                        // The fallback: a null response or a missing 0101 shows nointernet.
                        // Otherwise it shows the decrypted 0101.
                        String keluhan = "";
                        if (content == null || content.isNull("0101"))
                            keluhan = getApplicationContext().getString(R.string.nointernet);
                        else
                            keluhan = new String(encdec.decrypt(content.getString("0101"), ""));
                        String finalKeluhan1 = keluhan;
                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                                getApplicationContext().getString(R.string.gagal), finalKeluhan1, getApplicationContext().getString(R.string.ok), () -> {}, true));
                    }
                } catch (Exception e) {
                    // Any JSON or decrypt failure outside the inner catches ends here and shows the
                    // failure dialog.
                    Log.e("exxx", "Gagal error", e);
                    // Shows the generic failure dialog with the nointernet message.
                    runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                            getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.ok), () -> {}, true));
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Resets the shared Api error state before telling the user the request failed.
                Api.resetErrorState();
                runOnUiThread(() -> UserFunctions.alertDialog1Btn(KonfirmasiQrisActivity.this,
                        getApplicationContext().getString(R.string.gagal), getApplicationContext().getString(R.string.nointernet), getApplicationContext().getString(R.string.ok), () -> {}, true));
            }
        });
    }

    /**
     * Show dialog for app lock password input.
     */
    public void showDialogAppLock() {
        // The first callback stores a fresh uuid and sends the payment. The second callback
        // reopens this same dialog. The third callback does nothing.
        UserFunctions.alertDialogAppLock(
                this,
                () -> {
                    String tokenuuid = UUID.randomUUID().toString();
                    SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    localEditor.putString("uuid", tokenuuid);
                    localEditor.commit();
                    ProsesTransaksi();
                },
                this::showDialogAppLock,
                () -> {}
        );
    }
}
