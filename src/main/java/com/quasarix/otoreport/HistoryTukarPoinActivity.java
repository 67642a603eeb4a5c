/*
 * Shows the agent's reward-redemption rows through the base class's list support, configured with
 * seven column keys, a key column, a title column and a row adapter. The list request is sent only
 * from onUserReady, not from onCreate, so initUser is started after the list is set up. A tapped
 * row's map fills a detail layout that is shown in a dialog.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DetailtukarhadiahBinding;
import com.quasarix.otoreport.databinding.HistorytukarpoinBinding;

import java.util.HashMap;

/**
 * The agent's reward redemptions (layout historytukarpoin, H1001 "tkrpoin"); a row opens its
 * detail (detailtukarhadiah). Opened after a redemption in TukarPoinActivity.
 */
public class HistoryTukarPoinActivity extends SaldoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistorytukarpoinBinding binding = HistorytukarpoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initDaftar("tkrpoin", new String[]{"kodedata", "hadiah", "poin", "keterangan", "selesai", "tgl_tukar", "tgl_proses"}, "kodedata", "hadiah",
                binding.list, binding.hasilpencarian, new HistoryTukarPoinAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        DetailtukarhadiahBinding detail = DetailtukarhadiahBinding.inflate(getLayoutInflater());
        detail.tanggal.setText(row.get("tgl_tukar"));
        detail.hadiah.setText(row.get("hadiah"));
        detail.poinhadiah.setText(row.get("poin"));
        detail.status.setText(row.get("keterangan"));
        String diproses = row.get("tgl_proses");
        // A missing or empty processing date shows as "-" instead of a blank field.
        detail.tgldiproses.setText(diproses == null || diproses.isEmpty() ? "-" : diproses);

        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(this).setView(detail.getRoot()).setPositiveButton(R.string.ok, null).show();
    }
}
