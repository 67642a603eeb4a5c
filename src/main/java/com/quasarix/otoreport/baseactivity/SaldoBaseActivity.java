package com.quasarix.otoreport.baseactivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * Shared part of the balance screens (deposit ticket, transfers, commission and point exchanges,
 * rewards) and the account and downline screens: the user data, the answer codes of their requests
 * and the paged H1001 list. The dialogs of the answers all screens share (update, end of session,
 * no answer) and the storing of the account keys are static, for the screens with another base.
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
    /** The list is the downline screens' kind (initHalaman). */
    private boolean halaman = false;

    /** Runs with an answer that cekJawaban accepts. */
    protected interface Lanjut {
        void jalankan(JSONObject result);
    }

    /** Runs with a "00" list answer of the product screens; what it throws is logged. */
    protected interface LanjutDaftar {
        void jalankan(JSONObject result) throws Exception;
    }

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

    /**
     * From SDK 35, where the screen enabled edge to edge before onCreate, the root keeps clear of
     * the system bars and the cutout.
     */
    protected void jagaTepi(View root) {
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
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
            if (!"showmore".equals(map.get(kunciid))) {
                onRowClick(map);
            } else if (halaman) {
                // The downline screens drop the show-more row at once and append the next page.
                daftar.remove(position);
                adapter.notifyDataSetChanged();
                GetHalaman(intstart);
            } else {
                // The show-more row asks for the page at the stored offset; it is removed only on
                // the first tap for that offset.
                GetDaftar(Integer.toString(intstart));
                if (simpanstart != intstart) {
                    daftar.remove(position);
                }
                simpanstart = intstart;
                adapter.notifyDataSetChanged();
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

        HistoryRequest.getHistory(this, userApp.getIdmem(), jenisdaftar, parameters, 0, bilaBerhasil(true, this::isiDaftar));
    }

    /**
     * The downline screens' list: the same keys as initDaftar, but its pages come behind the
     * loading dialog with GetHalaman and a tapped show-more row is dropped at once.
     */
    protected void initHalaman(String jenis, String[] keys, String idKey, String captionKey, ListView list, TextView label, BaseAdapter adapterDaftar) {
        halaman = true;
        initDaftar(jenis, keys, idKey, captionKey, list, label, adapterDaftar);
    }

    /**
     * Loads the page at offset hstart of an initHalaman list; page 0 replaces the rows, later pages
     * are appended, with a show-more row while the next offset (0110) is below the total.
     */
    protected void GetHalaman(int hstart) {
        ArrayList<String> parameters = new ArrayList<>(Arrays.asList(Integer.toString(hstart), "", "", ""));
        HistoryRequest.getHistory(this, userApp.getIdmem(), jenisdaftar, parameters, 1, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (jawabanAkun(response)) {
                        if (hstart == 0) {
                            daftar.clear();
                        }
                        intstart = response.getInt("0110");
                        int jumlah = isiBaris(response, kunci, daftar, labelcari);
                        if (intstart < jumlah) {
                            daftar.add(barisShowmore());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                errorKoneksi(true);
            }
        });
    }

    /**
     * Adds the rows of 0101 (each with the given keys, all required) to list and shows the count
     * (1001) in label; returns the count.
     */
    protected int isiBaris(JSONObject response, String[] keys, ArrayList<HashMap<String, String>> list, TextView label) throws Exception {
        int jumlah = response.getInt("1001");
        JSONArray rows = response.getJSONArray("0101");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject c = rows.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            for (String k : keys) {
                map.put(k, c.getString(k));
            }
            list.add(map);
        }
        if (jumlah > 0) {
            label.setText(getString(R.string.menampilkan).concat(" ").concat(response.getString("1110")).concat(" ").concat(getString(R.string.dari)).concat(" ").concat(response.getString("0111")).concat(" ").concat(getString(R.string.data)));
        } else {
            label.setText(getString(R.string.nodata));
        }
        return jumlah;
    }

    /** The show-more row: every key empty but the id ("showmore") and the caption. */
    private HashMap<String, String> barisShowmore() {
        HashMap<String, String> map = new HashMap<>();
        for (String k : kunci) {
            map.put(k, "");
        }
        map.put(kunciid, "showmore");
        map.put(kuncicaption, getString(R.string.showmore));
        return map;
    }

    private void isiDaftar(JSONObject output) {
        int jms = 0;
        try {
            intstart = output.getInt("0110");
            if (intstart <= 20) {
                daftar.clear();
                simpanstart = 0;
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
            daftar.add(barisShowmore());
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
            if (result != null && !result.isNull("0001")) {
                String kode = result.getString("0001");
                if ("04".equals(kode)) {
                    dialogLogout(this, result, true);
                    return false;
                }
                simpanAkun(userViewModel, result);
                if ("00".equals(kode)) {
                    return true;
                }
                UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan(result), getString(R.string.ok), () -> {
                }, true);
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                dialogUpdate(this, result, true);
            } else if (baca && result != null && !result.isNull("saldo")) {
                simpanAkun(userViewModel, result);
                return true;
            } else {
                dialogTanpaJawaban(this);
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        return false;
    }

    /** A callback that runs lanjut with an answer cekJawaban accepts; a failed request shows gagalKoneksi. */
    protected ApiCallback bilaBerhasil(boolean baca, Lanjut lanjut) {
        return new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (cekJawaban(result, baca)) {
                    lanjut.jalankan(result);
                }
            }

            @Override
            public void onError(String errorMessage) {
                gagalKoneksi();
            }
        };
    }

    /**
     * The account and downline screens' check: an answer with a code and the account keys stores
     * the keys and returns true (whatever the code); any other goes to jawabanLain.
     */
    protected boolean jawabanAkun(JSONObject result) throws Exception {
        if (result != null && !result.isNull("0001") && !result.isNull("saldo")) {
            simpanAkun(userViewModel, result);
            return true;
        }
        jawabanLain(result);
        return false;
    }

    /** Answers without the usual status: update required, session ended (04), or no answer. */
    protected void jawabanLain(JSONObject result) throws Exception {
        if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
            dialogUpdate(this, result, true);
        } else if (result != null && "04".equals(result.optString("0001")) && !result.isNull("0101") && !result.isNull("0102")) {
            dialogLogout(this, result, true);
        } else {
            dialogTanpaJawaban(this);
        }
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

    /**
     * The product screens' callback: a "00" answer with its list in 0101 runs lanjut; any other
     * answer and a failed request show their message (see jawabanProduk).
     */
    protected ApiCallback bilaAdaDaftar(LanjutDaftar lanjut) {
        return new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result != null && "00".equals(result.optString("0001")) && result.optJSONArray("0101") != null) {
                        lanjut.jalankan(result);
                    } else {
                        jawabanProduk(result);
                    }
                } catch (Exception e) {
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Api.resetErrorState();
                UserFunctions.alertDialog1Btn(SaldoBaseActivity.this, getString(R.string.gagal), getString(R.string.nointernet), getString(R.string.ok),
                        () -> getOnBackPressedDispatcher().onBackPressed(), true);
            }
        };
    }

    /**
     * The product screens' answers other than a list: "01" reason (then back), update (UPD),
     * session ended ("04"), anything else.
     */
    private void jawabanProduk(JSONObject result) throws Exception {
        if (result != null && "04".equals(result.optString("0001")) && !result.isNull("0101") && !result.isNull("0102")) {
            dialogLogout(this, result, false);
        } else if (result != null && !result.isNull("0001") && !result.isNull("0101")) {
            String pesan = new String(new MCrypt().decrypt(result.getString("0101"), ""));
            UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), pesan, getString(R.string.ok),
                    () -> getOnBackPressedDispatcher().onBackPressed(), true);
        } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
            dialogUpdate(this, result, false);
        } else {
            dialogTanpaJawaban(this);
        }
    }

    /** Copies the account keys of an answer into the user data; nothing without "saldo". */
    public static void simpanAkun(UserViewModel userViewModel, JSONObject result) {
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

    /** The update request (0101 title, 0102 text, 0103 button, E0): the button opens the store. */
    public static void dialogUpdate(Activity act, JSONObject result, boolean allowCancel) throws Exception {
        MCrypt mcrypt = new MCrypt();
        String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
        String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
        String tombol = new String(mcrypt.decrypt(result.getString("0103"), ""));
        UserFunctions.alertDialog1Btn(act, judul, pesan, tombol, () -> {
            String packageName = act.getPackageName();
            try {
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }, allowCancel);
    }

    /** The end of the session ("04": 0101 title, 0102 text, E0): OK logs out. */
    public static void dialogLogout(Activity act, JSONObject result, boolean allowCancel) throws Exception {
        MCrypt mcrypt = new MCrypt();
        String judul = new String(mcrypt.decrypt(result.getString("0101"), ""));
        String pesan = new String(mcrypt.decrypt(result.getString("0102"), ""));
        UserFunctions.alertDialog1Btn(act, judul, pesan, act.getString(R.string.ok), () -> {
            Intent intent = new Intent(act.getApplicationContext(), MainActivity.class);
            intent.putExtra("logout", true);
            act.startActivity(intent);
        }, allowCancel);
    }

    /** No usable answer: the button leads back to the main screen. */
    public static void dialogTanpaJawaban(Activity act) {
        UserFunctions.alertDialog1Btn(act, act.getString(R.string.error), act.getString(R.string.nointernet), act.getString(R.string.kembali), () -> {
            ((GlobalVariables) act.getApplicationContext()).setIsRunningApp(true);
            act.startActivity(new Intent(act.getApplicationContext(), MainActivity.class));
        }, true);
    }

    protected void gagalKoneksi() {
        Api.resetErrorState();
        UserFunctions.alertDialog1Btn(this, getString(R.string.gagal), getString(R.string.nointernet), getString(R.string.ok), () -> {
        }, true);
    }

    /** The account and downline screens' failed request: with kembali its button goes back. */
    protected void errorKoneksi(boolean kembali) {
        Api.resetErrorState();
        if (kembali) {
            UserFunctions.alertDialog1Btn(this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.kembali), () -> getOnBackPressedDispatcher().onBackPressed(), true);
        } else {
            UserFunctions.alertDialog1Btn(this, getString(R.string.error), getString(R.string.nointernet), getString(R.string.ok), null, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (globvar != null) {
            globvar.setAppContext(this);
        }
    }
}
