package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.databinding.LupakodeagenBinding;
import com.quasarix.otoreport.library.HelperFunctions;

/**
 * Lupa kode agen: nomor HP yang terdaftar dikirim ke server (LupaKodeAgenHelper), yang mengirim
 * kode agen ke nomor itu lewat SMS atau WA. Pilihan saluran mengikuti pref lupaidvia (config "via"):
 * bila SMS dan WA sama-sama tersedia, tampil dua tombol (grupbtn2), selain itu satu tombol Kirim.
 */
public class LupaKodeAgenActivity extends AppCompatActivity {

    String regId;
    String jeniskirim = "SMS";

    private LupakodeagenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LupakodeagenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LupaKodeAgenHelper.initLKAEdgeToEdge(this);

        String via = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("lupaidvia", "");

        if (via.toUpperCase().contains("SMS") && via.toUpperCase().contains("WA")) {
            binding.grupbtn1.setVisibility(View.GONE);
            binding.grupbtn2.setVisibility(View.VISIBLE);
        } else {
            if (!via.isEmpty()) {
                jeniskirim = via;
            }
            binding.grupbtn1.setVisibility(View.VISIBLE);
            binding.grupbtn2.setVisibility(View.GONE);
        }

        binding.btnKirim.setOnClickListener(v -> kirim(jeniskirim));
        binding.btnKirimSMS.setOnClickListener(v -> kirim("SMS"));
        binding.btnKirimWA.setOnClickListener(v -> kirim("WA"));
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnCancel2.setOnClickListener(v -> finish());
    }

    private void kirim(String jenis) {
        if (binding.inputnohp.getText().toString().trim().isEmpty()) {
            HelperFunctions.showToast(this, R.string.silakanisiHP);
            return;
        }
        jeniskirim = jenis;
        LupaKodeAgenHelper.prosesLupaKodeAgen(this);
    }
}
