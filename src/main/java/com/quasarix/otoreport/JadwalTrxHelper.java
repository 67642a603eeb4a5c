/*
 * Runs the create, list, change and delete flow for scheduled transactions on two dialog layouts.
 * The create dialog (showJadwal) and the change dialog (showUbah) each wrap their time controls in
 * a FormWaktu, whose nilai() turns the once or repeat choice into the five time values that
 * JadwalTransaksiRequest sends. Every request gets its callback from jawaban, which on an "00"
 * answer closes the open dialog, if there is one, and hands the returned "0011" array to
 * showDaftar. showDaftar flattens that array into string maps for the adapter. Tapping a row leads
 * back into showUbah or into a delete request with the same kind of callback, so each successful
 * answer that carries schedules shows the list again.
 */
package com.quasarix.otoreport;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.quasarix.otoreport.databinding.DialogJadwaltrxBinding;
import com.quasarix.otoreport.databinding.DialogJadwaltrxeditBinding;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.JadwalTransaksiRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Scheduled transactions: dialog_jadwaltrx creates a schedule (1001j, j101 "B"); every
 * answer "00" carries the member's schedules in "0011", listed with JadwalTrxAdapter; a schedule
 * is changed in dialog_jadwaltrxedit (1001j, j101 = kind, k001 = iddata) or deleted (1001s).
 * Kind ("kodejenis"): "0" once (tanggal + jam), "1" daily (jam), "2" weekly (hari 1-7 + jam),
 * "3" monthly (tgl 1-31 + jam).
 */
class JadwalTrxHelper {

    /**
     * Position p in the weekly spinner is sent as hari p+1, so this order fixes the day numbers
     * 1-7 that nilai() sends and isi() selects again.
     */
    private static final String[] HARI = {"Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu"};

    /** The once/repeat part both dialogs share. */
    private static class FormWaktu {
        /**
         * Each of these radios has a listener that sets both the once panel and the repeat panel.
         * The setChecked calls in isi() go through the same listeners whenever they change the
         * state.
         */
        final RadioButton radioSekali, radioBerulang;
        final EditText tanggal, jam, jamharian, jammingguan, jambulanan;
        /**
         * Index 0, 1 and 2 of frekuensi and formFrekuensi are the daily, weekly and monthly tabs,
         * in that order.
         */
        final TextView[] frekuensi;
        final LinearLayout[] formFrekuensi;
        final Spinner spinner, spinnertgl;
        /**
         * This is the index of the chosen frequency tab. It starts at 0 (daily) and is changed
         * only by pilihFrekuensi. nilai() reads it only when the repeat radio is checked.
         */
        int dipilih = 0;

