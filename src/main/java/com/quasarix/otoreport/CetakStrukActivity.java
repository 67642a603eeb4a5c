/*
 * Lets the member pick a date and an optional destination, asks the server for that day's receipts
 * and lists them. A tap on a row starts StrukTransaksi with that row's transaction id. onCreate
 * builds the screen, puts the printer settings view above the result label and wires the buttons.
 * cari sends the request, and tampilkan refills strukList. The adapter was built over strukList,
 * so that same list object must be cleared and refilled, never replaced.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.CetakstrukBinding;
import com.quasarix.otoreport.databinding.SettingstrukBinding;
import com.quasarix.otoreport.library.print.SettingStruk;
import com.quasarix.otoreport.network.request.StrukRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receipts of a day (G0001=ST001 with the date, yyyy-MM-dd, and an optional destination number):
 * the successful transactions are listed with TrxAdapter and a tap opens the receipt to print
 * (StrukTransaksi). The printer and paper (settingstruk) are set above the list.
 */
public class CetakStrukActivity extends SaldoBaseActivity {

    private CetakstrukBinding binding;
    /**
     * Owned by this activity and handed to the adapter once. Reassigning it would leave the
     * adapter reading the old rows.
     */
    private final ArrayList<HashMap<String, String>> strukList = new ArrayList<>();
    private TrxAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CetakstrukBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Inflated with layoututama as parent, so it gets the right layout params, but with
        // attachToRoot false. This lets the next line insert it at a chosen index.
        SettingstrukBinding setting = SettingstrukBinding.inflate(getLayoutInflater(), binding.layoututama, false);
        // The result label's index is where the settings view goes, which pushes the label down
        // one place. The settings then sit directly above the results.
        binding.layoututama.addView(setting.getRoot(), binding.layoututama.indexOfChild(binding.hasilpencarian));
        SettingStruk.pasang(this, setting);

        // Defaults the date field to today in the same yyyy-MM-dd form the request sends.
        // Locale.ROOT keeps the digits plain whatever the device language is.
        binding.tanggal.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        binding.hasilpencarian.setText("");
        adapter = new TrxAdapter(this, strukList);
        binding.list.setAdapter(adapter);
        binding.list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, StrukTransaksi.class);
            // position indexes strukList directly, which matches the rows on screen because the
            // adapter reads the same list.
            intent.putExtra("kodedata", strukList.get(position).get("idtrx"));
            startActivity(intent);
        });
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> cari());
        initUser();
    }

    private void cari() {
        // Both fields are trimmed. An empty destination is still sent, as an empty string.
        StrukRequest.getStruk(this, userApp.getIdmem(), binding.tanggal.getText().toString().trim(),
                binding.tujuan.getText().toString().trim(), bilaBerhasil(false, this::tampilkan));
    }

    /** "00": the receipts as history rows in 0101, their count in 1001. */
    private void tampilkan(JSONObject result) {
        // Cleared before parsing, so an empty or failed answer leaves no rows from the previous
        // search on screen.
        strukList.clear();
        try {
            JSONArray rows = result.getJSONArray("0101");
            for (int i = 0; i < rows.length(); i++) {
                HashMap<String, String> map = new HashMap<>();
                // Each row keeps only the transaction-history keys, so TrxAdapter reads the same
                // fields here as on the history screen. optString turns a missing key into "".
                for (String k : HistoryTransaksiActivity.KUNCI) {
                    map.put(k, rows.getJSONObject(i).optString(k));
                }
                strukList.add(map);
            }
            // For example, 3 rows show menampilkan + " 3 " + data. No rows show nodata instead.
            binding.hasilpencarian.setText(rows.length() > 0
                    ? getString(R.string.menampilkan) + " " + rows.length() + " " + getString(R.string.data)
                    : getString(R.string.nodata));
        } catch (Exception e) {
            // A missing 0101 array lands here. The list is then empty, and the label still shows
            // the previous search's text.
            Log.e("exxx", "Gagal error", e);
        }
        // Outside the try, so the cleared list is redrawn even when parsing fails.
        adapter.notifyDataSetChanged();
    }
}
