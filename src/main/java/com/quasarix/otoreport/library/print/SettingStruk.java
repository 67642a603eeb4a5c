/*
 * Builds the receipt-settings section and dialogs from view bindings, and stores each choice in
 * the default SharedPreferences or, for one product's receipt, through UserViewModel. The public
 * entry points share package-level helpers: tampilPrinterKertas and tampilTeks fill views from
 * stored values, pilih shows a one-choice list that printer, paper and autocut reuse, editTeks
 * edits a text view in place, and pasangLogo, simpanLogo and tampilLogo manage the logo file.
 * Printer, paper, autocut and logo are saved the moment they are picked, while header, footer,
 * price and admin fee live only in the views until Simpan is pressed. On screen "-" marks an empty
 * value, which teks turns back into "".
 */
package com.quasarix.otoreport.library.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.UserViewModel;
import com.quasarix.otoreport.databinding.DialogKeteranganStrukBinding;
import com.quasarix.otoreport.databinding.DialogSettingStrukBinding;
import com.quasarix.otoreport.databinding.DialogSettingStrukMutasiBinding;
import com.quasarix.otoreport.databinding.SettingstrukBinding;
import com.quasarix.otoreport.library.DataStrukDb;
import com.quasarix.otoreport.library.HelperFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The receipt and printer settings (settingstruk, dialog_setting_struk_mutasi,
 * dialog_setting_struk). Printer, paper, logo and autocut go to the preferences that
 * BluetoothPrinterManager and StrukPrintHelper's callers read (setprinter, kertasprinter,
 * gambarlogo, fiturautocut); a product's selling price, admin fee, header and footer go to the
 * harga_struk table; the mutation receipt's header and footer to headerstrukmutasi and
 * footerstrukmutasi.
 */
public class SettingStruk {

