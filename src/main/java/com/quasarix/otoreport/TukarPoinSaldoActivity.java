/*
 * Points-to-balance screen, with the same flow as the commission exchange but with points. Each
 * user emission refreshes the agent code and points, and once the member id is known the server's
 * explanation is loaded. A non-empty trimmed amount is sent as a points exchange, and a "00"
 * answer clears the field and shows the server's message. Tapping the points label opens the
 * rewards screen.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TukarpoinsaldoBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.request.TukarPoinRequest;

/**
 * Points to balance (Tab1 "menutukarpoin"): shows the agent's points and the server's
 * explanation (act txttkrpnsld), then exchanges the typed number of points (10104). A tap on the
 * points opens the rewards for points (TukarPoinActivity).
 */
public class TukarPoinSaldoActivity extends SaldoBaseActivity {

    private TukarpoinsaldoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TukarpoinsaldoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The points label doubles as the link to the rewards for points.
        binding.poinagen.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), TukarPoinActivity.class)));
        binding.btnSubmitTukarPoinSaldo.setOnClickListener(v -> {
            String jumlah = binding.jumlahpoin.getText().toString().trim();
            if (jumlah.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisijumlah);
            } else {
                ProsesTukar(jumlah);
            }
        });

        initUser();
    }

    @Override
    protected void onUserChanged() {
        binding.kodeagen.setText(userApp.getIdmem());
        binding.poinagen.setText(userApp.getPoin());
    }

    @Override
    protected void onUserReady() {
        // Loaded once rather than on each emission, because onUserReady runs only for the first
        // emission with a member id.
        TukarPoinRequest.getKeterangan(this, userApp.getIdmem(), bilaBerhasil(true, result -> {
            binding.keterangan.setText(HelperFunctions.fromHtml(result.optString("desc")));
        }));
    }

    private void ProsesTukar(String jumlah) {
        // The amount goes as typed text; only a "00" answer clears it and shows the message
        // decrypted from 0101.
        TukarPoinRequest.prosesTukarPoin(this, userApp.getIdmem(), jumlah, bilaBerhasil(false, result -> {
            binding.jumlahpoin.setText("");
            UserFunctions.alertDialog1Btn(TukarPoinSaldoActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> {
            }, true);
        }));
    }
}
