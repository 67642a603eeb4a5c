/*
 * Reads a contactless prepaid card over NFC and shows its number and balance. It can also hand the
 * card to an outside app to update the balance, or open a product screen to top it up. onCreate
 * builds the views and dialogs, registers an adapter-state receiver and reads any tag in the
 * launching intent. Later tags arrive at onNewIntent through foreground dispatch, which onResume
 * enables and onPause disables. bacaKartu either forwards the tag to the chosen outside component
 * when an update is armed, or probes the card with ISO-DEP commands in a fixed order until one
 * card type answers. Per-card product codes come from preferences and are refreshed from the
 * server by GetConfigProduk.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.NfcRequest;
import com.quasarix.otoreport.nfcreader.CekBrizzi;
import com.quasarix.otoreport.nfcreader.Helper;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Acts as the single-top target of its own PendingIntent, so tags read while it is in front are
 * delivered to this instance's onNewIntent instead of starting a new one.
 */
public class NfcActivity extends NotifikasiActivity {

    /**
     * Guards the enable-NFC dialog so that cekNfcStatus, onResume and the receiver show it at most
     * once; either of the dialog's buttons clears it again.
     */
    private boolean showAlertNFC = false;
    private NfcAdapter Nfcadapter;
    private AlertDialog alertDialogNFC, alertProsesUpdateSaldo;
    /**
     * Holds the intent last passed to bacaKartu; in the forwarding step it is retargeted to the
     * outside component and started.
     */
    private Intent nfcIntent;
    /**
     * Built once in onCreate and reused by every enableForegroundDispatch call in onResume, the
     * refresh item and the update button.
     */
    private PendingIntent pIntent;
    private NdefRecord record;
    /**
     * showKartu turns true once a probe has filled the card view; while it is true the status
     * checks leave that view untouched, and only the refresh item sets it back to false.
     */
    private boolean enabledNfc, showKartu = false;
    private RelativeLayout tampilan1, tampilan2;
    private LinearLayout layoutbutton;
    private TextView keterangan, txtnomorkartu, txtsaldokartu;
    private ImageView gambargif, logokartu;
    private Button buttonUpdate, buttonTopup;
    /**
     * nomorkartu and saldokartu are written by whichever probe matched; namapaket and namaactivity
     * name the component that the update button checks for and that the forwarding step starts.
     */
    private String nomorkartu, saldokartu, namapaket = "", namaactivity = "";
    private IsoDep tagIsoDep;
    /**
     * Armed by the update button once the target app is found; bacaKartu clears it on the very
     * next intent and forwards that intent instead of reading the card.
     */
    private boolean prosesupdatesaldo = false;
    private GlobalVariables globvar;
    private UserViewModel userViewModel;
    /**
     * Starts as a fresh instance and is replaced by each value the UserViewModel observer
     * delivers; GetConfigProduk reads its idmem.
     */
    private UserApp userApp = new UserApp();
    /**
     * Ensures the observer starts GetConfigProduk only once per activity instance, even if the
     * LiveData emits several times.
     */
    private boolean sudahoncreate = false;
    private SharedPreferences pref;
    /**
     * Per-card product codes: loaded from preferences in onCreate, overwritten by GetConfigProduk,
     * and copied into catatanaktif by the probe that matches; actiontokpedonly picks the
     * alternative update handler when it equals "1".
     */
    private String catatanemoney = "", catatanflazz = "", catatanbrizzi = "", catatantapcash = "",
            catatanjakcard = "", catatanaktif = "", actiontokpedonly = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On SDK 35 and above the window is made edge-to-edge before the content is set; the inset
        // listener further down, under the same check, pads the layout so that content stays clear
        // of the bars.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc);

