/*
 * Commission-to-balance screen. Each user emission refreshes the agent code and commission, and
 * the first emission with a member id fetches the server's explanation. Submit sends a non-empty
 * trimmed amount as an exchange. Only an answer that cekJawaban accepts clears the field and shows
 * the server's message.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TukarkomisiBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.request.TukarKomisiRequest;

/**
 * Commission to balance (Tab1 "menutukarkomisi"): shows the agent's commission and the server's
 * explanation (act txttkrkms), then exchanges the typed amount (10105).
 */
public class TukarKomisiActivity extends SaldoBaseActivity {

    private TukarkomisiBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TukarkomisiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSubmitTukarKomisi.setOnClickListener(v -> {
            // Trimmed, so an amount of only spaces counts as empty and sends nothing.
            String jumlah = binding.jumlahkomisi.getText().toString().trim();
            if (jumlah.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisijumlah);
            } else {
                ProsesTukar(jumlah);
            }
        });

        // Called after the listener is set; the observer it registers fills the labels and starts
        // onUserReady at most once.
        initUser();
    }

    @Override
    protected void onUserChanged() {
        binding.kodeagen.setText(userApp.getIdmem());
        binding.komisiagen.setText(userApp.getKomisi());
    }

    @Override
    protected void onUserReady() {
        // With baca true, an answer that carries the account keys but no code is also accepted.
        // desc is HTML and is shown as styled text.
        TukarKomisiRequest.getKeterangan(this, userApp.getIdmem(), bilaBerhasil(true, result -> {
            binding.keterangan.setText(HelperFunctions.fromHtml(result.optString("desc")));
        }));
    }

    private void ProsesTukar(String jumlah) {
        // With baca false, only a "00" answer reaches this lambda; on any other answer the field
        // keeps the typed amount.
        TukarKomisiRequest.prosesTukar(this, userApp.getIdmem(), jumlah, bilaBerhasil(false, result -> {
            binding.jumlahkomisi.setText("");
            UserFunctions.alertDialog1Btn(TukarKomisiActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> {
            }, true);
        }));
    }
}
