/*
 * Shows the member's messages and sends new ones. initDaftar registers the "inbox" list with its
 * keys and adapter, and onUserReady loads it from "0". onRowClick passes the whole row map to
 * DetailInboxActivity. After a successful send, the field is cleared and the list is reloaded so
 * that the new message appears.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.HistoryinboxBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.network.request.MessengerRequest;

import java.util.HashMap;

/**
 * Kotak masuk (drawer "Kotak Masuk"): the member's messages, newest first (H1001 "inbox"), and a
 * field to send a message (1100). A tapped message opens DetailInboxActivity.
 */
public class HistoryInboxActivity extends SaldoBaseActivity {

    private HistoryinboxBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HistoryinboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnChat.setOnClickListener(v -> {
            String pesan = binding.textchat.getText().toString().trim();
            // Blank or whitespace-only text gets a toast and no request is sent.
            if (pesan.isEmpty()) {
                HelperFunctions.showToast(this, R.string.semuawajibdiisi);
            } else {
                KirimPesan(pesan);
            }
        });

        initDaftar("inbox", new String[]{"iddata", "kode", "tgl", "pesan", "jenis", "status"}, "iddata", "kode",
                binding.list, binding.keteranganmessenger, new InboxAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        Intent intent = new Intent(this, DetailInboxActivity.class);
        // A HashMap is Serializable, so the whole row travels as one extra. DetailInboxActivity
        // reads kode, tgl, pesan and jenis from it.
        intent.putExtra("data", row);
        startActivity(intent);
    }

    private void KirimPesan(String pesan) {
        MessengerRequest.kirimPesan(this, userApp.getIdmem(), pesan, bilaBerhasil(false, result -> {
            // The field is cleared only in this success handler, so after a failed send the text
            // stays in the field.
            binding.textchat.setText("");
            GetDaftar("0");
        }));
    }
}