        final Window window = this.getWindow();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The application object is cast to GlobalVariables and given this activity as its current
        // context; onResume repeats the call so that it points at this activity again after
        // another screen has run.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);

        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // The home icon opens MainActivity with the running flag set; this activity is not
        // finished here.
        toolbar.setNavigationOnClickListener(v -> {
            globvar.setIsRunningApp(true);
            final Intent mainintent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainintent);
        });

        // Saved product codes are read before any server reply, so a card tapped before
        // GetConfigProduk finishes still uses the codes from the last successful fetch.
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        catatanemoney = pref.getString("catatanemoney", "");
        catatanflazz = pref.getString("catatanflazz", "");
        catatanbrizzi = pref.getString("catatanbrizzi", "");
        catatantapcash = pref.getString("catatantapcash", "");
        catatanjakcard = pref.getString("catatanjakcard", "");
        actiontokpedonly = pref.getString("actiontokpedonly", "");

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The fetch waits until the user has a non-empty idmem, because GetConfigProduk sends that
        // id; sudahoncreate then blocks repeat fetches on later emissions.
        userViewModel.getUserApp().observe(this, userApp -> {
            this.userApp = userApp;

            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                GetConfigProduk();

                sudahoncreate = true;
            }
        });

        LinearLayout lay = findViewById(R.id.layoutNFC);
        if (lay != null) {
            // Any touch on the root layout hides the soft keyboard; returning false lets the touch
            // continue to the child views.
            lay.setOnTouchListener((view, event) -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
                return false;
            });

            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(window, false);

                // Applies the system-bar and display-cutout insets as padding on the root layout,
                // with the toolbar padded to match.
                ViewCompat.setOnApplyWindowInsetsListener(lay, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(
                            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()
                    );

                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // The same horizontal padding goes on both sides so content stays centred:
                        // insets left 0 and right 48 give 48 on each side.
                        int paddingHorizontal = Math.max(insets.left, insets.right);
                        v.setPadding(paddingHorizontal, 0, paddingHorizontal, insets.bottom);
                        toolbar.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
                    } else {
                        v.setPadding(0, 0, 0, insets.bottom);
                        toolbar.setPadding(0, 0, 0, 0);
                    }

                    // Returning CONSUMED stops the insets reaching child views, so they are not
                    // padded a second time.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }

        tampilan1 = findViewById(R.id.tampilan1);
        tampilan2 = findViewById(R.id.tampilan2);

        keterangan = findViewById(R.id.keterangan);
        gambargif = findViewById(R.id.gambargif);
        logokartu = findViewById(R.id.logokartu);
        layoutbutton = findViewById(R.id.layoutbutton);
        buttonUpdate = findViewById(R.id.buttonUpdate);
        buttonTopup = findViewById(R.id.buttonTopup);
        txtnomorkartu = findViewById(R.id.nomorkartu);
        txtsaldokartu = findViewById(R.id.saldokartu);

        //check status nfc
        Nfcadapter = NfcAdapter.getDefaultAdapter(this);

        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        // Paired with unregisterReceiver in onDestroy; between the two, every adapter state change
        // re-runs cekNfcStatus.
        registerReceiver(mReceiver, filter);

        SpannableString s = new SpannableString(getString(R.string.silakanaktifkannfc));
        Linkify.addLinks(s, Linkify.WEB_URLS);

        // Enable-NFC prompt: the positive button opens the system NFC settings, the negative one
        // goes back. Both clear showAlertNFC so that the prompt can appear again later.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(s)
                .setPositiveButton(getString(R.string.aktifkan), (dialog, id) -> {
                    showAlertNFC = false;
                    dialog.cancel();
                    startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                })
                .setNegativeButton(getString(R.string.kembali), (dialog, id) -> {
                    showAlertNFC = false;
                    getOnBackPressedDispatcher().onBackPressed();
                });
        alertDialogNFC = builder.create();

        //Link
        View alertDialogMessageView = alertDialogNFC.findViewById(android.R.id.message);

        // Gives the message view link movement so that the URLs found by Linkify can be tapped and
        // the text can be selected.
        if (alertDialogMessageView instanceof TextView) {
            TextView messageTextView = (TextView) alertDialogMessageView;
            messageTextView.setTextIsSelectable(true);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Sets the first status text and view visibility for the three cases: no adapter, NFC off,
        // NFC on.
        cekNfcStatus(); //akhir check status nfc

        // FLAG_ACTIVITY_SINGLE_TOP routes dispatched tags to onNewIntent of this instance.
        // FLAG_MUTABLE lets the NFC service add the tag extras to the intent it sends.
        pIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        // Update button: if the app named by namapaket is installed, it arms forwarding and waits
        // for the card to be tapped again; otherwise it offers the store page for that package.
        buttonUpdate.setOnClickListener(v -> {
            try {
                PackageManager pm = getApplicationContext().getPackageManager();

                if (isPackageInstalled(namapaket, pm)) {
                    prosesupdatesaldo = true;
                    // Re-enabling dispatch here matters because onResume skips it while a card is
                    // shown; the next tap then reaches bacaKartu, which forwards it.
                    Nfcadapter.enableForegroundDispatch(this, pIntent, null, null);

                    SpannableString s2 = new SpannableString(getApplicationContext().getString(R.string.updatesaldoofficial));
                    Linkify.addLinks(s2, Linkify.WEB_URLS);

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    // Not cancelable, so back or outside taps cannot close the dialog while the
                    // flag stays armed; Cancel is the one way out, and it disarms the flag.
                    builder2.setCancelable(false)
                            .setMessage(s2)
                            .setNegativeButton(R.string.cancel, (dialog, id) -> {
                                prosesupdatesaldo = false;
                                dialog.cancel();
                            });
                    alertProsesUpdateSaldo = builder2.create();
                    alertProsesUpdateSaldo.show();

                    View alertDialogMessageView2 = alertProsesUpdateSaldo.findViewById(android.R.id.message);
                    if (alertDialogMessageView2 instanceof TextView) {
                        TextView messageTextView2 = (TextView) alertDialogMessageView2;
                        messageTextView2.setTextIsSelectable(true);
                        messageTextView2.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                } else {
                    //Cek di google play service
                    SpannableString s2 = new SpannableString(getApplicationContext().getString(R.string.appupdatesaldobeluminstall));
                    Linkify.addLinks(s2, Linkify.WEB_URLS);

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setCancelable(false)
                            .setMessage(s2)
                            .setPositiveButton(R.string.downloaddigoogleplay, (dialog, id) -> {
                                // Tries the market: scheme first; if no app handles it, the same
                                // package id opens as a web URL on the Play Store site.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + namapaket)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + namapaket)));
                                }

                                dialog.cancel();
                            })
                            .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                    AlertDialog alertDialog2 = builder2.create();
                    alertDialog2.show();

                    //Link
                    View alertDialogMessageView2 = alertDialog2.findViewById(android.R.id.message);

                    if (alertDialogMessageView2 instanceof TextView) {
                        TextView messageTextView2 = (TextView) alertDialogMessageView2;
                        messageTextView2.setTextIsSelectable(true);
                        messageTextView2.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            } catch (ActivityNotFoundException ex2) {
                Log.e("", ex2.toString());
            }
        });

        buttonTopup.setOnClickListener(v -> {
            // Top-up needs a card number and a non-empty product code for the matched card type;
            // the top-up button is shown only when that code exists.
            if (!nomorkartu.isEmpty() && !catatanaktif.isEmpty()) {
                final Intent intentpilihproduk = new Intent(getApplicationContext(), PilihProdukActivity.class);
                // jenis carries the active product code and tujuan the card number; the other
                // extras are fixed values for this entry point.
                intentpilihproduk.putExtra("jenis", catatanaktif);
                intentpilihproduk.putExtra("title","");
                intentpilihproduk.putExtra("descnotujuan", "");
                intentpilihproduk.putExtra("styleinput", "0");
                intentpilihproduk.putExtra("titlenoenduser", "");
                intentpilihproduk.putExtra("textnoenduser","");
                intentpilihproduk.putExtra("styleinputenduser", "0");
                intentpilihproduk.putExtra("titleqty", "");
                intentpilihproduk.putExtra("textqty","");
                intentpilihproduk.putExtra("styleinputqty", "0");
                intentpilihproduk.putExtra("textvcrawal", "");
                intentpilihproduk.putExtra("textjmlvcr", "1");
                intentpilihproduk.putExtra("textvcrakhir", "Voucher Awal 1");
                intentpilihproduk.putExtra("flowmenu", "1");
                intentpilihproduk.putExtra("subkategori", "0");
                intentpilihproduk.putExtra("tujuan", nomorkartu);
                intentpilihproduk.putExtra("modejadwal", "0");
                startActivity(intentpilihproduk);
            }
        });

        //Cek apakah ada kartu yang ditempel
        bacaKartu(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menurefresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh re-fetches the product codes, returns to the waiting view and clears both flags.
        // It then re-enables dispatch so the next tap is read without a pause and resume cycle.
        if (id == R.id.refresh) {
            Api.setNormalLoading();

            GetConfigProduk();

            tampilan1.setVisibility(View.VISIBLE);
            tampilan2.setVisibility(View.GONE);

            showKartu = false; //reset status
            prosesupdatesaldo = false; //pastikan balik normal

            if (Nfcadapter != null) {
                Nfcadapter.enableForegroundDispatch(this, pIntent, null, null);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the status text and visibility from the adapter state. It runs at start-up and on
     * every adapter-state broadcast. Unlike onResume, it neither loads the image nor enables
     * dispatch.
     */
    private void cekNfcStatus() {
        if (Nfcadapter != null) {
            enabledNfc = Nfcadapter.isEnabled();
            //Jika nfc aktif
            if (enabledNfc) {
                keterangan.setText(getString(R.string.nfctempelkartu));
                //tampilkan gambar
                if (!showKartu) {
                    tampilan1.setVisibility(View.VISIBLE);
                    gambargif.setVisibility(View.VISIBLE);
                    keterangan.setVisibility(View.VISIBLE);
                    tampilan1.setVisibility(View.GONE);
                }
            } else {
                //Jika nfc tidak aktif
                if (!showKartu) {
                    keterangan.setText(getString(R.string.nonaktifnfc));
                    tampilan1.setVisibility(View.VISIBLE);
                    gambargif.setVisibility(View.GONE);
                    keterangan.setVisibility(View.VISIBLE);
                    // "Nyalakan nfc"
                    if (!showAlertNFC) {
                        showAlertNFC = true;
                        alertDialogNFC.show();
                    }
                }
            }
        } else {
            //Jika tidak ada nfc
            if (!showKartu) {
                keterangan.setText(getString(R.string.nonfc));
                tampilan1.setVisibility(View.VISIBLE);
                gambargif.setVisibility(View.GONE);
                keterangan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works like cekNfcStatus, but also loads the tap image and enables foreground dispatch, and
     * it does both only while no card is on screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        globvar.setAppContext(this);

        //check status nfc
        if (Nfcadapter != null) {
            enabledNfc = Nfcadapter.isEnabled();
            //Jika nfc aktif
            if (enabledNfc) {
                if (!showKartu) {
                    keterangan.setText(getString(R.string.nfctempelkartu));
                    // Dispatch is enabled only while waiting, so once a card is shown, taps after
                    // a pause and resume cycle are not read until refresh or the update button
                    // re-enables it.
                    Nfcadapter.enableForegroundDispatch(this, pIntent, null, null);

                    // Tampilkan gambar animasi
                    Drawable resourceImage = ResourcesCompat.getDrawable(getResources(), R.mipmap.tempelkankartu, getTheme());
                    // Glide loads the tap-card drawable into gambargif.
                    Glide.with(this).load(resourceImage).into(gambargif);

                    tampilan1.setVisibility(View.VISIBLE);
                    gambargif.setVisibility(View.VISIBLE);
                    keterangan.setVisibility(View.VISIBLE);
                }
            } else {
                //Jika nfc tidak aktif
                if (!showKartu) {
                    keterangan.setText(getString(R.string.nonaktifnfc));
                    tampilan1.setVisibility(View.VISIBLE);
                    gambargif.setVisibility(View.GONE);
                    keterangan.setVisibility(View.VISIBLE);
                    // "Nyalakan nfc"
                    if (!showAlertNFC) {
                        showAlertNFC = true;
                        alertDialogNFC.show();
                    }
                }
            }
        } else {
            //Jika tidak ada nfc
            if (!showKartu) {
                keterangan.setText(getString(R.string.nonfc));
                tampilan1.setVisibility(View.VISIBLE);
                gambargif.setVisibility(View.GONE);
                keterangan.setVisibility(View.VISIBLE);
            }
        }
    } //End On Resume

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (Nfcadapter != null) {
            // Foreground dispatch must be turned off before the activity leaves the foreground, so
            // it is disabled in onPause and turned on again in onResume.
            Nfcadapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Tags delivered while this single-top activity is in front arrive here and get the same
        // handling as the launching intent.
        bacaKartu(intent);
    }

    /**
     * Either forwards the tag intent to the outside update app, when armed, or inspects it. NDEF
     * messages go through the record parsers; a bare tag goes through five ISO-DEP probes, and the
     * first one that matches fills the card view and sets the update target.
     */
    private void bacaKartu(Intent intent) {
        nfcIntent = intent;
        long saldo = 0;

        // Forwarding step: the flag is cleared first, so only this one tap is forwarded and any
        // later tap is read normally.
        if (prosesupdatesaldo) {
            prosesupdatesaldo = false;
            // Both branches start the namapaket/namaactivity component. The first starts a new
            // intent without the tag extras; the second reuses the tag intent, keeping its extras
            // and setting TECH_DISCOVERED as its action.
            if ("".equals(namapaket)) {
                nfcIntent = new Intent();
                nfcIntent.setComponent(new ComponentName(namapaket, namaactivity));
                startActivity(nfcIntent);
            } else {
                nfcIntent.setComponent(new ComponentName(namapaket, namaactivity));
                nfcIntent.setAction(NfcAdapter.ACTION_TECH_DISCOVERED);
                startActivity(nfcIntent);
            }

            // The dialog exists here, because the update button creates it in the same step that
            // arms prosesupdatesaldo.
            alertProsesUpdateSaldo.cancel();
            return;
        }

        // Only the three NFC discovery actions are handled; any other intent ends the method.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()) ||
                NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            //Jadi dapat Tag. render message
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
                Log.e("", "ndef discovered");
            } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
                Log.e("", "tech discovered");
            } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
                Log.e("", "tag discovered");
            }

            // Tags with NDEF content come with parsed messages in this extra; bare ISO-DEP cards
            // have none and go to the probe branch.
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage[] msgs = null;

            if (rawMsgs != null) {
                msgs = new NdefMessage[rawMsgs.length];
                for (int i = 0; i < rawMsgs.length; i++) {
                    msgs[i] = (NdefMessage) rawMsgs[i];

                    // Only the first record of each message is examined; it is routed by TNF and
                    // record type to the text, URI, smart-poster or absolute-URI parser.
                    record = msgs[i].getRecords()[0];

                    if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
                        if (Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                            getText(record.getPayload());
                        } else if (Arrays.equals(record.getType(), NdefRecord.RTD_URI)) {
                            getURI(record.getPayload());
                        } else if (Arrays.equals(record.getType(), NdefRecord.RTD_SMART_POSTER)) {
                            // A smart-poster payload is itself an encoded NDEF message, so it is
                            // parsed again and its records are read one level down; a parse
                            // failure is only logged.
                            if (record.getPayload() != null && record.getPayload().length >= 1) {
                                try {
                                    NdefMessage d = new NdefMessage(record.getPayload());
                                    getSubRecordData(d.getRecords());

                                } catch (Exception e) {
                                    Log.e("exxx", "Gagal error", e);
                                }
                            }
                        }
                    } else if (record.getTnf() == NdefRecord.TNF_ABSOLUTE_URI) {
                        getAbsoluteURI(record.getPayload());
                    }
                }
            } else {
                // myID is the tag identifier, later passed to CekBrizzi. mytag is the tag these
                // probes talk to.
                byte[] myID = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
                Tag mytag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

                if (mytag != null) {
                    // A tag without IsoDep support gives null here; the exception from connect
                    // then lands in the catch at the end, which shows the unknown-card toast.
                    tagIsoDep = IsoDep.get(mytag);
                    try {
                        //Jika dengan tipe itu, berarti reader
                        tagIsoDep.connect();
                        if (tagIsoDep.isConnected()) {
                            // unknown stays false only while the current probe is still matching.
                            // Each later probe sends commands only while unknown is true, so after
                            // the first match no further commands go to the card.
                            boolean unknown = false;
                            //Check Card type
                            //1. Mandiri Version
                            byte[] SELECT_2PAY3 = {};
                            // byteToString turns the response into hex without leading zeros, so
                            // the status word decides the check: a response ending in bytes 0x90
                            // 0x00 gives a string ending in "9000".
                            byte[] cmdResponse0 = tagIsoDep.transceive(SELECT_2PAY3);
                            String hasil = byteToString(cmdResponse0);

                            if (hasil.endsWith("9000")) {
                                byte[] SELECT_SAM1 = {};
                                byte[] responseSAM1 = tagIsoDep.transceive(SELECT_SAM1);

                                byte[] SELECT_SAM2 = {};
                                byte[] responseSAM2 = tagIsoDep.transceive(SELECT_SAM2);

                                // Each response must end in status bytes 0x90 0x00. Any mismatch
                                // sets unknown and passes the card to the next probe.
                                int l = cmdResponse0.length;
                                if (cmdResponse0[l - 2] == (byte) (0x90)) {
                                    if (cmdResponse0[l - 1] == (byte) (0x00)) {
                                        l = responseSAM1.length;
                                        if (responseSAM1[l - 2] == (byte) (0x90)) {
                                            if (responseSAM1[l - 1] == (byte) (0x00)) {
                                                l = responseSAM2.length;
                                                if (responseSAM2[l - 2] == (byte) (0x90)) {
                                                    if (responseSAM2[l - 1] == (byte) (0x00)) {
                                                        //responSAM2 untuk saldo
                                                        //responSAM1 untuk no kartu
                                                        nomorkartu = Helper.getHexString(responseSAM1, 8);
                                                        if (responseSAM2.length >= 4) {
                                                            // Closed once detected: a card that fails these checks goes on to the next types.
                                                            tagIsoDep.close();
                                                            // The balance is the first four bytes read
                                                            // little-endian: bytes 10 27 00 00 give 0x2710 =
                                                            // 10000.
                                                            for (int m = 0; m < 4; m++) {
                                                                saldo += ((long) (responseSAM2[m] & 0xff)) << (8 * m);
                                                            }

                                                            showKartu = true;
                                                            saldokartu = String.valueOf(saldo);
                                                            logokartu.setImageResource(R.mipmap.emoney);

                                                            buttonUpdate.setVisibility(View.VISIBLE);

                                                            catatanaktif = catatanemoney;
                                                            if (!catatanaktif.isEmpty()) {
                                                                buttonTopup.setVisibility(View.VISIBLE);
                                                            } else {
                                                                buttonTopup.setVisibility(View.GONE);
                                                            }

                                                            layoutbutton.setVisibility(View.VISIBLE);
                                                            // Groups the number in blocks of four separated by
                                                            // two spaces: "1234567890123456" becomes "1234  5678
                                                            // 9012  3456"; trim drops the trailing spaces.
                                                            String formatNo = nomorkartu.replaceAll("(.{4})", "$1  ").trim();
                                                            txtnomorkartu.setText(formatNo);
                                                            txtsaldokartu.setText(UserFunctions.tanpaRupiahFormat(saldokartu));
                                                            tampilan1.setVisibility(View.GONE);
                                                            tampilan2.setVisibility(View.VISIBLE);

                                                            //Hasil cek tampil untuk update saldo
                                                            if ("1".equals(actiontokpedonly)) {
                                                                namapaket = "";
                                                                namaactivity = "com.tokopedia.tkpd.nfc.NFCHandlerActivity";
                                                            } else {
                                                                namapaket = "";
                                                                namaactivity = "com.bankmandiri.md.presentation.ui.MainActivity";
                                                            }
                                                        } else {
                                                            unknown = true;
                                                        }
                                                    } else {
                                                        unknown = true;
                                                    }
                                                } else {
                                                    unknown = true;
                                                }
                                            } else {
                                                unknown = true;
                                            }
                                        } else {
                                            unknown = true;
                                        }
                                    } else {
                                        unknown = true;
                                    }
                                } else {
                                    unknown = true;
                                }
                            } else {
                                unknown = true;
                            }

                            //2. BCA Version
                            if (unknown) {
                                // The second probe starts again with the same selection command
                                // and needs the "9000" ending before it reads anything else.
                                cmdResponse0 = tagIsoDep.transceive(SELECT_2PAY3);
                            }

                            if (unknown && byteToString(cmdResponse0).endsWith("9000")) {
                                byte[] SELECT_SAM1 = {};
                                byte[] responseSAM1 = tagIsoDep.transceive(SELECT_SAM1);

                                byte[] SELECT_SAM2 = {};
                                byte[] responseSAM2 = tagIsoDep.transceive(SELECT_SAM2);

                                byte[] SELECT_SAM3 = {};
                                byte[] responseSAM3 = tagIsoDep.transceive(SELECT_SAM3);

                                int c1 = responseSAM1.length;
                                int c2 = responseSAM2.length;
                                int c3 = responseSAM3.length;

                                //Check for additional response
                                if (responseSAM1[c1 - 2] == (byte) (0x90)) {
                                    if (responseSAM1[c1 - 1] == (byte) (0x00)) {
                                        if (responseSAM2[c2 - 2] == (byte) (0x90)) {
                                            if (responseSAM2[c2 - 1] == (byte) (0x00)) {
                                                // The card number is the 16 characters at positions
                                                // 104 to 119 of the second response read as text. A
                                                // shorter response throws, which skips the later
                                                // probes and shows the unknown-card toast.
                                                nomorkartu = new String(responseSAM2);
                                                nomorkartu = nomorkartu.substring(104, 120);

                                                if (responseSAM3[c3 - 2] == (byte) (0x90)) {
                                                    if (responseSAM3[c3 - 1] == (byte) (0x00)) {
                                                        if (responseSAM3.length >= 4) {
                                                            // Here the balance is read big-endian through
                                                            // ByteBuffer: bytes 00 00 27 10 give 10000.
                                                            saldokartu = String.valueOf(ByteBuffer.wrap(Arrays.copyOfRange(responseSAM3, 0, 4)).getInt());

                                                            showKartu = true;
                                                            logokartu.setImageResource(R.mipmap.flazz);
                                                            buttonUpdate.setVisibility(View.VISIBLE);

                                                            catatanaktif = catatanflazz;
                                                            if (!catatanaktif.isEmpty()) {
                                                                buttonTopup.setVisibility(View.VISIBLE);
                                                            } else {
                                                                buttonTopup.setVisibility(View.GONE);
                                                            }

                                                            layoutbutton.setVisibility(View.VISIBLE);
                                                            String formatNo = nomorkartu.replaceAll("(.{4})", "$1  ").trim();
                                                            txtnomorkartu.setText(formatNo);
                                                            txtsaldokartu.setText(UserFunctions.tanpaRupiahFormat(saldokartu));
                                                            tampilan1.setVisibility(View.GONE);
                                                            tampilan2.setVisibility(View.VISIBLE);

                                                            //Hasil cek tampil untuk update saldo
                                                            if ("1".equals(actiontokpedonly)) {
                                                                namapaket = "";
                                                                namaactivity = "com.tokopedia.tkpd.nfc.NFCHandlerActivity";
                                                            } else {
                                                                namapaket = "";
                                                                namaactivity = "com.bca.mobile.flazz.menu.flazzmainmenu.FlazzMainMenuActivity";
                                                            }

                                                            // Clearing unknown stops the later probes from
                                                            // sending any commands.
                                                            unknown = false;
                                                        } else {
                                                            unknown = true;
                                                        }
                                                    } else {
                                                        unknown = true;
                                                    }
                                                } else {
                                                    unknown = true;
                                                }
                                            } else {
                                                unknown = true;
                                            }
                                        } else {
                                            unknown = true;
                                        }
                                    } else {
                                        unknown = true;
                                    }
                                } else {
                                    unknown = true;
                                }
                            }

                            //3. BRizzi
                            if (unknown) {
                                cmdResponse0 = tagIsoDep.transceive(SELECT_2PAY3);
                            }

                            // The third probe expects its selection to end in "9100", that is
                            // status bytes 0x91 0x00, and checks the next response for the same
                            // status.
                            if (unknown && byteToString(cmdResponse0).endsWith("9100")) {
                                byte[] responseSAM2 = tagIsoDep.transceive(new byte[]{});

                                int l = responseSAM2.length;
                                if (responseSAM2[l - 2] == (byte) (0x91)) {
                                    if (responseSAM2[l - 1] == (byte) (0x00)) {
                                        // Bytes 3 to 11 are copied, but bytesToHex stops after 8
                                        // bytes, so the number is 16 hex digits.
                                        nomorkartu = bytesToHex(Arrays.copyOfRange(responseSAM2, 3, 12), 8);

                                        tagIsoDep.getTag().getId();

                                        // cek Non/CTB
                                        CekBrizzi cekBrizzi = new CekBrizzi(tagIsoDep, nomorkartu, myID);
                                        boolean isValid = cekBrizzi.isValidCard();
                                        // The card is shown only if isValidCard returns true;
                                        // otherwise unknown stays set and the chain goes on.
                                        if (isValid) {
                                            byte[] cmdGetBalance = tagIsoDep.transceive(new byte[]{});

                                            for (int i = 0; i < 4; i++) {
                                                // Same little-endian rule as the first probe; the
                                                // balance response needs at least four bytes, or the
                                                // index error ends in the catch.
                                                saldo += ((long) (cmdGetBalance[i] & 0xff)) << (8 * i);
                                            }

                                            saldokartu = String.valueOf(saldo);
                                            showKartu = true;
                                            logokartu.setImageResource(R.mipmap.brizzi);
                                            buttonUpdate.setVisibility(View.VISIBLE);

                                            catatanaktif = catatanbrizzi;
                                            if (!catatanaktif.isEmpty()) {
                                                buttonTopup.setVisibility(View.VISIBLE);
                                            } else {
                                                buttonTopup.setVisibility(View.GONE);
                                            }

                                            layoutbutton.setVisibility(View.VISIBLE);
                                            String formatNo = nomorkartu.replaceAll("(.{4})", "$1  ").trim();
                                            txtnomorkartu.setText(formatNo);
                                            txtsaldokartu.setText(UserFunctions.tanpaRupiahFormat(saldokartu));
                                            tampilan1.setVisibility(View.GONE);
                                            tampilan2.setVisibility(View.VISIBLE);

                                            //Hasil cek tampil untuk update saldo
                                            if ("1".equals(actiontokpedonly)) {
                                                namapaket = "";
                                                namaactivity = "com.tokopedia.tkpd.nfc.NFCHandlerActivity";
                                            } else {
                                                namapaket = "";
                                                namaactivity = "id.co.bri.brimo.ui.activities.CekBrizziDariLuarActivity";
                                            }

                                            unknown = false;
                                        } else {
                                            unknown = true;
                                        }
                                    } else {
                                        unknown = true;
                                    }
                                } else {
                                    unknown = true;
                                }
                            }

                            //4. Tap Cash BNI
                            if (unknown) {
                                cmdResponse0 = tagIsoDep.transceive(new byte[]{});
                            }

                            // In the fourth probe the card view is filled whether or not the
                            // serial response ends in 0x90 0x00; when it does not, mybalance stays
                            // 0 and nomorkartu is not set here.
                            if (unknown && byteToString(cmdResponse0).endsWith("9000")) {
                                Log.e("exxx", "");
                                byte[] cmdGetSerial = tagIsoDep.transceive(new byte[]{});
                                tagIsoDep.transceive(new byte[]{});

                                byte[] saldokartuarray = Arrays.copyOfRange(cmdGetSerial, 1, 5);
                                // Bytes 1 to 4 are copied, then the first copy byte is zeroed, so
                                // getInt reads only three bytes: xx 01 86 A0 becomes 00 01 86 A0 =
                                // 100000.
                                saldokartuarray[0] = 0;  //For 3 bytes only
                                int l = cmdGetSerial.length;
                                int mybalance = 0;

                                Arrays.copyOfRange(cmdGetSerial, 40, 41);

                                if (cmdGetSerial[l - 2] == (byte) (0x90)) {
                                    if (cmdGetSerial[l - 1] == (byte) (0x00)) {
                                        nomorkartu = bytesToHex(Arrays.copyOfRange(cmdGetSerial, 8, 16), 8);

                                        mybalance = ByteBuffer.wrap(saldokartuarray).getInt();
                                    }
                                }

                                saldokartu = String.valueOf(mybalance);
                                showKartu = true;
                                logokartu.setImageResource(R.mipmap.tapcash);
                                buttonUpdate.setVisibility(View.VISIBLE);

                                catatanaktif = catatantapcash;
                                if (!catatanaktif.isEmpty()) {
                                    buttonTopup.setVisibility(View.VISIBLE);
                                } else {
                                    buttonTopup.setVisibility(View.GONE);
                                }

                                layoutbutton.setVisibility(View.VISIBLE);
                                String formatNo = nomorkartu.replaceAll("(.{4})", "$1  ").trim();
                                txtnomorkartu.setText(formatNo);
                                txtsaldokartu.setText(UserFunctions.tanpaRupiahFormat(saldokartu));
                                tampilan1.setVisibility(View.GONE);
                                tampilan2.setVisibility(View.VISIBLE);

                                // This is the only probe that sets a package name, so the update
                                // button checks that package and offers its store page if it is
                                // missing.
                                namapaket = "id.co.bni.tapcashgo";
                                namaactivity = "id.co.bni.tapcashgo.MainActivity";

                                unknown = false;
                            }

                            //5. Jakcard BTN
                            if (unknown) {
                                cmdResponse0 = tagIsoDep.transceive(new byte[]{});
                            }

                            // The fifth and last probe takes the number from bytes 8 to 15 of the
                            // selection response and the balance big-endian from the first four
                            // bytes of the next response; it leaves unknown set because no probe
                            // follows.
                            if (unknown && byteToString(cmdResponse0).endsWith("9000")) {
                                byte[] cmdGetSerial = tagIsoDep.transceive(new byte[]{});

                                byte[] saldokartuarray = Arrays.copyOfRange(cmdGetSerial, 0, 4);

                                nomorkartu = bytesToHex(Arrays.copyOfRange(cmdResponse0, 8, 16), 8);
                                saldokartu = String.valueOf(ByteBuffer.wrap(saldokartuarray).getInt());
                                showKartu = true;
                                logokartu.setImageResource(R.mipmap.jakcard);
                                buttonUpdate.setVisibility(View.VISIBLE);

                                catatanaktif = catatanjakcard;
                                if (!catatanaktif.isEmpty()) {
                                    buttonTopup.setVisibility(View.VISIBLE);
                                } else {
                                    buttonTopup.setVisibility(View.GONE);
                                }

                                layoutbutton.setVisibility(View.VISIBLE);
                                String formatNo = nomorkartu.replaceAll("(.{4})", "$1  ").trim();
                                txtnomorkartu.setText(formatNo);
                                txtsaldokartu.setText(UserFunctions.tanpaRupiahFormat(saldokartu));
                                tampilan1.setVisibility(View.GONE);
                                tampilan2.setVisibility(View.VISIBLE);

                                namapaket = "";
                                namaactivity = "com.tokopedia.tkpd.nfc.NFCHandlerActivity";
                            }
                        }
                    } catch (Exception e) {
                        HelperFunctions.showToast(this, R.string.nfckartutidakdikenal);
                        Log.e("exxx", "Gagal error", e);
                    }
                }
            }
        }
    }

    // Fetch text from NFC tag as per record type well known type
    private String getText(byte[] payload) {
        // PAYLOAD - [STATUS BYTE][LANGUAGE CODE][ENCODED TEXT]
        try {
            // A null payload returns null; an empty one throws on payload[0] and also returns null
            // through the catch.
            if (payload == null) {
                return null;
            }
            // Get the Text Encoding: bit 7 of the status byte, 0 UTF-8 or else UTF-16
            String textEncoding = ((payload[0] & 0x80) == 0) ? "UTF-8" : "UTF-16";

            // Get the Language Code length, e.g. 2 for "en"
            int languageCodeLength = payload[0] & 0x3F;

            // With payload 02 'e' 'n' 'H' 'i' the language length is 2, so decoding starts at
            // offset 3 for 2 bytes and returns "Hi".
            return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);

        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
            return null;
        }
    }

    // Fetch URI from NFC tag as per record type well known type
    private String getURI(byte[] payload) {
        if (payload == null || payload.length < 1) {
            return null;
        }
        // IDENTIFIER CODE             [URI PROTOCOL]
        // EXAMPLE
        // Tag Payload - 04(Identifier Code)wikipedia.org/
        // Meaning - DECIMAL(Identifier Code 04) then <URI HEADER> + wikipedia.org/

        String uri = convertUriPrefix(payload[0]);

        // Codes with no mapping give null, which becomes no prefix, so the raw remainder is still
        // returned.
        uri = (uri == null) ? "" : uri;

        byte[] url = Arrays.copyOfRange(payload, 1, payload.length);
        // This constructor decodes with the platform default charset; getAbsoluteURI uses UTF-8
        // explicitly.
        uri = uri + new String(url);

        return uri;
    }

    // Get the Absolute URI or custom schema RTC tools:// e.g. http://www.android.com
    private String getAbsoluteURI(byte[] payload) {
        if (payload == null) {
            return null;
        }
        // Decodes the whole payload as UTF-8; an absolute-URI record has no prefix byte to strip.
        return new String(payload, Charset.forName("UTF-8"));
    }

    /**
     * Maps a URI identifier code to its prefix text; codes from 0x00 to 0x23 each have a case.
     */
    private String convertUriPrefix(byte identifierCode) {
        switch (identifierCode) {
            case 0X00:
                return "";
            case 0X01:
                return "";
            case 0X02:
                return "https://www.";
            case 0X03:
                return "http://";
            case 0X04:
                return "https://";
            case 0X05:
                return "";
            case 0X06:
                return "mailto:";
            case 0X07:
                return "ftp://anonymous:anonymous@";
            case 0X08:
                return "ftp://ftp.";
            case 0X09:
                return "";
            case 0X0A:
                return "";
            case 0X0B:
                return "";
            case 0X0C:
                return "";
            case 0X0D:
                return "ftp://";
            case 0X0E:
                return "";
            case 0X0F:
                return "news:";
            case 0X10:
                return "telnet://";
            case 0X11:
                return "imap:";
            case 0X12:
                return "";
            case 0X13:
                return "";
            case 0X14:
                return "pop:";
            case 0X15:
                return "";
            case 0X16:
                return "sips:";
            case 0X17:
                return "";
            case 0X18:
                return "";
            case 0X19:
                return "";
            case 0X1A:
                return "";
            case 0X1B:
                return "tcpobex://";
            case 0X1C:
                return "irdaobex://";
            case 0X1D:
                return "file://";
            case 0X1E:
                return "";
            case 0X1F:
                return "";
            case 0X20:
                return "";
            case 0X21:
                return "";
            case 0X22:
                return "";
            case 0X23:
                return "";
            // Codes above 0x23 and every negative byte value (0x80 and up) fall here and return
            // null.
            default:
                return null;
        }
    }

    /**
     * Builds one text line per sub-record from the text, URI and absolute-URI parsers; kinds with
     * no parser add placeholder lines. Null or empty input returns null.
     */
    private String getSubRecordData(NdefRecord[] records) {
        if (records == null || records.length < 1) {
            return null;
        }
        StringBuilder data = new StringBuilder();
        for (NdefRecord rec : records) {
            if (rec.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
                if (Arrays.equals(rec.getType(), NdefRecord.RTD_TEXT)) {
                    data.append(getText(rec.getPayload()));
                    data.append("\n");
                }
                if (Arrays.equals(rec.getType(), NdefRecord.RTD_URI)) {
                    data.append(getURI(rec.getPayload()));
                    data.append("\n");
                } else
                    data.append("OTHER KNOWN DATA" + "\n");
            } else if (rec.getTnf() == NdefRecord.TNF_ABSOLUTE_URI) {
                data.append(getAbsoluteURI(rec.getPayload()));
                data.append("\n");
            } else
                data.append("OTHER UNKNOWN DATA" + "\n");
        }
        return data.toString();
    }

    /**
     * BigInteger with signum 1 reads the bytes as an unsigned big-endian number, so leading zero
     * bytes and leading zero digits vanish: 00 90 00 becomes "9000". Callers therefore test only
     * the end of the string.
     */
    public String byteToString(byte[] data) {
        BigInteger b = new BigInteger(1, data);

        return b.toString(16);
    }

    /**
     * Writes each of the first size bytes as two uppercase hex digits: bytes 0A FF with size 2
     * give "0AFF". Later bytes are ignored.
     */
    public static String bytesToHex(byte[] bytes, int size) {
        byte[] HEX_CHAR_TABLE = {
                (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                (byte) '8', (byte) '9', (byte) 'A', (byte) 'B',
                (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F'
        };
        // The output always holds size*2 bytes, so input shorter than size leaves zero bytes at
        // the end of the returned string.
        byte[] hex = new byte[size * 2];
        int index = 0;
        int i = 0;

        // Each byte is masked with 0xFF to an unsigned value; its high nibble (v >>> 4) and low
        // nibble (v & 0xF) each index the digit table.
        for (byte b : bytes) {
            if (i >= size) {
                break;
            }

            i++;
            int v = b & 0xFF;
            hex[index++] = HEX_CHAR_TABLE[v >>> 4];
            hex[index++] = HEX_CHAR_TABLE[v & 0xF];
        }

        return new String(hex);
    }

    /**
     * Returns true when PackageManager knows the package; NameNotFoundException is the one outcome
     * mapped to false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Posts the user's idmem and, on success, updates each product code present in the JSON reply,
     * both in the field and in preferences. It runs once from the user observer and again on every
     * refresh.
     */
    private void GetConfigProduk() {
        NfcRequest.getConfigProduk(this,
                userApp.getIdmem(),
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            SharedPreferences.Editor editor = pref.edit();

                            // A key that is absent or JSON null keeps its current value, so a
                            // partial reply never clears codes saved earlier.
                            if (response != null && !response.isNull("emoney")) {
                                catatanemoney = response.getString("emoney");
                                editor.putString("catatanemoney", catatanemoney);
                            }
                            if (response != null && !response.isNull("flazz")) {
                                catatanflazz = response.getString("flazz");
                                editor.putString("catatanflazz", catatanflazz);
                            }
                            if (response != null && !response.isNull("brizzi")) {
                                catatanbrizzi = response.getString("brizzi");
                                editor.putString("catatanbrizzi", catatanbrizzi);
                            }
                            if (response != null && !response.isNull("tapcash")) {
                                catatantapcash = response.getString("tapcash");
                                editor.putString("catatantapcash", catatantapcash);
                            }
                            if (response != null && !response.isNull("jakcard")) {
                                catatanjakcard = response.getString("jakcard");
                                editor.putString("catatanjakcard", catatanjakcard);
                            }
                            if (response != null && !response.isNull("actiontokpedonly")) {
                                actiontokpedonly = response.getString("actiontokpedonly");
                                editor.putString("actiontokpedonly", actiontokpedonly);
                            }

                            // commit writes synchronously, so the saved codes are on disk before
                            // the callback returns.
                            editor.commit();
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // On failure, the API error state is reset and a one-button no-connection
                        // dialog is shown; the cached product codes stay in use.
                        Api.resetErrorState();

                        // Posted with runOnUiThread so the dialog is built on the main thread,
                        // whatever thread the callback runs on.
                        runOnUiThread(() ->
                                UserFunctions.alertDialog1Btn(
                                        NfcActivity.this,
                                        getApplicationContext().getString(R.string.gagal),
                                        getApplicationContext().getString(R.string.nointernet),
                                        getApplicationContext().getString(R.string.ok),
                                        () -> {},
                                        true
                                )
                        );
                    }
                }
        );
    }

    /**
     * Reacts to adapter state broadcasts so the status text and the enable-NFC prompt follow the
     * user turning NFC on or off while this screen is open.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case NfcAdapter.ACTION_ADAPTER_STATE_CHANGED:
                    // A missing state extra is read as STATE_OFF.
                    final int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
                    switch (state) {
                        // Every listed state, transitional ones included, re-runs cekNfcStatus,
                        // which reads isEnabled() directly instead of using the broadcast's state
                        // value.
                        case NfcAdapter.STATE_TURNING_OFF:
                        case NfcAdapter.STATE_TURNING_ON:
                        case NfcAdapter.STATE_OFF:
                            cekNfcStatus();
                            break;
                        case NfcAdapter.STATE_ON:
                            cekNfcStatus();
                            break;
                    }
                    break;
            }
        }
    };
}
