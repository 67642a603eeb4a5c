/*
 * Cross-line balance transfer screen. It inflates its own layout and hands the base its list type
 * "trfsaldolintas", its show, cancel and submit buttons, the form layout and an adapter over the
 * inherited rows. It then supplies the one request that differs from the plain transfer:
 * prosesTransferSaldoLintas, sent under the current member id.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.TransferSaldoBaseActivity;
import com.quasarix.otoreport.databinding.TransfersaldolintasBinding;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.TransferSaldoRequest;

/**
 * Cross-line balance transfer (ProsesMenu 512526, extras title and jenis): a form for the
 * destination, amount and message (0011) above the list of transfers (H1001 "trfsaldolintas").
 */
public class TransferSaldoLintasActivity extends TransferSaldoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransfersaldolintasBinding binding = TransfersaldolintasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter wraps the inherited daftar list, so rows the base adds to it appear in this
        // list.
        initTransfer(binding.getRoot(), "trfsaldolintas", binding.btnShowTransferSaldoLintas, binding.btnBatalTransferSaldoLintas, binding.btnSubmitTransferSaldoLintas,
                binding.layoutFormTransferSaldoLintas2, new TransferSaldoLintasAdapter(this, daftar));
    }

    @Override
    protected void kirimTransfer(String nomor, String jumlah, String pesan, ApiCallback callback) {
        // Destination, amount and message are passed on unchanged; the caller's callback receives
        // the answer.
        TransferSaldoRequest.prosesTransferSaldoLintas(this, userApp.getIdmem(), nomor, jumlah, pesan, callback);
    }
}