        /**
         * The constructor only stores the views and attaches listeners and adapters. It never
         * checks either radio, so the once and repeat panels keep their layout visibility until
         * one of the radios changes state.
         */
        FormWaktu(AppCompatActivity act, RadioButton radioSekali, RadioButton radioBerulang, LinearLayout setsekali,
                  LinearLayout setberulang, EditText tanggal, EditText jam, TextView txtharian, TextView txtmingguan,
                  TextView txtbulanan, LinearLayout formharian, LinearLayout formmingguan, LinearLayout formbulanan,
                  EditText jamharian, Spinner spinner, EditText jammingguan, Spinner spinnertgl, EditText jambulanan) {
            this.radioSekali = radioSekali;
            this.radioBerulang = radioBerulang;
            this.tanggal = tanggal;
            this.jam = jam;
            this.jamharian = jamharian;
            this.jammingguan = jammingguan;
            this.jambulanan = jambulanan;
            this.spinner = spinner;
            this.spinnertgl = spinnertgl;
            frekuensi = new TextView[]{txtharian, txtmingguan, txtbulanan};
            formFrekuensi = new LinearLayout[]{formharian, formmingguan, formbulanan};
            // Both listeners set both panels, so the panels end up right whichever radio's
            // callback runs last when the checked radio flips.
            radioSekali.setOnCheckedChangeListener((v, checked) -> {
                setsekali.setVisibility(checked ? View.VISIBLE : View.GONE);
                setberulang.setVisibility(checked ? View.GONE : View.VISIBLE);
            });
            radioBerulang.setOnCheckedChangeListener((v, checked) -> {
                setsekali.setVisibility(checked ? View.GONE : View.VISIBLE);
                setberulang.setVisibility(checked ? View.VISIBLE : View.GONE);
            });
            for (int i = 0; i < 3; i++) {
                // The lambda needs an effectively final copy of the loop index.
                int pos = i;
                frekuensi[i].setOnClickListener(v -> pilihFrekuensi(act, pos));
            }
            // Selects daily at construction, so a new form shows the daily time field and dipilih
            // matches the highlighted tab.
            pilihFrekuensi(act, 0);
            ArrayAdapter<String> hari = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, HARI);
            hari.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(hari);
            // The labels run "1" to "31". Position p stands for day p+1, so position 14 is sent as
            // tgl "15".
            String[] tgl = new String[31];
            for (int i = 0; i < 31; i++) {
                tgl[i] = String.valueOf(i + 1);
            }
            ArrayAdapter<String> tanggalbulan = new ArrayAdapter<>(act, android.R.layout.simple_spinner_item, tgl);
            tanggalbulan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnertgl.setAdapter(tanggalbulan);
            tanggal.setOnClickListener(v -> {
                Calendar c = Calendar.getInstance();
                // The DatePickerDialog month is 0-based, so m + 1 is written and month index 0
                // becomes "01". Locale.ROOT keeps the digits ASCII whatever the device locale is.
                new DatePickerDialog(act, (view, y, m, d) -> tanggal.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", y, m + 1, d)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            });
            // The once, daily, weekly and monthly time fields all use the same 24-hour picker.
            // Each listener writes back to the field it captured, so 9:05 is written as "09:05".
            for (EditText isian : new EditText[]{jam, jamharian, jammingguan, jambulanan}) {
                isian.setOnClickListener(v -> {
                    Calendar c = Calendar.getInstance();
                    new TimePickerDialog(act, (view, h, m) -> isian.setText(String.format(Locale.ROOT, "%02d:%02d", h, m)),
                            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                });
            }
        }

        /**
         * Highlights the chosen tab, shows only that tab's form, and records its index for
         * nilai().
         */
        void pilihFrekuensi(AppCompatActivity act, int pos) {
            dipilih = pos;
            for (int i = 0; i < 3; i++) {
                frekuensi[i].setBackgroundResource(i == pos ? R.drawable.bgselecttombolqty : R.drawable.bgtombolqty);
                frekuensi[i].setTextColor(ContextCompat.getColor(act, i == pos ? R.color.selecttextopsitombol : R.color.textopsitombol));
                formFrekuensi[i].setVisibility(i == pos ? View.VISIBLE : View.GONE);
            }
        }

        /** {kodejenis, tanggal, jam, hari, tgl}, or null when a field the kind needs is empty. */
        String[] nilai() {
            String[] hasil;
            if (radioSekali.isChecked()) {
                hasil = new String[]{"0", tanggal.getText().toString(), jam.getText().toString(), "", ""};
                // A one-time schedule needs both a date and a time. The repeating kinds are
                // checked only for their time, at the return.
                if (hasil[1].isEmpty()) {
                    return null;
                }
            } else if (dipilih == 0) {
                hasil = new String[]{"1", "", jamharian.getText().toString(), "", ""};
            } else if (dipilih == 1) {
                // The selected day's position plus one is sent as hari, so "Rabu" at position 2
                // gives hari "3".
                hasil = new String[]{"2", "", jammingguan.getText().toString(), String.valueOf(spinner.getSelectedItemPosition() + 1), ""};
            } else {
                hasil = new String[]{"3", "", jambulanan.getText().toString(), "", String.valueOf(spinnertgl.getSelectedItemPosition() + 1)};
            }
            // An empty time rejects every kind. The callers react to null with the semuawajibdiisi
            // toast and keep the dialog open.
            return hasil[2].isEmpty() ? null : hasil;
        }

        /**
         * Loads a saved schedule into the form. A kodejenis other than "0", "2" or "3" is shown as
         * daily, and that includes a missing kodejenis, which str turns into "".
         */
        void isi(HashMap<String, String> item, AppCompatActivity act) {
            String kodejenis = str(item, "kodejenis");
            String jamdata = str(item, "jam");
            // For a one-time schedule only tanggal and jam are filled. The frequency tab stays on
            // the constructor's daily choice.
            if ("0".equals(kodejenis)) {
                radioSekali.setChecked(true);
                tanggal.setText(str(item, "tanggal"));
                jam.setText(jamdata);
                return;
            }
            radioBerulang.setChecked(true);
            if ("2".equals(kodejenis)) {
                pilihFrekuensi(act, 1);
                jammingguan.setText(jamdata);
                // The number read from hari, minus one, is floored at 0. So hari "3" selects
                // position 2, and any value below 1 selects "Senin". The monthly case below works
                // the same way with tgl.
                spinner.setSelection(Math.max(0, (int) IsiPulsaHelper.angka(str(item, "hari")) - 1));
            } else if ("3".equals(kodejenis)) {
                pilihFrekuensi(act, 2);
                jambulanan.setText(jamdata);
                spinnertgl.setSelection(Math.max(0, (int) IsiPulsaHelper.angka(str(item, "tgl")) - 1));
            } else {
                pilihFrekuensi(act, 0);
                jamharian.setText(jamdata);
            }
        }
    }

    /**
     * A missing key reads as "", so the views and requests get empty strings instead of null.
     */
    private static String str(HashMap<String, String> item, String key) {
        String v = item.get(key);
        return v == null ? "" : v;
    }

    /** dialog_jadwaltrx for the product, number, quantity and end user chosen in the forms. */
    static void showJadwal(AppCompatActivity act, String idmem, String jenis, String kodeproduk, String tujuan, String qty, String enduser) {
        // All string arguments must be non-null, since enduser and qty are tested with isEmpty().
        // The same values go unchanged into the request.
        DialogJadwaltrxBinding b = DialogJadwaltrxBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(b.getRoot()).create();
        b.nomordipilih.setText(tujuan);
        b.nomorenduser.setText(enduser);
        b.tampilenduser.setVisibility(enduser.isEmpty() ? View.GONE : View.VISIBLE);
        b.jumlahqty.setText(qty);
        b.tampilqty.setVisibility(qty.isEmpty() ? View.GONE : View.VISIBLE);
        // Neither list is filled in this dialog, so both are hidden.
        b.recyclerView.setVisibility(View.GONE);
        b.recyclerViewProduk.setVisibility(View.GONE);
        FormWaktu form = new FormWaktu(act, b.radioSekali, b.radioBerulang, b.setsekali, b.setberulang, b.tanggal, b.jam,
                b.txtpilihharian, b.txtpilihmingguan, b.txtpilihbulanan, b.formsetharian, b.formsetmingguan, b.formsetbulanan,
                b.jamharian, b.spinner, b.jammingguan, b.spinnertgl, b.jambulanan);
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // A rejected form leaves the dialog open. The dialog also stays open while the request
        // runs, because only the "00" branch of jawaban dismisses it.
        b.btnSubmit.setOnClickListener(v -> {
            String[] w = form.nilai();
            if (w == null) {
                HelperFunctions.showToast(act, R.string.semuawajibdiisi);
                return;
            }
            // The five FormWaktu values fill the kind slot and then the tanggal, jam, hari and tgl
            // slots, in that order. The other fixed slots are sent as "".
            JadwalTransaksiRequest.setJadwalTransaksi(act, idmem, jenis, w[0], kodeproduk, tujuan, qty, enduser,
                    "", "", "", w[1], w[2], w[3], w[4], "", jawaban(act, idmem, dialog));
        });
        dialog.show();
    }

    /** Common answer of 1001j/1001s: "00" closes the dialog, toasts 0101 and lists "0011". */
    private static ApiCallback jawaban(AppCompatActivity act, String idmem, AlertDialog dialog) {
        // A new callback is made for each request. The dialog is null for a delete started from
        // the list, which has no form dialog to close.
        return new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String kode = IsiPulsaHelper.kode(act, result);
                if ("00".equals(kode)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    HelperFunctions.showToast(act, IsiPulsaHelper.dekrip(result, "0101"));
                    showDaftar(act, idmem, result.optJSONArray("0011"));
                } else if (kode != null) {
                    IsiPulsaHelper.gagal(act, result);
                }
            }

            @Override
            public void onError(String pesanError) {
                // The UI call is posted with runOnUiThread so that it runs on the main thread.
                Api.resetErrorState();
                act.runOnUiThread(() -> IsiPulsaHelper.gagalKoneksi(act));
            }
        };
    }

