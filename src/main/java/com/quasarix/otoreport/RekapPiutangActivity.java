/*
 * Shows the member's receivables in two paged lists, transactions and balance transfers, with a
 * total for each and a combined total. muat() fetches the first page of both lists, and each
 * answer goes through isi(), which adds rows plus a trailing "showmore" placeholder and returns
 * the next offset kept in starttrx or startmutasi. Tapping the placeholder removes it and fetches
 * the next page from that offset. Tapping a real row opens a dialog that changes its amount and
 * note or deletes it. A successful answer to either action reloads both lists from offset 0.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DialogEditcancelPiutangBinding;
import com.quasarix.otoreport.databinding.DialogEditcancelPiutangMutasiBinding;
import com.quasarix.otoreport.databinding.RekappiutangBinding;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryRequest;
import com.quasarix.otoreport.network.request.PiutangRequest;
import com.quasarix.otoreport.network.request.RekapPiutangRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The member's receivables (tile 512528): the transactions marked as piutang (H1001 "trx" with
 * filter "piutang=1") and the balances sent marked as piutang (RekapPiutangRequest, H1001 "mts"),
 * 20 a page each, with their totals. A tap on one changes its amount and note (10109 / 10111) or
 * clears it (10110 / 10112).
 */
public class RekapPiutangActivity extends SaldoBaseActivity {

