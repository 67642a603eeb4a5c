package com.quasarix.otoreport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.PilihkategoriBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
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
public class PilihKategoriActivity extends NotifikasiActivity {

    private PilihkategoriBinding binding;
    private final ArrayList<HashMap<String, String>> kategoriList = new ArrayList<>();
    private KategoriAdapter adapter;
    private UserApp userApp = new UserApp();
    private GlobalVariables globvar;
    private String jenis = "";
    /**
     * The list is asked for once, on the first user data that holds a member id.
     */
    private boolean sudahoncreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PilihkategoriBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        Intent intent = getIntent();
        jenis = Objects.toString(intent.getStringExtra("jenis"), "");
        setTitle(Objects.toString(intent.getStringExtra("title"), ""));

        binding.nodata.setVisibility(View.GONE);
        adapter = new KategoriAdapter(this, kategoriList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> pilihKategori(adapter.getItem(position)));

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserApp().observe(this, updatedUserApp -> {
            userApp = updatedUserApp;
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                sudahoncreate = true;
                getKategori();
            }
        });
    }

    private void getKategori() {
        PilihKategoriRequest.getListKategori(this, userApp.getIdmem(), jenis, "", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result != null && "00".equals(result.optString("0001")) && result.optJSONArray("0101") != null) {
                        JSONArray data = result.getJSONArray("0101");
                        kategoriList.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            for (Iterator<String> it = item.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, item.optString(key));
                            }
                            kategoriList.add(map);
                        }
                        adapter.notifyDataSetChanged();
                        boolean kosong = kategoriList.isEmpty();
                        binding.nodata.setVisibility(kosong ? View.VISIBLE : View.GONE);
                        binding.silakanpilih.setVisibility(kosong ? View.GONE : View.VISIBLE);
                    } else {
                        tampilkanJawabanLain(result);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                UserFunctions.alertDialog1Btn(PilihKategoriActivity.this, getString(R.string.gagal), getString(R.string.nointernet), getString(R.string.ok),
                        () -> getOnBackPressedDispatcher().onBackPressed(), true);
            }
        });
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

    /**
     * Answers other than a list: "01" reason, update (UPD), session ended ("04"), anything else.
     */
    private void tampilkanJawabanLain(JSONObject result) throws Exception {
        MCrypt mcrypt = new MCrypt();
        if (result != null && "04".equals(result.optString("0001")) && !result.isNull("0101") && !result.isNull("0102")) {
            String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
            String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
            UserFunctions.alertDialog1Btn(this, judul, pesan, getString(R.string.ok), () -> {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.putExtra("logout", true);
                startActivity(i);
            }, false);
        } else if (result != null && !result.isNull("0001") && !result.isNull("0101")) {
            String pesan = new String(mcrypt.decrypt(result.getString("0101"), ""));
            UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok),
                    () -> getOnBackPressedDispatcher().onBackPressed(), true);
        } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
            String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
            String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
            String tombol = new String(mcrypt.decrypt(result.getString("0103"), ""));
            UserFunctions.alertDialog1Btn(this, judul, pesan, tombol, () -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }, false);
        } else {
            UserFunctions.alertDialog1Btn(this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.kembali), () -> {
                globvar.setIsRunningApp(true);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }, true);
        }
    }
}