    /** The member's schedules; a tap offers to change or delete one. */
    private static void showDaftar(AppCompatActivity act, String idmem, JSONArray daftar) {
        // A null or empty array shows nothing, so an "00" answer without schedules only closes the
        // dialog and shows the toast.
        if (daftar == null || daftar.length() == 0) {
            return;
        }
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        // Each row object becomes a map from every key to its optString value. Numbers therefore
        // reach the adapter and str() as text.
        for (int i = 0; i < daftar.length(); i++) {
            JSONObject o = daftar.optJSONObject(i);
            HashMap<String, String> item = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                item.put(k, o.optString(k));
            }
            data.add(item);
        }
        new AlertDialog.Builder(act)
                .setTitle(R.string.jadwaltransaksi)
                .setAdapter(new JadwalTrxAdapter(act, data), (d, which) -> {
                    // which is the row's position in data, and data keeps the order of the JSON
                    // array.
                    HashMap<String, String> item = data.get(which);
                    // Change opens showUbah with this row's map. Delete sends the row's iddata
                    // with a callback that has no dialog to close.
                    UserFunctions.alertDialog2Btn(act, act.getString(R.string.jadwaltransaksi),
                            act.getString(R.string.ubahatauhapusjadwal), act.getString(R.string.ubah),
                            () -> showUbah(act, idmem, item), act.getString(R.string.hapus),
                            () -> JadwalTransaksiRequest.hapusJadwal(act, idmem, "", "", str(item, "iddata"), jawaban(act, idmem, null)));
                })
                .setNegativeButton(R.string.close, null)
                .show();
    }