    private RekappiutangBinding binding;
    /**
     * Each row maps the history screens' KUNCI names to values; only the last row can be the
     * "showmore" placeholder.
     */
    private final ArrayList<HashMap<String, String>> trxList = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> mutasiList = new ArrayList<>();
    private RekapPiutangTrxAdapter trxAdapter;
    private RekapPiutangMutasiAdapter mutasiAdapter;
    /** Offset of the next page of each list ("0110"). */
    private int starttrx = 0;
    private int startmutasi = 0;
    /**
     * Each total is the "totalpiutang" of its list's latest answer; tampilTotal adds the two.
     */
    private long totaltrx = 0;
    private long totalmutasi = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RekappiutangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }
        binding.keterangan.setText(R.string.keteranganrekappiutang);
        trxAdapter = new RekapPiutangTrxAdapter(this, trxList, (item, parentlist, position) -> {
            // The placeholder is removed before the request, so the next page is appended after
            // the real rows and isi can add a new placeholder at the end.
            if ("showmore".equals(item.get("idtrx"))) {
                trxList.remove(item);
                trxAdapter.notifyDataSetChanged();
                ambilTrx(String.valueOf(starttrx));
            } else {
                dialogTrx(item);
            }
        }, (item, parentlist, position) -> false);
        mutasiAdapter = new RekapPiutangMutasiAdapter(this, mutasiList, (item, parentlist, position) -> {
            if ("showmore".equals(item.get("idmutasi"))) {
                mutasiList.remove(item);
                mutasiAdapter.notifyDataSetChanged();
                ambilMutasi(String.valueOf(startmutasi));
            } else {
                dialogMutasi(item);
            }
        }, (item, parentlist, position) -> false);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(trxAdapter);
        binding.listmutasi.setLayoutManager(new LinearLayoutManager(this));
        binding.listmutasi.setAdapter(mutasiAdapter);
        initUser();
    }

    @Override
    protected void onUserChanged() {
        binding.idmember.setText(userApp.getIdmem());
        binding.saldo.setText(userApp.getSaldo());
    }

    @Override
    protected void onUserReady() {
        muat();
    }

    private void muat() {
        // Both lists start at "0", which makes isi clear each list before filling it.
        ambilTrx("0");
        ambilMutasi("0");
    }

    private void ambilTrx(String start) {
        HistoryRequest.getHistory(this, userApp.getIdmem(), "trx", new ArrayList<>(Arrays.asList(start, "piutang=1", "", "")), 1,
                bilaBerhasil(true, result -> {
                    // Only a request with start "0" replaces the list; later pages append. The
                    // returned offset is where the next show-more tap continues.
                    starttrx = isi(result, trxList, HistoryTransaksiActivity.KUNCI, "idtrx", "notujuan", "0".equals(start));
                    // The leading "0" lets an empty string from angka parse as zero, e.g. "" gives
                    // 0 and "15000" gives 15000.
                    totaltrx = Long.parseLong("0" + HistoryTransaksiActivity.angka(result.optString("totalpiutang")));
                    trxAdapter.notifyDataSetChanged();
                    tampilTotal();
                }));
    }

    private void ambilMutasi(String start) {
        RekapPiutangRequest.getPiutangMutasi(this, userApp.getIdmem(), new ArrayList<>(Arrays.asList(start, "", "", "")),
                bilaBerhasil(true, result -> {
                    startmutasi = isi(result, mutasiList, HistoryMutasiActivity.KUNCI, "idmutasi", "keterangan", "0".equals(start));
                    totalmutasi = Long.parseLong("0" + HistoryTransaksiActivity.angka(result.optString("totalpiutang")));
                    mutasiAdapter.notifyDataSetChanged();
                    tampilTotal();
                }));
    }

    /**
     * Adds a page (0101) to the list, the first one replacing it, with a show-more row while the
     * next offset (0110, returned) is below the total (1001).
     */
    private int isi(JSONObject result, ArrayList<HashMap<String, String>> list, String[] kunci, String kunciid, String caption, boolean awal) {
        // Stays 0 when the answer can't be read, for example when it has no "0101" array.
        int start = 0;
        try {
            if (awal) {
                // The list is cleared before the answer is read, so a first page that fails to
                // parse leaves the list empty or partly filled.
                list.clear();
            }
            JSONArray rows = result.getJSONArray("0101");
            for (int i = 0; i < rows.length(); i++) {
                HashMap<String, String> map = new HashMap<>();
                // Every KUNCI key is copied, and keys absent from the row become "" through
                // optString.
                for (String k : kunci) {
                    map.put(k, rows.getJSONObject(i).optString(k));
                }
                list.add(map);
            }
            start = result.getInt("0110");
            // For example, "0110" 20 below "1001" 45 adds a placeholder; once "0110" is not below
            // 45, none is added.
            if (start < result.getInt("1001")) {
                HashMap<String, String> map = new HashMap<>();
                for (String k : kunci) {
                    // The placeholder carries every key as "" so the adapter finds each one; only
                    // the id key ("showmore", which the click listeners check) and the caption are
                    // set.
                    map.put(k, "");
                }
                map.put(kunciid, "showmore");
                map.put(caption, getString(R.string.showmore));
                list.add(map);
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        return start;
    }

    private void tampilTotal() {
        binding.totalpiutangtrx.setText(rupiah(totaltrx));
        binding.totalpiutangtrfsaldo.setText(rupiah(totalmutasi));
        binding.totalpiutang.setText(rupiah(totaltrx + totalmutasi));
    }

    static String rupiah(long nilai) {
        return "Rp " + UserFunctions.tanpaRupiahFormat(String.valueOf(nilai));
    }

    /** An answer of a change: "00" shows its message and reloads both lists. */
    private ApiCallback jawaban(AlertDialog dialog) {
        // The dialog is dismissed only on success; the OK button of the result alert runs muat,
        // which reloads both lists from the first page.
        return bilaBerhasil(false, result -> {
            dialog.dismiss();
            UserFunctions.alertDialog1Btn(RekapPiutangActivity.this, getString(R.string.berhasil), pesan(result),
                    getString(R.string.ok), RekapPiutangActivity.this::muat, false);
        });
    }

    private void dialogTrx(HashMap<String, String> item) {
        DialogEditcancelPiutangBinding b = DialogEditcancelPiutangBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        b.notujuan.setText(item.get("notujuancp") + " " + item.get("notujuan"));
        // A "-" selling price falls back to the plain price.
        b.infoharga.setText("-".equals(item.get("hargajual")) ? item.get("harga") : item.get("hargajual"));
        // The amount field is prefilled with nominalpiutang passed through
        // HistoryTransaksiActivity.angka.
        b.setnominalpiutang.setText(HistoryTransaksiActivity.angka(item.get("nominalpiutang")));
        b.setketerangan.setText(item.get("keteranganpiutang"));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The note and amount are sent trimmed, exactly as typed.
        b.btnSubmit.setOnClickListener(v -> PiutangRequest.setPiutangTransaksi(this, userApp.getIdmem(), item.get("idtrx"),
                b.setketerangan.getText().toString().trim(), b.setnominalpiutang.getText().toString().trim(), jawaban(dialog)));
        // Deleting sends an empty note and an empty amount for the same transaction id.
        b.btnHapusPiutang.setOnClickListener(v -> PiutangRequest.hapusPiutangTransaksi(this, userApp.getIdmem(), item.get("idtrx"),
                "", "", jawaban(dialog)));
        dialog.show();
    }

    private void dialogMutasi(HashMap<String, String> item) {
        DialogEditcancelPiutangMutasiBinding b = DialogEditcancelPiutangMutasiBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        b.keterangan.setText(item.get("keterangan"));
        // For a balance transfer, its "jumlah" takes the place of the price.
        b.infoharga.setText(item.get("jumlah"));
        b.setnominalpiutang.setText(HistoryTransaksiActivity.angka(item.get("nominalpiutang")));
        b.setketerangan.setText(item.get("keteranganpiutang"));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        b.btnSubmit.setOnClickListener(v -> PiutangRequest.setPiutangMutasi(this, userApp.getIdmem(), item.get("idmutasi"),
                b.setketerangan.getText().toString().trim(), b.setnominalpiutang.getText().toString().trim(), jawaban(dialog)));
        b.btnHapusPiutang.setOnClickListener(v -> PiutangRequest.hapusPiutangMutasi(this, userApp.getIdmem(), item.get("idmutasi"),
                "", "", jawaban(dialog)));
        dialog.show();
    }
}
