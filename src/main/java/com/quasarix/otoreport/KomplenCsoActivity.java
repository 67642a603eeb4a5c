/*
 * Shows the customer-service messages through the base activity's list helpers and sends new ones
 * with CsoRequest. The field starts with the configured pesanpretext text. The list is requested
 * from onUserReady, and again after each successful send, which also puts the prefilled text back
 * into the field.
 */
package com.quasarix.otoreport;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.KomplencsoBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.network.request.CsoRequest;

/**
 * Chat with customer service (drawer "Chat CS", shown when config kontakcs is set): the messages,
 * newest first (H1001 "cso"), and a field prefilled with config pesanpretext to send one (1101).
 */
public class KomplenCsoActivity extends SaldoBaseActivity {

    private KomplencsoBinding binding;
    private String pesanpretext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KomplencsoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The contact from pref kontakcs is formatted into the explanation text, as "" when it is
        // unset.
        binding.keterangancso.setText(getString(R.string.keterangancso, pref.getString("kontakcs", "")));
        pesanpretext = pref.getString("pesanpretext", "");
        binding.textchat.setText(pesanpretext);

        binding.btnChat.setOnClickListener(v -> {
            String pesan = binding.textchat.getText().toString().trim();
            // The text is trimmed first, so a message of only spaces is rejected with the toast
            // instead of being sent.
            if (pesan.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
            } else {
                KirimPesan(pesan);
            }
        });

        // The list helpers are set up before initUser, so the list and its adapter over daftar
        // already exist when onUserReady asks for the first page.
        initDaftar("cso", new String[]{"iddata", "kode", "tgl", "pesan", "jenis", "status"}, "iddata", "kode",
                binding.list, binding.hasilpencarian, new CsoAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    private void KirimPesan(String pesan) {
        // Only a successful answer resets the field to pesanpretext and reloads the list from "0".
        // On failure the typed text stays in the field.
        CsoRequest.kirimPesan(this, userApp.getIdmem(), pesan, bilaBerhasil(false, result -> {
            binding.textchat.setText(pesanpretext);
            GetDaftar("0");
        }));
    }
}
