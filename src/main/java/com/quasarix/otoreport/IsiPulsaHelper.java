/*
 * Static helpers that the purchase forms call to read their launch extras, clean and check what
 * the user typed, fill a field from a contact, speech or a scan, and move on to the confirm screen
 * with every extra carried forward. Server answers go through kode first, which handles the
 * session-ended, app-update and no-answer cases itself and returns only the status the caller must
 * act on. The footer is loaded once per page into a caller-owned five-slot array that later
 * travels with the intent to the payment method screen. The favourite-number dialogs change the
 * server first and touch the local table only after a "00" answer.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.databinding.DialogAddNomorFavoritBinding;
import com.quasarix.otoreport.databinding.DialogNomorFavoritBinding;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.FooterRequest;
import com.quasarix.otoreport.network.request.NomorFavoritRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Steps shared by the number, quantity and end-user forms (IsiPulsaActivity, QtyActivity,
 * EndUserActivity): footer, server answer codes, length checks, the confirm screen that comes
 * next, and the favourite-number dialogs; and the resume step of all purchase screens. The
 * transfer forms take their destination from a contact, a scan or speech the same way.
 */
public class IsiPulsaHelper {

    /**
     * onResume of the purchase screens: coming back counts as using the app again, and this screen
     * is the current one.
     */
    static void aktif(Activity act) {
        GlobalVariables globvar = (GlobalVariables) act.getApplicationContext();
        // The running flag is written only when it is still false.
        if (!globvar.getIsRunningApp()) {
            globvar.setIsRunningApp(true);
        }
        globvar.setAppContext(act);
    }

    /** The extra as a string, "" when missing. */
    static String extra(Intent intent, String key) {
        // Objects.toString turns a missing extra (null) into "", so callers can test isEmpty
        // without null checks.
        return Objects.toString(intent.getStringExtra(key), "");
    }

    /** The chosen product: "id" as WebViewActivity puts it, else "kodeproduk"; "" when none. */
    static String kodeproduk(Intent intent) {
        // "id" wins whenever it is non-empty: with id "" and kodeproduk "P5" the result is "P5";
        // with both empty it is "".
        return extra(intent, "id").isEmpty() ? extra(intent, "kodeproduk") : extra(intent, "id");
    }

