/*
 * Balance transfer screens call initTransfer once with their root view, buttons, form and list
 * adapter; it fills the fields, wires the inputs, checks them and asks for confirmation.
 * ProsesTransfer then passes the trimmed values to the subclass's kirimTransfer, and on success
 * the form is closed and the list is reloaded with GetDaftar("0"). The input fields are shared by
 * the form, the pickers' result handlers and the success path, so initTransfer must run before any
 * of them is used.
 */
package com.quasarix.otoreport.baseactivity;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.quasarix.otoreport.IsiPulsaHelper;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.ApiCallback;

/**
 * Shared part of the two balance transfer screens (ProsesMenu, extras title and jenis): a form for
 * the destination, amount and message above the list of transfers. The views both layouts name
 * alike are looked up in the root; the screen gives its own buttons, form part, list and request.
 */
public abstract class TransferSaldoBaseActivity extends SaldoBaseActivity {

    private View layoutbutton;
    private View formulir;
    private TextView keterangan;
    private EditText idmember;
    private EditText jumlah;
    private EditText keteranganTrf;

    /**
     * Registered while the activity is being constructed, because the activity result API requires
     * registration before the activity starts; each result is written into idmember.
     */
    private final ActivityResultLauncher<Intent> kontakLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "kontak", idmember, false));
    private final ActivityResultLauncher<Intent> suaraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "suara", idmember, false));
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "scan", idmember, false));

    /** Sends the transfer with the screen's own request. */
    protected abstract void kirimTransfer(String nomor, String jumlah, String pesan, ApiCallback callback);

    /**
     * Every view field is assigned first because tampilForm(false), further down, reads
     * layoutbutton, formulir and the three inputs.
     */
    protected void initTransfer(View root, String jenis, View btnShow, View btnBatal, View btnSubmit, View form, BaseAdapter adapterDaftar) {
        layoutbutton = root.findViewById(R.id.layoutbutton);
        formulir = form;
        keterangan = root.findViewById(R.id.keterangan);
        idmember = root.findViewById(R.id.idmember);
        jumlah = root.findViewById(R.id.jumlah);
        keteranganTrf = root.findViewById(R.id.keteranganTrf);

        // Without the extra, the heading keeps the text from the layout.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            ((TextView) root.findViewById(R.id.JudulSection)).setText(title);
        }

        // The destination may come from a contact, a scanned code or speech, as on the number forms.
        root.findViewById(R.id.btnAddNo).setOnClickListener(v -> IsiPulsaHelper.buka(this, kontakLauncher, "kontak"));
        root.findViewById(R.id.btnScanner).setOnClickListener(v -> IsiPulsaHelper.buka(this, scanLauncher, "scan"));
        root.findViewById(R.id.btnVoice).setOnClickListener(v -> IsiPulsaHelper.buka(this, suaraLauncher, "suara"));
        // The screen opens showing the button row, with the form hidden and empty.
        tampilForm(false);

        btnShow.setOnClickListener(v -> tampilForm(true));
        btnBatal.setOnClickListener(v -> tampilForm(false));
        // Only emptiness is checked, and in this order: a blank destination (for example "  ",
        // which trims to "") shows its toast and the amount is not looked at; the message may stay
        // empty.
        btnSubmit.setOnClickListener(v -> {
            String nomor = idmember.getText().toString().trim();
            String nilai = jumlah.getText().toString().trim();
            String pesan = keteranganTrf.getText().toString().trim();
            if (nomor.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisiidmember);
            } else if (nilai.isEmpty()) {
                HelperFunctions.showToast(this, R.string.silakanisijumlah);
            } else {
                // Choosing "tidak" does nothing, so the form stays open with its values.
                UserFunctions.alertDialog2Btn(this, getString(R.string.konfirmasi), getString(R.string.andayakin),
                        getString(R.string.ya), () -> ProsesTransfer(nomor, nilai, pesan),
                        getString(R.string.tidak), () -> {
                        });
            }
        });

        initDaftar(jenis, new String[]{"iddata", "pesan", "status", "tanggal"}, "iddata", "status",
                root.findViewById(R.id.list), root.findViewById(R.id.hasilpencarian), adapterDaftar);
        initUser();
    }

    /**
     * Showing the form hides the button row and hiding it does the reverse; hiding also clears all
     * three inputs, so a cancelled or completed transfer leaves no old values for the next one.
     */
    private void tampilForm(boolean tampil) {
        layoutbutton.setVisibility(tampil ? View.GONE : View.VISIBLE);
        formulir.setVisibility(tampil ? View.VISIBLE : View.GONE);
        if (!tampil) {
            idmember.setText("");
            jumlah.setText("");
            keteranganTrf.setText("");
        }
    }

    @Override
    protected void onUserChanged() {
        // Rewrites the balance line with the user's current saldo each time this hook is called.
        keterangan.setText(getString(R.string.infosaldoanda, userApp.getSaldo()));
    }

    @Override
    protected void onUserReady() {
        GetDaftar("0");
    }

    /**
     * Inside the lambda, pesan(result) calls the inherited method, not the String parameter of the
     * same name; the lambda closes the form and shows the result, and OK reloads the list.
     */
    private void ProsesTransfer(String nomor, String nilai, String pesan) {
        kirimTransfer(nomor, nilai, pesan, bilaBerhasil(false, result -> {
            tampilForm(false);
            UserFunctions.alertDialog1Btn(this, getString(R.string.berhasil), pesan(result), getString(R.string.ok), () -> GetDaftar("0"), false);
        }));
    }
}
