/*
 * Fetches one transaction's receipt from the server, lets the user set its selling price or outlet
 * admin fee, and prints or shares it. onCreate sends the request, and tampilkan fills the views,
 * stores the server rows in barisserver and pushes the resolved values into StrukViewModel. The
 * view model's observers call susunIsi, which rebuilds the preview list from barisserver plus the
 * price rows. Edits to the price fields go through Pengubah, which updates the view model (and so
 * the preview) and saves the value for the product. cetak and bagikan both read the current view
 * model values, so they reflect the latest edits.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.StruktransaksiBinding;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DataStrukDb;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.FileUploaderStruk;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.print.BluetoothPrinterManager;
import com.quasarix.otoreport.library.print.SettingStruk;
import com.quasarix.otoreport.library.print.StrukPrintHelper;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.StrukTransaksiRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * The receipt of one transaction (extra "kodedata" = its id), as the server records it
 * (G0001=ST001). The selling price, or for a bill the outlet admin fee, is set here and kept per
 * product in harga_struk; the receipt can be printed or sent for a shareable copy.
 */
public class StrukTransaksi extends NotifikasiActivity {

    private StruktransaksiBinding binding;
    private UserViewModel userViewModel;
    private StrukViewModel strukViewModel;
    private GlobalVariables globvar;
    private BluetoothPrinterManager printerManager;
    /**
     * The list the preview adapter holds; susunIsi clears and refills this same instance, so the
     * adapter never needs replacing.
     */
    private final ArrayList<HashMap<String, String>> isistruk = new ArrayList<>();
    /**
     * Rows sent by the server, filled once in tampilkan and reused by both susunIsi and isiCetak.
     */
    private final ArrayList<HashMap<String, String>> barisserver = new ArrayList<>();
    private String kodedata = "";
    private String kodeproduk = "";
    private String operator = "";
    /**
     * Selling-price mode until the server's jenisstruk replaces it.
     */
    private String jenisstruk = "n";
    /**
     * Bill amount as text; angka turns it into a number when the total is computed.
     */
    private String nominal = "0";
    private String sn = "";
    /**
     * Saved settings for kodeproduk and operator; reloaded after each save so the next save keeps
     * both values current.
     */
    private DataStrukDb datastruk = new DataStrukDb();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 35 and above, edge-to-edge is switched on before super.onCreate.
        if (Build.VERSION.SDK_INT >= 35) EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = StruktransaksiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        strukViewModel = new ViewModelProvider(this).get(StrukViewModel.class);
        // A missing extra becomes an empty id, which is still sent in the request.
        kodedata = Objects.toString(getIntent().getStringExtra("kodedata"), "");

        binding.kodedata.setText(kodedata);
        binding.listbody.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares isistruk, so susunIsi only has to notify it after changing the list.
        binding.listbody.setAdapter(new PreviewStrukAdapter(isistruk));
        // The logo and the bar/QR code belong to the printing settings (btnsetting).
        binding.barqrcode.setVisibility(View.GONE);
        binding.tampiladmin.setVisibility(View.GONE);
        // INVISIBLE keeps the layout's space but hides it until tampilkan has filled every view.
        binding.layoututama.setVisibility(View.INVISIBLE);
        tampilLogo();

        strukViewModel.getStrukHeader().observe(this, header -> tampilHeader(header, binding.header1, binding.header2, binding.header3, binding.header4));
        strukViewModel.getStrukFooter().observe(this, footer -> tampilFooter(footer, binding.customfooter));
        // Each change of the selling price or admin value rebuilds the preview; susunIsi clears
        // first, so repeated calls never duplicate rows.
        strukViewModel.getStrukHargaJual().observe(this, harga -> susunIsi());
        strukViewModel.getStrukAdminOutlet().observe(this, admin -> susunIsi());

