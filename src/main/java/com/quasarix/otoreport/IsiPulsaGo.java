/*
 * Confirms a single purchase and sends it. onCreate copies the intent extras into protected
 * fields, looks up the product's name and digits-only price in "output", stores a fresh uuid and
 * then calls tampilkan. tampilkan builds the layout and assigns the footer and profit views that
 * muatFooter and hitungKeuntungan rely on, so it must run first. Submitting goes either to
 * PilihMetodeBayar or through a confirm dialog, a fingerprint or app-lock check, lanjutBayar and
 * prosesKirimTransaksi. The server answer passes through tanganiJawaban, which runs
 * transaksiDiterima on "00". The fields and most methods are protected, so a subclass can change
 * the layout and reuse the answer dispatch.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.KonfirmasitransaksiBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.IsiPulsaGoRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

/**
 * Confirmation of a purchase: shows the destination, the product and its price, takes the selling
 * price to the consumer and sends the transaction paid from the app balance (D0001=1001). With
 * e-wallets on (pref fiturewallet "1") the payment goes through PilihMetodeBayar instead.
 * IsiPulsaGo2 extends this screen with the bill inquiry.
 */
public class IsiPulsaGo extends NotifikasiActivity {

    /**
     * Filled from the extras WebViewActivity and the number-entry screens put; "" for a missing
     * one.
     */
    protected String kodeproduk = "";
    protected String tujuan = "";
    protected String jenis = "";
    protected String title = "";
    protected String enduser = "";
    protected String qty = "";
    protected String output = "";
    protected String titlenoenduser = "";
    protected String titleqty = "";
    /**
     * "1" makes Back go to MainActivity instead of the previous screen.
     */
    private String backmain = "";
    /**
     * Product name and price (digits only) from the "output" product list, or for a bill the
     * total from the inquiry.
     */
    protected String namaproduk = "";
    /**
     * Kept as digits only, because hitungKeuntungan passes it to Long.parseLong.
     */
    protected String hargaproduk = "";
    /**
     * The price PilihMetodeBayar shows instead of the one in "output" (the bill total).
     */
    protected String hargabulk = "";
    /**
     * Holds the incoming "hargajual" extra until aturHargaJual runs; after that it follows the
     * selling-price field, digits only.
     */
    protected String hargajual = "";
    // fmtxt1, fmtxt2, fmgbr, fmjns, fmtarget of this product's footer, forwarded to PilihMetodeBayar
    private final String[] footer = {"", "", "", "", ""};
    protected UserViewModel userViewModel;
    protected GlobalVariables globvar;
    protected TextView textviewfooter1;
    protected TextView textviewfooter2;
    protected ImageView imagefooter;
    /**
     * Null until tampilkan assigns it; hitungKeuntungan returns early while it is null.
     */
    protected TextView textproyeksi;

    /**
     * Runs when a transaction or inquiry answer has status "00".
     */
    protected interface Lanjut {
        void jalankan(JSONObject bobject) throws Exception;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 35 and above, edge-to-edge is enabled before super.onCreate.
        if (Build.VERSION.SDK_INT >= 35) EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        Intent mintent = getIntent();
        // The product code arrives in "id".
        kodeproduk = Objects.toString(mintent.getStringExtra("id"), "");
        tujuan = Objects.toString(mintent.getStringExtra("tujuan"), "");
        jenis = Objects.toString(mintent.getStringExtra("jenis"), "");
        title = Objects.toString(mintent.getStringExtra("title"), "");
        enduser = Objects.toString(mintent.getStringExtra("enduser"), "");
        qty = Objects.toString(mintent.getStringExtra("qty"), "");
        output = Objects.toString(mintent.getStringExtra("output"), "");
        titlenoenduser = Objects.toString(mintent.getStringExtra("titlenoenduser"), "");
        titleqty = Objects.toString(mintent.getStringExtra("titleqty"), "");
        backmain = Objects.toString(mintent.getStringExtra("backmain"), "");
        // Only digits are kept, so an extra like "Rp 10.000" becomes "10000".
        hargajual = Objects.toString(mintent.getStringExtra("hargajual"), "").replaceAll("[^0-9]", "");
        // This must run before tampilkan, which shows namaproduk and hargaproduk.
        bacaProduk();

