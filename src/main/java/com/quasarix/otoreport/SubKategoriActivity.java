package com.quasarix.otoreport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.PilihsubkategoriBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.MultiSubKategoriRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Sub-categories of the group in "grupkategori" (P1110). A sub-category with children opens this
 * screen again for its own code; any other opens its product list. Every extra of the caller is
 * passed on, with jenis, title, subkategori and flowmenu set for the chosen sub-category.
 */
public class SubKategoriActivity extends NotifikasiActivity {

    private PilihsubkategoriBinding binding;
    private final ArrayList<HashMap<String, String>> subKategoriList = new ArrayList<>();
    private SubKategoriAdapter adapter;
    private UserApp userApp = new UserApp();
    private GlobalVariables globvar;
    private String grupkategori = "";
    /**
     * The list is asked for once, on the first user data that holds a member id.
     */
    private boolean sudahoncreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PilihsubkategoriBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        Intent intent = getIntent();
        grupkategori = Objects.toString(intent.getStringExtra("grupkategori"), "");
        if (grupkategori.isEmpty()) {
            grupkategori = Objects.toString(intent.getStringExtra("jenis"), "");
        }
        setTitle(Objects.toString(intent.getStringExtra("title"), ""));

        binding.nodata.setVisibility(View.GONE);
        adapter = new SubKategoriAdapter(this, subKategoriList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> pilihSubKategori(adapter.getItem(position)));

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserApp().observe(this, updatedUserApp -> {
            userApp = updatedUserApp;
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                sudahoncreate = true;
                getSubKategori();
            }
        });
    }

    private void getSubKategori() {
        MultiSubKategoriRequest.getListKategori(this, userApp.getIdmem(), grupkategori, "", "", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result != null && "00".equals(result.optString("0001")) && result.optJSONArray("0101") != null) {
                        JSONArray data = result.getJSONArray("0101");
                        subKategoriList.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            for (Iterator<String> it = item.keys(); it.hasNext(); ) {
                                String key = it.next();
                                map.put(key, item.optString(key));
                            }
                            subKategoriList.add(map);
                        }
                        adapter.notifyDataSetChanged();
                        boolean kosong = subKategoriList.isEmpty();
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
                UserFunctions.alertDialog1Btn(SubKategoriActivity.this, getString(R.string.gagal), getString(R.string.nointernet), getString(R.string.ok),
                        () -> getOnBackPressedDispatcher().onBackPressed(), true);
            }
        });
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
