/*
 * Collects a destination number, or a bulk run of numbers or vouchers, and passes it on through
 * the purchase flow. onCreate reads the launching intent's extras once into fields, and both forms
 * and their submit handlers share these fields. It then builds the bulk form only when "bulk" is
 * "1" and a product code is known; otherwise it builds one of two number layouts. The three
 * activity-result launchers write into whichever field isian points to at the time, so each form
 * sets isian to its own input. On submit the number is filtered and length-checked, then routed by
 * the product and the qty and enduser flags.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.Masukkannomor2Binding;
import com.quasarix.otoreport.databinding.MasukkannomorBinding;
import com.quasarix.otoreport.databinding.TrxbulkBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.TaskRunner;

import org.json.JSONObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

/**
 * Destination-number form of the purchase flow. Opened by ProsesMenu with the 23 form
 * extras (no product yet: the number goes on to PilihProdukActivity) or by a product screen with
 * the chosen product in "id" (then QtyActivity, EndUserActivity or the confirm screen follow).
 * With "bulk" "1" the product is sold in bulk, a run of numbers or vouchers, and the form is trxbulk.
 */
public class IsiPulsaActivity extends NotifikasiActivity {

    /**
     * The application object, cast to GlobalVariables; onCreate registers this activity with it.
     */
    private GlobalVariables globvar;
    private UserViewModel userViewModel;
    private Intent mintent;
    private String jenis, kodeproduk, styleinput, mintujuan, maxtujuan;
    /**
     * Five footer slots, filled by muatFooter and forwarded by teruskanFooter on bulk submit.
     */
    private final String[] footer = {"", "", "", "", ""};
    /** The field that a picked contact, the voice input or a scan fills. */
    private EditText isian;

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. The voice launcher passes true to hasil unless
     * styleinput is "1"; the contact and scan launchers pass false.
     */
    private final ActivityResultLauncher<Intent> kontakLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "kontak", isian, false));
    private final ActivityResultLauncher<Intent> suaraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "suara", isian, !"1".equals(styleinput)));
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "scan", isian, false));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mintent = getIntent();
        jenis = IsiPulsaHelper.extra(mintent, "jenis");
        kodeproduk = IsiPulsaHelper.kodeproduk(mintent);
        styleinput = IsiPulsaHelper.extra(mintent, "styleinput");
        // The limits come as strings; "0" or "" means no limit.
        mintujuan = IsiPulsaHelper.extra(mintent, "mintujuan");
        maxtujuan = IsiPulsaHelper.extra(mintent, "maxtujuan");
        // Bulk mode needs both the flag and a product code; a bulk flag without a product falls
        // back to the number form.
        if ("1".equals(IsiPulsaHelper.extra(mintent, "bulk")) && !kodeproduk.isEmpty()) {
            initBulk();
        } else {
            initNomor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsiPulsaHelper.aktif(this);
    }

    private void initNomor() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to "0", so the recommended-number layout is used only when it is
        // explicitly enabled.
        boolean rekom = "1".equals(sp.getString("fiturrekomnomor", "0"));
        // The nested-scrolling root holds the recommended-number list; without it the plain one.
        TextView judul, formisipulsa, textmasukkannomor, rekomendasinomor, textfooter1, textfooter2;
        ImageView btnAddNo, btnScanner, btnVoice, imagefooter;
        RecyclerView recyclerView;
        Button btnSubmitNomor;
        // Both bindings expose views with the same names, so these locals let the rest of the
        // method work with either layout.
        if (rekom) {
            MasukkannomorBinding b = MasukkannomorBinding.inflate(getLayoutInflater());
            setContentView(b.getRoot());
            judul = b.JudulSection; formisipulsa = b.formisipulsa; textmasukkannomor = b.textmasukkannomor;
            rekomendasinomor = b.rekomendasinomor; textfooter1 = b.textfooter1; textfooter2 = b.textfooter2;
            btnAddNo = b.btnAddNo; btnScanner = b.btnScanner; btnVoice = b.btnVoice; imagefooter = b.imagefooter;
            recyclerView = b.recyclerView; btnSubmitNomor = b.btnSubmitNomor; isian = b.tujuankirim;
        } else {
            Masukkannomor2Binding b = Masukkannomor2Binding.inflate(getLayoutInflater());
            setContentView(b.getRoot());
            judul = b.JudulSection; formisipulsa = b.formisipulsa; textmasukkannomor = b.textmasukkannomor;
            rekomendasinomor = b.rekomendasinomor; textfooter1 = b.textfooter1; textfooter2 = b.textfooter2;
            btnAddNo = b.btnAddNo; btnScanner = b.btnScanner; btnVoice = b.btnVoice; imagefooter = b.imagefooter;
            recyclerView = b.recyclerView; btnSubmitNomor = b.btnSubmitNomor; isian = b.tujuankirim;
        }
        String title = IsiPulsaHelper.extra(mintent, "title");
        if (!title.isEmpty()) {
            judul.setText(title);
        }
        String descnotujuan = IsiPulsaHelper.extra(mintent, "descnotujuan");
        if (!descnotujuan.isEmpty()) {
            textmasukkannomor.setText(HelperFunctions.fromHtml(descnotujuan));
        }
        // The subtitle names the product when one was chosen before this form.
        JSONObject produk = IsiPulsaHelper.produkDariOutput(IsiPulsaHelper.extra(mintent, "output"), kodeproduk);
        // With no matching product the subtitle is hidden with GONE rather than left empty.
        if (produk != null) {
            formisipulsa.setText(produk.optString("nama"));
        } else {
            formisipulsa.setVisibility(View.GONE);
        }
        // styleinput "1" allows free text; any other value gives the phone keypad and, on submit,
        // the filterNomor pass.
        isian.setInputType("1".equals(styleinput) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        isian.setText(IsiPulsaHelper.extra(mintent, "tujuan"));

        // Recommended numbers: the member's rekom_tujuan rows of this jenis, most used first.
        rekomendasinomor.setVisibility(View.GONE);
        // Both views stay hidden until the lookup returns a non-empty list, so a member with no
        // history never sees an empty section.
        recyclerView.setVisibility(View.GONE);
        if (rekom) {
            String textrekom = sp.getString("fiturtextrekomnomor", "");
            if (!textrekom.isEmpty()) {
                rekomendasinomor.setText(textrekom);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A null member id becomes "" and is upper-cased before the lookup.
            String idmem = Objects.toString(userViewModel.getUser().getIdmem(), "").toUpperCase();
            // getRekomHP runs through TaskRunner.executeAsync, and the second lambda receives its
            // list of numbers.
            new TaskRunner().executeAsync(() -> userViewModel.getRekomHP(idmem, jenis), (ArrayList<String> nomor) -> {
                if (nomor.isEmpty()) {
                    return;
                }
                // Picking a suggestion replaces the field text and moves the cursor to its end.
                recyclerView.setAdapter(new OpsiNomorAdapter(nomor, (item, view) -> {
                    isian.setText(item);
                    isian.setSelection(isian.getText().length());
                }));
                rekomendasinomor.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            });
        }

        // Favourites when the feature is on (a long press still opens the contacts), else contacts.
        boolean favorit = "1".equals(sp.getString("nomorfavorit", "0"));
        // favorit is read once here, so a later preference change takes effect only when the
        // screen is rebuilt.
        btnAddNo.setOnClickListener(v -> {
            if (favorit) {
                IsiPulsaHelper.showNomorFavorit(this, userViewModel, isian);
            } else {
                IsiPulsaHelper.buka(this, kontakLauncher, "kontak");
            }
        });
        btnAddNo.setOnLongClickListener(v -> {
            IsiPulsaHelper.buka(this, kontakLauncher, "kontak");
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
        btnVoice.setOnClickListener(v -> IsiPulsaHelper.buka(this, suaraLauncher, "suara"));
        btnScanner.setOnClickListener(v -> IsiPulsaHelper.buka(this, scanLauncher, "scan"));
        btnSubmitNomor.setOnClickListener(v -> submitNomor());
        // The "1" argument is the variant for this form; the bulk form passes "4" and the
        // confirmation screen passes "6".
        IsiPulsaHelper.muatFooter(this, userViewModel.getUser(), jenis, kodeproduk, "1", textfooter1, textfooter2, imagefooter, footer);
    }

    /**
     * Routes in a fixed order: no product goes to PilihProdukActivity, then qty "1" goes to
     * QtyActivity, then enduser "1" goes to EndUserActivity, and otherwise the confirmation screen
     * opens. Because qty is checked first, a product that sets both flags goes to QtyActivity.
     */
    private void submitNomor() {
        String nomor = isian.getText().toString().trim();
        if (!"1".equals(styleinput)) {
            nomor = IsiPulsaHelper.filterNomor(nomor);
        }
        // cekPanjang returning false ends the submit with nothing sent.
        if (!IsiPulsaHelper.cekPanjang(this, nomor, mintujuan, maxtujuan)) {
            return;
        }
        Intent intent;
        if (kodeproduk.isEmpty()) {
            // No product yet: its list follows for this number, as NfcActivity opens it with a
            // known number (flowmenu "1").
            intent = new Intent(getApplicationContext(), PilihProdukActivity.class);
            // All of the original extras are copied so the next screen sees the same form
            // settings; "tujuan" is overwritten below with the filtered number.
            intent.putExtras(mintent);
            intent.putExtra("flowmenu", "1");
        } else if ("1".equals(IsiPulsaHelper.extra(mintent, "qty"))) {
            intent = new Intent(getApplicationContext(), QtyActivity.class);
            intent.putExtras(mintent);
        } else if ("1".equals(IsiPulsaHelper.extra(mintent, "enduser"))) {
            intent = new Intent(getApplicationContext(), EndUserActivity.class);
            intent.putExtras(mintent);
            // This path replaces the copied "qty" value with "".
            intent.putExtra("qty", "");
        } else {
            // keKonfirmasi opens the next screen itself, so the shared startActivity below is
            // skipped.
            IsiPulsaHelper.keKonfirmasi(this, nomor, "", "");
            return;
        }
        intent.putExtra("tujuan", nomor);
        startActivity(intent);
    }

    /**
     * trxbulk: first voucher and count give the last voucher; the price per voucher is the
     * product's harga_jual in "output"; the count is capped by "limitbulk". Paid through
     * PilihMetodeBayar with the total in hargabulk.
     */
    private void initBulk() {
        TrxbulkBinding b = TrxbulkBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // isian now points at the first-voucher field, so voice and scan results land there; the
        // contact launcher is not wired in this form.
        isian = b.bulkawal;
        String title = IsiPulsaHelper.extra(mintent, "title");
        if (!title.isEmpty()) {
            b.JudulSection.setText(title);
        }
        // Each label keeps its layout text unless its extra is non-empty.
        String[] label = {"textvcrawal", "textjmlvcr", "textvcrakhir"};
        TextView[] textlabel = {b.textvoucherawal, b.textjmlvoucher, b.textvoucherakhir};
        for (int i = 0; i < 3; i++) {
            String teks = IsiPulsaHelper.extra(mintent, label[i]);
            if (!teks.isEmpty()) {
                textlabel[i].setText(teks);
            }
        }
        // The balance text follows the user-app LiveData for as long as this activity is alive.
        userViewModel.getUserApp().observe(this, userApp -> b.saldo.setText(userApp.getSaldo()));
        JSONObject produk = IsiPulsaHelper.produkDariOutput(IsiPulsaHelper.extra(mintent, "output"), kodeproduk);
        // With no matching product the price is 0, so every total below shows 0.
        long harga = produk == null ? 0 : IsiPulsaHelper.angka(produk.optString("harga_jual"));
        b.hargapervoucher.setText(IsiPulsaHelper.rupiah(harga));
        b.recyclerView.setVisibility(View.GONE);
        // The last-voucher field is computed and not typed, so it cannot take focus.
        b.bulkakhir.setFocusable(false);

        Runnable hitung = () -> {
            long jml = IsiPulsaHelper.angka(b.jmlvoucher.getText().toString());
            String awal = b.bulkawal.getText().toString().trim();
            String akhir = "";
            if (jml > 0 && !awal.isEmpty() && awal.matches("[0-9]+")) {
                // Same width as the first voucher, so leading zeros stay.
                String angkaakhir = new BigInteger(awal).add(BigInteger.valueOf(jml - 1)).toString();
                StringBuilder nol = new StringBuilder();
                for (int i = angkaakhir.length(); i < awal.length(); i++) {
                    nol.append('0');
                }
                akhir = nol + angkaakhir;
            }
            // A count of 0 or a first value that is not all digits leaves the last voucher empty.
            b.bulkakhir.setText(akhir);
            long hargakonsumen = IsiPulsaHelper.angka(b.hargakekonsumen.getText().toString());
            b.totalharga.setText(IsiPulsaHelper.rupiah(harga * jml));
            b.hitunghargajual.setText(IsiPulsaHelper.rupiah(hargakonsumen * jml));
            // Example: harga 9500, consumer price 10000 and jml 3 show a total of 28500, a selling
            // value of 30000 and a profit of 1500. With no consumer price the profit shows 0.
            b.proyeksikeuntungan.setText(IsiPulsaHelper.rupiah(hargakonsumen > 0 ? (hargakonsumen - harga) * jml : 0));
        };
        // One watcher serves all three inputs, so any edit recomputes every derived field.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hitung.run();
            }
        };
        b.bulkawal.addTextChangedListener(watcher);
        b.jmlvoucher.addTextChangedListener(watcher);
        b.hargakekonsumen.addTextChangedListener(watcher);
        // The watchers are attached first, so prefilling the first voucher already recomputes the
        // totals.
        b.bulkawal.setText(IsiPulsaHelper.extra(mintent, "tujuan"));
        // An explicit run makes sure the initial totals show before any edit.
        hitung.run();

        b.btnVoice.setOnClickListener(v -> IsiPulsaHelper.buka(this, suaraLauncher, "suara"));
        b.btnScanner.setOnClickListener(v -> IsiPulsaHelper.buka(this, scanLauncher, "scan"));
        // The submit handler reads the fields again instead of reusing the values computed by
        // hitung.
        b.btnSubmit.setOnClickListener(v -> {
            String awal = b.bulkawal.getText().toString().trim();
            long jml = IsiPulsaHelper.angka(b.jmlvoucher.getText().toString());
            // A limit of 0 means no cap, because the check below applies only when batas is
            // greater than 0.
            long batas = IsiPulsaHelper.angka(IsiPulsaHelper.extra(mintent, "limitbulk"));
            // A voucher menu ("Voucher Awal", where others say "Tujuan Awal") runs voucher codes,
            // whose length limits are the code's (minpjgqty/maxpjgqty).
            boolean voucher = IsiPulsaHelper.extra(mintent, "textvcrawal").startsWith("Voucher");
            if (!IsiPulsaHelper.cekPanjang(this, awal, voucher ? IsiPulsaHelper.extra(mintent, "minpjgqty") : mintujuan,
                    voucher ? IsiPulsaHelper.extra(mintent, "maxpjgqty") : maxtujuan)) {
                return;
            }
            // A count below 1 stops the submit with the all-fields-required toast.
            if (jml < 1) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                return;
            }
            if (batas > 0 && jml > batas) {
                HelperFunctions.showToast(this, getString(R.string.jumlahmaksimal, String.valueOf(batas)));
                return;
            }
            Intent intent = new Intent(getApplicationContext(), PilihMetodeBayar.class);
            intent.putExtra("kodeproduk", kodeproduk);
            intent.putExtra("tujuan", awal);
            intent.putExtra("qty", String.valueOf(jml));
            // The computed last voucher travels in the "enduser" extra.
            intent.putExtra("enduser", b.bulkakhir.getText().toString());
            intent.putExtra("jenis", jenis);
            intent.putExtra("output", IsiPulsaHelper.extra(mintent, "output"));
            // The total is sent as formatted text with any "Rp " prefix removed.
            intent.putExtra("hargabulk", IsiPulsaHelper.rupiah(harga * jml).replace("Rp ", ""));
            // The selling price per voucher; "" when none was set.
            long hargakonsumen = IsiPulsaHelper.angka(b.hargakekonsumen.getText().toString());
            intent.putExtra("hargajual", hargakonsumen > 0 ? String.valueOf(hargakonsumen) : "");
            IsiPulsaHelper.teruskanFooter(intent, footer);
            // Each bulk run is a purchase of its own: a fresh uuid, as IsiPulsaGo stores.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("uuid", UUID.randomUUID().toString()).commit();
            startActivity(intent);
        });
        IsiPulsaHelper.muatFooter(this, userViewModel.getUser(), jenis, kodeproduk, "4", b.textfooter1, b.textfooter2, b.imagefooter, footer);
    }
}