    /** dialog_jadwaltrxedit: the schedule's product and numbers, its time editable. */
    private static void showUbah(AppCompatActivity act, String idmem, HashMap<String, String> item) {
        DialogJadwaltrxeditBinding b = DialogJadwaltrxeditBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(b.getRoot()).create();
        // qty and enduser are kept so that they can be sent again unchanged on submit.
        String qty = str(item, "qty");
        String enduser = str(item, "enduser");
        b.operator.setText(str(item, "produk"));
        b.kodeproduk.setText(str(item, "kodeproduk"));
        b.keteranganproduk.setText(str(item, "keterangan"));
        b.nomordipilih.setText(str(item, "tujuan"));
        b.nomorenduser.setText(enduser);
        b.tampilenduser.setVisibility(enduser.isEmpty() ? View.GONE : View.VISIBLE);
        b.jumlahqty.setText(qty);
        b.tampilqty.setVisibility(qty.isEmpty() ? View.GONE : View.VISIBLE);
        b.recyclerView.setVisibility(View.GONE);
        FormWaktu form = new FormWaktu(act, b.radioSekali, b.radioBerulang, b.setsekali, b.setberulang, b.tanggal, b.jam,
                b.txtpilihharian, b.txtpilihmingguan, b.txtpilihbulanan, b.formsetharian, b.formsetmingguan, b.formsetbulanan,
                b.jamharian, b.spinner, b.jammingguan, b.spinnertgl, b.jambulanan);
        // Must run after the constructor, which selects daily. This call overrides that choice
        // with the saved kind and time.
        form.isi(item, act);
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        b.btnSubmit.setOnClickListener(v -> {
            String[] w = form.nilai();
            if (w == null) {
                HelperFunctions.showToast(act, R.string.semuawajibdiisi);
                return;
            }
            // Sends the saved jenis, iddata, product, target, qty and enduser with the newly
            // chosen time values. Only the schedule's timing comes from the form.
            JadwalTransaksiRequest.ubahJadwalTransaksi(act, idmem, str(item, "jenis"), w[0], str(item, "iddata"), "",
                    str(item, "kodeproduk"), str(item, "tujuan"), qty, enduser, "", "", "", w[1], w[2], w[3], w[4], "",
                    jawaban(act, idmem, dialog));
        });
        dialog.show();
    }
}
