/*
 * Lists the member's transactions and offers five actions on a tapped row. The actions are built
 * as parallel label and action lists, so the dialog index picks the matching action. Before the
 * menu opens, the destination is looked up in the user's favourites to choose between save and
 * delete. The complaint, selling-price and receivable dialogs share jawaban, which closes the
 * dialog, shows the message and reloads on OK. The favourite toggle instead updates the cached
 * favourites in userViewModel. KUNCI and angka are package-visible, and the receipt and mutation
 * screens use them too.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.quasarix.otoreport.baseactivity.SaldoBaseActivity;
import com.quasarix.otoreport.databinding.DialogKeteranganStrukBinding;
import com.quasarix.otoreport.databinding.DialogPiutangBinding;
import com.quasarix.otoreport.databinding.DialogTiketKomplainBinding;
import com.quasarix.otoreport.databinding.HistorytrxBinding;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.HistoryTransaksiRequest;
import com.quasarix.otoreport.network.request.PiutangRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's transactions (G0001=H1001 "trx", 20 a page) with TrxAdapter. A tap on one offers
 * its receipt (StrukTransaksi), a complaint (10140 "T"), its selling price (10151), its number as
 * a favourite (10130/10131) and marking it as a receivable (10109).
 */
public class HistoryTransaksiActivity extends SaldoBaseActivity {