    /**
     * Prints a receipt with the chosen printer ("setprinter"), saying so when there is none or the
     * print fails. Returns the manager, which the screen keeps to hand on the Bluetooth result and
     * to close.
     */
    public static BluetoothPrinterManager cetak(Activity act, BluetoothPrinterManager printerManager,
                                                BluetoothPrinterManager.PrintData printData) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(act);
        String namaprinter = pref.getString("setprinter", "");
        // With no printer stored, nothing is created and the manager passed in, possibly null, is
        // handed back unchanged.
        if (namaprinter.isEmpty()) {
            HelperFunctions.showToast(act, R.string.nopaired);
            return printerManager;
        }
        // A manager passed in is reused, so one instance serves every print of the screen; a new
        // one is made only on the first print.
        if (printerManager == null) {
            printerManager = new BluetoothPrinterManager(act);
        }
        // Paper falls back to "58 mm" as in tampilPrinterKertas, and the mode is always the
        // standard-mode string resource.
        printerManager.print(namaprinter, pref.getString("kertasprinter", "58 mm"), act.getString(R.string.modestandar), printData,
                new BluetoothPrinterManager.PrintCallback() {
                    @Override
                    public void onConnecting(String deviceName, String deviceAddress) {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                        // runOnUiThread posts the toast to the main thread whichever thread calls
                        // onFailure; connecting and success show nothing.
                        act.runOnUiThread(() -> HelperFunctions.showToast(act, act.getString(R.string.gagalcetakstruk)));
                    }
                });
        return printerManager;
    }

    /** The settingstruk section: printer and paper, each saved when chosen. */
    public static void pasang(Activity act, SettingstrukBinding b) {
        tampilPrinterKertas(act, b.printer, b.kertas);
        // Each pick is written to preferences at once, so this section has no save button.
        b.editprinter.setOnClickListener(v -> pilihPrinter(act, b.printer));
        b.editkertas.setOnClickListener(v -> pilihKertas(act, b.kertas));
        // The admin fee is set per product in dialog_setting_struk; nothing reads a general one.
        b.adminppobtext.setVisibility(View.GONE);
        b.adminppob.setVisibility(View.GONE);
        b.editadminppob.setVisibility(View.GONE);
    }

    /** dialog_setting_struk_mutasi: printer, paper, logo, header and footer of a mutation receipt. */
    public static void dialogMutasi(AppCompatActivity act, Runnable selesai) {
        // The mutation header and footer come from preferences, not from harga_struk, so they are
        // the same for every product.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(act);
        DialogSettingStrukMutasiBinding b = DialogSettingStrukMutasiBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(b.getRoot()).create();
        tampilPrinterKertas(act, b.printer, b.kertas);
        b.editprinter.setOnClickListener(v -> pilihPrinter(act, b.printer));
        b.editkertas.setOnClickListener(v -> pilihKertas(act, b.kertas));
        pasangLogo(act, b.gambarlogo, b.hapuslogo, b.editlogo);
        tampilTeks(b.keteranganheader, pref.getString("headerstrukmutasi", ""));
        tampilTeks(b.keteranganfooter, pref.getString("footerstrukmutasi", ""));
        // editTeks only changes the text view; the new header reaches preferences when btnSimpan
        // is pressed, so closing the dialog any other way discards it. false keeps a free-text
        // keyboard.
        b.editketeranganheader.setOnClickListener(v -> editTeks(act, b.keteranganheadertext.getText(), b.keteranganheader, false));
        b.editketeranganfooter.setOnClickListener(v -> editTeks(act, b.keteranganfootertext.getText(), b.keteranganfooter, false));
        b.btnSimpan.setOnClickListener(v -> {
            // teks turns the "-" placeholder back into "", so an emptied header is stored as ""
            // and shown as "-" the next time.
            pref.edit().putString("headerstrukmutasi", teks(b.keteranganheader))
                    .putString("footerstrukmutasi", teks(b.keteranganfooter)).apply();
            dialog.dismiss();
            // selesai runs only after saving, never when the dialog is closed without Simpan.
            selesai.run();
        });
        dialog.show();
    }

    /**
     * dialog_setting_struk for the receipt of product kodeproduk (jenisstruk "o" outlet admin, "a"
     * admin per unit, else a selling price): its harga_struk row, and the printer settings.
     */
    public static void dialogStruk(AppCompatActivity act, UserViewModel userViewModel, String kodeproduk, String operator,
                                   String jenisstruk, Runnable selesai) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(act);
        // Fields of data are read below without a check, so this call must return an object rather
        // than null.
        DataStrukDb data = userViewModel.getDataStrukDb(kodeproduk, operator);
        DialogSettingStrukBinding b = DialogSettingStrukBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(b.getRoot()).create();
        b.kodeproduk.setText(kodeproduk);
        // Exactly one amount row is shown: "o" shows only the outlet admin, "a" only the per-unit
        // admin, and any other value, null included since equals is called on the literal, only
        // the selling price.
        b.tampilhargajual.setVisibility("o".equals(jenisstruk) || "a".equals(jenisstruk) ? View.GONE : View.VISIBLE);
        b.tampiladminoutlet.setVisibility("o".equals(jenisstruk) ? View.VISIBLE : View.GONE);
        b.tampiladmin.setVisibility("a".equals(jenisstruk) ? View.VISIBLE : View.GONE);
        // Both admin views are filled from the same stored admin value whichever one is visible,
        // so the row keeps its fee whatever jenisstruk is.
        b.hargajual.setText(data.getHarga());
        b.editadminoutlet.setText(data.getAdmin());
        tampilTeks(b.adminppob, data.getAdmin());
        // true gives the editor a number keyboard, as this is a fee.
        b.editadminppob.setOnClickListener(v -> editTeks(act, b.adminppobtext.getText(), b.adminppob, true));
        tampilPrinterKertas(act, b.printer, b.kertas);
        b.editprinter.setOnClickListener(v -> pilihPrinter(act, b.printer));
        b.editkertas.setOnClickListener(v -> pilihKertas(act, b.kertas));
        pasangLogo(act, b.gambarlogo, b.hapuslogo, b.editlogo);
        tampilTeks(b.keteranganheader, data.getHeaderstruk());
        tampilTeks(b.keteranganfooter, data.getFooterstruk());
        b.editketeranganheader.setOnClickListener(v -> editTeks(act, b.keteranganheadertext.getText(), b.keteranganheader, false));
        b.editketeranganfooter.setOnClickListener(v -> editTeks(act, b.keteranganfootertext.getText(), b.keteranganfooter, false));
        // Autocut defaults to the "aktif" string and, unlike header and footer, is saved as soon
        // as it is picked.
        b.autocut.setText(pref.getString("fiturautocut", act.getString(R.string.aktif)));
        b.editautocut.setOnClickListener(v -> pilih(act, b.autocuttext.getText(),
                new String[]{act.getString(R.string.aktif), act.getString(R.string.tidakaktif)}, pilihan -> {
                    pref.edit().putString("fiturautocut", pilihan).apply();
                    b.autocut.setText(pilihan);
                }));
        // The print mode and the bar/QR code are chosen by the receipt screens, not stored here.
        for (View view : new View[]{b.modetext, b.mode, b.editmode, b.barqrcodetext, b.barqrcode, b.editbarqrcode}) {
            view.setVisibility(View.GONE);
        }
        b.btnSimpan.setOnClickListener(v -> {
            // The fee is read from the view that matches jenisstruk: the "-"-aware text for "a",
            // else the outlet edit text. For a selling-price receipt that view is hidden and still
            // holds the stored value, so a row with admin "2500" is saved again as "2500".
            String admin = "a".equals(jenisstruk) ? teks(b.adminppob) : b.editadminoutlet.getText().toString().trim();
            // Price, admin fee, header and footer for kodeproduk and operator are handed over in
            // one call.
            userViewModel.insertDataStrukDb(kodeproduk, operator, b.hargajual.getText().toString().trim(), admin,
                    teks(b.keteranganheader), teks(b.keteranganfooter));
            dialog.dismiss();
            selesai.run();
        });
        dialog.show();
    }

    /** The text of a setting view; "-" stands for empty. */
    static String teks(TextView tv) {
        String s = tv.getText().toString();
        return "-".equals(s) ? "" : s;
    }

    /**
     * null and "" both show as "-", which teks later reads back as "".
     */
    static void tampilTeks(TextView tv, String nilai) {
        tv.setText(nilai == null || nilai.isEmpty() ? "-" : nilai);
    }

    static void tampilPrinterKertas(Context context, TextView printer, TextView kertas) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String namaprinter = pref.getString("setprinter", "");
        // Only the part before "Address" is shown, so a stored "MyPrinter\nAddress: ..." appears
        // as "MyPrinter".
        printer.setText(namaprinter.isEmpty() ? "-" : namaprinter.split("Address")[0].trim());
        kertas.setText(pref.getString("kertasprinter", "58 mm"));
    }

    /**
     * Callback of pilih, given the exact string of the option tapped.
     */
    interface Pilihan {
        void dipilih(String pilihan);
    }

    /** A list of options in dialog_options. */
    static void pilih(Activity act, CharSequence judul, String[] opsi, Pilihan pilihan) {
        // Cancel only dismisses, so the callback runs only when an option is tapped.
        Dialog dialog = new Dialog(act, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_options);
        ListView list = dialog.findViewById(R.id.listoptions);
        list.setAdapter(new ArrayAdapter<>(act, R.layout.dialog_list_options, opsi));
        // The dialog is dismissed before the callback, so a callback may open another dialog;
        // position indexes opsi directly because the adapter was built from that same array.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            pilihan.dipilih(opsi[position]);
        });
        ((TextView) dialog.findViewById(R.id.title_list)).setText(judul);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    static void pilihKertas(Activity act, TextView kertas) {
        // Only these two widths are offered, and the pick is stored at once.
        pilih(act, act.getString(R.string.pilihkertas), new String[]{"58 mm", "80 mm"}, pilihan -> {
            PreferenceManager.getDefaultSharedPreferences(act).edit().putString("kertasprinter", pilihan).apply();
            kertas.setText(pilihan);
        });
    }

    /**
     * The paired Bluetooth devices; the one chosen is stored as "name\nAddress: MAC", whose last 17
     * characters BluetoothPrinterManager connects to.
     */
    @SuppressLint("MissingPermission")
    static void pilihPrinter(Activity act, TextView printer) {
        // From Android 12 on, without BLUETOOTH_CONNECT the permission is requested and the method
        // returns without a list, so the user has to tap again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(act, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                    BluetoothPrinterManager.REQUEST_BLUETOOTH_PERMISSION);
            return;
        }
        // getDefaultAdapter returns null on a device with no Bluetooth; a disabled adapter is
        // refused the same way.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            HelperFunctions.showToast(act, R.string.nobluetooth);
            return;
        }
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        if (paired == null || paired.isEmpty()) {
            HelperFunctions.showToast(act, R.string.nopaired);
            return;
        }
        List<String> opsi = new ArrayList<>();
        for (BluetoothDevice device : paired) {
            // Each option is written in the same "name\nAddress: MAC" form that
            // tampilPrinterKertas splits.
            opsi.add(device.getName() + "\nAddress: " + device.getAddress());
        }
        pilih(act, act.getString(R.string.pilihprinter), opsi.toArray(new String[0]), pilihan -> {
            PreferenceManager.getDefaultSharedPreferences(act).edit().putString("setprinter", pilihan).apply();
            printer.setText(pilihan.split("Address")[0].trim());
        });
    }

    /** dialog_keterangan_struk: edits the text of tv ("-" when emptied). */
    static void editTeks(Activity act, CharSequence judul, TextView tv, boolean angka) {
        DialogKeteranganStrukBinding b = DialogKeteranganStrukBinding.inflate(act.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(act).setView(b.getRoot()).create();
        b.JudulSection.setText(judul);
        // The title serves as both the section heading and the field label.
        b.textketerangan.setText(judul);
        // With angka true the field takes digits only.
        if (angka) {
            b.setketerangan.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // teks shows the "-" placeholder as an empty field rather than as a dash.
        b.setketerangan.setText(teks(tv));
        b.btnCancel.setOnClickListener(v -> dialog.dismiss());
        b.btnSimpan.setOnClickListener(v -> {
            // The input is trimmed, and an empty result turns back into "-". Only the view
            // changes; the caller's Simpan persists it.
            tampilTeks(tv, b.setketerangan.getText().toString().trim());
            dialog.dismiss();
        });
        dialog.show();
    }

    /** The receipt logo: picked from the gallery, greyscaled and kept as images/logostruk.png. */
    static void pasangLogo(AppCompatActivity act, ImageView gambar, ImageView hapus, ImageView edit) {
        tampilLogo(act, gambar, hapus);
        hapus.setOnClickListener(v -> {
            String uriLogo = PreferenceManager.getDefaultSharedPreferences(act).getString("gambarlogo", "");
            if (!uriLogo.isEmpty()) {
                // The file that the stored file URI points to is deleted before the key is
                // cleared; with nothing stored only the views refresh.
                new File(String.valueOf(Uri.parse(uriLogo).getPath())).delete();
            }
            PreferenceManager.getDefaultSharedPreferences(act).edit().putString("gambarlogo", "").apply();
            tampilLogo(act, gambar, hapus);
        });
        edit.setOnClickListener(v -> {
            // The array lets the callback reach its own launcher to unregister it. Registering
            // through getActivityResultRegistry().register with a key is allowed inside a click,
            // unlike registerForActivityResult, but has to be unregistered by hand, which the
            // callback does so the next click can reuse the "logostruk" key.
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<PickVisualMediaRequest>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = act.getActivityResultRegistry().register("logostruk", new ActivityResultContracts.PickVisualMedia(), uri -> {
                launcher[0].unregister();
                // A null URI means the picker was cancelled, and the stored logo is left as it
                // was.
                if (uri != null) {
                    simpanLogo(act, uri);
                    tampilLogo(act, gambar, hapus);
                }
            });
            launcher[0].launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        });
    }

    static void simpanLogo(Context context, Uri uri) {
        // getDir gives an app-private directory, and the same file name is overwritten on each
        // pick, so only one logo exists.
        File file = new File(context.getDir("images", Context.MODE_PRIVATE), "logostruk.png");
        try {
            // A null bitmap is turned into an exception so it takes the same path as a read or
            // write failure: logged, a toast, and the preference left unchanged.
            Bitmap logo = PrintBitmapUtils.loadAndPrepareLogoBitmap(context, uri, 300);
            if (logo == null) {
                throw new IllegalStateException("logo");
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                logo.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            // The preference is written only after the PNG is fully written and closed.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("gambarlogo", Uri.fromFile(file).toString()).apply();
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
            // The cast needs an Activity context; the only caller here passes the activity.
            HelperFunctions.showToast((Activity) context, R.string.gambarnotfound);
        }
    }

    static void tampilLogo(Context context, ImageView gambar, ImageView hapus) {
        String uriLogo = PreferenceManager.getDefaultSharedPreferences(context).getString("gambarlogo", "");
        // A logo counts only if the preference is set and its file still exists, so a file deleted
        // elsewhere hides both the image and the delete button.
        boolean ada = !uriLogo.isEmpty() && new File(String.valueOf(Uri.parse(uriLogo).getPath())).exists();
        // ImageView skips reloading when given the same URI again, and a new logo is saved under
        // the same path, so clearing first forces the new picture to show.
        gambar.setImageURI(null);
        if (ada) {
            gambar.setImageURI(Uri.parse(uriLogo));
        }
        gambar.setVisibility(ada ? View.VISIBLE : View.GONE);
        hapus.setVisibility(ada ? View.VISIBLE : View.GONE);
    }
}
