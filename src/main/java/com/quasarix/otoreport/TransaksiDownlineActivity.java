/*
 * Lists the downlines with their counts of today's successful and failed transactions, in pages.
 * onCreate sets up the paged list with its keys and adapter and calls initUser, and onUserReady
 * loads the first page.
 */
package com.quasarix.otoreport;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.TransaksidownlineBinding;

/**
 * Today's successful and failed transaction counts of each downline (G0001=H1001 "trxdownline",
 * 20 a page) with TrxDownlineAdapter.
 */
public class TransaksiDownlineActivity extends SaldoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        TransaksidownlineBinding binding = TransaksidownlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing or empty title leaves the layout's default heading.
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        // Rows are built from these keys.
        initHalaman("trxdownline", new String[]{"iddata", "kodereseller", "nama", "saldo", "upline", "trxtoday", "trxgagaltoday", "downline", "status", "keterangan"}, "iddata", "kodereseller",
                binding.list, binding.hasilpencarian, new TrxDownlineAdapter(this, daftar));
        initUser();
        // jagaTepi is given the root view after edge-to-edge is switched on.
        jagaTepi(binding.getRoot());
    }

    @Override
    protected void onUserReady() {
        // Paging starts at page 0.
        GetHalaman(0);
    }
}
