package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.PilihkategoriBinding;
import com.quasarix.otoreport.network.request.PilihKategoriRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Regions (categories) of the bill type in "jenis", e.g. XPAM (PDAM) or XPBB (PBB), from P1101. The
 * chosen region opens its product list with every extra of the caller passed on, and jenis, title,
 * subkategori and flowmenu set for the region.
 */
public class PilihKategoriActivity extends SaldoBaseActivity {

    private PilihkategoriBinding binding;
    private KategoriAdapter adapter;
    private String jenis = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PilihkategoriBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        jenis = Objects.toString(intent.getStringExtra("jenis"), "");
        setTitle(Objects.toString(intent.getStringExtra("title"), ""));

        binding.nodata.setVisibility(View.GONE);
        adapter = new KategoriAdapter(this, daftar);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> pilihKategori(adapter.getItem(position)));

        // The list is asked for once, on the first user data that holds a member id.
        initUser();
    }

    @Override
    protected void onUserReady() {
        PilihKategoriRequest.getListKategori(this, userApp.getIdmem(), jenis, "",
                bilaAdaDaftar(result -> isiKategori(result, daftar, adapter, binding.nodata, binding.silakanpilih)));
    }

    /**
     * The rows of a category answer (0101, every key of each) replace list; nodata shows for none,
     * silakanpilih otherwise. Also used by SubKategoriActivity.
     */
    static void isiKategori(JSONObject result, ArrayList<HashMap<String, String>> list, BaseAdapter adapter, View nodata, View silakanpilih) throws Exception {
        JSONArray data = result.getJSONArray("0101");
        list.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            for (Iterator<String> it = item.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, item.optString(key));
            }
            list.add(map);
        }
        adapter.notifyDataSetChanged();
        boolean kosong = list.isEmpty();
        nodata.setVisibility(kosong ? View.VISIBLE : View.GONE);
        silakanpilih.setVisibility(kosong ? View.GONE : View.VISIBLE);
    }

    private void pilihKategori(HashMap<String, String> item) {
        Intent intent = new Intent(this, PilihProdukActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("jenis", Objects.toString(item.get("itemId"), ""));
        intent.putExtra("title", Objects.toString(item.get("nama"), ""));
        intent.putExtra("subkategori", "1");
        intent.putExtra("flowmenu", "2");
        startActivity(intent);
    }
}