    /** Digits of a string ("Rp 10.850" → 10850), 0 when there are none. */
    static long angka(String teks) {
        // Every non-digit is dropped before parsing, so separators, a currency prefix or a minus
        // sign never reach parseLong; a null input counts as empty.
        String digit = teks == null ? "" : teks.replaceAll("[^0-9]", "");
        if (digit.isEmpty()) {
            return 0;
        }
        try {
            // A digit run too long for a long makes parseLong throw, and that case also yields 0.
            return Long.parseLong(digit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The sign goes in front of "Rp" and only the absolute value is handed to tanpaRupiahFormat,
     * so -10850 becomes "-Rp " followed by the formatted 10850.
     */
    static String rupiah(long nilai) {
        return (nilai < 0 ? "-Rp " : "Rp ") + UserFunctions.tanpaRupiahFormat(String.valueOf(Math.abs(nilai)));
    }

    /** A phone number as typed or picked, without country code, spaces and separators. */
    static String filterNomor(String nomor) {
        // The steps run in order: "+62812-345 678" is trimmed, "+62" becomes "0" giving "0812-345
        // 678", then space and dash go, leaving "0812345678".
        return nomor.trim().replace("+62", "0").replace(" ", "").replace("(", "")
                .replace(")", "").replace(".", "").replace(",", "").replace("-", "");
    }

    /** Opens the contact picker (kontak), the voice input (suara) or a barcode scanner app (scan). */
    public static void buka(Activity act, ActivityResultLauncher<Intent> launcher, String jenis) {
        Intent intent;
        // The contact picker is limited to phone entries, so the URI it returns points at a phone
        // row that hasil can read the number from.
        if ("kontak".equals(jenis)) {
            intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        } else if ("suara".equals(jenis)) {
            intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "id-ID");
        } else {
            // Any installed app that answers this scan action can reply; hasil reads its
            // "SCAN_RESULT" extra.
            intent = new Intent("com.google.zxing.client.android.SCAN");
        }
        try {
            // The result comes back through the launcher's callback, which should pass the same
            // jenis on to hasil.
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // Only the contact case has its own message; a missing speech or scanner app shows the
            // generic not-found toast.
            HelperFunctions.showToast(act, "kontak".equals(jenis) ? R.string.nofiturkontak : R.string.aplikasitidakditemukan);
        }
    }

    /**
     * Puts the result of buka into the field: the picked contact's number, the first recognised
     * phrase (digits only when angkaSaja) or the scanned code.
     */
    public static void hasil(Activity act, ActivityResult result, String jenis, EditText isian, boolean angkaSaja) {
        Intent data = result.getData();
        // A cancelled pick, an empty result or no field to fill leaves everything unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || isian == null) {
            return;
        }
        String teks = "";
        if ("kontak".equals(jenis)) {
            if (data.getData() == null) {
                return;
            }
            // The projection asks only for the phone number column, so index 0 is that number;
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = act.getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    teks = filterNomor(Objects.toString(cursor.getString(0), ""));
                }
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
        } else if ("suara".equals(jenis)) {
            ArrayList<String> hasil = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first, most likely phrase from the recogniser is used.
            teks = hasil == null || hasil.isEmpty() ? "" : hasil.get(0);
        } else {
            teks = Objects.toString(data.getStringExtra("SCAN_RESULT"), "");
        }
        if (angkaSaja) {
            // With angkaSaja, spoken "0812 345" becomes "0812345"; text that holds no digits ends
            // up empty.
            teks = teks.replaceAll("[^0-9]", "");
        }
        // An empty result never clears what the user had already typed.
        if (!teks.isEmpty()) {
            isian.setText(teks);
            // The cursor is moved to the end so typing continues after the filled value.
            isian.setSelection(isian.getText().length());
        }
    }

    /** Product entry of the P1001 output ("0101" array of kode/nama/harga_jual), or null. */
    static JSONObject produkDariOutput(String output, String kodeproduk) {
        // Without an output string or a product code nothing is parsed and null is returned.
        if (output.isEmpty() || kodeproduk.isEmpty()) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONObject(output).getJSONArray("0101");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject produk = jsonArray.getJSONObject(i);
                // The first entry whose "kode" equals kodeproduk exactly is returned; a malformed
                // output is logged and also gives null.
                if (kodeproduk.equals(produk.optString("kode"))) {
                    return produk;
                }
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        return null;
    }

    /**
     * Length check against limits given as strings ("0" or "" = no limit). Shows a toast and
     * returns false when the value is empty or out of bounds.
     */
    static boolean cekPanjang(Activity act, String nilai, String min, String max) {
        int minimal = (int) angka(min);
        int maksimal = (int) angka(max);
        // Emptiness is checked first, so an empty value fails even when no minimum is set.
        if (nilai.isEmpty()) {
            HelperFunctions.showToast(act, R.string.semuawajibdiisi);
            return false;
        }
        // Length counts characters: with min "10", "08123" has length 5 and the toast names 10.
        if (minimal > 0 && nilai.length() < minimal) {
            HelperFunctions.showToast(act, act.getString(R.string.panjangminimal, minimal));
            return false;
        }
        if (maksimal > 0 && nilai.length() > maksimal) {
            HelperFunctions.showToast(act, act.getString(R.string.panjangmaksimal, maksimal));
            return false;
        }
        return true;
    }

    static String dekrip(JSONObject result, String key) {
        try {
            // Any failure, such as a missing key or a decrypt error, gives "" so the dialogs show
            // empty text instead of stopping the caller.
            return new String(new MCrypt().decrypt(result.getString(key), ""));
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
            return "";
        }
    }

