package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.PilihsubkategoriBinding;
import com.quasarix.otoreport.network.request.MultiSubKategoriRequest;

import java.util.HashMap;
import java.util.Objects;

/**
 * Sub-categories of the group in "grupkategori" (P1110). A sub-category with children opens this
 * screen again for its own code; any other opens its product list. Every extra of the caller is
 * passed on, with jenis, title, subkategori and flowmenu set for the chosen sub-category.
 */
public class SubKategoriActivity extends SaldoBaseActivity {

    private PilihsubkategoriBinding binding;
    private SubKategoriAdapter adapter;
    private String grupkategori = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PilihsubkategoriBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        grupkategori = Objects.toString(intent.getStringExtra("grupkategori"), "");
        if (grupkategori.isEmpty()) {
            grupkategori = Objects.toString(intent.getStringExtra("jenis"), "");
        }
        setTitle(Objects.toString(intent.getStringExtra("title"), ""));

        binding.nodata.setVisibility(View.GONE);
        adapter = new SubKategoriAdapter(this, daftar);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> pilihSubKategori(adapter.getItem(position)));

        // The list is asked for once, on the first user data that holds a member id.
        initUser();
    }

    @Override
    protected void onUserReady() {
        MultiSubKategoriRequest.getListKategori(this, userApp.getIdmem(), grupkategori, "", "",
                bilaAdaDaftar(result -> PilihKategoriActivity.isiKategori(result, daftar, adapter, binding.nodata, binding.silakanpilih)));
    }

    private void pilihSubKategori(HashMap<String, String> item) {
        String kode = Objects.toString(item.get("itemId"), "");
        boolean adaAnak = "1".equals(item.get("haschild"));
        Intent intent = new Intent(this, adaAnak ? SubKategoriActivity.class : PilihProdukActivity.class);
        intent.putExtras(getIntent());
        if (adaAnak) {
            intent.putExtra("grupkategori", kode);
        }
        intent.putExtra("jenis", kode);
        intent.putExtra("title", Objects.toString(item.get("nama"), ""));
        intent.putExtra("subkategori", "1");
        intent.putExtra("flowmenu", adaAnak ? "7" : "2");
        startActivity(intent);
    }
}
