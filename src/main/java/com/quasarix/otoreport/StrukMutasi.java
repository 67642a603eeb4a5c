/*
 * Shows the receipt of one balance mutation named by the "kodedata" extra, and lets the user
 * adjust its header and footer, print it over Bluetooth or share it as text. onUserReady requests
 * the receipt, and tampilkan stores the server's header, footer and rows. terapkanSetting then
 * prefers the saved header and footer and pushes them into StrukViewModelMutasi, whose observers
 * redraw the header and footer views. isiStruk builds the plain text with a "[header]" placeholder
 * used by both printing and sharing. The printer manager survives between taps, is resumed after
 * Bluetooth is switched on, and is closed in onDestroy.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.StrukmutasiBinding;
import com.quasarix.otoreport.library.print.BluetoothPrinterManager;
import com.quasarix.otoreport.library.print.SettingStruk;
import com.quasarix.otoreport.library.print.StrukPrintHelper;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.request.StrukMutasiRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The receipt of one balance mutation (extra "kodedata" = its id, G0001=ST002). Its header and
 * footer, set in dialog_setting_struk_mutasi, win over the server's; it can be printed on the
 * Bluetooth printer or shared as text.
 */
public class StrukMutasi extends SaldoBaseActivity {

    private StrukmutasiBinding binding;
    private StrukViewModelMutasi strukViewModel;
    /**
     * Null until the first print; kept so SettingStruk.cetak gets it back on later prints and so
     * onActivityResult and onDestroy can reach it.
     */
    private BluetoothPrinterManager printerManager;
    /**
     * Rows of setkiri/setkanan pairs, shared by the preview adapter and isiStruk.
     */
    private final ArrayList<HashMap<String, String>> isistruk = new ArrayList<>();
    private String kodedata = "";
    /**
     * Server values, used whenever the saved setting is empty.
     */
    private String headerserver = "";
    private String footerserver = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StrukmutasiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        strukViewModel = new ViewModelProvider(this).get(StrukViewModelMutasi.class);
        kodedata = Objects.toString(getIntent().getStringExtra("kodedata"), "");
        binding.kodedata.setText(kodedata);
        binding.listbody.setLayoutManager(new LinearLayoutManager(this));
        binding.listbody.setAdapter(new PreviewStrukAdapter(isistruk));
        // Content stays hidden until tampilkan has filled it, and remains hidden if the answer
        // can't be read.
        binding.layoututama.setVisibility(View.INVISIBLE);

        // These observers repaint the header and footer each time setAll changes the view model.
        strukViewModel.getStrukHeader().observe(this, header -> StrukTransaksi.tampilHeader(header, binding.header1, binding.header2, binding.header3, binding.header4));
        strukViewModel.getStrukFooter().observe(this, footer -> StrukTransaksi.tampilFooter(footer, binding.customfooter));

        // terapkanSetting is passed as the callback, so settings saved in the dialog are applied
        // to the preview.
        binding.btnsetting.setOnClickListener(v -> SettingStruk.dialogMutasi(this, this::terapkanSetting));
        binding.btnPrint.setOnClickListener(v -> cetak());
        binding.btnSaveShare.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Shared text has "[header]" replaced by the current header and the footer appended;
            // missing values become "" through Objects.toString.
            share.putExtra(Intent.EXTRA_TEXT, isiStruk().replace("[header]", Objects.toString(strukViewModel.getStrukHeader().getValue(), ""))
                    + Objects.toString(strukViewModel.getStrukFooter().getValue(), ""));
            startActivity(Intent.createChooser(share, getString(R.string.cetakstruk)));
        });
        initUser();
    }

    @Override
    protected void onUserReady() {
        StrukMutasiRequest.getStrukMutasi(this, userApp.getIdmem(), kodedata, bilaBerhasil(false, this::tampilkan));
    }

    /** "00": 0011 {idmutasi, header, footer} and the rows {setkiri, setkanan} in 0101. */
    private void tampilkan(JSONObject result) {
        try {
            JSONObject struk = result.getJSONObject("0011");
            headerserver = struk.optString("header");
            footerserver = struk.optString("footer");
            JSONArray rows = result.getJSONArray("0101");
            isistruk.clear();
            for (int i = 0; i < rows.length(); i++) {
                HashMap<String, String> baris = new HashMap<>();
                // getString throws when a row lacks setkiri or setkanan, which skips the rest,
                // including revealing the layout.
                baris.put("setkiri", rows.getJSONObject(i).getString("setkiri"));
                baris.put("setkanan", rows.getJSONObject(i).getString("setkanan"));
                isistruk.add(baris);
            }
            // The adapter was set in onCreate, so this is not null.
            Objects.requireNonNull(binding.listbody.getAdapter()).notifyDataSetChanged();
            terapkanSetting();
            binding.layoututama.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    /** The header and footer set for mutation receipts win over the server's; the logo is previewed. */
    private void terapkanSetting() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String header = pref.getString("headerstrukmutasi", "");
        String footer = pref.getString("footerstrukmutasi", "");
        // For example, an empty saved header and a server header "TOKO" give "TOKO"; any non-empty
        // saved value wins.
        strukViewModel.setAll(header.isEmpty() ? headerserver : header, footer.isEmpty() ? footerserver : footer);
        String uriLogo = pref.getString("gambarlogo", "");
        // The logo is shown only when the saved URI's path names an existing file; otherwise the
        // preview is hidden.
        boolean ada = !uriLogo.isEmpty() && new File(Objects.toString(Uri.parse(uriLogo).getPath(), "")).exists();
        // Clearing first makes the image reload even when the same URI is set again.
        binding.previewlogo.setImageURI(null);
        if (ada) {
            binding.previewlogo.setImageURI(Uri.parse(uriLogo));
        }
        binding.previewlogo.setVisibility(ada ? View.VISIBLE : View.GONE);
    }

    /** The receipt text for the printer; "[header]" is filled by StrukPrintHelper. */
    private String isiStruk() {
        // "[header]" on the first line is replaced later, by StrukPrintHelper when printing or by
        // the share action.
        StringBuilder isi = new StringBuilder("[header]\n");
        // The label is taken from the screen's kodedatatxt view, followed by the mutation id.
        isi.append(binding.kodedatatxt.getText()).append(" : ").append(kodedata).append("\n");
        for (HashMap<String, String> baris : isistruk) {
            isi.append(baris.get("setkiri")).append(" : ").append(baris.get("setkanan")).append("\n");
        }
        // The footer view's text closes the receipt, on its own line.
        isi.append(binding.footer.getText()).append("\n");
        return isi.toString();
    }

    private void cetak() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String isi = isiStruk();
        // The same text is passed for both raw contents; paper width defaults to "58 mm" when none
        // is saved.
        printerManager = SettingStruk.cetak(this, printerManager, new StrukPrintHelper.Builder()
                .setIsiStrukRaw(isi, isi)
                .setKertasprinter(pref.getString("kertasprinter", "58 mm"))
                .setHeaderStruk(strukViewModel.getStrukHeader().getValue())
                .setKeteranganStruk(strukViewModel.getStrukFooter().getValue())
                .setLogoUri(getApplicationContext(), pref.getString("gambarlogo", ""))
                .setLang(setting.LANG)
                .setJenisCetak("normal")
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Printing resumes only when the Bluetooth enable request returns OK and a manager already
        // exists.
        if (requestCode == BluetoothPrinterManager.REQUEST_ENABLE_BT && resultCode == RESULT_OK && printerManager != null) {
            printerManager.onBluetoothEnabled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (printerManager != null) {
            // Closes the manager created by the first print, if there was one.
            printerManager.close();
        }
    }
}
