/*
 * Sets up the downline list through the base activity's paging helpers and requests page 0 once
 * the user is ready. A non-empty "title" extra replaces the section heading.
 */
package com.quasarix.otoreport;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.ListdownlineBinding;

/**
 * Lists the member's downlines (G0001=H1001 "listdownline", 20 a page) with ListDownlineAdapter.
 */
public class ListDownlineActivity extends SaldoBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on only from API 35, before super.onCreate. jagaTepi is applied
        // to the root once the content view is set.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        ListdownlineBinding binding = ListdownlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        // The key arguments "iddata" and "kodereseller" must be names from the column list given
        // just before them.
        initHalaman("listdownline", new String[]{"iddata", "kodereseller", "nama", "saldo", "upline", "markup", "downline", "status", "keterangan"}, "iddata", "kodereseller",
                binding.list, binding.hasilpencarian, new ListDownlineAdapter(this, daftar));
        initUser();
        jagaTepi(binding.getRoot());
    }

    @Override
    protected void onUserReady() {
        GetHalaman(0);
    }
}
