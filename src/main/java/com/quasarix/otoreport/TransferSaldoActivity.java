package com.quasarix.otoreport;

import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.TransferSaldoBaseActivity;
import com.quasarix.otoreport.databinding.TransfersaldoBinding;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.TransferSaldoRequest;

/**
 * Balance transfer to a downline (ProsesMenu 496448, extras title and jenis): a form for the
 * destination, amount and message (1010) above the list of transfers (H1001 "trfsaldo").
 */
public class TransferSaldoActivity extends TransferSaldoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransfersaldoBinding binding = TransfersaldoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTransfer(binding.getRoot(), "trfsaldo", binding.btnShowTransferSaldo, binding.btnBatalTransferSaldo, binding.btnSubmitTransferSaldo,
                binding.layoutFormTransferSaldo2, new TransferSaldoAdapter(this, daftar));
    }

    @Override
    protected void kirimTransfer(String nomor, String jumlah, String pesan, ApiCallback callback) {
        TransferSaldoRequest.prosesTransferSaldo(this, userApp.getIdmem(), nomor, jumlah, pesan, callback);
    }
}