        // One uuid per confirmation screen: sending the same purchase twice from here repeats it,
        // which the server answers with the "02" question; its resend takes a fresh uuid.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // commit() stores the uuid synchronously before any send can read it.
        sp.edit().putString("uuid", UUID.randomUUID().toString()).commit();

        if ("1".equals(backmain)) {
            // The callback is tied to this activity's lifecycle and is added only when backmain is
            // "1"; otherwise Back behaves normally.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    globvar.setIsRunningApp(true);
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            });
        }

        tampilkan();
        // This runs after tampilkan because the footer views it fills are assigned there.
        IsiPulsaHelper.muatFooter(this, userViewModel.getUser(), jenis, kodeproduk, "6", textviewfooter1, textviewfooter2,
                imagefooter, footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsiPulsaHelper.aktif(this);
    }

    /**
     * Builds the konfirmasitransaksi layout.
     */
    protected void tampilkan() {
        KonfirmasitransaksiBinding binding = KonfirmasitransaksiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (!title.isEmpty()) binding.JudulSection.setText(title);
        binding.nomordipilih.setText(tujuan);
        if (!enduser.isEmpty()) {
            if (!titlenoenduser.isEmpty()) binding.textenduser.setText(titlenoenduser);
            binding.nomorenduser.setText(enduser);
            binding.tampilenduser.setVisibility(View.VISIBLE);
        }
        if (!qty.isEmpty()) {
            if (!titleqty.isEmpty()) binding.textqty.setText(titleqty);
            binding.jumlahqty.setText(qty);
            binding.tampilqty.setVisibility(View.VISIBLE);
        }
        ArrayList<HashMap<String, String>> infoproduk = new ArrayList<>();
        // The product row falls back to the product code when "output" had no matching name.
        infoproduk.add(baris(getString(R.string.produk), namaproduk.isEmpty() ? kodeproduk : namaproduk));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are shown for display only; tapping does nothing.
        binding.recyclerView.setAdapter(new InquiryAdapter(this, infoproduk, (itemData, view) -> {
        }));
        // "-" shows when no price was found.
        binding.hargabulk.setText(hargaproduk.isEmpty() ? "-" : UserFunctions.tanpaRupiahFormat(hargaproduk));
        aturJadwalkan(binding.btnJadwalkan);
        // textproyeksi must be set before aturHargaJual, which calls hitungKeuntungan.
        textproyeksi = binding.proyeksikeuntungan;
        aturHargaJual(binding.hargakekonsumen);
        textviewfooter1 = binding.textfooter1;
        textviewfooter2 = binding.textfooter2;
        imagefooter = binding.imagefooter;
        binding.btnSubmitPulsa.setOnClickListener(v -> bayar());
    }

    /**
     * Builds a two-entry row with the left text under "setkiri" and the right text under
     * "setkanan", the form InquiryAdapter receives here.
     */
    protected static HashMap<String, String> baris(String kiri, String kanan) {
        HashMap<String, String> map = new HashMap<>();
        map.put("setkiri", kiri);
        map.put("setkanan", kanan);
        return map;
    }

    /**
     * The name and price of this product from the product list the earlier screen passed in
     * "output" ("0101" array of kode, nama, harga_jual).
     */
    private void bacaProduk() {
        // Without "output", the name and price stay "" and the screen shows the product code and
        // "-".
        if (output.isEmpty()) return;
        try {
            JSONArray jsonArray = new JSONObject(output).getJSONArray("0101");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject explrObject = jsonArray.getJSONObject(i);
                // The first entry whose kode matches wins.
                if (kodeproduk.equals(explrObject.getString("kode"))) {
                    namaproduk = explrObject.getString("nama");
                    hargaproduk = explrObject.getString("harga_jual").replaceAll("[^0-9]", "");
                    break;
                }
            }
        } catch (Exception e) {
            // A parse error keeps whatever was set before it; a missing harga_jual can leave the
            // name set and the price "".
            Log.e("exxx", "Gagal error", e);
        }
    }

    /**
     * With scheduled transactions on (pref fiturtrxjadwal "1") for this screen (pref
     * isipulsajadwaltrx "1") or for the menu that led here (extra modejadwal "1"), the purchase can
     * be scheduled instead of sent now.
     */
    protected void aturJadwalkan(View btnJadwalkan) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The feature preference must be on, and either the screen preference or the launching
        // menu's extra must allow scheduling; otherwise the button is hidden.
        if ("1".equals(sp.getString("fiturtrxjadwal", "0")) && ("1".equals(sp.getString("isipulsajadwaltrx", "0"))
                || "1".equals(getIntent().getStringExtra("modejadwal")))) {
            btnJadwalkan.setOnClickListener(v -> JadwalTrxHelper.showJadwal(this, userViewModel.getUser().getIdmem(),
                    jenis, kodeproduk, tujuan, qty, enduser));
        } else {
            btnJadwalkan.setVisibility(View.GONE);
        }
    }

    /**
     * The selling price field: prefilled with the last selling price the earlier screen passed
     * ("hargajual"), else the price saved for this product in harga_struk; the profit projection
     * follows every change.
     */
    protected void aturHargaJual(EditText edithargajual) {
        // An incoming value of "" or "0" falls back to the price stored for this product in
        // harga_struk.
        String tersimpan = hargajual.isEmpty() || "0".equals(hargajual)
                ? userViewModel.getDataStrukDb(kodeproduk, "").getHarga() : hargajual;
        // Clearing hargajual makes the field, through the watcher, its only source; if nothing is
        // prefilled it stays "" and the projection shows 0.
        hargajual = "";
        edithargajual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is capped at 15 digits so Long.parseLong in hitungKeuntungan cannot
                // overflow.
                hargajual = s.toString().replaceAll("[^0-9]", "");
                if (hargajual.length() > 15) hargajual = hargajual.substring(0, 15);
                hitungKeuntungan();
            }
        });
        if (tersimpan != null && !tersimpan.isEmpty()) {
            // setText fires the watcher, which sets hargajual and the projection.
            edithargajual.setText(tersimpan.replaceAll("[^0-9]", ""));
        }
        // This covers the case where nothing was prefilled and the watcher never fired.
        hitungKeuntungan();
    }

    protected void hitungKeuntungan() {
        if (textproyeksi == null) return;
        // With no selling price or no product price the projection shows "0".
        if (hargajual.isEmpty() || hargaproduk.isEmpty()) {
            textproyeksi.setText("0");
            return;
        }
        // Example: a selling price of 10000 and a price of 9500 give "500"; a selling price of
        // 9000 gives -500, which is shown as "-" plus the formatted 500, so the formatter only
        // ever sees a non-negative value.
        long untung = Long.parseLong(hargajual) - Long.parseLong(hargaproduk);
        textproyeksi.setText((untung < 0 ? "-" : "") + UserFunctions.tanpaRupiahFormat(String.valueOf(Math.abs(untung))));
    }

    /**
     * With e-wallets on, PilihMetodeBayar takes over the payment. Otherwise the user confirms, the
     * fingerprint or app lock is checked, and the transaction is sent from here.
     */
    protected void bayar() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if ("1".equals(sp.getString("fiturewallet", "0"))) {
            Intent intent = new Intent(getApplicationContext(), PilihMetodeBayar.class);
            intent.putExtra("kodeproduk", kodeproduk);
            intent.putExtra("tujuan", tujuan);
            intent.putExtra("enduser", enduser);
            intent.putExtra("jenis", jenis);
            intent.putExtra("qty", qty);
            // hargabulk stays "" here unless a subclass has set it.
            intent.putExtra("hargabulk", hargabulk);
            intent.putExtra("output", output);
            intent.putExtra("hargajual", hargajual);
            IsiPulsaHelper.teruskanFooter(intent, footer);
            startActivity(intent);
            return;
        }
        UserFunctions.alertDialog2Btn(this,
                getString(R.string.konfirmasi),
                getString(R.string.andayakin),
                getString(R.string.ya),
                () -> {
                    // The preferences are read when the user taps Yes. Fingerprint wins over the
                    // app lock, the app lock applies only when a password is stored, and otherwise
                    // the send goes ahead directly; a cancelled fingerprint does nothing.
                    boolean mbolehapplock = sp.getBoolean("gunakanapplock", false);
                    boolean mbolehfingerprint = sp.getBoolean("gunakanfingerprint", false);
                    String mpincode = sp.getString("setpassword", null);
                    if (mbolehfingerprint) {
                        UserFunctions.checkAndTriggerFingerprint(this, this::lanjutBayar, () -> {
                        });
                    } else if (mbolehapplock && mpincode != null && !mpincode.isEmpty()) {
                        showDialogAppLock();
                    } else {
                        lanjutBayar();
                    }
                },
                getString(R.string.tidak),
                () -> {
                });
    }

    private void showDialogAppLock() {
        // A wrong password offers a retry, which opens this prompt again.
        UserFunctions.alertDialogAppLock(this, this::lanjutBayar, this::showDialogAppLock, () -> {
        });
    }

    private void lanjutBayar() {
        String muid = userViewModel.getUser().getIdmem();
        // The recommended-number update runs in the background with its result ignored, and the
        // send does not wait for it.
        new TaskRunner().executeAsync(() -> {
            userViewModel.updateRekomHP(muid, tujuan, jenis);
            return null;
        }, result -> {
        });
        // The first send uses konfirmasi "0"; only the "02" question resends with "1".
        prosesKirimTransaksi("0");
    }

    /**
     * D0001=1001 carries the same keys as PilihMetodeBayarRequest.prosesKirimTransaksi: 1101
     * product code, 0101 destination, 0100 quantity, 1010 end-user
     * number, 0010 konfirmasi ("1" after a "02" question), 0001 selling price.
     */
    private void prosesKirimTransaksi(String konfirmasi) {
        IsiPulsaGoRequest.prosesTransaksi(this,
                userViewModel.getUser().getIdmem(),
                kodeproduk,
                tujuan,
                qty,
                enduser,
                konfirmasi,
                hargajual,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject bobject) {
                        // An empty gagal callback means nothing further happens after a failure
                        // dialog.
                        tanganiJawaban(bobject, IsiPulsaGo.this::transaksiDiterima, () -> {
                        });
                    }

                    @Override
                    public void onError(String pesanError) {
                        gagalKoneksi();
                    }
                });
    }

    /**
     * "00": "1110" decrypted "ok" opens TransaksiProsesActivity with "0111" (code), "0101"
     * (description) and the "0110" details; otherwise "0101"/"1001" are shown and the user goes
     * back to the main screen.
     */
    private void transaksiDiterima(JSONObject bobject) throws Exception {
        MCrypt mcrypt = new MCrypt();
        String transaksi = "";
        String kodetrx = "";
        String oktemp = "";
        try {
            // If any decrypt fails, the later values stay "", oktemp is not "ok", and the else
            // branch runs.
            transaksi = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
            kodetrx = new String(mcrypt.decrypt(bobject.getString("0111"), ""));
            oktemp = new String(mcrypt.decrypt(bobject.getString("1110"), ""));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        if ("ok".equals(oktemp)) {
            // "0110" is read only on the success path.
            JSONObject dataTransaksi = bobject.getJSONObject("0110");
            Intent intentx = new Intent(getApplicationContext(), TransaksiProsesActivity.class);
            intentx.putExtra("kodetransaksi", kodetrx);
            intentx.putExtra("keterangan", transaksi);
            intentx.putExtra("tanggal", dataTransaksi.getString("tanggal"));
            intentx.putExtra("produk", dataTransaksi.getString("produk"));
            intentx.putExtra("tujuan", dataTransaksi.getString("tujuan"));
            intentx.putExtra("status", dataTransaksi.getString("status"));
            intentx.putExtra("harga", dataTransaksi.getString("harga"));
            startActivity(intentx);
        } else {
            String judul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
            String pesan = new String(mcrypt.decrypt(bobject.getString("1001"), ""));
            UserFunctions.alertDialog1Btn(this, pesan, judul, getString(R.string.ok), () -> {
                globvar.setIsRunningApp(true);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }, false);
        }
    }

    /**
     * The answer dispatch the app's request screens share: "0001" with "saldo" refreshes the
     * account and then "00" runs lanjut, "01" shows the reason (then gagal runs), "02" asks and
     * resends with a fresh uuid and konfirmasi "1", "03" shows a notice; otherwise an update
     * request, a forced logout ("04") or the reason/no-internet message.
     */
    protected void tanganiJawaban(JSONObject bobject, Lanjut lanjut, Runnable gagal) {
        try {
            MCrypt mcrypt = new MCrypt();
            // An account answer needs both "0001" and "saldo". The account is saved before the
            // status is checked, so the balance refreshes whatever the outcome.
            if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("saldo")) {
                String status = bobject.getString("0001");
                SaldoBaseActivity.simpanAkun(userViewModel, bobject);
                if ("00".equals(status)) {
                    lanjut.jalankan(bobject);
                } else if ("01".equals(status)) {
                    String pesan = getString(R.string.nointernet);
                    if (!bobject.isNull("0101")) {
                        pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                    }
                    UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok), gagal, false);
                } else if ("02".equals(status)) {
                    String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                    UserFunctions.alertDialog2Btn(this,
                            getString(R.string.warning),
                            pesan,
                            getString(R.string.ya),
                            () -> {
                                // The resend takes a fresh uuid and konfirmasi "1". It always goes
                                // through this class's prosesKirimTransaksi, whichever request
                                // produced the answer.
                                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                sp.edit().putString("uuid", UUID.randomUUID().toString()).commit();
                                prosesKirimTransaksi("1");
                            },
                            getString(R.string.tidak),
                            () -> {
                            });
                } else if ("03".equals(status)) {
                    String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                    String judul = new String(mcrypt.decrypt(bobject.getString("1001"), ""));
                    UserFunctions.alertDialog1Btn(this, judul, pesan, getString(R.string.ok), () -> {
                    }, true);
                }
            } else if (bobject != null && !bobject.isNull("0101") && !bobject.isNull("0102") && !bobject.isNull("0103")) {
                SaldoBaseActivity.dialogUpdate(this, bobject, true);
            } else if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("0101") && !bobject.isNull("0102")) {
                // In this branch only status "04" acts; any other status shows nothing.
                if ("04".equals(bobject.getString("0001"))) {
                    SaldoBaseActivity.dialogLogout(this, bobject, false);
                }
            } else {
                String pesan = getString(R.string.nointernet);
                if (bobject != null && !bobject.isNull("0101")) {
                    pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                }
                UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok), gagal, false);
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
            UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), getString(R.string.nointernet),
                    getString(R.string.ok), gagal, false);
        }
    }

    protected void gagalKoneksi() {
        Api.resetErrorState();
        UserFunctions.alertDialog1Btn(this,
                getString(R.string.gagal),
                getString(R.string.nointernet),
                getString(R.string.ok),
                () -> {
                }, true);
    }
}