    /**
     * Handles the answers every request shares: the update dialog (0101/0102/0103), "04" (session
     * over, back to MainActivity with logout) and a missing answer. Returns the status code the
     * caller handles itself ("00", "01", ...), or null when it was handled here.
     */
    static String kode(Activity act, JSONObject result) {
        try {
            // A "0001" status takes priority over everything else; every status other than "04"
            // goes back to the caller untouched.
            if (result != null && !result.isNull("0001")) {
                String kode = result.getString("0001");
                if ("04".equals(kode)) {
                    // The logout extra travels to MainActivity when the user confirms; returning
                    // null tells the caller not to show its own dialog.
                    UserFunctions.alertDialog1Btn(act, dekrip(result, "0101"), dekrip(result, "0102"), act.getString(R.string.ok), () -> {
                        Intent i = new Intent(act.getApplicationContext(), MainActivity.class);
                        i.putExtra("logout", true);
                        act.startActivity(i);
                    }, false);
                    return null;
                }
                return kode;
            } else if (result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                UserFunctions.alertDialog1Btn(act, dekrip(result, "0101"), dekrip(result, "0102"), dekrip(result, "0103"), () -> {
                    String packageName = act.getPackageName();
                    try {
                        // The market URI opens the store app; when no app handles it, the store
                        // web page opens instead.
                        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }, true);
                return null;
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
        // A null result, an answer of neither shape or an exception while reading it all end in
        // the no-connection dialog, so a null return always means a dialog is already showing.
        gagalKoneksi(act);
        return null;
    }

    static void gagalKoneksi(Activity act) {
        UserFunctions.alertDialog1Btn(act, act.getString(R.string.gagal), act.getString(R.string.nointernet), act.getString(R.string.ok), null, true);
    }

    static void gagal(Activity act, JSONObject result) {
        // The message shown is the server's own decrypted text in "0101".
        UserFunctions.alertDialog1Btn(act, act.getString(R.string.gagal), dekrip(result, "0101"), act.getString(R.string.ok), null, true);
    }

    /**
     * Loads the footer of this page (fmtxt1, fmtxt2, fmgbr, fmjns, fmtarget) into the three footer
     * views and into footer[0..4], which teruskanFooter hands on to PilihMetodeBayar.
     */
    static void muatFooter(AppCompatActivity act, UserApp userApp, String jenis, String kodeproduk, String halaman,
                           TextView text1, TextView text2, ImageView gambar, String[] footer) {
        // Hiding the three views first means a page with no footer, or a failed request, shows
        // none of them.
        text1.setVisibility(View.GONE);
        text2.setVisibility(View.GONE);
        gambar.setVisibility(View.GONE);
        FooterRequest.getFooter(act, jenis, kodeproduk, halaman, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject bobject) {
                if (bobject == null) {
                    return;
                }
                String[] keys = {"fmtxt1", "fmtxt2", "fmgbr", "fmjns", "fmtarget"};
                for (int i = 0; i < keys.length; i++) {
                    // A null or missing key becomes "", so footer[3] comparisons and the extras in
                    // teruskanFooter never see a JSON null; the footer array must have at least
                    // five slots.
                    footer[i] = bobject.isNull(keys[i]) ? "" : bobject.optString(keys[i]);
                }
                if (!footer[0].isEmpty()) {
                    text1.setText(HelperFunctions.fromHtml(footer[0]));
                    text1.setVisibility(View.VISIBLE);
                }
                if (!footer[1].isEmpty()) {
                    text2.setText(HelperFunctions.fromHtml(footer[1]));
                    text2.setVisibility(View.VISIBLE);
                }
                if (!footer[2].isEmpty()) {
                    // Glide ties the image load to the activity's lifecycle.
                    Glide.with(act).load(footer[2]).into(gambar);
                    gambar.setVisibility(View.VISIBLE);
                    // Same actions as the footer of PilihMetodeBayar: 2 browser, 3 WebView, 4 menu.
                    gambar.setOnClickListener(v -> {
                        if ("2".equals(footer[3])) {
                            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(footer[4])));
                        } else if ("3".equals(footer[3])) {
                            Intent intent = new Intent(act.getApplicationContext(), WebViewActivity.class);
                            intent.putExtra("target", footer[4]);
                            act.startActivity(intent);
                        } else if ("4".equals(footer[3])) {
                            new ProsesMenu(act, userApp).goProsesMenu(footer[4]);
                        }
                    });
                }
            }

            @Override
            public void onError(String pesanError) {
                // A failed footer request only resets the shared error state and shows no dialog;
                // the footer simply stays hidden.
                Api.resetErrorState();
            }
        });
    }

    /** Hands the footer that muatFooter loaded on to PilihMetodeBayar, which then reads no config. */
    static void teruskanFooter(Intent intent, String[] footer) {
        // The footer should be loaded by muatFooter before this runs; slots it has not filled go
        // on as they are.
        intent.putExtra("sudahgetconfig", "1");
        intent.putExtra("text1", footer[0]);
        intent.putExtra("text2", footer[1]);
        intent.putExtra("gambarfooter", footer[2]);
        intent.putExtra("jenisaction", footer[3]);
        intent.putExtra("linkweb", footer[4]);
    }

    /**
     * Last step of the forms: the confirm screen, IsiPulsaGo2 for a bill inquiry (cekbayar "1") or
     * IsiPulsaGo, which also hosts the schedule dialog. Every extra received is passed on;
     * id/kodeproduk, tujuan, qty and enduser carry the values entered.
     */
    static void keKonfirmasi(AppCompatActivity act, String tujuan, String qty, String enduser) {
        Intent src = act.getIntent();
        String kodeproduk = kodeproduk(src);
        // Only the exact extra value "1" selects the bill inquiry screen; a missing or other value
        // goes to IsiPulsaGo.
        Intent intent = new Intent(act.getApplicationContext(), "1".equals(extra(src, "cekbayar")) ? IsiPulsaGo2.class : IsiPulsaGo.class);
        // All received extras are copied first, so the putExtra calls below overwrite any older
        // tujuan, qty or enduser carried in.
        intent.putExtras(src);
        // Both keys get the resolved code, so the next screen sees the same product whichever key
        // the form was started with.
        intent.putExtra("id", kodeproduk);
        intent.putExtra("kodeproduk", kodeproduk);
        intent.putExtra("tujuan", tujuan);
        intent.putExtra("qty", qty);
        intent.putExtra("enduser", enduser);
        act.startActivity(intent);
    }

    /**
     * Favourite numbers (pref nomorfavorit "1"): search, tap to fill target, long press to delete
     * (10131), the add button opens dialog_add_nomor_favorit (10130). The list is the nomor_favorit
     * table.
     */
    static void showNomorFavorit(AppCompatActivity act, UserViewModel userViewModel, EditText target) {
        DialogNomorFavoritBinding binding = DialogNomorFavoritBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(binding.getRoot()).create();
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        // A one-slot array lets the delete and add handlers, built before the loader exists, reach
        // the loader later; it is set before the dialog is shown, so any tap finds it filled.
        Runnable[] muat = new Runnable[1];
        NomorFavoritAdapter adapter = new NomorFavoritAdapter(act, data,
                (item, view, position) -> {
                    target.setText(item.get("nomor"));
                    target.setSelection(target.getText().length());
                    dialog.dismiss();
                },
                (item, view, position) -> UserFunctions.alertDialog2Btn(act, act.getString(R.string.konfirmasi),
                        act.getString(R.string.hapusnomorfavorit, item.get("nomor")), act.getString(R.string.ya),
                        () -> hapusNomorFavorit(act, userViewModel, item, muat[0]), act.getString(R.string.tidak), null));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(act));
        binding.recyclerview.setAdapter(adapter);
        binding.formtambah.setVisibility(View.GONE);
        // The loader reads the local table off the main thread, then swaps the list contents and
        // reapplies the current search text so a reload keeps the filter.
        muat[0] = () -> new TaskRunner().executeAsync(userViewModel::getNomorFavorit, hasil -> {
            data.clear();
            data.addAll(hasil);
            // The no-data label depends on the whole list, not on the filtered result.
            binding.textnodata.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.getFilter().filter(binding.searchView.getQuery());
        });
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        // The add dialog starts with the number currently in the target field and reloads this
        // list after a successful save.
        binding.btnAdd.setOnClickListener(v -> showTambahFavorit(act, userViewModel, target.getText().toString(), muat[0]));
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        // The first load starts before the dialog appears; the list fills in when the background
        // read finishes.
        muat[0].run();
        dialog.show();
    }

    /** dialog_add_nomor_favorit: saves a number and its note (10130), then runs selesai. */
    static void showTambahFavorit(AppCompatActivity act, UserViewModel userViewModel, String nomor, Runnable selesai) {
        DialogAddNomorFavoritBinding binding = DialogAddNomorFavoritBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(binding.getRoot()).create();
        binding.idpeltujuan.setText(nomor);
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnSubmit.setOnClickListener(v -> {
            String nomorbaru = binding.idpeltujuan.getText().toString().trim();
            String keterangan = binding.keterangan.getText().toString().trim();
            // An empty number only shows a toast; the dialog stays open for a retry.
            if (nomorbaru.isEmpty()) {
                HelperFunctions.showToast(act, R.string.semuawajibdiisi);
                return;
            }
            NomorFavoritRequest.setData(act, userViewModel.getUser().getIdmem(), "add", nomorbaru, keterangan, "", new ApiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The local row is added only after the server answers "00"; a null code means
                    // kode has already shown its dialog.
                    String kode = kode(act, result);
                    if ("00".equals(kode)) {
                        // The toast, dismiss and reload run in the completion callback, after the
                        // local insert has finished.
                        new TaskRunner().executeAsync(() -> userViewModel.addNomorFavorit(nomorbaru, keterangan), hasil -> {
                            HelperFunctions.showToast(act, R.string.berhasildisimpan);
                            dialog.dismiss();
                            selesai.run();
                        });
                    } else if (kode != null) {
                        // Any other status shows the server's message and keeps the dialog open.
                        gagal(act, result);
                    }
                }

                @Override
                public void onError(String pesanError) {
                    Api.resetErrorState();
                    // The dialog is posted to the UI thread, so it is built there whichever thread
                    // reports the error.
                    act.runOnUiThread(() -> gagalKoneksi(act));
                }
            });
        });
        dialog.show();
    }

    private static void hapusNomorFavorit(AppCompatActivity act, UserViewModel userViewModel, HashMap<String, String> item, Runnable selesai) {
        // The server is told which number to delete, while the local row is removed by its
        // "iddata".
        NomorFavoritRequest.setData(act, userViewModel.getUser().getIdmem(), "delete", item.get("nomor"), "", "", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String kode = kode(act, result);
                if ("00".equals(kode)) {
                    // The local delete runs off the main thread and returns null only because the
                    // task runner expects a result.
                    new TaskRunner().executeAsync(() -> {
                        userViewModel.hapusNomorFavorit(item.get("iddata"));
                        return null;
                    }, hasil -> selesai.run());
                } else if (kode != null) {
                    gagal(act, result);
                }
            }

            @Override
            public void onError(String pesanError) {
                Api.resetErrorState();
                // A failed request leaves both the server and the local row as they were and shows
                // the no-connection dialog.
                act.runOnUiThread(() -> gagalKoneksi(act));
            }
        });
    }
}
