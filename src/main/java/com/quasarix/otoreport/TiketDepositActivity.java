/*
 * Lets the user top up the balance with a deposit ticket, and picks one of two layouts from
 * setting.LANG, so exactly one of binding and bindingMY is set. Later code checks binding for null
 * to tell which layout is active. onCreate wires the buttons and calls initUser, and onUserReady
 * then loads the explanation text and, in the "id" layout only, the ticket list.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.view.View;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TiketdepositBinding;
import com.quasarix.otoreport.databinding.TiketdepositMyBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.request.DetailTiketDepositRequest;
import com.quasarix.otoreport.network.request.TiketDepositMYRequest;
import com.quasarix.otoreport.network.request.TiketDepositRequest;

import java.util.HashMap;

/**
 * Balance top-up by deposit ticket (Tab1 "menutambahsaldo"). With LANG "id" the amount makes a
 * ticket (1011) whose transfer amount the server answers, above the list of tickets (H1001
 * "tktdeposit"; a tap shows its detail, 1012). Any other LANG uses the tiketdeposit_my form:
 * bank, amount, date and time of a transfer already made (10108). Both show the server's
 * explanation (act txttkt).
 */
public class TiketDepositActivity extends SaldoBaseActivity {

    private TiketdepositBinding binding;
    private TiketdepositMyBinding bindingMY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the "id" layout has a ticket list.
        if ("id".equals(setting.LANG)) {
            binding = TiketdepositBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The form starts hidden behind its show button.
            tampilForm(false);
            binding.btnShowTiketDeposit.setOnClickListener(v -> tampilForm(true));
            binding.btnBatalTiketDeposit.setOnClickListener(v -> tampilForm(false));
            binding.btnSubmitTiketDeposit.setOnClickListener(v -> {
                String nominal = binding.nominal.getText().toString().trim();
                // Only emptiness is checked here; the amount is sent as typed.
                if (nominal.isEmpty()) {
                    HelperFunctions.showToast(this, R.string.silakanisijumlah);
                } else {
                    ProsesTiket(nominal);
                }
            });

            // Tickets are listed by these keys, and a tap on a row reaches onRowClick.
            initDaftar("tktdeposit", new String[]{"iddata", "kode", "jumlah", "status", "waktu"}, "iddata", "kode",
                    binding.list, binding.hasilpencarian, new TiketDepositAdapter(this, daftar));
        } else {
            bindingMY = TiketdepositMyBinding.inflate(getLayoutInflater());
            setContentView(bindingMY.getRoot());

            bindingMY.btnSubmitTiketDeposit.setOnClickListener(v -> {
                String bank = bindingMY.bank.getText().toString().trim();
                String nominal = bindingMY.nominal.getText().toString().trim();
                String tanggal = bindingMY.date.getText().toString().trim();
                String jam = bindingMY.time.getText().toString().trim();
                if (nominal.isEmpty()) {
                    HelperFunctions.showToast(this, R.string.silakanisijumlah);
                } else if (bank.isEmpty() || tanggal.isEmpty() || jam.isEmpty()) {
                    HelperFunctions.showToast(this, R.string.semuawajibdiisi);
                } else {
                    ProsesTiketMY(bank, nominal, tanggal, jam);
                }
            });
        }

        initUser();
    }

    private void tampilForm(boolean tampil) {
        // Showing the form hides the buttons; hiding it also clears the amount.
        binding.layoutbutton.setVisibility(tampil ? View.GONE : View.VISIBLE);
        binding.layoutFormTiketDeposit2.setVisibility(tampil ? View.VISIBLE : View.GONE);
        if (!tampil) {
            binding.nominal.setText("");
        }
    }

    @Override
    protected void onUserReady() {
        TiketDepositMYRequest.getTextTiket(this, userApp.getIdmem(), bilaBerhasil(true, result -> {
            CharSequence desc = HelperFunctions.fromHtml(result.optString("desc"));
            // Whichever binding was inflated gets the text.
            if (binding != null) {
                binding.keterangandeposit.setText(desc);
            } else {
                bindingMY.keterangandeposit.setText(desc);
            }
        }));
        // The "id" layout loads its list from the first page, "0".
        if (binding != null) {
            GetDaftar("0");
        }
    }

    private void ProsesTiket(String nominal) {
        TiketDepositRequest.prosesTiketDeposit(this, userApp.getIdmem(), nominal, bilaBerhasil(false, result -> {
            // After a ticket is created the form is closed, and OK reloads the list so the new
            // ticket appears.
            tampilForm(false);
            UserFunctions.alertDialog1Btn(TiketDepositActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> GetDaftar("0"), false);
        }));
    }

    private void ProsesTiketMY(String bank, String nominal, String tanggal, String jam) {
        TiketDepositMYRequest.prosesTiket(this, userApp.getIdmem(), bank, nominal, tanggal, jam, bilaBerhasil(false, result -> {
            // The form is cleared after a successful send.
            bindingMY.bank.setText("");
            bindingMY.nominal.setText("");
            bindingMY.date.setText("");
            bindingMY.time.setText("");
            UserFunctions.alertDialog1Btn(TiketDepositActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> {
            }, true);
        }));
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        // The ticket code is both the request key and the dialog title.
        DetailTiketDepositRequest.getDetailTiket(this, userApp.getIdmem(), row.get("kode"), bilaBerhasil(false, result -> {
            UserFunctions.alertDialog1Btn(TiketDepositActivity.this, row.get("kode"), pesan(result), getString(R.string.ok), () -> {
            }, true);
        }));
    }
}
