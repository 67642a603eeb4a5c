package com.quasarix.otoreport.baseactivity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.UserViewModel;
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
import java.util.HashMap;

/**
 * Shared part of the balance screens (deposit ticket, transfers, commission and point exchanges,
 * rewards): the user data, the answer codes of their requests and the paged H1001 list.
 */
public abstract class SaldoBaseActivity extends NotifikasiActivity {

    protected GlobalVariables globvar;
    protected UserViewModel userViewModel;
    protected UserApp userApp = new UserApp();
    private boolean sudahoncreate = false;

    // paged list: list type, the row keys the adapter reads, the key that marks the show-more row
    // and the key that carries its caption.
    protected final ArrayList<HashMap<String, String>> daftar = new ArrayList<>();
    private String jenisdaftar;
    private String[] kunci;
    private String kunciid, kuncicaption;
    private ListView listview;
    private TextView labelcari;
    private BaseAdapter adapter;
    private int intstart = 0;
    private int simpanstart = 0;

    /** Runs once, as soon as the member id is known. */
    protected void onUserReady() {
    }

    /** Runs on every emission of the user data. */
    protected void onUserChanged() {
    }

    /** A tap on a list row other than show-more. */
    protected void onRowClick(HashMap<String, String> row) {
    }

    protected void initUser() {
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserApp().observe(this, updatedUserApp -> {
            userApp = updatedUserApp;
            onUserChanged();
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                sudahoncreate = true;
                onUserReady();
            }
        });
    }

    protected void initDaftar(String jenis, String[] keys, String idKey, String captionKey, ListView list, TextView label, BaseAdapter adapterDaftar) {
        jenisdaftar = jenis;
        kunci = keys;
        kunciid = idKey;
        kuncicaption = captionKey;
        listview = list;
        labelcari = label;
        adapter = adapterDaftar;
        listview.setAdapter(adapter);
        listview.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> map = daftar.get(position);
            // The show-more row asks for the page at the stored offset; it is removed only on the
            // first tap for that offset.
            if ("showmore".equals(map.get(kunciid))) {
                GetDaftar(Integer.toString(intstart));
                if (simpanstart != intstart) {
                    daftar.remove(position);
                }
                simpanstart = intstart;
                adapter.notifyDataSetChanged();
            } else {
                onRowClick(map);
            }
        });
    }

    /** Loads the page at offset hstart ("0" = first page, which replaces the rows). */
    protected void GetDaftar(String hstart) {
        ArrayList<String> parameters = new ArrayList<>();
        parameters.add(hstart);
        parameters.add("");
        parameters.add("");
        parameters.add("");

        HistoryRequest.getHistory(this, userApp.getIdmem(), jenisdaftar, parameters, 0, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (cekJawaban(result, true)) {
                    isiDaftar(result);
                }
            }

            @Override
            public void onError(String errorMessage) {
                gagalKoneksi();
            }
        });
    }

    private void isiDaftar(JSONObject output) {
        int jms = 0;
        try {
            intstart = output.getInt("0110");
            if (intstart <= 20) {
                daftar.clear();
            }
            JSONArray datapel = output.getJSONArray("0101");
            jms = output.getInt("1001");
            if (jms > 0 && datapel.length() > 0) {
                labelcari.setText(getString(R.string.menampilkan).concat(" ").concat(output.getString("1110")).concat(" ").concat(getString(R.string.dari)).concat(" ").concat(output.getString("0111")).concat(" ").concat(getString(R.string.data)));
                for (int i = 0; i < datapel.length(); i++) {
                    JSONObject c = datapel.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    for (String k : kunci) {
                        map.put(k, c.optString(k));
                    }
                    daftar.add(map);
                }
            } else {
                labelcari.setText(getString(R.string.nodata));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }

        // A show-more row while the next offset is below the total.
        if (intstart > 0 && intstart < jms) {
            HashMap<String, String> map = new HashMap<>();
            for (String k : kunci) {
                map.put(k, "");
            }
            map.put(kunciid, "showmore");
            map.put(kuncicaption, getString(R.string.showmore));
            daftar.add(map);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the answer codes. Returns true for "00" (and, when a list or text is read, for an
     * answer that carries the account keys without a code). "01" shows the reason from 0101, "04"
     * logs out, 0101/0102/0103 asks for an update, anything else is a connection error.
     */
    protected boolean cekJawaban(JSONObject result, boolean baca) {
        try {
            MCrypt mcrypt = new MCrypt();
            if (result != null && !result.isNull("0001")) {
                String kode = result.getString("0001");
                if ("04".equals(kode)) {
                    String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
                    String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
                    UserFunctions.alertDialog1Btn(this, judul, pesan, getString(R.string.ok), () -> {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("logout", true);
                        startActivity(intent);
                    }, true);
                    return false;
                }
                simpanAkun(result);
                if ("00".equals(kode)) {
                    return true;
                }
                UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan(result), getString(R.string.ok), () -> {
                }, true);
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
                String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
                String tombol = new String(mcrypt.decrypt(result.getString("0103"), ""));
                UserFunctions.alertDialog1Btn(this, judul, pesan, tombol, () -> {
                    String packageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }, true);
            } else if (baca && result != null && !result.isNull("saldo")) {
                simpanAkun(result);
                return true;
            } else {
                UserFunctions.alertDialog1Btn(this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.kembali), () -> {
                    globvar.setIsRunningApp(true);
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }, true);
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        return false;
    }

    /** The message of an answer: 0101 decrypted, "" when missing. */
    protected String pesan(JSONObject result) {
        try {
            if (!result.isNull("0101")) {
                return new String(new MCrypt().decrypt(result.getString("0101"), ""));
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        return "";
    }

    /** Copies the account keys of an answer into the user data. */
    private void simpanAkun(JSONObject result) {
        if (result.isNull("saldo")) {
            return;
        }
        new TaskRunner().executeAsync(() -> {
            userViewModel.updateUserApp(
                    result.getString("level"),
                    result.getString("saldo"),
                    result.getString("saldoewallet"),
                    result.getString("saldoewallet2"),
                    result.getString("saldoewallet3"),
                    result.getString("saldoewallet4"),
                    result.getString("saldoewallet5"),
                    result.getString("komisi"),
                    result.getString("poin"),
                    result.getString("nama"),
                    result.getString("flashnews")
            );
            return null;
        }, o -> {
        });
    }

    protected void gagalKoneksi() {
        Api.resetErrorState();
        UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), getString(R.string.nointernet), getString(R.string.ok), () -> {
        }, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (globvar != null) {
            globvar.setAppContext(this);
        }
    }
}
