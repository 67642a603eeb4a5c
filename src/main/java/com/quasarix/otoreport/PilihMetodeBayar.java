/*
 * Lets the user pay for one product from the app balance or from one of up to five wallet slots,
 * shows the admin fee and total for the chosen source, and submits the purchase. onCreate reads
 * the order from the intent and sends every row and radio tap to PilihOpsi. onResume loads the
 * wallet list, ResultEwallet stores it per slot and in UserViewModel, and the LiveData observer
 * draws the rows once sudahoncreate is true. PilihOpsi writes the selection fields that
 * ProsesTransaksi reads after confirmation and any fingerprint or app-lock check. ProsesTransaksi
 * then calls prosesKirimTransaksi or opens WebViewActivity, calling NetAsyncSetHargaJual first
 * when a selling price was given.
 */
package com.quasarix.otoreport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.AnalyticsHelper;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.ListEwallet;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.WrappedDrawable;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.FooterRequest;
import com.quasarix.otoreport.network.request.PilihMetodeBayarRequest;
import com.quasarix.otoreport.network.request.PilihanProdukRequest;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that implements the spinner listener interface with empty callbacks. All payment-choice
 * state lives in plain instance fields, filled from the launching intent and from the network
 * replies handled below.
 */
public class PilihMetodeBayar extends NotifikasiActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Product code from the intent. It finds this product's name and price in the "output" extra,
     * and it is sent with the footer, wallet, price and transaction requests and to the payment
     * page.
     */
    private String kodeproduk = "";
    /**
     * The target, end-user and quantity strings come straight from intent extras and default to ""
     * when absent. They are forwarded unchanged to the transaction request and to the
     * WebViewActivity payment page.
     */
    private String tujuan = "";
    private String enduser = "";
    /**
     * Passed to the footer request, and passed with tujuan to updateRekomHP on the fingerprint and
     * app-lock paths.
     */
    private String jenis = "";
    private String qty = "";
    /**
     * Selling price extra. When it is empty or "0", ProsesTransaksi opens the payment page
     * directly; otherwise NetAsyncSetHargaJual must reach status "00" first. prosesKirimTransaksi
     * also sends it as it stands.
     */
    private String hargajual = "";
    /**
     * Payment method and payment-page target of the chosen slot, copied by PilihOpsi from
     * metodetrxN and projecttrxN. Both are "" while the app balance is chosen, which sends
     * ProsesTransaksi down the direct prosesKirimTransaksi path.
     */
    private String metodetrxdipilih = "";
    private String projecttrxdipilih = "";
    /**
     * Created in onCreate. It is used only by the footer image when the footer action is "4".
     */
    private ProsesMenu prosesmenu;
    private UserViewModel userViewModel;
    private GlobalVariables globvar;
    /**
     * Starts as an empty UserApp and is replaced on every observer emission. The fingerprint and
     * app-lock callbacks read the member id from this field, while the request methods take it
     * from userViewModel.getUser().
     */
    private UserApp userApp = new UserApp();
    /**
     * Gate for the observer: until it is true, the observer only stores the user and draws
     * nothing. onResume sets it directly when the wallet feature is off. Otherwise only a
     * ResultEwallet reply whose "0001" value is "00" sets it.
     */
    private boolean sudahoncreate = false;
    private LinearLayout saldoapp;
    private LinearLayout saldoewallet1;
    private LinearLayout saldoewallet2;
    private LinearLayout saldoewallet3;
    private LinearLayout saldoewallet4;
    private LinearLayout saldoewallet5;
    private LinearLayout infoharga;
    private LinearLayout infototalbayar;
    private String sudahgetconfig = "";
    /**
     * Footer content: the texts, image address, click action and link start from the intent
     * extras. Each non-null key in the footer reply overwrites one of them, so a reply that lacks
     * a key keeps the intent value.
     */
    private String text1 = "";
    private String text2 = "";
    private String gambarfooter = "";
    private String jenisaction = "";
    private String linkweb = "";
    private TextView namasaldoapp;
    private TextView textsisasaldoaplikasi;
    private TextView sisasaldoaplikasi;
    private TextView namaewallet1;
    private TextView textsisasaldoewallet1;
    private TextView sisasaldoewallet1;
    private TextView namaewallet2;
    private TextView textsisasaldoewallet2;
    private TextView sisasaldoewallet2;
    private TextView namaewallet3;
    private TextView textsisasaldoewallet3;
    private TextView sisasaldoewallet3;
    private TextView namaewallet4;
    private TextView textsisasaldoewallet4;
    private TextView sisasaldoewallet4;
    private TextView namaewallet5;
    private TextView textsisasaldoewallet5;
    private TextView sisasaldoewallet5;
    /**
     * "0" for the app balance, or "1" to "5" for a wallet slot. ResultEwallet compares it with
     * each slot number so that the slot still selected gets its fee and total refreshed when new
     * wallet data arrives.
     */
    private String metodedipilih = "0";
    /**
     * Wallet code of the chosen slot, or "" for the app balance. It is sent as the wallet
     * parameter of the transaction and passed to the payment page.
     */
    private String ewalletdipilih = "";
    /**
     * Tinted eye icons for shown and masked balances. Both stay null if either drawable resource
     * fails to load; the tap handlers check for null before swapping icons.
     */
    private WrappedDrawable wrappedDrawable_visible_ewallet;
    private WrappedDrawable wrappedDrawable_visible_off_ewallet;
    private AppCompatRadioButton opsiApp;
    private AppCompatRadioButton opsiEwallet1;
    private AppCompatRadioButton opsiEwallet2;
    private AppCompatRadioButton opsiEwallet3;
    private AppCompatRadioButton opsiEwallet4;
    private AppCompatRadioButton opsiEwallet5;
    /**
     * Read from default SharedPreferences. Only "1" makes onResume fetch wallets and lets the
     * observer draw the wallet rows; any other value leaves those rows as the layout defines them.
     */
    private String fiturewallet ="";
    /**
     * "1" keeps the app balance row visible while the wallet feature is on. Each successful wallet
     * reply replaces it with its "1101" value.
     */
    private String tampilsaldoapp = "1";
    private TextView txtbiayaadmin;
    private TextView txttotalbayar;
    /**
     * Product price reduced to digits for arithmetic, so "15.000" is stored as "15000". PilihOpsi
     * and ResultEwallet turn "" into "0" before Long.parseLong and add the chosen slot's admin fee
     * to it.
     */
    private String hargaproduk = "";

    private TextView textviewfooter1;
    private TextView textviewfooter2;
    private String modehide;
    private ImageView imagefooter;

    /**
     * Admin fee text for each wallet slot. It is shown as given in txtbiayaadmin and stripped of
     * dots, commas and dashes before being added to the price. Both ResultEwallet and the observer
     * write it, the observer from the view model's slots.
     */
    private String admine1 = "";
    private String admine2 = "";
    private String admine3 = "";
    private String admine4 = "";
    private String admine5 = "";
    /**
     * Wallet code, method and payment-page target for each slot, filled only by ResultEwallet.
     * PilihOpsi copies the chosen slot's values into the selection fields at the moment of the
     * tap.
     */
    private String kodeewallet1 = "";
    private String kodeewallet2 = "";
    private String kodeewallet3 = "";
    private String kodeewallet4 = "";
    private String kodeewallet5 = "";
    private String metodetrx1 = "";
    private String metodetrx2 = "";
    private String metodetrx3 = "";
    private String metodetrx4 = "";
    private String metodetrx5 = "";
    private String projecttrx1 = "";
    private String projecttrx2 = "";
    private String projecttrx3 = "";
    private String projecttrx4 = "";
    private String projecttrx5 = "";

    /**
     * Builds the screen in a fixed order. Views are found before PilihOpsi("0") sets the initial
     * app-balance choice. The observer is attached before ProsesMenu is created. The footer views
     * are found before GetFooterMenu runs, so its reply handler finds them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Edge-to-edge is turned on only from API 35, and it runs before super.onCreate and before
        // any content view is set.
        if (Build.VERSION.SDK_INT >= 35) EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_metode_bayar);
        getWindow();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast requires the application object to be a GlobalVariables. setAppContext points
        // its stored context at this activity, and onResume repeats this whenever the screen comes
        // back.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar arrow goes through the back dispatcher, so any registered back callbacks run
        // exactly as they do for the system back action.
        toolbar.setNavigationOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
        // Feature flags are stored as strings, and only the exact value "1" turns a feature on. A
        // missing key reads as "0".
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        fiturewallet = sp.getString("fiturewallet","0");
        String fiturhidesaldo = sp.getString("fiturhidesaldo","0");
        modehide = sp.getString("modehide","0");

        Intent mintent = getIntent();
        // Objects.toString maps a missing extra to "". Every string field filled here is therefore
        // non-null, and the later isEmpty and equals calls cannot throw on null.
        kodeproduk = Objects.toString(mintent.getStringExtra("kodeproduk"),"");
        tujuan = Objects.toString(mintent.getStringExtra("tujuan"),"");
        enduser = Objects.toString(mintent.getStringExtra("enduser"),"");
        jenis = Objects.toString(mintent.getStringExtra("jenis"),"");
        qty = Objects.toString(mintent.getStringExtra("qty"),"");
        // Price override from the caller. It is kept local because it only decides how hargaproduk
        // and the price rows are set up below.
        String hargabulk = Objects.toString(mintent.getStringExtra("hargabulk"),"");
        sudahgetconfig = Objects.toString(mintent.getStringExtra("sudahgetconfig"),"");
        text1 = Objects.toString(mintent.getStringExtra("text1"),"");
        text2 = Objects.toString(mintent.getStringExtra("text2"),"");
        gambarfooter = Objects.toString(mintent.getStringExtra("gambarfooter"),"");
        jenisaction = Objects.toString(mintent.getStringExtra("jenisaction"),"");
        linkweb = Objects.toString(mintent.getStringExtra("linkweb"),"");
        hargajual = Objects.toString(mintent.getStringExtra("hargajual"),"");

        // Both eye icons are mutated before tinting, so the tint stays on these instances and does
        // not reach other users of the same resource. They are then wrapped and bounded to a dp15
        // square.
        Drawable visibleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.visible, null);
        Drawable visibleOffDrawable = ResourcesCompat.getDrawable(getResources(),R.drawable.visible_off,null);
        if (visibleDrawable != null && visibleOffDrawable != null){
            DrawableCompat.setTint(visibleDrawable.mutate(),getResources().getColor(R.color.textopsitombol));
            DrawableCompat.setTint(visibleOffDrawable.mutate(),getResources().getColor(R.color.textopsitombol));
            wrappedDrawable_visible_ewallet = new WrappedDrawable(visibleDrawable);
            wrappedDrawable_visible_off_ewallet = new WrappedDrawable(visibleOffDrawable);
            wrappedDrawable_visible_ewallet.setBounds(0,0,getResources().getDimensionPixelSize(R.dimen.dp15),getResources().getDimensionPixelSize(R.dimen.dp15));
            wrappedDrawable_visible_off_ewallet.setBounds(0,0,getResources().getDimensionPixelSize(R.dimen.dp15),getResources().getDimensionPixelSize(R.dimen.dp15));
        }

        saldoapp = findViewById(R.id.saldoapp);
        saldoewallet1 = findViewById(R.id.saldoewallet1);
        saldoewallet2 = findViewById(R.id.saldoewallet2);
        saldoewallet3 = findViewById(R.id.saldoewallet3);
        saldoewallet4 = findViewById(R.id.saldoewallet4);
        saldoewallet5 = findViewById(R.id.saldoewallet5);
        namasaldoapp = findViewById(R.id.namasaldoapp);
        textsisasaldoaplikasi = findViewById(R.id.textsisasaldoaplikasi);
        sisasaldoaplikasi = findViewById(R.id.sisasaldoaplikasi);
        namaewallet1 = findViewById(R.id.namaewallet1);
        textsisasaldoewallet1= findViewById(R.id.textsisasaldoewallet1);
        sisasaldoewallet1 = findViewById(R.id.sisasaldoewallet1);
        namaewallet2 = findViewById(R.id.namaewallet2);
        textsisasaldoewallet2 = findViewById(R.id.textsisasaldoewallet2);
        sisasaldoewallet2 = findViewById(R.id.sisasaldoewallet2);
        namaewallet3 = findViewById(R.id.namaewallet3);
        textsisasaldoewallet3 = findViewById(R.id.textsisasaldoewallet3);
        sisasaldoewallet3 = findViewById(R.id.sisasaldoewallet3);
        namaewallet4 = findViewById(R.id.namaewallet4);
        textsisasaldoewallet4 = findViewById(R.id.textsisasaldoewallet4);
        sisasaldoewallet4 = findViewById(R.id.sisasaldoewallet4);
        namaewallet5 = findViewById(R.id.namaewallet5);
        textsisasaldoewallet5 = findViewById(R.id.textsisasaldoewallet5);
        sisasaldoewallet5 = findViewById(R.id.sisasaldoewallet5);
        opsiApp = findViewById(R.id.opsiApp);
        opsiEwallet1= findViewById(R.id.opsiEwallet1);
        opsiEwallet2= findViewById(R.id.opsiEwallet2);
        opsiEwallet3= findViewById(R.id.opsiEwallet3);
        opsiEwallet4= findViewById(R.id.opsiEwallet4);
        opsiEwallet5= findViewById(R.id.opsiEwallet5);

        saldoapp = findViewById(R.id.saldoapp);

        TextView textnamaproduk = findViewById(R.id.namaproduk);
        TextView texthargaproduk = findViewById(R.id.hargaproduk);
        txtbiayaadmin = findViewById(R.id.biayaadmin);
        txttotalbayar = findViewById(R.id.totalbayar);
        infoharga = findViewById(R.id.infoharga);
        infototalbayar = findViewById(R.id.infototalbayar);
        // hargabulk decides where the price comes from. A non-empty value is the price itself, "x"
        // hides the price and total rows, and an empty value takes the price from the matching
        // product's harga_jual entry.
        if (hargabulk != null && !hargabulk.isEmpty()){
            // The name lookup walks the array under key "0101" of the output extra and stops at
            // the first entry whose kode equals kodeproduk. Malformed JSON or a missing key is
            // caught and logged, and the name view keeps its layout text.
            if (mintent.hasExtra("output") && !Objects.requireNonNull(mintent.getStringExtra("output")).isEmpty()){
                try {
                    JSONObject boutput = new JSONObject(mintent.getStringExtra("output"));
                    JSONArray jsonArray = boutput.getJSONArray("0101");
                    if (jsonArray.length() > 0){
                        for(int i=0; i < jsonArray.length(); i++) {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            HashMap<String, String> map_region = new HashMap<>();
                            if (kodeproduk.equals(explrObject.getString("kode"))){
                                textnamaproduk.setText(explrObject.getString("nama"));
                                break;
                            }
                        }
                    }
                } catch (JSONException e){
                    Log.e("exxx","Gagal error",e);
                }
            }
            // With "x" no price is set, so hargaproduk stays "" and both rows that would show it
            // are hidden.
            if ("x".equals(hargabulk)){
                infoharga.setVisibility(View.GONE);
                infototalbayar.setVisibility(View.GONE);
            } else {
                // The display keeps the text as given, while hargaproduk drops dots, commas and
                // dashes. For example, "12.500" is shown as "12.500" and stored as "12500". A
                // value made only of separators, such as "-", reduces to "" and is then set to
                // "0".
                hargaproduk = hargabulk;
                texthargaproduk.setText(hargabulk);
                hargaproduk = hargaproduk.replace(".", "");
                hargaproduk = hargaproduk.replace(",", "");
                hargaproduk = hargaproduk.replace("-", "");
                if (hargaproduk.isEmpty()) hargaproduk = "0";
                infoharga.setVisibility(View.VISIBLE);
                infototalbayar.setVisibility(View.VISIBLE);
            }
        } else {
            // Without hargabulk, the price rows are made visible only when a matching product is
            // found. With no match or no output extra, hargaproduk stays "" and the rows keep
            // their layout visibility.
            if (mintent.hasExtra("output") && !Objects.requireNonNull(mintent.getStringExtra("output")).isEmpty()){
                try {
                    JSONObject boutput = new JSONObject(mintent.getStringExtra("output"));
                    JSONArray jsonArray = boutput.getJSONArray("0101");
                    if (jsonArray.length() > 0){
                        for(int i=0; i < jsonArray.length(); i++) {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            HashMap<String, String> map_region = new HashMap<>();
                            if (kodeproduk.equals(explrObject.getString("kode"))){
                                textnamaproduk.setText(explrObject.getString("nama"));
                                // The same digit-only reduction as in the hargabulk branch,
                                // applied here to the product's harga_jual text.
                                hargaproduk = explrObject.getString("harga_jual");
                                texthargaproduk.setText(explrObject.getString("harga_jual"));
                                hargaproduk = hargaproduk.replace(".", "");
                                hargaproduk = hargaproduk.replace(",", "");
                                hargaproduk = hargaproduk.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                infoharga.setVisibility(View.VISIBLE);
                                infototalbayar.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                } catch (JSONException e){
                    Log.e("exxx","Gagal error",e);
                }
            }
        }

        // Radio tint: unchecked buttons use textopsitombol and checked ones use
        // selecttextopsitombol. PilihOpsi applies the same pair of colours to the row texts, so
        // the button colour and the text colour agree.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[] {
                ContextCompat.getColor(getApplicationContext(),R.color.textopsitombol),
                ContextCompat.getColor(getApplicationContext(),R.color.selecttextopsitombol),
        };
        ColorStateList colorStateList = new ColorStateList(states,colors);
        CompoundButtonCompat.setButtonTintList(opsiApp,colorStateList);
        CompoundButtonCompat.setButtonTintList(opsiEwallet1,colorStateList);
        CompoundButtonCompat.setButtonTintList(opsiEwallet2,colorStateList);
        CompoundButtonCompat.setButtonTintList(opsiEwallet3,colorStateList);
        CompoundButtonCompat.setButtonTintList(opsiEwallet4,colorStateList);
        CompoundButtonCompat.setButtonTintList(opsiEwallet5,colorStateList);
        // Starts with the app balance chosen. No wallet slot has data yet at this point, so option
        // "0" is the only one whose fields are filled.
        PilihOpsi("0");

        // The row and the radio of each option call PilihOpsi with the same number. PilihOpsi sets
        // the checked state of every radio itself, so exactly one radio ends up checked whichever
        // view was tapped.
        saldoapp.setOnClickListener(v-> {
            PilihOpsi("0");
        });
        opsiApp.setOnClickListener(v-> {
            PilihOpsi("0");
        });
        saldoewallet1.setOnClickListener(v-> {
            PilihOpsi("1");
        });
        opsiEwallet1.setOnClickListener(v-> {
            PilihOpsi("1");
        });
        saldoewallet2.setOnClickListener(v-> {
            PilihOpsi("2");
        });
        opsiEwallet2.setOnClickListener(v-> {
            PilihOpsi("2");
        });
        saldoewallet3.setOnClickListener(v-> {
            PilihOpsi("3");
        });
        opsiEwallet3.setOnClickListener(v-> {
            PilihOpsi("3");
        });
        saldoewallet4.setOnClickListener(v-> {
            PilihOpsi("4");
        });
        opsiEwallet4.setOnClickListener(v-> {
            PilihOpsi("4");
        });
        saldoewallet5.setOnClickListener(v-> {
            PilihOpsi("5");
        });
        opsiEwallet5.setOnClickListener(v-> {
            PilihOpsi("5");
        });

        // The view model is scoped to this activity. The hide-balance flag is handed to it before
        // the observer is attached.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.setFiturHideSaldo("1".equals(fiturhidesaldo));
        // Runs on every UserApp emission: it always stores the user, then redraws balances and
        // wallet rows only when sudahoncreate is true and the member id is non-empty. The lambda
        // parameter hides the field, so the tap handlers created below read the UserApp of the
        // emission that created them.
        userViewModel.getUserApp().observe(this, userApp -> {
            this.userApp = userApp;      // otomatis update field userApp
            if (!sudahoncreate || userApp.getIdmem().isEmpty()) {
                return;
            }
            // --- Update UI text
            sisasaldoaplikasi.setText(userApp.getSaldo());
            // When hiding is enabled, the masked text "******" selects the crossed-eye icon and
            // any other text selects the open-eye icon. The padding of 20 is in pixels.
            if (userApp.getFiturHideSaldo()){
                if (!"******".equals(userApp.getSaldo())){
                    sisasaldoaplikasi.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                    sisasaldoaplikasi.setCompoundDrawablePadding(20);
                } else {
                    sisasaldoaplikasi.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                    sisasaldoaplikasi.setCompoundDrawablePadding(20);
                }
                // Each tap asks the view model to flip hiding, re-reads the balance text, and
                // picks the icon again from whether the new text equals the mask.
                sisasaldoaplikasi.setOnClickListener(v -> {
                    userViewModel.toggleHideSaldo();
                    sisasaldoaplikasi.setText(userApp.getSaldo());
                    if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                        if (!"******".equals(userApp.getSaldo())){
                            sisasaldoaplikasi.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoaplikasi.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoaplikasi.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoaplikasi.setCompoundDrawablePadding(20);
                        }
                    }
                });
            } else {
                // With hiding off, any icon left over from an earlier emission is removed.
                sisasaldoaplikasi.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }

            // Wallet rows are drawn only when fiturewallet is "1". Otherwise they keep their
            // layout visibility, and only the app balance above is updated.
            ListEwallet ewallet = userViewModel.getEwallet();
            if ("1".equals(fiturewallet)){
                if ("1".equals(tampilsaldoapp)){
                    saldoapp.setVisibility(View.VISIBLE);
                } else {
                    saldoapp.setVisibility(View.GONE);
                }
                // A slot is shown only when its wallet code is non-empty. Its name and admin fee
                // come from the view model's wallet data and its balance from UserApp: slot 1 uses
                // getSaldoEwallet, and the later slots use the numbered getters.
                if (!ewallet.getKodeewallet1().isEmpty()){
                    namaewallet1.setText(ewallet.getNamaewallet1());
                    sisasaldoewallet1.setText(userApp.getSaldoEwallet());
                    // Refreshing admine1 here keeps the fee used by PilihOpsi equal to the one
                    // held in the view model for this slot.
                    admine1 = ewallet.getAdmin1();
                    if (userApp.getFiturHideSaldo()){
                        if (!"******".equals(userApp.getSaldoEwallet())){
                            sisasaldoewallet1.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoewallet1.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoewallet1.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoewallet1.setCompoundDrawablePadding(20);
                        }
                        // The same toggle as for the app balance, but the icon is chosen from this
                        // slot's own balance text.
                        sisasaldoewallet1.setOnClickListener(v -> {
                            userViewModel.toggleHideSaldo();
                            sisasaldoewallet1.setText(userApp.getSaldoEwallet());
                            if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                                if (!"******".equals(userApp.getSaldoEwallet())){
                                    sisasaldoewallet1.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                                    sisasaldoewallet1.setCompoundDrawablePadding(20);
                                } else {
                                    sisasaldoewallet1.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                                    sisasaldoewallet1.setCompoundDrawablePadding(20);
                                }
                            }
                        });
                    } else {
                        sisasaldoewallet1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    saldoewallet1.setVisibility(View.VISIBLE);
                } else {
                    // A slot with an empty code is set to GONE, so it cannot be tapped and chosen.
                    saldoewallet1.setVisibility(View.GONE);
                }
                // Slots 2 to 5 repeat the slot 1 logic, each with its own view model getters,
                // balance getter, admin field and views.
                if (!ewallet.getKodeewallet2().isEmpty()){
                    namaewallet2.setText(ewallet.getNamaewallet2());
                    sisasaldoewallet2.setText(userApp.getSaldoEwallet2());
                    admine2 = ewallet.getAdmin2();
                    if (userApp.getFiturHideSaldo()){
                        if (!"******".equals(userApp.getSaldoEwallet2())){
                            sisasaldoewallet2.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoewallet2.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoewallet2.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoewallet2.setCompoundDrawablePadding(20);
                        }
                        sisasaldoewallet2.setOnClickListener(v -> {
                            userViewModel.toggleHideSaldo();
                            sisasaldoewallet2.setText(userApp.getSaldoEwallet2());
                            if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                                if (!"******".equals(userApp.getSaldoEwallet2())){
                                    sisasaldoewallet2.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                                    sisasaldoewallet2.setCompoundDrawablePadding(20);
                                } else {
                                    sisasaldoewallet2.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                                    sisasaldoewallet2.setCompoundDrawablePadding(20);
                                }
                            }
                        });
                    } else {
                        sisasaldoewallet2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    saldoewallet2.setVisibility(View.VISIBLE);
                } else {
                    saldoewallet2.setVisibility(View.GONE);
                }
                if (!ewallet.getKodeewallet3().isEmpty()){
                    namaewallet3.setText(ewallet.getNamaewallet3());
                    sisasaldoewallet3.setText(userApp.getSaldoEwallet3());
                    admine3 = ewallet.getAdmin3();
                    if (userApp.getFiturHideSaldo()){
                        if (!"******".equals(userApp.getSaldoEwallet3())){
                            sisasaldoewallet3.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoewallet3.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoewallet3.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoewallet3.setCompoundDrawablePadding(20);
                        }
                        sisasaldoewallet3.setOnClickListener(v -> {
                            userViewModel.toggleHideSaldo();
                            sisasaldoewallet3.setText(userApp.getSaldoEwallet3());
                            if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                                if (!"******".equals(userApp.getSaldoEwallet3())){
                                    sisasaldoewallet3.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                                    sisasaldoewallet3.setCompoundDrawablePadding(20);
                                } else {
                                    sisasaldoewallet3.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                                    sisasaldoewallet3.setCompoundDrawablePadding(20);
                                }
                            }
                        });
                    } else {
                        sisasaldoewallet3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    saldoewallet3.setVisibility(View.VISIBLE);
                } else {
                    saldoewallet3.setVisibility(View.GONE);
                }
                if (!ewallet.getKodeewallet4().isEmpty()){
                    namaewallet4.setText(ewallet.getNamaewallet4());
                    sisasaldoewallet4.setText(userApp.getSaldoEwallet4());
                    admine4 = ewallet.getAdmin4();
                    if (userApp.getFiturHideSaldo()){
                        if (!"******".equals(userApp.getSaldoEwallet4())){
                            sisasaldoewallet4.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoewallet4.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoewallet4.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoewallet4.setCompoundDrawablePadding(20);
                        }
                        sisasaldoewallet4.setOnClickListener(v -> {
                            userViewModel.toggleHideSaldo();
                            sisasaldoewallet4.setText(userApp.getSaldoEwallet4());
                            if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                                if (!"******".equals(userApp.getSaldoEwallet4())){
                                    sisasaldoewallet4.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                                    sisasaldoewallet4.setCompoundDrawablePadding(20);
                                } else {
                                    sisasaldoewallet4.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                                    sisasaldoewallet4.setCompoundDrawablePadding(20);
                                }
                            }
                        });
                    } else {
                        sisasaldoewallet4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    saldoewallet4.setVisibility(View.VISIBLE);
                } else {
                    saldoewallet4.setVisibility(View.GONE);
                }
                if (!ewallet.getKodeewallet5().isEmpty()){
                    namaewallet5.setText(ewallet.getNamaewallet5());
                    sisasaldoewallet5.setText(userApp.getSaldoEwallet5());
                    admine5 = ewallet.getAdmin5();
                    if (userApp.getFiturHideSaldo()){
                        if (!"******".equals(userApp.getSaldoEwallet5())){
                            sisasaldoewallet5.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                            sisasaldoewallet5.setCompoundDrawablePadding(20);
                        } else {
                            sisasaldoewallet5.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                            sisasaldoewallet5.setCompoundDrawablePadding(20);
                        }
                        sisasaldoewallet5.setOnClickListener(v -> {
                            userViewModel.toggleHideSaldo();
                            sisasaldoewallet5.setText(userApp.getSaldoEwallet5());
                            if (wrappedDrawable_visible_ewallet != null && wrappedDrawable_visible_off_ewallet != null){
                                if (!"******".equals(userApp.getSaldoEwallet5())){
                                    sisasaldoewallet5.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_ewallet,null);
                                    sisasaldoewallet5.setCompoundDrawablePadding(20);
                                } else {
                                    sisasaldoewallet5.setCompoundDrawablesWithIntrinsicBounds(null,null,wrappedDrawable_visible_off_ewallet,null);
                                    sisasaldoewallet5.setCompoundDrawablePadding(20);
                                }
                            }
                        });
                    } else {
                        sisasaldoewallet5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                    saldoewallet5.setVisibility(View.VISIBLE);
                } else {
                    saldoewallet5.setVisibility(View.GONE);
                }
            }
        });
        // ProsesMenu receives the userApp field as it is at this point, before any later emission
        // replaces the field.
        prosesmenu = new ProsesMenu(this,userApp);

        //FOOTER
        textviewfooter1 = findViewById(R.id.textfooter1);
        textviewfooter2 = findViewById(R.id.textfooter2);
        imagefooter = findViewById(R.id.imagefooter);
        // Called only after the three footer views are found, because the reply handler skips all
        // footer drawing while textviewfooter1 is null.
        GetFooterMenu();

        // Submit asks for confirmation first. The lock settings are read when Ya is tapped, so
        // changes made while this screen is open take effect.
        Button btnsubmit = findViewById(R.id.btnSubmitBayar);
        btnsubmit.setOnClickListener(v -> {
            UserFunctions.alertDialog2Btn(this,
                    getApplicationContext().getString(R.string.konfirmasi),
                    getApplicationContext().getString(R.string.andayakin),
                    getApplicationContext().getString(R.string.ya),
                    () -> {
                        boolean mbolehapplock = sp.getBoolean("gunakanapplock",false);
                        boolean mbolehfingerprint = sp.getBoolean("gunakanfingerprint",false);
                        String mpincode = sp.getString("setpassword",null);
                        // Fingerprint takes priority over the app lock when both are on. The app
                        // lock applies only when a non-empty PIN is stored, and with neither the
                        // purchase goes straight to ProsesTransaksi. Only the two lock paths call
                        // updateRekomHP.
                        if (mbolehfingerprint){
                            UserFunctions.checkAndTriggerFingerprint(this,()->{
                                // updateRekomHP runs through TaskRunner with an empty result
                                // callback, so ProsesTransaksi does not wait for it. The
                                // fingerprint helper's second callback is empty, so that outcome
                                // sends nothing.
                                new TaskRunner().executeAsync(() -> {
                                            String muid = userApp.getIdmem();
                                            userViewModel.updateRekomHP(muid, tujuan, jenis);
                                            return null;
                                        }, result -> {
                                        }
                                );
                                ProsesTransaksi();
                            }, () -> {
                            });
                        } else if (mbolehapplock && mpincode!=null && !mpincode.isEmpty()){
                            showDialogAppLock();
                        } else {
                            ProsesTransaksi();
                        }
                    },
                    getApplicationContext().getString(R.string.tidak),
                    () -> {
                    });
        });
    }

    /**
     * Inflates the refresh menu. Returning true makes it appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menurefresh, menu);
        return true;
    }
    /**
     * Refresh reloads the wallets with loading on, so a failure shows a dialog. Once GetEwallet
     * returns, the choice is reset to the app balance. Unlike onResume, this path does not check
     * fiturewallet. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            Api.setNormalLoading();
            GetEwallet(true);
            PilihOpsi("0");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, including a return from the payment page, so balances
     * and fees are reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app as running and points the global context back at this activity, which
        // another screen may have taken over.
        if (!globvar.getIsRunningApp()){
            globvar.setIsRunningApp(true);
        }
        globvar.setAppContext(this);
        // With the wallet feature on, the wallets are reloaded quietly with no error dialog, and
        // the observer gate opens only once the reply arrives. With the feature off, the gate
        // opens right away.
        if ("1".equals(fiturewallet)){
            GetEwallet(false);
        } else {
            sudahoncreate = true;
        }
    }

    /**
     * Both callbacks are empty, so a selection event reaching this listener changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Shows the app-lock dialog. The first callback records the target through updateRekomHP and
     * starts ProsesTransaksi, the second shows this dialog again, and the third does nothing.
     */
    public void showDialogAppLock(){
        UserFunctions.alertDialogAppLock(this,
                () -> {
                    new TaskRunner().executeAsync(() -> {
                                String muid = userApp.getIdmem();
                                userViewModel.updateRekomHP(muid, tujuan, jenis);
                                return null;
                            }, result -> {
                            }
                    );
                    ProsesTransaksi();
                },
                () -> showDialogAppLock(),
                () -> {
                }
        );
    }

    /**
     * Loads the footer texts, image and image action for this product and applies them to the
     * footer views. Both the texts and the image are hidden when empty.
     */
    private void GetFooterMenu() {
        FooterRequest.getFooter(this, jenis, kodeproduk, "7", new ApiCallback() {
            @Override
            public void onSuccess(JSONObject bobject) {
                try {
                    // A null reply skips the copying but still redraws the footer from the values
                    // taken from the intent.
                    if (bobject != null){
                        if (!bobject.isNull("fmtxt1")){
                            text1 = bobject.getString("fmtxt1");
                        }
                        if (!bobject.isNull("fmtxt2")){
                            text2 = bobject.getString("fmtxt2");
                        }
                        if (!bobject.isNull("fmgbr")){
                            gambarfooter = bobject.getString("fmgbr");
                        }
                        if (!bobject.isNull("fmjns")){
                            jenisaction = bobject.getString("fmjns");
                        }
                        if (!bobject.isNull("fmtarget")){
                            linkweb = bobject.getString("fmtarget");
                        }
                    }
                    // The reply handler reaches this point whether or not the reply had content.
                    sudahgetconfig = "1";
                    // Both texts are HTML, rendered through HelperFunctions.fromHtml, and an empty
                    // text hides its view. Only textviewfooter1 is tested, because all three
                    // footer views are found together in onCreate.
                    if (textviewfooter1 != null){
                        if (!text1.isEmpty()){
                            textviewfooter1.setText(HelperFunctions.fromHtml(text1));
                            textviewfooter1.setVisibility(View.VISIBLE);
                        } else {
                            textviewfooter1.setVisibility(View.GONE);
                        }
                        if (!text2.isEmpty()){
                            textviewfooter2.setText(HelperFunctions.fromHtml(text2));
                            textviewfooter2.setVisibility(View.VISIBLE);
                        } else {
                            textviewfooter2.setVisibility(View.GONE);
                        }
                        // Glide is bound to this activity, so the load follows its lifecycle. The
                        // image's click depends on jenisaction: "2" opens linkweb with
                        // ACTION_VIEW, "3" opens it in WebViewActivity, "4" hands it to
                        // ProsesMenu, and any other value adds no listener.
                        if (!gambarfooter.isEmpty()){
                            Glide.with(PilihMetodeBayar.this).load(gambarfooter).into(imagefooter);
                            imagefooter.setVisibility(View.VISIBLE);
                            if ("2".equals(jenisaction)) {
                                imagefooter.setOnClickListener(v -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(linkweb));
                                    startActivity(intent);
                                });
                            } else if ("3".equals(jenisaction)) {
                                imagefooter.setOnClickListener(v -> {
                                    Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                                    intent.putExtra("target", linkweb);
                                    startActivity(intent);
                                });
                            } else if ("4".equals(jenisaction)) {
                                imagefooter.setOnClickListener(v -> prosesmenu.goProsesMenu(linkweb));
                            }
                        } else {
                            // Without an image address, the image is hidden, and whatever click
                            // listener it had is no longer reachable.
                            imagefooter.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e){
                    // Any JSON or view error is only logged, and the footer keeps whatever was
                    // drawn before the failure.
                    Log.e("exxx","Gagal error",e);
                }
            }

            @Override
            public void onError(String pesanError) {
                // Clears the API error state before posting the no-connection dialog to the UI
                // thread.
                Api.resetErrorState();
                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                            getApplicationContext().getString(R.string.gagal),
                            getApplicationContext().getString(R.string.nointernet),
                            getApplicationContext().getString(R.string.ok),
                            () -> {
                            }, true);
                });
            }
        });
    }

    /**
     * Requests the wallet list for the current member and product. loading controls both the
     * request's loading flag and whether a failure shows a dialog, so the quiet reload from
     * onResume fails without any message.
     */
    private void GetEwallet(boolean loading) {
        // The member id comes from the view model's user, not from the userApp field, so it does
        // not depend on an observer emission having arrived.
        String muid = userViewModel.getUser().getIdmem();
        PilihMetodeBayarRequest.getEwallet(this,
                loading,
                muid,
                kodeproduk,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject bobject) {
                        try {
                            ResultEwallet(bobject);
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    }

                    @Override
                    public void onError(String pesanError) {
                        Api.resetErrorState();
                        if (loading){
                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                        getApplicationContext().getString(R.string.gagal),
                                        getApplicationContext().getString(R.string.nointernet),
                                        getApplicationContext().getString(R.string.ok),
                                        () -> {
                                        }, true);
                            });
                        }
                    }
                });
    }

    /**
     * Applies a wallet reply. It requires all four keys "0001", "0101", "0111" and "0011" to be
     * non-null, and it acts only when "0001" is "00". Entries 0 to 4 of the "0101" array fill
     * slots 1 to 5, both in the view model and in the per-slot fields.
     */
    private void ResultEwallet(JSONObject boutput){
        try{
            if (boutput != null && !boutput.isNull("0001") && !boutput.isNull("0101") && !boutput.isNull("0111") && !boutput.isNull("0011")){
                if ("00".equals(boutput.getString("0001"))){
                    // The observer gate opens as soon as the status matches, before any slot is
                    // parsed.
                    sudahoncreate = true;
                    JSONArray jsonArray = boutput.getJSONArray("0101");
                    // An empty array skips all five set and reset calls, so the view model's slots
                    // stay as they were.
                    if (jsonArray.length() > 0) {
                        // JSONArray.isNull is true both for a JSON null and for an index past the
                        // end. A two-entry array therefore resets slots 3 to 5.
                        if (!jsonArray.isNull(0)) {
                            JSONObject explrObject = jsonArray.getJSONObject(0);
                            // Every key is read with getString, so an entry that lacks one of them
                            // throws. The exception skips the rest of this method, including
                            // tampilsaldoapp and updateEwallet, and is logged by the outer catch.
                            userViewModel.setEwallet1(
                                    explrObject.getString("kode_ewallet"),
                                    explrObject.getString("nama"),
                                    explrObject.getString("saldo"),
                                    explrObject.getString("admin"),
                                    explrObject.getString("jenisgambar"),
                                    explrObject.getString("icon"),
                                    explrObject.getString("jenisaction"),
                                    explrObject.getString("link"),
                                    explrObject.getString("metodetrx"),
                                    explrObject.getString("projecttrx")
                            );
                            admine1 = explrObject.getString("admin");
                            kodeewallet1 = explrObject.getString("kode_ewallet");
                            metodetrx1 = explrObject.getString("metodetrx");
                            projecttrx1 = explrObject.getString("projecttrx");
                            // If slot 1 is the current choice, the fee and total are recomputed
                            // from the new admin value. For example, price "15000" and admin
                            // "2.500" give 15000 + 2500 = 17500, which is passed to
                            // tanpaRupiahFormat for display.
                            if ("1".equals(metodedipilih)){
                                txtbiayaadmin.setText(admine1);
                                String mbiayaadmin = admine1.replace(".", "");
                                mbiayaadmin = mbiayaadmin.replace(",", "");
                                mbiayaadmin = mbiayaadmin.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
                            }
                        } else {
                            userViewModel.resetEwallet1();
                        }
                        // Slots 2 to 5 repeat the slot 1 steps with their own index, view model
                        // setter, fields and slot number.
                        if (!jsonArray.isNull(1)) {
                            JSONObject explrObject = jsonArray.getJSONObject(1);
                            userViewModel.setEwallet2(explrObject.getString("kode_ewallet"),
                                    explrObject.getString("nama"),
                                    explrObject.getString("saldo"),
                                    explrObject.getString("admin"),
                                    explrObject.getString("jenisgambar"),
                                    explrObject.getString("icon"),
                                    explrObject.getString("jenisaction"),
                                    explrObject.getString("link"),
                                    explrObject.getString("metodetrx"),
                                    explrObject.getString("projecttrx")
                            );
                            admine2 = explrObject.getString("admin");
                            kodeewallet2 = explrObject.getString("kode_ewallet");
                            metodetrx2 = explrObject.getString("metodetrx");
                            projecttrx2 = explrObject.getString("projecttrx");
                            if ("2".equals(metodedipilih)){
                                txtbiayaadmin.setText(admine2);
                                String mbiayaadmin = admine2.replace(".", "");
                                mbiayaadmin = mbiayaadmin.replace(",", "");
                                mbiayaadmin = mbiayaadmin.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
                            }
                        } else {
                            userViewModel.resetEwallet2();
                        }
                        if (!jsonArray.isNull(2)) {
                            JSONObject explrObject = jsonArray.getJSONObject(2);
                            userViewModel.setEwallet3(explrObject.getString("kode_ewallet"),
                                    explrObject.getString("nama"),
                                    explrObject.getString("saldo"),
                                    explrObject.getString("admin"),
                                    explrObject.getString("jenisgambar"),
                                    explrObject.getString("icon"),
                                    explrObject.getString("jenisaction"),
                                    explrObject.getString("link"),
                                    explrObject.getString("metodetrx"),
                                    explrObject.getString("projecttrx")
                            );
                            admine3 = explrObject.getString("admin");
                            kodeewallet3 = explrObject.getString("kode_ewallet");
                            metodetrx3 = explrObject.getString("metodetrx");
                            projecttrx3 = explrObject.getString("projecttrx");
                            if ("3".equals(metodedipilih)){
                                txtbiayaadmin.setText(admine3);
                                String mbiayaadmin = admine3.replace(".", "");
                                mbiayaadmin = mbiayaadmin.replace(",", "");
                                mbiayaadmin = mbiayaadmin.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
                            }
                        } else {
                            userViewModel.resetEwallet3();
                        }
                        if (!jsonArray.isNull(3)) {
                            JSONObject explrObject = jsonArray.getJSONObject(3);
                            userViewModel.setEwallet4(explrObject.getString("kode_ewallet"),
                                    explrObject.getString("nama"),
                                    explrObject.getString("saldo"),
                                    explrObject.getString("admin"),
                                    explrObject.getString("jenisgambar"),
                                    explrObject.getString("icon"),
                                    explrObject.getString("jenisaction"),
                                    explrObject.getString("link"),
                                    explrObject.getString("metodetrx"),
                                    explrObject.getString("projecttrx")
                            );
                            admine4 = explrObject.getString("admin");
                            kodeewallet4 = explrObject.getString("kode_ewallet");
                            metodetrx4 = explrObject.getString("metodetrx");
                            projecttrx4 = explrObject.getString("projecttrx");
                            if ("4".equals(metodedipilih)){
                                txtbiayaadmin.setText(admine4);
                                String mbiayaadmin = admine4.replace(".", "");
                                mbiayaadmin = mbiayaadmin.replace(",", "");
                                mbiayaadmin = mbiayaadmin.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
                            }
                        } else {
                            userViewModel.resetEwallet4();
                        }
                        if (!jsonArray.isNull(4)) {
                            JSONObject explrObject = jsonArray.getJSONObject(4);
                            userViewModel.setEwallet5(explrObject.getString("kode_ewallet"),
                                    explrObject.getString("nama"),
                                    explrObject.getString("saldo"),
                                    explrObject.getString("admin"),
                                    explrObject.getString("jenisgambar"),
                                    explrObject.getString("icon"),
                                    explrObject.getString("jenisaction"),
                                    explrObject.getString("link"),
                                    explrObject.getString("metodetrx"),
                                    explrObject.getString("projecttrx")
                            );
                            admine5 = explrObject.getString("admin");
                            kodeewallet5 = explrObject.getString("kode_ewallet");
                            metodetrx5 = explrObject.getString("metodetrx");
                            projecttrx5 = explrObject.getString("projecttrx");
                            if ("5".equals(metodedipilih)){
                                txtbiayaadmin.setText(admine5);
                                String mbiayaadmin = admine5.replace(".", "");
                                mbiayaadmin = mbiayaadmin.replace(",", "");
                                mbiayaadmin = mbiayaadmin.replace("-", "");
                                if (hargaproduk.isEmpty()) hargaproduk = "0";
                                txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
                            }
                        } else {
                            userViewModel.resetEwallet5();
                        }
                    }
                    // getString throws when "1101", "0110" or "1011" is absent, because only four
                    // keys were checked at the top. The throw skips the two view model calls that
                    // follow.
                    tampilsaldoapp = boutput.getString("1101");
                    // Runs after all five slots are written. The observer reads the slots back
                    // through getEwallet().
                    userViewModel.setTextEwallet(boutput.getString("0110"),boutput.getString("0111"),boutput.getString("0011"),boutput.getString("1011"));
                    userViewModel.updateEwallet();
                }
            }
        } catch (Exception e){
            Log.e("exxx","Gagal error",e);
        }
    }

    /**
     * Makes one payment source current. It stores the number, copies that slot's wallet code,
     * method and page target into the selection fields, highlights its row while resetting the
     * other rows, checks only its radio, and shows its admin fee and total. Any value other than
     * "0" to "5" stores metodedipilih and changes nothing else.
     */
    private void PilihOpsi(String tombol) {
        metodedipilih = tombol;
        // Option "0" clears all three selection fields, so ProsesTransaksi sends the purchase
        // directly with no wallet code.
        if ("0".equals(tombol)) {
            ewalletdipilih = "";
            metodetrxdipilih = "";
            projecttrxdipilih = "";
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgselecttombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgtombolqty);
            opsiApp.setChecked(true);
            opsiEwallet1.setChecked(false);
            opsiEwallet2.setChecked(false);
            opsiEwallet3.setChecked(false);
            opsiEwallet4.setChecked(false);
            opsiEwallet5.setChecked(false);
            // The app balance carries no admin fee, so the fee shows "0" and the total shows
            // hargaproduk formatted as it stands.
            txtbiayaadmin.setText("0");
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(hargaproduk));
        } else if ("1".equals(tombol)) {
            // Slot 1 takes the fields filled by ResultEwallet. If it is chosen before any reply,
            // these are all "", which routes ProsesTransaksi to the direct send.
            ewalletdipilih = kodeewallet1;
            metodetrxdipilih = metodetrx1;
            projecttrxdipilih = projecttrx1;
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgselecttombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgtombolqty);
            opsiApp.setChecked(false);
            opsiEwallet1.setChecked(true);
            opsiEwallet2.setChecked(false);
            opsiEwallet3.setChecked(false);
            opsiEwallet4.setChecked(false);
            opsiEwallet5.setChecked(false);
            // The admin text is shown as given and reduced to digits for the sum, so "1.000"
            // becomes "1000" and a price of "20000" totals 21000. Long.parseLong needs only digits
            // to remain, and nothing in this method catches its exception.
            txtbiayaadmin.setText(admine1);
            String mbiayaadmin = admine1.replace(".", "");
            mbiayaadmin = mbiayaadmin.replace(",", "");
            mbiayaadmin = mbiayaadmin.replace("-", "");
            if (hargaproduk.isEmpty()) hargaproduk = "0";
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
        } else if ("2".equals(tombol)) {
            // Slots 2 to 5 follow the slot 1 steps, each with its own fields, views and
            // highlighted row.
            ewalletdipilih = kodeewallet2;
            metodetrxdipilih = metodetrx2;
            projecttrxdipilih = projecttrx2;
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgselecttombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgtombolqty);
            opsiApp.setChecked(false);
            opsiEwallet1.setChecked(false);
            opsiEwallet2.setChecked(true);
            opsiEwallet3.setChecked(false);
            opsiEwallet4.setChecked(false);
            opsiEwallet5.setChecked(false);
            txtbiayaadmin.setText(admine2);
            String mbiayaadmin = admine2.replace(".", "");
            mbiayaadmin = mbiayaadmin.replace(",", "");
            mbiayaadmin = mbiayaadmin.replace("-", "");
            if (hargaproduk.isEmpty()) hargaproduk = "0";
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
        } else if ("3".equals(tombol)) {
            ewalletdipilih = kodeewallet3;
            metodetrxdipilih = metodetrx3;
            projecttrxdipilih = projecttrx3;
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgselecttombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgtombolqty);
            opsiApp.setChecked(false);
            opsiEwallet1.setChecked(false);
            opsiEwallet2.setChecked(false);
            opsiEwallet3.setChecked(true);
            opsiEwallet4.setChecked(false);
            opsiEwallet5.setChecked(false);
            txtbiayaadmin.setText(admine3);
            String mbiayaadmin = admine3.replace(".", "");
            mbiayaadmin = mbiayaadmin.replace(",", "");
            mbiayaadmin = mbiayaadmin.replace("-", "");
            if (hargaproduk.isEmpty()) hargaproduk = "0";
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
        } else if ("4".equals(tombol)) {
            ewalletdipilih = kodeewallet4;
            metodetrxdipilih = metodetrx4;
            projecttrxdipilih = projecttrx4;
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgselecttombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgtombolqty);
            opsiApp.setChecked(false);
            opsiEwallet1.setChecked(false);
            opsiEwallet2.setChecked(false);
            opsiEwallet3.setChecked(false);
            opsiEwallet4.setChecked(true);
            opsiEwallet5.setChecked(false);
            txtbiayaadmin.setText(admine4);
            String mbiayaadmin = admine4.replace(".", "");
            mbiayaadmin = mbiayaadmin.replace(",", "");
            mbiayaadmin = mbiayaadmin.replace("-", "");
            if (hargaproduk.isEmpty()) hargaproduk = "0";
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
        } else if ("5".equals(tombol)) {
            ewalletdipilih = kodeewallet5;
            metodetrxdipilih = metodetrx5;
            projecttrxdipilih = projecttrx5;
            namasaldoapp.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            namaewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            textsisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            textsisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            sisasaldoaplikasi.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textopsitombol));
            sisasaldoewallet5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selecttextopsitombol));
            saldoapp.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet1.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet2.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet3.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet4.setBackgroundResource(R.drawable.bgtombolqty);
            saldoewallet5.setBackgroundResource(R.drawable.bgselecttombolqty);
            opsiApp.setChecked(false);
            opsiEwallet1.setChecked(false);
            opsiEwallet2.setChecked(false);
            opsiEwallet3.setChecked(false);
            opsiEwallet4.setChecked(false);
            opsiEwallet5.setChecked(true);
            txtbiayaadmin.setText(admine5);
            String mbiayaadmin = admine5.replace(".", "");
            mbiayaadmin = mbiayaadmin.replace(",", "");
            mbiayaadmin = mbiayaadmin.replace("-", "");
            if (hargaproduk.isEmpty()) hargaproduk = "0";
            txttotalbayar.setText(UserFunctions.tanpaRupiahFormat(String.valueOf(Long.parseLong(hargaproduk) + Long.parseLong(mbiayaadmin))));
        }
    }

    /**
     * Chooses how to carry out the purchase from the current selection. No method, as for the app
     * balance, or the method "0" sends it directly with confirmation flag "0". Any other method
     * opens WebViewActivity in mode "5" with the slot's page target and the order details.
     */
    private void ProsesTransaksi(){
        if (metodetrxdipilih.isEmpty() || "0".equals(metodetrxdipilih)){
            prosesKirimTransaksi("0");
        } else {
            // With no selling price, the page opens at once. Otherwise it opens only after
            // NetAsyncSetHargaJual reports status "00".
            if (hargajual.isEmpty() || hargajual.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                // requireNonNull passes because every selection field starts as "" and is assigned
                // only strings returned by getString.
                intent.putExtra("target", Objects.requireNonNull(projecttrxdipilih));
                intent.putExtra("modekhusus", "5");
                intent.putExtra("kodeewallet", ewalletdipilih);
                intent.putExtra("kodeproduk", kodeproduk);
                intent.putExtra("tujuan", tujuan);
                intent.putExtra("qty", qty);
                intent.putExtra("enduser", enduser);
                startActivity(intent);
            } else {
                // The intent is built inside the continuation, so it reads the selection fields as
                // they are when the price call succeeds.
                NetAsyncSetHargaJual(() -> {
                    Intent intentLain = new Intent(getApplicationContext(), WebViewActivity.class);
                    intentLain.putExtra("target", Objects.requireNonNull(projecttrxdipilih));
                    intentLain.putExtra("modekhusus", "5");
                    intentLain.putExtra("kodeewallet", ewalletdipilih);
                    intentLain.putExtra("kodeproduk", kodeproduk);
                    intentLain.putExtra("tujuan", tujuan);
                    intentLain.putExtra("qty", qty);
                    intentLain.putExtra("enduser", enduser);
                    startActivity(intentLain);
                });
            }
        }
    }

    /**
     * Sends the purchase with the chosen wallet code and the konfirmasi flag: "0" on the first
     * attempt, "1" when the user accepts the status "02" warning. The reply is matched against
     * four shapes in order: status plus balance keys, the three-message set, status with two
     * message keys, and anything else.
     */
    private void prosesKirimTransaksi(String konfirmasi) {
        String muid = userViewModel.getUser().getIdmem();
        PilihMetodeBayarRequest.prosesKirimTransaksi(this,
                muid,
                kodeproduk,
                tujuan,
                qty,
                enduser,
                hargajual,
                ewalletdipilih,
                konfirmasi,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject bobject) {
                        try {
                            // Text values in the reply are decrypted with MCrypt before use. A
                            // decrypt failure inside a branch's own try is only logged. One
                            // outside those tries reaches the outer catch, which shows the failure
                            // dialog.
                            MCrypt mcrypt = new MCrypt();
                            if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("saldo")) {
                                String status = bobject.getString("0001");
                                // Any reply that carries a balance first refreshes the stored user
                                // from its level, saldo and other listed fields through
                                // TaskRunner. The result callback is empty, so the status branches
                                // below run without waiting.
                                new TaskRunner().executeAsync(() -> {
                                            userViewModel.updateUserApp(
                                                    bobject.getString("level"),
                                                    bobject.getString("saldo"),
                                                    bobject.getString("saldoewallet"),
                                                    bobject.getString("saldoewallet2"),
                                                    bobject.getString("saldoewallet3"),
                                                    bobject.getString("saldoewallet4"),
                                                    bobject.getString("saldoewallet5"),
                                                    bobject.getString("komisi"),
                                                    bobject.getString("poin"),
                                                    bobject.getString("nama"),
                                                    bobject.getString("flashnews")
                                            );
                                            return null;
                                        }, result -> {
                                        }
                                );
                                // For status "00", the "transaksi" event is logged and three
                                // values are decrypted in sequence. A failure stops the sequence
                                // and leaves oktemp as "" unless it was already decrypted, which
                                // leads to the dialog branch.
                                if ("00".equals(status)) {
                                    AnalyticsHelper.logCustomEvent(
                                            PilihMetodeBayar.this,
                                            "transaksi",
                                            null
                                    );
                                    String transaksi = "";
                                    String kodetrx = "";
                                    String oktemp = "";
                                    try {
                                        transaksi = bobject.getString("0101");
                                        transaksi = new String(mcrypt.decrypt(transaksi, ""));
                                        kodetrx = bobject.getString("0111");
                                        kodetrx = new String(mcrypt.decrypt(kodetrx, ""));
                                        oktemp = bobject.getString("1110");
                                        oktemp = new String(mcrypt.decrypt(oktemp, ""));
                                    } catch (Exception e) {
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                    // Only the exact decrypted text "ok" opens
                                    // TransaksiProsesActivity. getJSONObject("0110") is read here,
                                    // off the UI runnable, so a missing object throws to the outer
                                    // catch, which shows the failure dialog.
                                    if ("ok".equals(oktemp)) {
                                        JSONObject dataTransaksi = bobject.getJSONObject("0110");
                                        String finalTransaksi = transaksi;
                                        String finalKodetrx = kodetrx;
                                        // The extras are read inside the UI runnable, and a
                                        // JSONException there is only logged, so the transaction
                                        // screen does not open.
                                        runOnUiThread(() -> {
                                            try {
                                                Intent intentx = new Intent(getApplicationContext(), TransaksiProsesActivity.class);
                                                intentx.putExtra("kodetransaksi", finalKodetrx);
                                                intentx.putExtra("keterangan", finalTransaksi);
                                                intentx.putExtra("tanggal", dataTransaksi.getString("tanggal"));
                                                intentx.putExtra("produk", dataTransaksi.getString("produk"));
                                                intentx.putExtra("tujuan", dataTransaksi.getString("tujuan"));
                                                intentx.putExtra("status", dataTransaksi.getString("status"));
                                                intentx.putExtra("harga", dataTransaksi.getString("harga"));
                                                startActivity(intentx);
                                            } catch (JSONException e) {
                                                Log.e("exxx", "Gagal error", e);
                                            }

                                        });
                                    } else {
                                        try {
                                            // Otherwise the decrypted "0101" and "1001" values
                                            // fill the dialog. OK marks the app as running and
                                            // opens MainActivity.
                                            String judul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                            String pesan = new String(mcrypt.decrypt(bobject.getString("1001"), ""));
                                            runOnUiThread(() -> {
                                                UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                                        pesan,
                                                        judul,
                                                        getApplicationContext().getString(R.string.ok),
                                                        () -> {
                                                            globvar.setIsRunningApp(true);
                                                            Intent intentx = new Intent(getApplicationContext(), MainActivity.class);
                                                            startActivity(intentx);
                                                        }, false);
                                            });
                                        } catch (Exception e) {
                                            Log.e("exxx", "Gagal error", e);
                                        }
                                    }
                                } else if ("01".equals(status)) {
                                    // Status "01" shows the decrypted "0101" text, or the
                                    // no-connection string when that key is null.
                                    try {
                                        String pesan = getApplicationContext().getString(R.string.nointernet);
                                        if (!bobject.isNull("0101")) {
                                            pesan = bobject.getString("0101");
                                            pesan = new String(mcrypt.decrypt(pesan, ""));
                                        }
                                        String finalPesan1 = pesan;
                                        runOnUiThread(() -> {
                                            UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                                    getApplicationContext().getString(R.string.gagal),
                                                    finalPesan1,
                                                    getApplicationContext().getString(R.string.ok),
                                                    () -> {
                                                    }, true);
                                        });
                                    } catch (Exception e) {
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                } else if ("02".equals(status)) {
                                    // Status "02" asks the user to confirm. Tidak drops the
                                    // purchase.
                                    try {
                                        String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                        runOnUiThread(() -> {
                                            UserFunctions.alertDialog2Btn(PilihMetodeBayar.this,
                                                    getApplicationContext().getString(R.string.warning),
                                                    pesan,
                                                    getApplicationContext().getString(R.string.ya),
                                                    () -> {
                                                        // Ya stores a fresh random UUID under "uuid" using
                                                        // commit, which writes synchronously, so the value
                                                        // is saved before the resend with konfirmasi "1"
                                                        // starts.
                                                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                        String muuid = UUID.randomUUID().toString();
                                                        SharedPreferences.Editor editor = sp.edit();
                                                        editor.putString("uuid", muuid);
                                                        editor.commit();
                                                        prosesKirimTransaksi("1");
                                                    },
                                                    getApplicationContext().getString(R.string.tidak),
                                                    () -> {
                                                    }
                                            );
                                        });
                                    } catch (Exception e) {
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                } else if ("03".equals(status)) {
                                    // Status "03" uses the decrypted "1001" value as the title and
                                    // "0101" as the message. Any status not listed shows nothing
                                    // beyond the user refresh.
                                    try {
                                        String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                        String judul = new String(mcrypt.decrypt(bobject.getString("1001"), ""));
                                        runOnUiThread(() -> {
                                            UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                                    judul,
                                                    pesan,
                                                    getApplicationContext().getString(R.string.ok),
                                                    () -> {
                                                    }, true);
                                        });
                                    } catch (Exception e) {
                                        Log.e("exxx", "Gagal error", e);
                                    }
                                }
                            } else if (bobject != null && !bobject.isNull("0101") && !bobject.isNull("0102") && !bobject.isNull("0103")) {
                                String errjudul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                String errpesan = new String(mcrypt.decrypt(bobject.getString("0102"), ""));
                                String errurl = new String(mcrypt.decrypt(bobject.getString("0103"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                            errjudul,
                                            errpesan,
                                            errurl,
                                            () -> {
                                                // Opens this app's store listing through the market
                                                // scheme, and falls back to the web listing when no
                                                // installed app handles that scheme.
                                                final String appPackageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }, true);
                                });
                            } else if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("0101") && !bobject.isNull("0102")) {
                                // Only status "04" acts here: OK opens MainActivity with the
                                // logout extra set to true. Any other status in this shape shows
                                // nothing.
                                String fstatus = bobject.getString("0001");
                                if ("04".equals(fstatus)) {
                                    String ferrjudul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                    String ferrpesan = new String(mcrypt.decrypt(bobject.getString("0102"), ""));
                                    runOnUiThread(() -> {
                                        UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                                ferrjudul,
                                                ferrpesan,
                                                getApplicationContext().getString(R.string.ok),
                                                () -> {
                                                    Intent intentx = new Intent(getApplicationContext(), MainActivity.class);
                                                    intentx.putExtra("logout", true);
                                                    startActivity(intentx);
                                                }, true);
                                    });
                                }
                            } else {
                                try {
                                    // The fallback for every other reply, including null. It shows
                                    // the decrypted "0101" text when present, or else the
                                    // no-connection string.
                                    String pesan = getApplicationContext().getString(R.string.nointernet);
                                    if (bobject != null && !bobject.isNull("0101")) {
                                        pesan = bobject.getString("0101");
                                        pesan = new String(mcrypt.decrypt(pesan, ""));
                                    }
                                    String finalPesan3 = pesan;
                                    runOnUiThread(() -> {
                                        UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                                getApplicationContext().getString(R.string.gagal),
                                                finalPesan3,
                                                getApplicationContext().getString(R.string.ok),
                                                () -> {
                                                }, true);
                                    });
                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            }
                        } catch (Exception e) {
                            // Catches errors from the key reads and decrypts outside the inner
                            // tries, and shows the generic failure dialog on the UI thread.
                            Log.e("exxx", "Gagal error", e);
                            runOnUiThread(() -> UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    getApplicationContext().getString(R.string.nointernet),
                                    getApplicationContext().getString(R.string.ok),
                                    () -> {
                                    }, true));
                        }
                    }

                    @Override
                    public void onError(String pesanError) {
                        // A transport failure clears the API error state and shows the
                        // no-connection dialog. The purchase is not retried.
                        Api.resetErrorState();
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    getApplicationContext().getString(R.string.nointernet),
                                    getApplicationContext().getString(R.string.ok),
                                    () -> {
                                    }, true);
                        });
                    }
                });
    }

    /**
     * Posts hargajual for this member, product and target, and runs lanjutkan only on status "00".
     * It handles the same reply shapes as prosesKirimTransaksi, but status "02" simply repeats
     * this call, and its outer catch logs without showing a dialog.
     */
    private void NetAsyncSetHargaJual(Runnable lanjutkan) {
        PilihanProdukRequest.setHargaJual(this, userViewModel.getUser().getIdmem(), kodeproduk, tujuan, hargajual, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject bobject) {
                try {
                    MCrypt mcrypt = new MCrypt();
                    if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("saldo")) {
                        String status = bobject.getString("0001");
                        // The same user refresh as in prosesKirimTransaksi. Nothing below waits
                        // for it.
                        new TaskRunner().executeAsync(() -> {
                                    userViewModel.updateUserApp(
                                            bobject.getString("level"),
                                            bobject.getString("saldo"),
                                            bobject.getString("saldoewallet"),
                                            bobject.getString("saldoewallet2"),
                                            bobject.getString("saldoewallet3"),
                                            bobject.getString("saldoewallet4"),
                                            bobject.getString("saldoewallet5"),
                                            bobject.getString("komisi"),
                                            bobject.getString("poin"),
                                            bobject.getString("nama"),
                                            bobject.getString("flashnews")
                                    );
                                    return null;
                                }, result -> {
                                }
                        );
                        // On "00", the waiting step runs directly; here that step opens the
                        // payment page.
                        if ("00".equals(status)) {
                            lanjutkan.run();
                        } else if ("01".equals(status)) {
                            // Status "01" shows the decrypted "0101" text, or the no-connection
                            // string when that key is null. lanjutkan does not run.
                            try {
                                String pesan = getApplicationContext().getString(R.string.nointernet);
                                if (!bobject.isNull("0101")) {
                                    pesan = bobject.getString("0101");
                                    pesan = new String(mcrypt.decrypt(pesan, ""));
                                }
                                String finalPesan = pesan;
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                            getApplicationContext().getString(R.string.gagal),
                                            finalPesan,
                                            getApplicationContext().getString(R.string.ok),
                                            () -> {
                                            }, true);
                                });
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        } else if ("02".equals(status)) {
                            try {
                                // Status "02" asks for confirmation. Ya re-posts the same price
                                // with the same continuation and no UUID change, so a later "00"
                                // still opens the page.
                                String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog2Btn(PilihMetodeBayar.this,
                                            getApplicationContext().getString(R.string.warning),
                                            pesan,
                                            getApplicationContext().getString(R.string.ya),
                                            () -> {
                                                NetAsyncSetHargaJual(lanjutkan);
                                            },
                                            getApplicationContext().getString(R.string.tidak),
                                            () -> {
                                            }
                                    );
                                });
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        } else if ("03".equals(status)) {
                            // Status "03" shows the decrypted "1001" title and "0101" message, and
                            // lanjutkan does not run.
                            try {
                                String pesan = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                                String judul = new String(mcrypt.decrypt(bobject.getString("1001"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                            judul,
                                            pesan,
                                            getApplicationContext().getString(R.string.ok),
                                            () -> {
                                            }, true);
                                });
                            } catch (Exception e) {
                                Log.e("exxx", "Gagal error", e);
                            }
                        }
                    } else if (bobject != null && !bobject.isNull("0101") && !bobject.isNull("0102") && !bobject.isNull("0103")) {
                        String errjudul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                        String errpesan = new String(mcrypt.decrypt(bobject.getString("0102"), ""));
                        String errurl = new String(mcrypt.decrypt(bobject.getString("0103"), ""));
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                    errjudul,
                                    errpesan,
                                    errurl,
                                    () -> {
                                        final String appPackageName = getPackageName();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }, true);
                        });
                    } else if (bobject != null && !bobject.isNull("0001") && !bobject.isNull("0101") && !bobject.isNull("0102")) {
                        // Only status "04" acts here: OK opens MainActivity with the logout extra
                        // set to true.
                        String fstatus = bobject.getString("0001");
                        if ("04".equals(fstatus)) {
                            String ferrjudul = new String(mcrypt.decrypt(bobject.getString("0101"), ""));
                            String ferrpesan = new String(mcrypt.decrypt(bobject.getString("0102"), ""));
                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                        ferrjudul,
                                        ferrpesan,
                                        getApplicationContext().getString(R.string.ok),
                                        () -> {
                                            Intent intentx = new Intent(getApplicationContext(), MainActivity.class);
                                            intentx.putExtra("logout", true);
                                            startActivity(intentx);
                                        }, false);
                            });
                        }
                    } else {
                        // The fallback for every other reply, including null, using the decrypted
                        // "0101" text when present.
                        try {
                            String pesan = getApplicationContext().getString(R.string.nointernet);
                            if (bobject != null && !bobject.isNull("0101")) {
                                pesan = bobject.getString("0101");
                                pesan = new String(mcrypt.decrypt(pesan, ""));
                            }
                            String finalPesan4 = pesan;
                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                                        getApplicationContext().getString(R.string.gagal),
                                        finalPesan4,
                                        getApplicationContext().getString(R.string.ok),
                                        () -> {
                                        }, true);
                            });
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    }
                } catch (Exception e) {
                    // Errors that escape the branches are only logged, so the user sees no dialog
                    // and the payment page does not open.
                    Log.e("exxx", "Gagal error", e);
                }
            }

            @Override
            public void onError(String pesanError) {
                // A transport failure clears the API error state and shows the no-connection
                // dialog, and lanjutkan is never run.
                Api.resetErrorState();
                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(PilihMetodeBayar.this,
                            getApplicationContext().getString(R.string.gagal),
                            getApplicationContext().getString(R.string.nointernet),
                            getApplicationContext().getString(R.string.ok),
                            () -> {
                            }, true);
                });
            }
        });
    }

    /**
     * Only defers to the superclass. The LiveData observer was registered with this activity as
     * owner, so it is removed when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
