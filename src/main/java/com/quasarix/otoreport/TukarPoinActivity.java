/*
 * Rewards-for-points screen. It wires the base's paged "hadiah" list to this layout; iddata marks
 * the show-more row and nama carries its caption. The first page is requested once the member id
 * is known, and each user emission refreshes the points label. Tapping a reward opens a detail
 * dialog that compares the agent's points with the reward's. Redeeming by code with a "00" answer
 * shows the server's message, whose OK opens the redemption history.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DetailhadiahBinding;
import com.quasarix.otoreport.databinding.TukarpoinBinding;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.request.TukarHadiahRequest;

import java.util.HashMap;

/**
 * Rewards for points (layout tukarpoin): the agent's points and the rewards (H1001 "hadiah"). A
 * reward opens its detail (detailhadiah); redeeming it (10103) leads to the redemption history.
 */
public class TukarPoinActivity extends SaldoBaseActivity {

    private TukarpoinBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TukarpoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initDaftar("hadiah", new String[]{"iddata", "kode", "nama", "poin", "gambar"}, "iddata", "nama",
                binding.list, binding.keterangan, new TukarPoinAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserChanged() {
        binding.kodeagen.setText(userApp.getIdmem());
        binding.poinagen.setText(userApp.getPoin());
    }

    @Override
    protected void onUserReady() {
        // Offset "0" asks for the first page; isiDaftar clears the rows when the returned next
        // offset is 20 or less.
        GetDaftar("0");
    }

    /**
     * Keeps only the digits of a formatted number, so "1.250 poin" gives 1250; null or a string
     * with no digits gives 0 instead of a parse exception.
     */
    private static long angka(String s) {
        String digit = s == null ? "" : s.replaceAll("[^0-9]", "");
        return digit.isEmpty() ? 0 : Long.parseLong(digit);
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        DetailhadiahBinding detail = DetailhadiahBinding.inflate(getLayoutInflater());
        // The dialog is created before the buttons are wired, so their listeners can dismiss it.
        AlertDialog alert = new AlertDialog.Builder(this).setView(detail.getRoot()).create();

        detail.namahadiah.setText(row.get("nama"));
        detail.kodehadiah.setText(row.get("kode"));
        detail.poinhadiah.setText(row.get("poin"));
        detail.keterangan.setText(getString(R.string.poinanda, userApp.getPoin()));
        // The image address is the configured host, then images/hadiah/, then the row's file name.
        Glide.with(this).load(setting.host + "images/hadiah/" + row.get("gambar")).into(detail.gambarhadiah);

        // Too few points: the disabled button replaces the redeem button.
        boolean cukup = angka(userApp.getPoin()) >= angka(row.get("poin"));
        // Equal points are enough: with 500 points, a 500-point reward shows the redeem button.
        detail.btnTukarPoin.setVisibility(cukup ? View.VISIBLE : View.GONE);
        detail.btnDisable.setVisibility(cukup ? View.GONE : View.VISIBLE);

        detail.btnCancel.setOnClickListener(v -> alert.dismiss());
        detail.btnTukarPoin.setOnClickListener(v -> {
            // The detail dialog is closed first, so the answer's dialog does not appear over it.
            alert.dismiss();
            ProsesTukar(row.get("kode"));
        });
        alert.show();
    }

    private void ProsesTukar(String kode) {
        TukarHadiahRequest.prosesTukar(this, userApp.getIdmem(), kode, bilaBerhasil(false, result -> {
            // False is passed where the exchange screens pass true for the dialog's cancel flag;
            // OK starts the redemption history.
            UserFunctions.alertDialog1Btn(TukarPoinActivity.this, getString(R.string.berhasil), pesan(result), getString(R.string.ok),
                    () -> startActivity(new Intent(getApplicationContext(), HistoryTukarPoinActivity.class)), false);
        }));
    }
}
