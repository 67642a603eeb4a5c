/*
 * Asks for the end-customer number after the destination has been entered. onCreate reads labels
 * and limits from the intent. It makes the field plain text when styleinputenduser is "1" and a
 * phone field otherwise. It wires contact, voice and scan pickers through three result launchers
 * that all write into tujuanenduser. On submit, a phone-style number is filtered, its length is
 * checked against minenduser and maxenduser, and the confirm step starts with the destination and
 * quantity taken from the intent.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.databinding.MasukkanenduserBinding;
import com.quasarix.otoreport.library.GlobalVariables;

/**
 * End-customer number step, reached when the product needs one ("enduser" "1"). The number
 * is checked against minenduser/maxenduser and goes to the confirm screen in "enduser", with the
 * destination and quantity received.
 */
public class EndUserActivity extends NotifikasiActivity {

    private GlobalVariables globvar;
    private UserViewModel userViewModel;
    private MasukkanenduserBinding binding;
    private Intent mintent;
    private String styleinputenduser;
    /**
     * Five empty slots handed to muatFooter together with the footer views.
     */
    private final String[] footer = {"", "", "", "", ""};

    /**
     * The launchers are registered as field initialisers, before the activity starts, as the
     * result API requires. Their callbacks use binding, which onCreate has set before any result
     * can come back.
     */
    private final ActivityResultLauncher<Intent> kontakLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "kontak", binding.tujuanenduser, false));
    /**
     * Passes true only when the field is phone-style, i.e. when styleinputenduser is anything but
     * "1".
     */
    private final ActivityResultLauncher<Intent> suaraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "suara", binding.tujuanenduser, !"1".equals(styleinputenduser)));
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> IsiPulsaHelper.hasil(this, r, "scan", binding.tujuanenduser, false));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MasukkanenduserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The application object is cast to GlobalVariables and given this activity as its current
        // context.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mintent = getIntent();
        styleinputenduser = IsiPulsaHelper.extra(mintent, "styleinputenduser");
        String titlenoenduser = IsiPulsaHelper.extra(mintent, "titlenoenduser");
        // An empty titlenoenduser keeps the layout's heading. The title and textnoenduser checks
        // below work the same way.
        if (!titlenoenduser.isEmpty()) {
            binding.JudulSection.setText(titlenoenduser);
        }
        String title = IsiPulsaHelper.extra(mintent, "title");
        if (!title.isEmpty()) {
            binding.formisipulsa.setText(title);
        }
        binding.textmasukkannomor.setText(IsiPulsaHelper.extra(mintent, "tujuan"));
        String textnoenduser = IsiPulsaHelper.extra(mintent, "textnoenduser");
        if (!textnoenduser.isEmpty()) {
            binding.textenduser.setText(textnoenduser);
        }
        // "1" gives a text keyboard. Anything else, including an empty value, gives the phone pad.
        binding.tujuanenduser.setInputType("1".equals(styleinputenduser) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once in onCreate, so a change to the setting only takes effect the next time this
        // screen opens.
        boolean favorit = "1".equals(sp.getString("nomorfavorit", "0"));
        binding.btnAddNo.setOnClickListener(v -> {
            // With favourites on, a tap lists the saved numbers, while a long press still opens
            // the contacts.
            if (favorit) {
                IsiPulsaHelper.showNomorFavorit(this, userViewModel, binding.tujuanenduser);
            } else {
                IsiPulsaHelper.buka(this, kontakLauncher, "kontak");
            }
        });
        binding.btnAddNo.setOnLongClickListener(v -> {
            IsiPulsaHelper.buka(this, kontakLauncher, "kontak");
            return true;
        });
        binding.btnVoice.setOnClickListener(v -> IsiPulsaHelper.buka(this, suaraLauncher, "suara"));
        binding.btnScanner.setOnClickListener(v -> IsiPulsaHelper.buka(this, scanLauncher, "scan"));
        binding.btnSubmitNomor.setOnClickListener(v -> {
            String enduser = binding.tujuanenduser.getText().toString().trim();
            // Only phone-style input goes through filterNomor. Plain-text input is sent as
            // trimmed.
            if (!"1".equals(styleinputenduser)) {
                enduser = IsiPulsaHelper.filterNomor(enduser);
            }
            // The limits are passed as the raw extra strings, and the confirm step starts only
            // when cekPanjang returns true.
            if (IsiPulsaHelper.cekPanjang(this, enduser, IsiPulsaHelper.extra(mintent, "minenduser"), IsiPulsaHelper.extra(mintent, "maxenduser"))) {
                // The destination and quantity are passed on unchanged from the intent, with the
                // end-customer number added.
                IsiPulsaHelper.keKonfirmasi(this, IsiPulsaHelper.extra(mintent, "tujuan"),
                        IsiPulsaHelper.extra(mintent, "qty"), enduser);
            }
        });
        // The footer is chosen by jenis and the product code from the intent, with "3" passed as a
        // fixed argument.
        IsiPulsaHelper.muatFooter(this, userViewModel.getUser(), IsiPulsaHelper.extra(mintent, "jenis"),
                IsiPulsaHelper.kodeproduk(mintent), "3", binding.textfooter1, binding.textfooter2, binding.imagefooter, footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        IsiPulsaHelper.aktif(this);
    }
}