        binding.btnPrint.setOnClickListener(v -> cetak());
        binding.btnSaveShare.setOnClickListener(v -> bagikan());
        // The receipt and printer settings; the screen is rebuilt with what was saved.
        binding.btnsetting.setOnClickListener(v -> SettingStruk.dialogStruk(this, userViewModel, kodeproduk, operator, jenisstruk, this::recreate));

        // A network error shows the no-internet message and, through gagal, closes the screen.
        StrukTransaksiRequest.getStrukTransaksi(this, userViewModel.getUser().getIdmem(), kodedata, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject bobject) {
                tampilkan(bobject);
            }

            @Override
            public void onError(String pesanError) {
                gagal(getString(R.string.nointernet));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsiPulsaHelper.aktif(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts when Bluetooth was switched on from a print that had already created
        // printerManager.
        if (requestCode == BluetoothPrinterManager.REQUEST_ENABLE_BT && resultCode == RESULT_OK && printerManager != null) {
            printerManager.onBluetoothEnabled();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the printer held since the last print.
        if (printerManager != null) {
            printerManager.close();
        }
    }

    /**
     * "00": "0011" {idtrx, kodeproduk, operator, jenisstruk ("n" selling price, "o" outlet admin
     * on a bill), nominal, admin, hargajual, header, footer, sn} and "0101" rows {setkiri,
     * setkanan}. The header, footer and price saved for the product in harga_struk win over the
     * server's. "01" (E0 "0101") or anything else closes the screen after its message.
     */
    private void tampilkan(JSONObject bobject) {
        try {
            MCrypt mcrypt = new MCrypt();
            // Success needs "0001" equal to "00"; a null answer falls through to the final branch.
            if (bobject != null && "00".equals(bobject.optString("0001"))) {
                JSONObject struk = bobject.getJSONObject("0011");
                kodeproduk = struk.getString("kodeproduk");
                operator = struk.getString("operator");
                jenisstruk = struk.getString("jenisstruk");
                nominal = struk.getString("nominal");
                sn = struk.getString("sn");
                JSONArray rows = bobject.getJSONArray("0101");
                // Each row becomes a left/right pair for the preview and the printed text.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    barisserver.add(IsiPulsaGo.baris(row.getString("setkiri"), row.getString("setkanan")));
                }
                // Read only now because kodeproduk and operator are known only from the answer.
                datastruk = userViewModel.getDataStrukDb(kodeproduk, operator);
                // A saved non-empty value wins over the server's; e.g. a saved price "12000" is
                // shown even if the server sends "10000".
                String header = datastruk.getHeaderstruk().isEmpty() ? struk.getString("header") : datastruk.getHeaderstruk();
                String footer = datastruk.getFooterstruk().isEmpty() ? struk.getString("footer") : datastruk.getFooterstruk();
                String hargajual = datastruk.getHarga().isEmpty() ? struk.getString("hargajual") : datastruk.getHarga();
                String admin = datastruk.getAdmin().isEmpty() ? struk.getString("admin") : datastruk.getAdmin();
                // Both "o" and "a" are bill types, so the admin field is shown in place of the
                // selling price.
                boolean denganadmin = "o".equals(jenisstruk) || "a".equals(jenisstruk);
                binding.tampilhargajual.setVisibility(denganadmin ? View.GONE : View.VISIBLE);
                binding.tampiladminoutlet.setVisibility(denganadmin ? View.VISIBLE : View.GONE);
                binding.hargajual.setText(hargajual);
                binding.editadminoutlet.setText(admin);
                // Watchers are added after setText, so filling the fields does not trigger a save.
                binding.hargajual.addTextChangedListener(new Pengubah(true));
                binding.editadminoutlet.addTextChangedListener(new Pengubah(false));
                // With no SN the label and its value are hidden.
                if (sn.isEmpty()) {
                    binding.snvoucher1.setVisibility(View.GONE);
                    binding.snvoucher1a.setVisibility(View.GONE);
                } else {
                    binding.snvoucher1a.setText(sn);
                }
                // Only the first SN row is used on this screen; the others stay hidden.
                binding.snvoucher1b.setVisibility(View.GONE);
                binding.snvoucher2.setVisibility(View.GONE);
                binding.snvoucher2a.setVisibility(View.GONE);
                binding.snvoucher2b.setVisibility(View.GONE);
                strukViewModel.setAll(header, footer, hargajual, admin, admin, jenisstruk);
                // The layout appears only once every view above has been filled.
                binding.layoututama.setVisibility(View.VISIBLE);
            } else if (bobject != null && !bobject.isNull("0101") && !bobject.isNull("0102") && !bobject.isNull("0103")) {
                SaldoBaseActivity.dialogUpdate(this, bobject, true);
            } else if (bobject != null && "04".equals(bobject.optString("0001")) && !bobject.isNull("0101") && !bobject.isNull("0102")) {
                SaldoBaseActivity.dialogLogout(this, bobject, false);
            } else {
                // Any other answer shows its decrypted "0101" message if present, else the
                // no-internet text, and then closes.
                String pesan = getString(R.string.nointernet);
                if (bobject != null && !bobject.isNull("0101")) {
                    pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                }
                gagal(pesan);
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    private void gagal(String pesan) {
        // Clears the API error state before the dialog whose OK closes the screen.
        Api.resetErrorState();
        UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok), this::finish, false);
    }

    /**
     * The server's rows, then the price rows: the selling price, or the outlet admin and the bill
     * total.
     */
    private void susunIsi() {
        isistruk.clear();
        isistruk.addAll(barisserver);
        // Bill: the admin row, then total = nominal + admin; e.g. nominal "150000" and admin
        // "2500" give 152500, formatted by tanpaRupiahFormat.
        if ("o".equals(jenisstruk) || "a".equals(jenisstruk)) {
            long admin = angka(strukViewModel.getStrukAdminOutlet().getValue());
            isistruk.add(IsiPulsaGo.baris(getString(R.string.adminstruk), UserFunctions.tanpaRupiahFormat(String.valueOf(admin))));
            isistruk.add(IsiPulsaGo.baris(getString(R.string.totalbayarstruk), UserFunctions.tanpaRupiahFormat(String.valueOf(angka(nominal) + admin))));
        } else {
            // Otherwise one row with the selling price, read back from the view model.
            isistruk.add(IsiPulsaGo.baris(getString(R.string.hargastruk), UserFunctions.tanpaRupiahFormat(String.valueOf(angka(strukViewModel.getStrukHargaJual().getValue())))));
        }
        // The adapter was set in onCreate, so the non-null check always passes here.
        Objects.requireNonNull(binding.listbody.getAdapter()).notifyDataSetChanged();
    }

    /** One header line in each view; a view without a line is hidden. Also used by StrukMutasi. */
    static void tampilHeader(String header, TextView... views) {
        // A null header counts as empty. Line i goes to view i; e.g. "Toko A\nJl. B" with four
        // views shows two and hides two. Lines beyond the number of views are dropped.
        String[] baris = Objects.toString(header, "").split("\n");
        for (int i = 0; i < views.length; i++) {
            String teks = i < baris.length ? baris[i].trim() : "";
            views[i].setText(teks);
            views[i].setVisibility(teks.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The footer, hidden when empty. Also used by StrukMutasi. */
    static void tampilFooter(String footer, TextView view) {
        view.setText(footer);
        view.setVisibility(footer == null || footer.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static long angka(String teks) {
        // Keeps only digits, so "Rp 12.500" gives 12500. Empty text, or more than 15 digits, gives
        // 0, which keeps Long.parseLong from overflowing.
        String digit = Objects.toString(teks, "").replaceAll("[^0-9]", "");
        return digit.isEmpty() || digit.length() > 15 ? 0 : Long.parseLong(digit);
    }

    /**
     * Follows the selling price or admin field into the preview and keeps it for the product.
     */
    private class Pengubah implements TextWatcher {
        /**
         * true watches the selling price field, false the outlet admin field.
         */
        private final boolean hargajual;

        Pengubah(boolean hargajual) {
            this.hargajual = hargajual;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typed text is normalised, e.g. "1.000" becomes "1000" and empty becomes "0".
            String nilai = String.valueOf(angka(s.toString()));
            if (hargajual) {
                strukViewModel.setStrukHargaJual(nilai);
            } else {
                strukViewModel.setStrukAdminOutlet(nilai);
            }
            // Saves both values at once, taking the one not being edited from datastruk; header
            // and footer are kept as saved.
            userViewModel.insertDataStrukDb(kodeproduk, operator,
                    hargajual ? nilai : datastruk.getHarga(),
                    hargajual ? datastruk.getAdmin() : nilai,
                    datastruk.getHeaderstruk(), datastruk.getFooterstruk());
            // Reloaded so the next edit of the other field writes this value, not the old one.
            datastruk = userViewModel.getDataStrukDb(kodeproduk, operator);
        }
    }

    private void tampilLogo() {
        String uriLogo = PreferenceManager.getDefaultSharedPreferences(this).getString("gambarlogo", "");
        // The logo is shown only when a URI is saved and its path exists as a file; otherwise the
        // view is hidden.
        if (!uriLogo.isEmpty() && new File(Objects.toString(Uri.parse(uriLogo).getPath(), "")).exists()) {
            binding.previewlogo.setImageURI(Uri.parse(uriLogo));
        } else {
            binding.previewlogo.setVisibility(View.GONE);
        }
    }

    /**
     * The receipt text for the printer: "[header]" and the @harga@ / @admin@ / @totalbayar@
     * placeholders are filled by StrukPrintHelper.
     */
    private String isiCetak() {
        // The "[header]" marker comes first so the print helper can put the header there.
        StringBuilder isi = new StringBuilder("[header]\n");
        isi.append(binding.kodedatatxt.getText()).append(" : ").append(kodedata).append("\n");
        for (HashMap<String, String> baris : barisserver) {
            isi.append(baris.get("setkiri")).append(" : ").append(baris.get("setkanan")).append("\n");
        }
        // The placeholders stay in the text; the helper replaces them with the values passed to
        // the builder in cetak.
        if ("o".equals(jenisstruk) || "a".equals(jenisstruk)) {
            isi.append(getString(R.string.adminstruk)).append(" : @admin@\n");
            isi.append(getString(R.string.totalbayarstruk)).append(" : @totalbayar@\n");
        } else {
            isi.append(getString(R.string.hargastruk)).append(" : @harga@\n");
        }
        if (!sn.isEmpty()) {
            isi.append(binding.snvoucher1.getText()).append(" : ").append(sn).append("\n");
        }
        // Appends the text of the footer view, not the view model's footer.
        isi.append(binding.footer.getText()).append("\n");
        return isi.toString();
    }

    private void cetak() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String isi = isiCetak();
        // SettingStruk.cetak returns the printer manager, which is kept for later prints, for the
        // Bluetooth result and for onDestroy. The paper size defaults to "58 mm".
        printerManager = SettingStruk.cetak(this, printerManager, new StrukPrintHelper.Builder()
                .setIsiStrukRaw(isi, isi)
                .setKertasprinter(pref.getString("kertasprinter", "58 mm"))
                .setJenisAdmin(jenisstruk)
                .setNominalPolos(nominal)
                .setAdminOutlet(strukViewModel.getStrukAdminOutlet().getValue())
                .setHargaJual(UserFunctions.tanpaRupiahFormat(String.valueOf(angka(strukViewModel.getStrukHargaJual().getValue()))))
                .setHeaderStruk(strukViewModel.getStrukHeader().getValue())
                .setKeteranganStruk(strukViewModel.getStrukFooter().getValue())
                .setLogoUri(getApplicationContext(), pref.getString("gambarlogo", ""))
                .setLang(setting.LANG)
                .setJenisCetak("normal")
                .build());
    }

    /**
     * Sends the receipt settings (and the logo, if one is set) so the server makes a copy of the
     * receipt; "00" answers that copy (E0 "0101"), which is then shared.
     */
    private void bagikan() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String regID = pref.getString("regID", "");
        String idmem = userViewModel.getUser().getIdmem();
        String uriLogo = pref.getString("gambarlogo", "");
        File logo = uriLogo.isEmpty() ? null : new File(Objects.toString(Uri.parse(uriLogo).getPath(), ""));
        // With no saved logo, or a missing logo file, no file is attached.
        File[] files = logo != null && logo.exists() ? new File[]{logo} : null;
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(this);
        String cid = cellInfoResult.cid;
        String lac = cellInfoResult.lac;
        String mcc = cellInfoResult.mcc;
        String mnc = cellInfoResult.mnc;
        MCrypt mcrypt = new MCrypt();
        String idmemen = "";
        String idmem2en = "";
        String regId2en = "";
        String kodedataen = "";
        try {
            // Each id is encrypted and hex-encoded; idmem is sent twice, the second time with
            // regID as the key argument.
            idmemen = MCrypt.bytesToHex(mcrypt.encrypt(idmem, ""));
            idmem2en = MCrypt.bytesToHex(mcrypt.encrypt(idmem, regID));
            regId2en = MCrypt.bytesToHex(mcrypt.encrypt(regID, ""));
            kodedataen = MCrypt.bytesToHex(mcrypt.encrypt(kodedata, ""));
            // Cell values are encrypted only when present; otherwise they are sent as they came.
            if (cid != null && !cid.isEmpty()) cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, ""));
            if (lac != null && !lac.isEmpty()) lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, ""));
            if (mcc != null && !mcc.isEmpty()) mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, ""));
            if (mnc != null && !mnc.isEmpty()) mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, ""));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        new FileUploaderStruk().uploadFiles(setting.hostURL, "ST001",
                idmemen, idmem2en, regId2en, cid, lac, mcc, mnc,
                kodedataen,
                Objects.toString(strukViewModel.getStrukAdminOutlet().getValue(), ""),
                pref.getString("kertasprinter", "58 mm"),
                jenisstruk,
                Objects.toString(strukViewModel.getStrukHargaJual().getValue(), ""),
                "",
                Objects.toString(strukViewModel.getStrukFooter().getValue(), ""),
                Objects.toString(strukViewModel.getStrukHeader().getValue(), ""),
                setting.API_KEY, setting.API_KEY2, setting.NAMA_APP, "14", "63", "63.11", "1",
                "logo", files,
                new FileUploaderStruk.FileUploaderCallback() {
                    @Override
                    public void onError() {
                        // Upload callbacks may arrive off the main thread, so dialogs are posted
                        // to it.
                        runOnUiThread(() -> gagalBagikan(getString(R.string.nointernet)));
                    }

                    @Override
                    public void onFinish(String[] responses) {
                        runOnUiThread(() -> {
                            try {
                                // Only the last response is read; its "0101" is decrypted before
                                // the status is checked.
                                JSONObject bobject = new JSONObject(Objects.toString(responses[responses.length - 1], ""));
                                String pesan = new String(new MCrypt().decrypt(bobject.getString("0101"), ""));
                                // On "00" the decrypted text is offered to any app through a share
                                // chooser.
                                if ("00".equals(bobject.optString("0001"))) {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("text/plain");
                                    share.putExtra(Intent.EXTRA_TEXT, pesan);
                                    startActivity(Intent.createChooser(share, getString(R.string.cetakstruk)));
                                } else {
                                    gagalBagikan(pesan);
                                }
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                                gagalBagikan(getString(R.string.nointernet));
                            }
                        });
                    }

                    @Override
                    public void onProgressUpdate(int currentpercent, int totalpercent, int filenumber) {
                    }
                });
    }

    private void gagalBagikan(String pesan) {
        // Unlike gagal, this dialog leaves the screen open.
        UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok), () -> {
        }, true);
    }
}
