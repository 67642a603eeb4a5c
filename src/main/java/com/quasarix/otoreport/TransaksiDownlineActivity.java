package com.quasarix.otoreport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.TransaksidownlineBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Today's successful and failed transaction counts of each downline (G0001=H1001 "trxdownline",
 * 20 a page) with TrxDownlineAdapter.
 */
public class TransaksiDownlineActivity extends NotifikasiActivity {

    private TransaksidownlineBinding binding;
    private GlobalVariables globvar;
    private UserViewModel userViewModel;
    private UserApp userApp = new UserApp();
    private boolean sudahoncreate = false;
    private final ArrayList<HashMap<String, String>> trxList = new ArrayList<>();
    private TrxDownlineAdapter adapter;
    /** Offset of the next page ("0110"). */
    private int intstart = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        binding = TransaksidownlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }

        adapter = new TrxDownlineAdapter(this, trxList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            if ("showmore".equals(trxList.get(position).get("iddata"))) {
                trxList.remove(position);
                adapter.notifyDataSetChanged();
                GetTrxDownline(intstart);
            }
        });

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserApp().observe(this, updatedUserApp -> {
            userApp = updatedUserApp;
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                sudahoncreate = true;
                GetTrxDownline(0);
            }
        });

        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /** Loads the page at offset hstart; offset 0 replaces the list, later pages are appended. */
    public void GetTrxDownline(int hstart) {
        ArrayList<String> parameters = new ArrayList<>(Arrays.asList(Integer.toString(hstart), "", "", ""));
        HistoryRequest.getHistory(this, userApp.getIdmem(), "trxdownline", parameters, 1, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response != null && !response.isNull("0001") && !response.isNull("saldo")) {
                        updateUser(response);
                        if (hstart == 0) {
                            trxList.clear();
                        }
                        int jumlah = response.getInt("1001");
                        intstart = response.getInt("0110");
                        JSONArray rows = response.getJSONArray("0101");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject c = rows.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            for (String k : new String[]{"iddata", "kodereseller", "nama", "saldo", "upline", "trxtoday", "trxgagaltoday", "downline", "status", "keterangan"}) {
                                map.put(k, c.getString(k));
                            }
                            trxList.add(map);
                        }
                        if (jumlah > 0) {
                            binding.hasilpencarian.setText(getString(R.string.menampilkan).concat(" ").concat(response.getString("1110")).concat(" ").concat(getString(R.string.dari)).concat(" ").concat(response.getString("0111")).concat(" ").concat(getString(R.string.data)));
                        } else {
                            binding.hasilpencarian.setText(getString(R.string.nodata));
                        }
                        if (intstart < jumlah) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("iddata", "showmore");
                            map.put("kodereseller", getString(R.string.showmore));
                            trxList.add(map);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        jawabanLain(response);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                UserFunctions.alertDialog1Btn(TransaksiDownlineActivity.this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.kembali), () -> getOnBackPressedDispatcher().onBackPressed(), true);
            }
        });
    }

    private void updateUser(JSONObject response) {
        new TaskRunner().executeAsync(() -> {
            userViewModel.updateUserApp(
                    response.getString("level"),
                    response.getString("saldo"),
                    response.getString("saldoewallet"),
                    response.getString("saldoewallet2"),
                    response.getString("saldoewallet3"),
                    response.getString("saldoewallet4"),
                    response.getString("saldoewallet5"),
                    response.getString("komisi"),
                    response.getString("poin"),
                    response.getString("nama"),
                    response.getString("flashnews")
            );
            return null;
        }, result -> {
        });
    }

    /** Answers without the usual status: update required, session ended (04), or no answer. */
    private void jawabanLain(JSONObject response) throws Exception {
        MCrypt mcrypt = new MCrypt();
        if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
            String vjudul = new String(mcrypt.decrypt(response.getString("0101"), ""));
            String vpesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
            String vtombol = new String(mcrypt.decrypt(response.getString("0103"), ""));
            UserFunctions.alertDialog1Btn(this, vjudul, vpesan, vtombol, () -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }, true);
        } else if (response != null && "04".equals(response.optString("0001")) && !response.isNull("0101") && !response.isNull("0102")) {
            String vjudul = new String(mcrypt.decrypt(response.getString("0101"), ""));
            String vpesan = new String(mcrypt.decrypt(response.getString("0102"), ""));
            UserFunctions.alertDialog1Btn(this, vjudul, vpesan, getString(R.string.ok), () -> {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("logout", true);
                startActivity(intent);
            }, true);
        } else {
            UserFunctions.alertDialog1Btn(this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.kembali), () -> {
                globvar.setIsRunningApp(true);
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        globvar.setAppContext(this);
    }
}