    /**
     * CetakStrukActivity copies rows with this same key set, so changing it changes what both
     * screens keep.
     */
    static final String[] KUNCI = {"idtrx", "waktu", "notujuan", "notujuancp", "keterangan", "status", "saldo", "harga",
            "hargajual", "keuntungan", "kodeproduk", "piutang", "keteranganpiutang", "nominalpiutang"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistorytrxBinding binding = HistorytrxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        if (title != null && !title.isEmpty()) {
            binding.JudulSection.setText(title);
        }
        initDaftar("trx", KUNCI, "idtrx", "notujuan", binding.list, binding.hasilpencarian, new TrxAdapter(this, daftar));
        initUser();
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    /** Digits of a text ("Rp 12.000" → "12000"). */
    static String angka(String teks) {
        // null gives "" instead of throwing, and so does a text with no digits. Signs and
        // separators are dropped as well, so "-1,5" gives "15".
        return teks == null ? "" : teks.replaceAll("[^0-9]", "");
    }

    @Override
    protected void onRowClick(HashMap<String, String> row) {
        String nomor = row.get("notujuan");
        String idfavorit = null;
        // The loop does not stop at a match, so if the same number is saved twice, the last
        // entry's iddata is used. null means the number is not a favourite.
        for (HashMap<String, String> f : userViewModel.getNomorFavorit()) {
            if (f.get("nomor") != null && f.get("nomor").equals(nomor)) {
                idfavorit = f.get("iddata");
            }
        }
        // Copied to a final local so the lambdas below can capture it.
        final String iddata = idfavorit;
        List<String> opsi = new ArrayList<>();
        List<Runnable> aksi = new ArrayList<>();
        opsi.add(getString(R.string.cetakstruk));
        aksi.add(() -> {
            Intent intent = new Intent(this, StrukTransaksi.class);
            intent.putExtra("kodedata", row.get("idtrx"));
            startActivity(intent);
        });
        opsi.add(getString(R.string.ajukankomplain));
        aksi.add(() -> dialogKomplain(row));
        opsi.add(getString(R.string.setelhargajual));
        aksi.add(() -> dialogHargaJual(row));
        // The label reflects the favourite state at the moment the menu is built.
        opsi.add(getString(iddata == null ? R.string.simpannomorfavorit : R.string.hapusdarinomorfavorit));
        aksi.add(() -> nomorFavorit(row, iddata));
        opsi.add(getString(R.string.piutang));
        aksi.add(() -> dialogPiutang(row));
        new AlertDialog.Builder(this)
                .setTitle(row.get("notujuancp") + " " + nomor)
                .setItems(opsi.toArray(new String[0]), (dialog, which) -> aksi.get(which).run())
                .show();
    }

    /** An answer of an action: "00" shows its message and reloads the list. */
    private ApiCallback jawaban(AlertDialog dialog) {
        return bilaBerhasil(false, result -> {
            dialog.dismiss();
            UserFunctions.alertDialog1Btn(HistoryTransaksiActivity.this, getString(R.string.berhasil), pesan(result),
                    getString(R.string.ok), () -> GetDaftar("0"), false);
        });
    }

    private void dialogKomplain(HashMap<String, String> row) {
        DialogTiketKomplainBinding b = DialogTiketKomplainBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        b.infokodetrx.setText(row.get("idtrx"));
        b.infotrx.setText(row.get("notujuancp") + " " + row.get("notujuan") + "\n" + row.get("waktu"));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The complaint carries the digits of harga, not of hargajual. "T" marks it as a
        // transaction complaint.
        b.btnSubmit.setOnClickListener(v -> HistoryTransaksiRequest.ajukanKomplain(this, userApp.getIdmem(), row.get("idtrx"), "T",
                angka(row.get("harga")), b.setisipesan.getText().toString().trim(), jawaban(dialog)));
        dialog.show();
    }

    private void dialogHargaJual(HashMap<String, String> row) {
        DialogKeteranganStrukBinding b = DialogKeteranganStrukBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        b.JudulSection.setText(R.string.hargajual);
        b.textketerangan.setText(getString(R.string.hargastruk) + " " + row.get("harga"));
        // Reuses the note dialog for a number. Its input is switched to digits and prefilled with
        // the digits of the current selling price.
        b.setketerangan.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.setketerangan.setText(angka(row.get("hargajual")));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The price is passed before the transaction id.
        b.btnSimpan.setOnClickListener(v -> HistoryTransaksiRequest.setHargaJual(this, userApp.getIdmem(),
                b.setketerangan.getText().toString().trim(), row.get("idtrx"), jawaban(dialog)));
        dialog.show();
    }

    /** Adds the number (with the product as its label) to the favourites, or removes it (iddata). */
    private void nomorFavorit(HashMap<String, String> row, String iddata) {
        String nomor = row.get("notujuan");
        // null iddata sends "add", anything else sends "delete", and the product label goes along
        // either way.
        HistoryTransaksiRequest.setNomorFavorit(this, userApp.getIdmem(), iddata == null ? "add" : "delete", nomor,
                row.get("notujuancp"), bilaBerhasil(false, result -> {
                    // The local cache changes only after the server answers "00". The next menu
                    // then shows the right label without reloading the favourites.
                    if (iddata == null) {
                        userViewModel.addNomorFavorit(nomor, row.get("notujuancp"));
                    } else {
                        userViewModel.hapusNomorFavorit(iddata);
                    }
                    // OK does nothing here, because the transaction list itself has not changed.
                    UserFunctions.alertDialog1Btn(HistoryTransaksiActivity.this, getString(R.string.berhasil), pesan(result),
                            getString(R.string.ok), () -> {
                            }, true);
                }));
    }

    /** dialog_piutang: the amount (the selling price at first) and the note of the receivable. */
    private void dialogPiutang(HashMap<String, String> row) {
        DialogPiutangBinding b = DialogPiutangBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(b.getRoot()).create();
        boolean piutang = "1".equals(row.get("piutang"));
        b.notujuan.setText(row.get("notujuancp") + " " + row.get("notujuan"));
        // A selling price of "-" means none is set, so the base price is shown. For example, harga
        // "Rp 10.000" with hargajual "-" shows "Rp 10.000".
        b.infoharga.setText("-".equals(row.get("hargajual")) ? row.get("harga") : row.get("hargajual"));
        // Reads infoharga back so the fallback above also applies to the amount. That "Rp 10.000"
        // therefore prefills 10000.
        b.setnominalpiutang.setText(angka(piutang ? row.get("nominalpiutang") : b.infoharga.getText().toString()));
        b.setketerangan.setText(piutang ? row.get("keteranganpiutang") : "");
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The note and amount are read when Submit is pressed, and the amount is sent as typed.
        b.btnSubmit.setOnClickListener(v -> PiutangRequest.setPiutangTransaksi(this, userApp.getIdmem(), row.get("idtrx"),
                b.setketerangan.getText().toString().trim(), b.setnominalpiutang.getText().toString().trim(), jawaban(dialog)));
        dialog.show();
    }
}
