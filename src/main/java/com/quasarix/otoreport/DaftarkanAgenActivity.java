/*
 * Shows a hidden registration form and a paged list of past registrations. Submit requires name,
 * phone and address, turns an empty markup into "0" and sends the request. The answer's message in
 * 0101 is decrypted and shown as success or failure according to code 0001, and the list is
 * reloaded from page 0 in both cases. The list's keys, views and adapter are handed to initHalaman
 * in onCreate, and the first page is requested from onUserReady.
 */
package com.quasarix.otoreport;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DaftarkanagenBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.DaftarkanAgenRequest;

import org.json.JSONObject;

/**
 * Registers a downline (D0001=0101: name, address, markup, phone) and lists the registrations sent
 * so far (G0001=H1001 "daftarkanagen", 20 a page) with DaftarkanAgenAdapter.
 */
public class DaftarkanAgenActivity extends SaldoBaseActivity {

    private DaftarkanagenBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 35 edge-to-edge is enforced for apps targeting it, so it is enabled explicitly
        // there, before super.onCreate. jagaTepi is applied to the root at the end of onCreate.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        binding = DaftarkanagenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An absent or empty title keeps the layout's default heading.
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        binding.btnShowDaftarkanAgen.setOnClickListener(v -> tampilForm(true));
        binding.btnBatalDaftarkanAgen.setOnClickListener(v -> tampilForm(false));
        binding.btnSubmitDaftarkanAgen.setOnClickListener(v -> {
            String nama = binding.nama.getText().toString().trim();
            String nohp = binding.nohp.getText().toString().trim();
            String alamat = binding.alamat.getText().toString().trim();
            String markup = binding.markup.getText().toString().trim();
            // Markup is the only optional field. The other three must be non-blank after trimming,
            // or nothing is sent.
            if (nama.isEmpty() || nohp.isEmpty() || alamat.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                return;
            }
            // An empty markup goes as "0", and a non-empty one goes as typed.
            KirimPendaftaran(nama, nohp, alamat, markup.isEmpty() ? "0" : markup);
        });

        // Registers the "daftarkanagen" list with the four keys each row keeps. daftar is the list
        // both the page loader and the adapter use.
        initHalaman("daftarkanagen", new String[]{"idinbox", "pesan", "status", "tanggal"}, "idinbox", "status",
                binding.list, binding.hasilpencarian, new DaftarkanAgenAdapter(this, daftar));
        initUser();
        jagaTepi(binding.getRoot());
    }

    @Override
    protected void onUserReady() {
        // Asks for page 0 here, because the request needs the member.
        GetHalaman(0);
    }

    private void tampilForm(boolean tampil) {
        // The open button and the form swap visibility, so exactly one of them is shown at a time.
        binding.layoutbutton.setVisibility(tampil ? View.GONE : View.VISIBLE);
        binding.layoutform.setVisibility(tampil ? View.VISIBLE : View.GONE);
    }

    public void KirimPendaftaran(String nama, String nohp, String alamat, String markup) {
        // The arguments go as idmem, nama, alamat, markup, nohp, which is not the order this
        // method takes them in.
        DaftarkanAgenRequest.kirimPendaftaran(this, userApp.getIdmem(), nama, alamat, markup, nohp, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    // When jawabanAkun returns false, nothing is shown and the list is not
                    // reloaded.
                    if (jawabanAkun(response)) {
                        // The 0101 message is decrypted with an empty key argument. A missing 0101
                        // or 0001 throws into the catch below, which skips both the dialog and the
                        // reload.
                        String vpesan = new String(mcrypt.decrypt(response.getString("0101"), ""));
                        if ("00".equals(response.getString("0001"))) {
                            // The fields are cleared and the form closed only on "00". A refused
                            // entry therefore stays in the form for editing.
                            binding.nama.setText("");
                            binding.nohp.setText("");
                            binding.alamat.setText("");
                            binding.markup.setText("");
                            tampilForm(false);
                            UserFunctions.alertDialog1Btn(DaftarkanAgenActivity.this, getString(R.string.berhasil), vpesan, getString(R.string.ok), null, false);
                        } else {
                            UserFunctions.alertDialog1Btn(DaftarkanAgenActivity.this, getString(R.string.gagal), vpesan, getString(R.string.ok), null, true);
                        }
                        // A refused registration is listed too.
                        GetHalaman(0);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A connection failure leaves the form and its contents as they were.
                errorKoneksi(false);
            }
        });
    }
}
