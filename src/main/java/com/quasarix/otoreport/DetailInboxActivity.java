package com.quasarix.otoreport;

import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.DetailinboxBinding;
import com.quasarix.otoreport.library.HelperFunctions;

import java.util.HashMap;

/**
 * One message of the inbox, from the row HistoryInboxActivity puts in extra "data" (keys kode,
 * tgl, pesan, jenis). "outbox" is a message from the server, anything else one the member sent.
 */
public class DetailInboxActivity extends NotifikasiActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailinboxBinding binding = DetailinboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        if (data == null) {
            finish();
            return;
        }
        binding.pengirim.setText(data.get("kode"));
        binding.tanggal.setText(data.get("tgl"));
        binding.jenis.setText("outbox".equals(data.get("jenis")) ? R.string.pesanmasuk : R.string.pesanterkirim);
        binding.pesan.setText(HelperFunctions.fromHtml(data.get("pesan")));
    }
}
