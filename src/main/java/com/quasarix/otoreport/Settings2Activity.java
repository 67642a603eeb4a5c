/*
 * Settings screen where the user turns an alert popup preference and a soundbox feature on or off,
 * picks a text-to-speech voice, edits an extra sentence to be spoken, and opens the account
 * deletion request screen. onCreate reads the default SharedPreferences, sets the switches and
 * section visibility from them, and each listener writes its change back with a synchronous
 * commit. A TextToSpeech engine created in onCreate reports back through onInit, which chooses the
 * locale and fills the voice set. The voice picker and the test button both read that set, so
 * until initialisation succeeds the picker list is empty and the test button keeps the engine's
 * current voice. The engine is shut down in onDestroy.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;

import java.util.Locale;
import java.util.Set;

public class Settings2Activity extends NotifikasiActivity implements TextToSpeech.OnInitListener {
    /**
     * Filled only by onInit on a successful engine start and null before that; the picker and the
     * test button both skip voice handling while it is null.
     */
    private Set<Voice> voices;

    private SharedPreferences pref;
    /**
     * Extra sentence spoken by the test button in place of the sample string when it is not empty;
     * loaded in onCreate and replaced when the edit dialog is saved.
     */
    private String kalimattambahan="";
    /**
     * Name of the chosen voice; an empty value means none was chosen, and the test button stays
     * hidden.
     */
    private String suarasoundbox="";
    private TextView tvsuara;
    private Button buttonTesSuara;
    /**
     * Created on first use of the voice picker and reused afterwards, so the item click listener
     * can dismiss whichever picker is showing.
     */
    private Dialog mDialog;
    /**
     * Locale that onInit actually applied, including the US English fallback; the voice picker
     * filters voices against it.
     */
    private Locale setlocale;

    private TextToSpeech tts;

    /**
     * Request code sent with every Bluetooth permission request in this class.
     */
    private static final int MY_PERMISSIONS_REQUEST_BLUETOOTH = 1;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle icicle) {
        // Edge-to-edge is enabled only on API 35 and above, before super.onCreate, so the window
        // is set up before the content view exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(icicle);
        setContentView(R.layout.activity_settings2);
        Window window = getWindow();

        LinearLayout layoututama=findViewById(R.id.layoututama);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);

        // The callback disables itself before re-dispatching back so the default handling,
        // finishing the activity, runs instead of this callback being called again; it is
        // re-enabled afterwards.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The home icon in the toolbar goes through the same dispatcher as the system back button.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());



        if (layoututama != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);

            // In landscape both sides get the larger side inset, so a 80px cutout on the left and
            // 0 on the right pads 80px on both sides of the layout and toolbar; in portrait only
            // the bottom of the layout is padded and the toolbar's padding is cleared. Returning
            // CONSUMED stops child views from receiving the same insets again.
            ViewCompat.setOnApplyWindowInsetsListener(layoututama, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int landscapePadding = Math.max(systemBars.left, systemBars.right);
                    v.setPadding(landscapePadding, 0, landscapePadding, 0);
                    toolbar.setPadding(landscapePadding, 0, landscapePadding, 0);

                } else {
                    v.setPadding(0, 0, 0, systemBars.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }




        // The activity is its own init listener, so onInit runs later and voices may still be null
        // while the rest of onCreate runs.
        tts = new TextToSpeech(this, this);



        LinearLayout fitursoundbox=findViewById(R.id.fitursoundbox);
        LinearLayout opsisoundbox=findViewById(R.id.opsisoundbox);
        LinearLayout settingsoundbox=findViewById(R.id.settingsoundbox);
        SwitchCompat switchpopup=findViewById(R.id.switchpopup);
        SwitchCompat switchsoundbox=findViewById(R.id.switchsoundbox);
        TextView linkrequesthapus=findViewById(R.id.linkrequesthapusakun);
        TextView infokalimattambahan=findViewById(R.id.kalimattambahan);
        ImageView editkalimat=findViewById(R.id.editkalimattambahan);
        buttonTesSuara = findViewById(R.id.btnTesSuara);
        tvsuara = findViewById(R.id.suara);
        ImageView imageViewPilihSuara=findViewById(R.id.pilihsuara);
        editkalimat.setOnClickListener(v -> {
            DialogSetKalimatTambahan(infokalimattambahan);
        });
        imageViewPilihSuara.setOnClickListener(v -> DialogPilihSuara());
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        boolean pesanalertaktif = pref.getBoolean("pesanalertaktif",true);
        kalimattambahan = pref.getString("kalimattambahan", "");
        suarasoundbox = pref.getString("suarasoundbox", "");
        // The soundbox section is shown only when this string is exactly "1"; the default "0" and
        // any other value hide it.
        String fitursb=pref.getString("fitursb", "0");
        boolean fitursoundboxaktif=pref.getBoolean("fitursoundbox",false);


        if("1".equals(fitursb)){
            fitursoundbox.setVisibility(View.VISIBLE);
        }
        else{
            fitursoundbox.setVisibility(View.GONE);

        }

        if(pesanalertaktif){
            switchpopup.setChecked(true);
        }
        else{
            switchpopup.setChecked(false);
        }
        switchpopup.setOnCheckedChangeListener((buttonView , isChecked) -> {
            SharedPreferences.Editor editor = pref.edit();
            if(isChecked){
                editor.putBoolean("pesanalertaktif",true);

            }
            else{
                editor.putBoolean("pesanalertaktif",false);

            }
            editor.commit();
        });

        if (fitursoundboxaktif){
            switchsoundbox.setChecked(true);
            settingsoundbox.setVisibility(View.VISIBLE);

            // Bluetooth connect and scan are runtime permissions only from API 31, so older
            // versions skip the request; it is made when either one is missing, while only
            // BLUETOOTH_CONNECT decides whether the explanation dialog comes first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(Settings2Activity.this,  Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Settings2Activity.this,  Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {

                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Settings2Activity.this, Manifest.permission.BLUETOOTH_CONNECT)) {

                        // Show an explanation to the user; the permission is requested again
                        // once the user confirms the dialog.
                        UserFunctions.alertDialog1Btn(Settings2Activity.this, "Bluetooth Permission", getApplicationContext().getString(R.string.permissionbluetooth),getApplicationContext().getString(R.string.ok), () -> {
                            ActivityCompat.requestPermissions(Settings2Activity.this,new String[]{Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN}, MY_PERMISSIONS_REQUEST_BLUETOOTH);
                        },true);

                    } else {

                        ActivityCompat.requestPermissions(Settings2Activity.this,new String[]{Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN}, MY_PERMISSIONS_REQUEST_BLUETOOTH);
                    }
                }
            }
        }
        else{
            switchsoundbox.setChecked(false);
            settingsoundbox.setVisibility(View.GONE);
        }
        // Turning the switch on repeats the permission check from onCreate; turning it off only
        // hides the settings and stores false, without touching granted permissions.
        switchsoundbox.setOnCheckedChangeListener((buttonView , isChecked) -> {
            SharedPreferences.Editor editor = pref.edit();
            if(isChecked){
                editor.putBoolean("fitursoundbox",true);
                settingsoundbox.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(Settings2Activity.this,  Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(Settings2Activity.this,  Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Settings2Activity.this, Manifest.permission.BLUETOOTH_CONNECT)) {

                            // Show an explanation to the user; the permission is requested again
                            // once the user confirms the dialog.
                            UserFunctions.alertDialog1Btn(Settings2Activity.this, "Bluetooth Permission", getApplicationContext().getString(R.string.permissionbluetooth),getApplicationContext().getString(R.string.ok), () -> {
                                ActivityCompat.requestPermissions(Settings2Activity.this,new String[]{Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN}, MY_PERMISSIONS_REQUEST_BLUETOOTH);
                            },true);

                        } else {

                            ActivityCompat.requestPermissions(Settings2Activity.this,new String[]{Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN}, MY_PERMISSIONS_REQUEST_BLUETOOTH);
                        }
                    }
                }

            }
            else{
                editor.putBoolean("fitursoundbox",false);
                settingsoundbox.setVisibility(View.GONE);
            }
            editor.commit();
        });

        // Without a stored voice the test button stays hidden until a voice is picked in the
        // dialog.
        if(suarasoundbox.isEmpty()){
            buttonTesSuara.setVisibility(View.GONE);
        }
        else{
            tvsuara.setText(suarasoundbox);
            buttonTesSuara.setVisibility(View.VISIBLE);
        }

        // The preview shows only the first word plus " ...", so "Terima kasih" becomes "Terima
        // ..."; text with no space, or whose first space is at index 0, is shown whole, and an
        // empty sentence leaves the layout's own text.
        if(!kalimattambahan.isEmpty()){
            int spasi=kalimattambahan.indexOf(' ');
            if(spasi>0){
                infokalimattambahan.setText(kalimattambahan.substring(0,spasi)+" ...");
            }
            else{
                infokalimattambahan.setText(kalimattambahan);
            }
        }
        // The stored voice name is matched against the engine's voices by exact name; when nothing
        // matches, the engine keeps its current voice and still speaks.
        buttonTesSuara.setOnClickListener(v -> {


            if (voices != null) {
                for (Voice temp : voices) {
                    if(temp.getName().equals(suarasoundbox)){
                        tts.setVoice(temp);
                        break;
                    }
                }
            }
            if(kalimattambahan.isEmpty()){

                speakText(getApplicationContext().getString(R.string.contohsuara));
            }
            else{
                speakText(kalimattambahan);
            }

        });
        linkrequesthapus.setOnClickListener(v -> {

            Intent intent = new Intent(getApplicationContext(), HapusAkunActivity.class);
            startActivity(intent);
        });

    }
    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * The engine is shut down before super.onDestroy to release its connection to the speech
     * service.
     */
    @Override protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Reuses the receipt note dialog layout with its description text hidden and the field
     * prefilled with the current sentence. Saving stores the text even when empty and updates the
     * preview with the same first-word rule as onCreate, so an empty save clears the preview;
     * cancel discards the edit.
     */
    private void DialogSetKalimatTambahan(final TextView textkalimatTambahan) {
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.dialog_keterangan_struk, null);
        final EditText setKeterangan   = dialogview.findViewById(R.id.setketerangan);
        TextView JudulKeterangan = dialogview.findViewById(R.id.JudulSection);
        TextView textKeterangan   = dialogview.findViewById(R.id.textketerangan);

        JudulKeterangan.setText(getApplicationContext().getString(R.string.kalimattambahan));
        textKeterangan.setVisibility(View.GONE);

        setKeterangan.setText(kalimattambahan);

        Button btnCancel= dialogview.findViewById(R.id.btnCancel);
        Button btnSimpan = dialogview.findViewById(R.id.btnSimpan);
        btnCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        btnSimpan.setOnClickListener(v -> {
            kalimattambahan = setKeterangan.getText().toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("kalimattambahan", kalimattambahan);
            editor.commit();
            int spasi=kalimattambahan.indexOf(' ');
            if(spasi>0){
                textkalimatTambahan.setText(kalimattambahan.substring(0,spasi)+" ...");
            }
            else{
                textkalimatTambahan.setText(kalimattambahan);
            }
            HelperFunctions.showToast(Settings2Activity.this, R.string.berhasildisimpan);
            alertDialog.dismiss();
        });
        alertDialog.setView(dialogview);
        alertDialog.show();
    }

    /**
     * The clicked row's text is taken as the voice name, so each row view in dialog_list_options
     * must be a TextView; the name is committed, shown, and the test button is revealed.
     */
    private final AdapterView.OnItemClickListener mSuaraClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mDialog != null) {
                mDialog.dismiss();
            }
            suarasoundbox = ((TextView) view).getText().toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("suarasoundbox", suarasoundbox);
            editor.commit();
            if(tvsuara!=null){
                tvsuara.setText(suarasoundbox);
            }
            buttonTesSuara.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The reused dialog gets a new content view and adapter on every call, so the list always
     * reflects the current voice set.
     */
    public void DialogPilihSuara() {

        if(mDialog==null){
            mDialog = new Dialog(Settings2Activity.this, R.style.CustomDialogTheme);
        }

        mDialog.setContentView(R.layout.dialog_options);

        ArrayAdapter<String> ada = new ArrayAdapter<String>(Settings2Activity.this, R.layout.dialog_list_options);

        final ListView lv = mDialog.findViewById(R.id.listoptions);
        lv.setAdapter(ada);
        lv.setOnItemClickListener(mSuaraClickListener);

        // List only local voices matching the app language (or US English outside "id")
        if (voices != null) {
            for (Voice temp : voices) {
                // With language "id", voices for the applied locale or country ID are kept;
                // otherwise those for the applied locale, country MY or US English.
                if("id".equals(setting.LANG)) {
                    if (temp.getLocale().equals(setlocale) || "ID".equals(temp.getLocale().getCountry())) {
                        // Case-sensitive substring test on the voice name; any name containing
                        // "network" is left out.
                        if (!temp.getName().contains("network")) {
                            ada.add(temp.getName());
                        }
                    }
                }
                else{
                    if (temp.getLocale().equals(setlocale) || "MY".equals(temp.getLocale().getCountry())||temp.getLocale().equals(Locale.US)) {
                        if (!temp.getName().contains("network")) {
                            ada.add(temp.getName());
                        }
                    }

                }
            }
        }

        TextView title = mDialog.findViewById(R.id.title_list);
        title.setText(R.string.pilihsuara);

        final TextView cancel = mDialog.findViewById(R.id.cancel);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        mDialog.show();
        // Cancel only dismisses the dialog and leaves the stored voice unchanged.
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });
    }

    /**
     * Nothing happens unless the engine reports SUCCESS, so on failure voices stays null and the
     * picker remains empty.
     */
    @Override
    public void onInit(int status) {
        int result;
        if (status == TextToSpeech.SUCCESS) {

            // Indonesian is tried when setting.LANG is "id" and Malay otherwise; setlocale follows
            // the chosen locale so the picker filters against it.
            if("id".equals(setting.LANG)){
                result = tts.setLanguage(new Locale("id", "ID"));
                setlocale=new Locale("id","ID");
            }
            else{
                result = tts.setLanguage(new Locale("ms", "MY"));
                setlocale=new Locale("ms","MY");
            }
            // If the engine lacks data for or does not support that language, US English is
            // applied and recorded instead.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(Locale.US);
                setlocale=Locale.US;
            }
            voices = tts.getVoices();

        }

    }

    /**
     * QUEUE_FLUSH drops anything still queued or speaking, so repeated taps on the test button
     * restart the sentence rather than stacking up.
     */
    public void speakText(String text) {
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }



}
