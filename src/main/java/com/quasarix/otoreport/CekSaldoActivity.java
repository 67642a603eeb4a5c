package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.CeksaldoBinding;
import com.quasarix.otoreport.databinding.DialogKlaimReferralBinding;
import com.quasarix.otoreport.databinding.DialogMarkupReferralBinding;
import com.quasarix.otoreport.databinding.DialogQrcodeBinding;
import com.quasarix.otoreport.databinding.DialogReferralBinding;
import com.quasarix.otoreport.databinding.VerifikasiakunBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.InfoAkunRequest;
import com.quasarix.otoreport.network.request.VerifikasiAkunRequest;
import com.quasarix.otoreport.pairing.QrCodeGenerator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Account info (G0001=S1001) as rows of CekSaldoAdapter. Tapping a row sets the referral code or
 * its markup (D0001=10101), claims a referral (D0001=10102) or opens the account verification
 * (D0001=10107), whose rows start the camera for the selfie and ID-card photos.
 */
public class CekSaldoActivity extends SaldoBaseActivity {

    private CeksaldoBinding binding;
    private final ArrayList<HashMap<String, String>> infoList = new ArrayList<>();
    private CekSaldoAdapter adapter;
    /** Text of the QR code, sent with the account info. */
    private String isiqrcode = "";
    private final ArrayList<HashMap<String, String>> verifikasiList = new ArrayList<>();
    private VerifikasiAkunAdapter verifikasiAdapter;
    private AlertDialog dialogverifikasi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        binding = CeksaldoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        adapter = new CekSaldoAdapter(this, infoList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            String iddata = infoList.get(position).get("iddata");
            if ("kodereferral".equals(iddata)) {
                DialogReferral(infoList.get(position).get("setkanan"));
            } else if ("markupreferral".equals(iddata)) {
                DialogMarkupReferral();
            } else if ("klaimreff".equals(iddata)) {
                DialogKlaimReferral();
            } else if ("statusakun".equals(iddata)) {
                GetStatusVerifikasi();
            }
        });
        binding.btnqrcode.setOnClickListener(v -> DialogQrcode());

        verifikasiAdapter = new VerifikasiAkunAdapter(this, verifikasiList);
        initUser();
        jagaTepi(binding.getRoot());
    }

    @Override
    protected void onUserReady() {
        GetInfoAkun();
    }

    public void GetInfoAkun() {
        InfoAkunRequest.getInfo(this, userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    if (jawabanAkun(response)) {
                        if ("00".equals(response.getString("0001"))) {
                            binding.keterangan.setText(HelperFunctions.fromHtml(new String(mcrypt.decrypt(response.getString("0011"), ""))));
                            isiqrcode = response.isNull("0110") ? "" : new String(mcrypt.decrypt(response.getString("0110"), ""));
                            JSONArray rows = response.getJSONArray("0101");
                            infoList.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject c = rows.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("iddata", c.getString("iddata"));
                                map.put("setkiri", c.getString("setkiri"));
                                map.put("setkanan", c.getString("setkanan"));
                                map.put("colortext", c.optString("colortext", "-"));
                                infoList.add(map);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            String vpesan = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            UserFunctions.alertDialog1Btn(CekSaldoActivity.this, getString(R.string.gagal), vpesan, getString(R.string.kembali), () -> getOnBackPressedDispatcher().onBackPressed(), false);
                        }
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                errorKoneksi(true);
            }
        });
    }

    /** Sets the referral code (kode) or the referral markup (markup); the other one is empty. */
    public void UpdateReferral(String kode, String markup) {
        InfoAkunRequest.updateReferral(this, userApp.getIdmem(), kode, markup, jawabanAksi());
    }

    public void KlaimReferral(String kode) {
        InfoAkunRequest.klaimReferral(this, userApp.getIdmem(), kode, jawabanAksi());
    }

    /** Answer of 10101/10102: "00" shows the message and reloads the info, "01" shows the reason. */
    private ApiCallback jawabanAksi() {
        return new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    if (jawabanAkun(response)) {
                        String vpesan = new String(mcrypt.decrypt(response.getString("0101"), ""));
                        if ("00".equals(response.getString("0001"))) {
                            UserFunctions.alertDialog1Btn(CekSaldoActivity.this, getString(R.string.berhasil), vpesan, getString(R.string.ok), CekSaldoActivity.this::GetInfoAkun, false);
                        } else {
                            UserFunctions.alertDialog1Btn(CekSaldoActivity.this, getString(R.string.gagal), vpesan, getString(R.string.ok), null, true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                errorKoneksi(false);
            }
        };
    }

    /** Verification rows (D0001=10107) shown in the verifikasiakun dialog. */
    public void GetStatusVerifikasi() {
        VerifikasiAkunRequest.getStatusVerifikasi(this, userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    if (jawabanAkun(response)) {
                        if ("00".equals(response.getString("0001"))) {
                            JSONArray rows = response.getJSONArray("0101");
                            verifikasiList.clear();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject c = rows.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                for (String k : new String[]{"iddata", "setkiri", "setkanan", "status", "status2", "colortext", "warna1", "warna2"}) {
                                    map.put(k, c.optString(k));
                                }
                                verifikasiList.add(map);
                            }
                            verifikasiAdapter.notifyDataSetChanged();
                            DialogVerifikasi();
                        } else {
                            String vpesan = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            UserFunctions.alertDialog1Btn(CekSaldoActivity.this, getString(R.string.gagal), vpesan, getString(R.string.ok), null, true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                errorKoneksi(false);
            }
        });
    }

    private void DialogVerifikasi() {
        if (dialogverifikasi != null && dialogverifikasi.isShowing()) {
            return;
        }
        VerifikasiakunBinding vb = VerifikasiakunBinding.inflate(getLayoutInflater());
        vb.list.setAdapter(verifikasiAdapter);
        dialogverifikasi = new AlertDialog.Builder(this)
                .setView(vb.getRoot())
                .setNegativeButton(R.string.kembali, (dialog, which) -> dialog.dismiss())
                .create();
        // The account status row follows the verification, so the info is read again on close.
        dialogverifikasi.setOnDismissListener(dialog -> GetInfoAkun());
        dialogverifikasi.show();
    }

    private void DialogReferral(String kodesekarang) {
        DialogReferralBinding db = DialogReferralBinding.inflate(getLayoutInflater());
        AlertDialog alert = new AlertDialog.Builder(this).setView(db.getRoot()).create();
        if (kodesekarang != null && !"-".equals(kodesekarang)) {
            db.setkodereferral.setText(kodesekarang);
        }
        db.btnCancel.setOnClickListener(v -> alert.dismiss());
        db.btnSubmit.setOnClickListener(v -> {
            String kode = db.setkodereferral.getText().toString().trim();
            if (kode.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                return;
            }
            alert.dismiss();
            UpdateReferral(kode, "");
        });
        alert.show();
    }

    private void DialogMarkupReferral() {
        DialogMarkupReferralBinding db = DialogMarkupReferralBinding.inflate(getLayoutInflater());
        AlertDialog alert = new AlertDialog.Builder(this).setView(db.getRoot()).create();
        db.btnCancel.setOnClickListener(v -> alert.dismiss());
        db.btnSubmit.setOnClickListener(v -> {
            String markup = db.setmarkup.getText().toString().trim();
            if (markup.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                return;
            }
            alert.dismiss();
            UpdateReferral("", markup);
        });
        alert.show();
    }

    private void DialogKlaimReferral() {
        DialogKlaimReferralBinding db = DialogKlaimReferralBinding.inflate(getLayoutInflater());
        AlertDialog alert = new AlertDialog.Builder(this).setView(db.getRoot()).create();
        db.btnCancel.setOnClickListener(v -> alert.dismiss());
        db.btnSubmit.setOnClickListener(v -> {
            String kode = db.kodereferral.getText().toString().trim();
            if (kode.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                return;
            }
            alert.dismiss();
            KlaimReferral(kode);
        });
        alert.show();
    }

    private void DialogQrcode() {
        Bitmap bitmap;
        try {
            bitmap = QrCodeGenerator.generate(isiqrcode, 600);
        } catch (Exception e) {
            // Also reached before the info has arrived, when the text is still empty.
            Log.e("exxx", "Gagal error", e);
            HelperFunctions.showToast(this, R.string.gagalbuatqrcode);
            return;
        }
        DialogQrcodeBinding db = DialogQrcodeBinding.inflate(getLayoutInflater());
        db.qrcode.setImageBitmap(bitmap);
        AlertDialog alert = new AlertDialog.Builder(this).setView(db.getRoot()).create();
        db.btnOK.setOnClickListener(v -> alert.dismiss());
        alert.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the camera: the verification rows show the photo just sent.
        if (dialogverifikasi != null && dialogverifikasi.isShowing()) {
            GetStatusVerifikasi();
        }
    }
}
