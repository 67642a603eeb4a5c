package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.View;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TransfersaldolintasBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.TransferSaldoRequest;

import org.json.JSONObject;

/**
 * Cross-line balance transfer (ProsesMenu 512526, extras title and jenis): a form for the
 * destination, amount and message (0011) above the list of transfers (H1001 "trfsaldolintas").
 */
public class TransferSaldoLintasActivity extends SaldoBaseActivity {

    private TransfersaldolintasBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransfersaldolintasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            binding.JudulSection.setText(title);
        }

        // contact, scanner and voice input are not offered
        binding.btnAddNo.setVisibility(View.GONE);
        binding.btnScanner.setVisibility(View.GONE);
        binding.btnVoice.setVisibility(View.GONE);
        tampilForm(false);

        binding.btnShowTransferSaldoLintas.setOnClickListener(v -> tampilForm(true));
        binding.btnBatalTransferSaldoLintas.setOnClickListener(v -> tampilForm(false));
        binding.btnSubmitTransferSaldoLintas.setOnClickListener(v -> {
            String nomor = binding.idmember.getText().toString().trim();
            String jumlah = binding.jumlah.getText().toString().trim();
            String pesan = binding.keteranganTrf.getText().toString().trim();
            if (nomor.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisiidmember);
            } else if (jumlah.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisijumlah);
            } else {
                UserFunctions.alertDialog2Btn(this, getString(R.string.konfirmasi), getString(R.string.andayakin),
                        getString(R.string.ya), () -> ProsesTransfer(nomor, jumlah, pesan),
                        getString(R.string.tidak), () -> {
                        });
            }
        });

        initDaftar("trfsaldolintas", new String[]{"iddata", "pesan", "status", "tanggal"}, "iddata", "status",
                binding.list, binding.hasilpencarian, new TransferSaldoLintasAdapter(this, daftar));
        initUser();
    }

    private void tampilForm(boolean tampil) {
        binding.layoutbutton.setVisibility(tampil ? View.GONE : View.VISIBLE);
        binding.layoutFormTransferSaldoLintas2.setVisibility(tampil ? View.VISIBLE : View.GONE);
        if (!tampil) {
            binding.idmember.setText("");
            binding.jumlah.setText("");
            binding.keteranganTrf.setText("");
        }
    }

    @Override
    protected void onUserChanged() {
        binding.keterangan.setText(getString(R.string.infosaldoanda, userApp.getSaldo()));
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    private void ProsesTransfer(String nomor, String jumlah, String pesan) {
        TransferSaldoRequest.prosesTransferSaldoLintas(this, userApp.getIdmem(), nomor, jumlah, pesan, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (cekJawaban(result, false)) {
                    tampilForm(false);
                    UserFunctions.alertDialog1Btn(TransferSaldoLintasActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> GetDaftar("0"), false);
                }
            }

            @Override
            public void onError(String errorMessage) {
                gagalKoneksi();
            }
        });
    }
}
