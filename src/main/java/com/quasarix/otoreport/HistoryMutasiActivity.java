/*
 * Lists one kind of balance mutation, chosen by extra "jenis", and offers actions on a tapped row.
 * onRowClick builds option labels and their actions as two parallel lists, so the index the dialog
 * reports picks the matching Runnable. The receivable option appears only for rows whose jenis is
 * "1". The complaint and receivable dialogs send their requests with a callback from jawaban. That
 * callback closes the dialog, shows the server's message and reloads the list when OK is pressed.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DialogPiutangMutasiBinding;
import com.quasarix.otoreport.databinding.DialogTiketKomplainBinding;
import com.quasarix.otoreport.databinding.HistorymutasiBinding;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryMutasiRequest;
import com.quasarix.otoreport.network.request.PiutangRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's balance mutations of one kind, extra "jenis" (tambahsaldo, transfersaldo or
 * tukarkomisi, from the Tab2 history tiles), as the H1001 list of that name with MutasiAdapter. A
 * tap on one offers its receipt (StrukMutasi), a complaint (10140 "M") and, for a balance sent,
 * marking it as a receivable (10111).
 */
public class HistoryMutasiActivity extends SaldoBaseActivity {

    /**
     * Package-visible key set. Each row map that onRowClick and the dialogs read holds exactly
     * these keys.
     */
    static final String[] KUNCI = {"idmutasi", "tanggal", "jenis", "jumlah", "saldo", "keterangan", "piutang",
            "keteranganpiutang", "nominalpiutang"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistorymutasiBinding binding = HistorymutasiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }
        String jenis = getIntent().getStringExtra("jenis");
        // A missing jenis extra is passed as "" rather than null.
        initDaftar(jenis == null ? "" : jenis, KUNCI, "idmutasi", "jumlah", binding.list, binding.hasilpencarian,
                new MutasiAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        // Each label is added together with its action, so the which from setItems indexes both
        // lists alike.
        List<String> opsi = new ArrayList<>();
        List<Runnable> aksi = new ArrayList<>();
        opsi.add(getString(R.string.cetakstruk));
        aksi.add(() -> {
            Intent intent = new Intent(this, StrukMutasi.class);
            intent.putExtra("kodedata", row.get("idmutasi"));
            startActivity(intent);
        });
        opsi.add(getString(R.string.ajukankomplain));
        aksi.add(() -> dialogKomplain(row));
        // Only rows with jenis "1" get the receivable entry, so the menu has two or three items.
        if ("1".equals(row.get("jenis"))) {
            opsi.add(getString(R.string.piutang));
            aksi.add(() -> dialogPiutang(row));
        }
        new AlertDialog.Builder(this)
                .setTitle(row.get("jumlah") + " " + row.get("tanggal"))
                .setItems(opsi.toArray(new String[0]), (dialog, which) -> aksi.get(which).run())
                .show();
    }

    /** An answer of an action: "00" shows its message and reloads the list. */
    private ApiCallback jawaban(AlertDialog dialog) {
        return bilaBerhasil(false, result -> {
            // The input dialog closes before the result dialog opens. GetDaftar("0") runs when OK
            // is pressed, not immediately.
            dialog.dismiss();
            UserFunctions.alertDialog1Btn(HistoryMutasiActivity.this, getString(R.string.berhasil), pesan(result),
                    getString(R.string.ok), () -> GetDaftar("0"), false);
        });
    }

    /** The complaint's text travels in the request's pesan field (0111), which the server reads as the note. */
    private void dialogKomplain(HashMap<String, String> row) {
        DialogTiketKomplainBinding b = DialogTiketKomplainBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        b.infokodetrx.setText(row.get("idmutasi"));
        // Shows keterangan, then a second line with jumlah and tanggal side by side.
        b.infotrx.setText(row.get("keterangan") + "\n" + row.get("jumlah") + " " + row.get("tanggal"));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // angka reduces jumlah to its digits before it is sent, and the complaint text is read
        // when Submit is pressed.
        b.btnSubmit.setOnClickListener(v -> HistoryMutasiRequest.ajukanKomplain(this, userApp.getIdmem(), row.get("idmutasi"), "M",
                HistoryTransaksiActivity.angka(row.get("jumlah")), b.setisipesan.getText().toString().trim(), jawaban(dialog)));
        dialog.show();
    }

    /** dialog_piutang_mutasi: the amount (the balance sent at first) and the note of the receivable. */
    private void dialogPiutang(HashMap<String, String> row) {
        DialogPiutangMutasiBinding b = DialogPiutangMutasiBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        // A row already marked "1" prefills its stored amount and note. Otherwise the note starts
        // empty.
        boolean piutang = "1".equals(row.get("piutang"));
        b.keterangan.setText(row.get("keterangan"));
        b.infoharga.setText(row.get("jumlah"));
        // Only digits go into the field. For example, a stored "Rp 5.000" shows as 5000.
        b.setnominalpiutang.setText(HistoryTransaksiActivity.angka(piutang ? row.get("nominalpiutang") : row.get("jumlah")));
        b.setketerangan.setText(piutang ? row.get("keteranganpiutang") : "");
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The note and amount are read when Submit is pressed, after any edits, and the amount is
        // sent as typed.
        b.btnSubmit.setOnClickListener(v -> PiutangRequest.setPiutangMutasi(this, userApp.getIdmem(), row.get("idmutasi"),
                b.setketerangan.getText().toString().trim(), b.setnominalpiutang.getText().toString().trim(), jawaban(dialog)));
        dialog.show();
    }
}
