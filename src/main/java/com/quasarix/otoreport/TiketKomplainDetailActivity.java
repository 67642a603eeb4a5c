/*
 * Shows one complaint ticket as a chat thread: a title with the ticket number and a coloured
 * status word, the message list, a reply form, and menu actions to refresh, close or reopen the
 * ticket. Once the observed user has a member id, GetHistoryTiketKomplen loads the first page;
 * ProsesResponseHistory pushes the user fields into the view model and hands the JSON to
 * processFinish, which builds or extends KomplenPesanList and binds TiketKomplainDetailAdapter to
 * the ListView. Replies, closing and reopening all go through SetKomplain, whose response
 * ProsesRespon turns into title, form and menu changes or into dialogs. Paging state lives in
 * intstart, intstart2, kodestart, kodeawal and simpanstart, which processFinish and the show-more
 * click read and write across calls. The shared handler carries delayed demo replies and is
 * cleared on home and back navigation and when more history is requested.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.KomplainRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiketKomplainDetailActivity extends NotifikasiActivity implements AsyncResponse {
    private ListView list;
    /**
     * Text of the last reply sent from the form. SetKomplain passes it for every case, so a close
     * or reopen request also carries the last reply text, or an empty string if no reply was sent
     * yet.
     */
    private String textchat = "";
    private GlobalVariables globvar;
    /**
     * Main-looper handler that holds the delayed demo replies; removeCallbacksAndMessages(null)
     * drops any reply that has not been shown yet.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout formchat;
    /**
     * Paging offset read from "0110" in the last history response. Values up to 10 are treated as
     * a first page, larger values as an older page whose rows are prepended.
     */
    private int intstart = 0;
    /**
     * Same "0110" value, kept as the start argument for the next show-more request.
     */
    private int intstart2 = 0;
    /**
     * Start value of the last show-more request, compared with intstart2 so the show-more row is
     * removed only once per distinct start.
     */
    private int simpanstart =0;
    /**
     * Id of the first message of the first page currently shown; stays "0" until a first page has
     * been applied.
     */
    private String kodestart = "0";
    /**
     * Id of element 0 in the most recent first-page response, compared with kodestart to tell
     * whether anything new arrived.
     */
    private String kodeawal = "0";
    /**
     * Ticket code from the launching intent, sent with the history and complaint requests of this
     * screen.
     */
    private String kodedata = "";
    /**
     * Ticket status code: "3" is shown as closed, "2" as hold, and any other value as open.
     */
    private String status = "";
    private TiketKomplainDetailAdapter adapter;
    /**
     * Options menu kept from onCreateOptionsMenu so ProsesRespon can swap the reopen and close
     * items after a successful request.
     */
    private Menu menu;
    private TextView JudulSection;
    private ArrayList<HashMap<String, String>> KomplenPesanList;
    /**
     * Set to this activity at the end of onCreate; ProsesResponseHistory delivers history results
     * through it.
     */
    private AsyncResponse delegate = null;
    private UserApp userApp = new UserApp();
    private UserViewModel userViewModel;
    /**
     * Keeps the automatic history load triggered by the user observer to a single run.
     */
    private boolean sudahoncreate = false;
    /**
     * Title without the status suffix, reused when the status word is rebuilt after closing or
     * reopening.
     */
    private String judulhalamanasli = "";

    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);//(Android 15) layout juga berada di area system bars (misal: status bar, navigation bar)
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiket_komplain_detail);
        Window w = getWindow(); // untuk edge to edge-status bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        toolbar.setNavigationOnClickListener(v -> {
            // Marks the app as running before leaving; onResume in this class only prompts for a
            // lock when this flag is false.
            globvar.setIsRunningApp(true);
            // Drops pending demo replies so they do not fire after this screen is left.
            handler.removeCallbacksAndMessages(null);
            Intent logoutIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(logoutIntent);
        });
        Intent intentx = getIntent();
        // Missing extras become empty strings, so later checks such as "3".equals(status) never
        // see null.
        kodedata = Objects.toString(intentx.getStringExtra("kodedata"), "");
        status = Objects.toString(intentx.getStringExtra("status"),"");
        JudulSection = findViewById(R.id.JudulSection);
        String strKonten = getApplicationContext().getString(R.string.judultiketkomplain) + " #" + kodedata;
        judulhalamanasli = strKonten;
        // The span runs from posisiawal+2, skipping the space and opening parenthesis, to
        // posisiakhir-1, stopping before the closing one, so only the status word is coloured. For
        // example a 10-character base with a 4-character word gives 17 characters and a span of 12
        // to 16.
        int posisiawal =strKonten.length();
        // Each branch appends its own status word and colour resource; the span arithmetic is the
        // same in all three.
        if ("3".equals(status)) {
            strKonten = strKonten+" (" + getApplicationContext().getString(R.string.statusclosed) + ")";
            int posisiakhir = strKonten.length();
            Spannable spantxt = new SpannableString(strKonten);
            spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warnatextkonten)), posisiawal+2, posisiakhir-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spantxt.setSpan(new StyleSpan(Typeface.NORMAL), posisiawal+2, posisiakhir-1, 0);
            JudulSection.setText(spantxt);
        } else if ("2".equals(status)) {
            strKonten = strKonten+" (" + getApplicationContext().getString(R.string.statushold) + ")";
            int posisiakhir = strKonten.length();
            Spannable spantxt = new SpannableString(strKonten);
            spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warnatextstatusproses)), posisiawal+2, posisiakhir-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spantxt.setSpan(new StyleSpan(Typeface.NORMAL), posisiawal+2, posisiakhir-1, 0);
            JudulSection.setText(spantxt);
        } else {
            strKonten = strKonten+" (" + getApplicationContext().getString(R.string.statusopen) + ")";
            int posisiakhir = strKonten.length();
            Spannable spantxt = new SpannableString(strKonten);
            spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warnatextstatussukses)), posisiawal+2, posisiakhir-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spantxt.setSpan(new StyleSpan(Typeface.NORMAL), posisiawal+2, posisiakhir-1, 0);
            JudulSection.setText(spantxt);
        }
        // The list starts empty and the adapter is created now, but the ListView only gets it from
        // processFinish or from a sent reply.
        KomplenPesanList = new ArrayList<>();
        adapter = new TiketKomplainDetailAdapter(this, KomplenPesanList);
        formchat = findViewById(R.id.chat);
        Button b = findViewById(R.id.btnChat);
        if ("3".equals(status)) {
            //jika status 3 maka tiket sudah ditutup, form chat disembunyikan
            formchat.setVisibility(View.GONE);
        }
        b.setOnClickListener(v -> {
            // Hides the soft keyboard using the window token of the decor root view before reading
            // the text.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View viewx = getWindow().getDecorView().getRootView();
            IBinder windowToken = viewx.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
            String texttemp = ((EditText)findViewById(R.id.textchat)).getText().toString();
            // Empty input is rejected with a toast and nothing is sent.
            if (!texttemp.isEmpty()) {
                textchat = texttemp;
                // The reply appears at once as a local inbox row with placeholder id "0" and the
                // just-now label, before the server answers. A later first page whose first id
                // changed rebuilds the list from the server's rows, and that rebuild drops this
                // local row.
                HashMap<String, String> map = new HashMap<>();
                ((EditText)findViewById(R.id.textchat)).setText("");
                map.put("iddata", "0");
                map.put("kode", "0");
                map.put("tgl", getApplicationContext().getString(R.string.barusaja));
                map.put("pesan",texttemp);
                map.put("jenis","inbox");
                map.put("status","0");
                KomplenPesanList.add(KomplenPesanList.size(), map);
                // The adapter is bound here because before the first history response the ListView
                // may have no adapter at all.
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //kirim data komplain kembali
                SetKomplain("reply");
            } else {
                Toast.makeText(getApplicationContext(), R.string.semuawajibdiisi, Toast.LENGTH_SHORT).show();
            }
        });
        list = findViewById(R.id.list);
        // Both touch listeners only hide the keyboard and return false, so the touch still reaches
        // the view's normal handling, such as list scrolling.
        findViewById(R.id.layoutTiketKomplainDetail).setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getWindow().getDecorView().getRootView();
            IBinder windowToken = view.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
            return false;
        });
        list.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getWindow().getDecorView().getRootView();
            IBinder windowToken = view.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, 0);
            return false;
        });
        simpanstart = 0;
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The observer may fire again on later user changes; sudahoncreate keeps the automatic
        // history load to the first emission that has a non-empty member id.
        userViewModel.getUserApp().observe(this, user -> {
            userApp = user;
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                // Start "0" requests the first page with a loading indicator.
                GetHistoryTiketKomplen("0",kodedata, true);
                sudahoncreate = true;
            }
        });
        delegate = this;

        //handler untuk tombol back
        @NonNull OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            // Disabling itself first lets the dispatcher run the default back handling instead of
            // calling this callback again. It is then re-enabled, the running flag is set, pending
            // demo replies are dropped and the activity is finished.
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                this.setEnabled(false);//disable OnBackPressed
                getOnBackPressedDispatcher().onBackPressed();//lanjutkan onBackPress-> kembali
                this.setEnabled(true); //buat enabled
                globvar.setIsRunningApp(true);
                handler.removeCallbacksAndMessages(null);
                TiketKomplainDetailActivity.this.finish();
            }
        };
        // Registered with this activity as lifecycle owner, so the callback follows the activity's
        // lifecycle and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        //handler untuk tombol back
        //handler ujung layar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above the layout draws behind the system bars, so insets are applied
            // by hand here; nothing is done if layoututama is missing.
            final RelativeLayout rl = findViewById(R.id.layoututama);
            if (rl != null) {
                // Uses the window captured at the top of onCreate.
                WindowCompat.setDecorFitsSystemWindows(w, false);
                ViewCompat.setOnApplyWindowInsetsListener(rl, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                            | WindowInsetsCompat.Type.displayCutout());
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // Apply the insets paddings to the view to avoid the unsafe areas
                        int kananiris = Math.max(insets.left,insets.right);
                        // Landscape pads the root and toolbar on both sides by the larger of the
                        // left and right insets so the layout stays symmetric. For example left 0
                        // and right 48 gives 48 on each side, and the chat form's margins are all
                        // zeroed.
                        v.setPadding(kananiris,0,kananiris,0);
                        toolbar.setPadding(kananiris,0,kananiris,0);
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) formchat.getLayoutParams();
                        mlp.topMargin = 0;
                        mlp.leftMargin = 0;
                        mlp.bottomMargin = 0;
                        mlp.rightMargin = 0;
                        formchat.setLayoutParams(mlp);
                    } else {
                        v.setPadding(0,0,0,0);
                        toolbar.setPadding(0,0,0,0);
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) formchat.getLayoutParams();
                        mlp.topMargin = 0;
                        mlp.leftMargin = 0;
                        // Portrait removes the side padding and lifts only the chat form by the
                        // bottom inset so it sits above the navigation bar.
                        mlp.bottomMargin = insets.bottom;
                        mlp.rightMargin = 0;
                        formchat.setLayoutParams(mlp);
                    }
                    // Returning CONSUMED stops these insets from being dispatched to child views.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
        //handler ujung layar
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menu = menu;
        // Items 1 (reopen) and 2 (close) are added in code to grupmenu next to the inflated items.
        // Only one of them is visible, chosen by the status field as it stands when the menu is
        // created.
        getMenuInflater().inflate(R.menu.menudetailtiketkomplain, menu);
        menu.add(R.id.grupmenu, 1, 0, getApplicationContext().getString(R.string.bukakembalitiket));
        menu.add(R.id.grupmenu, 2, 0, getApplicationContext().getString(R.string.tutuptiketkomplain));
        if (!status.isEmpty() && "3".equals(status)) {//jika tiket komplain sudah diclose maka menu tutup tiket akan dihidden
            menu.findItem(2).setVisible(false);
        } else {
            menu.findItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.refresh) {
            // Refresh asks for start "0" again; processFinish changes the list only if the first
            // message id differs from the one already shown.
            Api.setNormalLoading();
            GetHistoryTiketKomplen("0",kodedata, true);
            return true;
        }
        else if (id==1) {
            //bukakembali tiket komplen yang telah ditutup
            SetKomplain("reopen");
            return true;
        }
        else if (id==2) {
            //tutup tiket komplen
            SetKomplain("tutup");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a reply, close or reopen request for this ticket with the current member id. Success
     * goes to ProsesRespon with the same case name. A network error shows a dialog whose button
     * triggers back navigation, and the back callback then finishes this screen.
     */
    private void SetKomplain(@NonNull String jeniscase) {
        KomplainRequest.kirimKomplain(
                this,
                userApp.getIdmem(),
                kodedata,
                "", // judul kosong untuk reply atau tutup/reopen
                textchat, // textchat berisi pesan jika jeniscase == "reply"
                jeniscase,
                new ApiCallback() {
                    @Override
                    public void onSuccess(@NonNull JSONObject json) {
                        ProsesRespon(json,jeniscase);
                    }
                    @Override
                    public void onError(String message) {
                        // Tampilkan error ke user
                        Api.resetErrorState();
                        runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                            TiketKomplainDetailActivity.this,
                            getApplicationContext().getString(R.string.error),
                            getApplicationContext().getString(R.string.nointernet),
                            getApplicationContext().getString(R.string.kembali),
                            () -> getOnBackPressedDispatcher().onBackPressed(), true));
                    }
                }
        );
    }

    /**
     * Handles the complaint response in four shapes, checked in order: a status reply with user
     * data, a store prompt made of three fields decrypted with MCrypt, a logout notice, and
     * anything else including null, which ends in a failure dialog. Exceptions thrown here are
     * logged and not rethrown.
     */
    private void ProsesRespon (JSONObject json, String casetiket) {
        try {
            MCrypt mcrypt = new MCrypt();
            // This shape also carries user fields. They are handed to the view model through
            // TaskRunner.executeAsync with an empty result handler, while the status code is
            // handled right away.
            if (json!=null && (!json.isNull("0001")) && (!json.isNull("saldo"))) {
                TaskRunner taskRunner = new TaskRunner();
                taskRunner.executeAsync(() -> {
                    userViewModel.updateUserApp(
                            json.getString("level"),
                            json.getString("saldo"),
                            json.getString("saldoewallet"),
                            json.getString("saldoewallet2"),
                            json.getString("saldoewallet3"),
                            json.getString("saldoewallet4"),
                            json.getString("saldoewallet5"),
                            json.getString("komisi"),
                            json.getString("poin"),
                            json.getString("nama"),
                            json.getString("flashnews")
                    );
                    return null;
                }, result -> { });
                String kode = json.getString("0001");
                // Code "00" is success. For reopen, the chat form is shown, the title is rebuilt
                // with the open colour and the menu switches to showing close. For tutup it is the
                // reverse. A successful reply changes nothing here because its row was already
                // added locally.
                if ("00".equals(kode)) {
                    if ("reopen".equals(casetiket)) {
                        formchat.setVisibility(View.VISIBLE);
                        String strKonten = judulhalamanasli;
                        int posisiawal =strKonten.length();
                        strKonten = strKonten+" (" + getApplicationContext().getString(R.string.statusopen) + ")";
                        int posisiakhir = strKonten.length();
                        Spannable spantxt = new SpannableString(strKonten);
                        spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warnatextstatussukses)), posisiawal+2, posisiakhir-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spantxt.setSpan(new StyleSpan(Typeface.NORMAL), posisiawal+2, posisiakhir-1, 0);
                        JudulSection.setText(spantxt);
                        menu.findItem(1).setVisible(false);
                        menu.findItem(2).setVisible(true);
                    } else if ("tutup".equals(casetiket)) {
                        formchat.setVisibility(View.GONE);
                        String strKonten = judulhalamanasli;
                        int posisiawal =strKonten.length();
                        strKonten = strKonten+" (" + getApplicationContext().getString(R.string.statusclosed) + ")";
                        int posisiakhir = strKonten.length();
                        Spannable spantxt = new SpannableString(strKonten);
                        spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warnatextkonten)), posisiawal+2, posisiakhir-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spantxt.setSpan(new StyleSpan(Typeface.NORMAL), posisiawal+2, posisiakhir-1, 0);
                        JudulSection.setText(spantxt);
                        menu.findItem(1).setVisible(true);
                        menu.findItem(2).setVisible(false);
                    }
                }
                // Code "01" is failure. The message defaults to the no-internet text and is
                // replaced by the decrypted "0101" when that field is present.
                if ("01".equals(kode)) {
                    try {
                        String pesan = getApplicationContext().getString(R.string.nointernet);
                        if (!json.isNull("0101")) {
                            pesan = new String(mcrypt.decrypt(json.getString("0101"), ""));
                        }
                        // A demo account gets no dialog. Instead, after 2000 ms the plain "0102"
                        // text is appended as an outbox row and the input field is cleared. The
                        // pending post is lost if the handler is cleared first.
                        if (!json.isNull("0002") && !json.isNull("0102") && "demo".equals(json.getString("0002"))) {
                            //demoaccount
                            try {
                                String texttemp = json.getString("0102");
                                handler.postDelayed(() -> {
                                    HashMap<String, String> map = new HashMap<>();
                                    ((EditText)findViewById(R.id.textchat)).setText("");
                                    map.put("iddata", "1");
                                    map.put("kode", "1");
                                    map.put("tgl", getApplicationContext().getString(R.string.barusaja));
                                    map.put("pesan",texttemp);
                                    map.put("jenis","outbox");
                                    map.put("status","0");
                                    KomplenPesanList.add(KomplenPesanList.size(), map);
                                    list.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                },2000);
                            } catch (JSONException e) {
                                Log.e("exxx","error exception", e);
                            }
                        } else {
                            String finalPesan = pesan;
                            runOnUiThread(() -> {
                                //alert dialog
                                UserFunctions.alertDialog1Btn(
                                    TiketKomplainDetailActivity.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    finalPesan,
                                    getApplicationContext().getString(R.string.ok),
                                    () -> {},
                                    true
                                );
                            });
                            //end alert dialog
                        }
                    } catch (Exception e) {
                        Log.e("exxx", "Gagal error", e);
                    }
                }
            } else if (json!=null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                String judul = new String(mcrypt.decrypt(json.getString("0101"), ""));
                String pesan = new String(mcrypt.decrypt(json.getString("0102"), ""));
                String btnok = new String(mcrypt.decrypt(json.getString("0103"), ""));
                runOnUiThread(() -> {
                    //alert dialog
                    UserFunctions.alertDialog1Btn(
                        TiketKomplainDetailActivity.this,
                        judul,
                        pesan,
                        btnok,
                        () -> {
                            final String appPackageName = getPackageName(); // getPackageName() dari Context or Activity object
                            // The market: scheme needs a store app to handle it; if none does, the
                            // web store URL is opened instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        },
                        true
                    );
                    //end alert dialog
                });
            } else if (json!=null && !json.isNull("0001") && !json.isNull("0101") && !json.isNull("0102")) {
                String kode = json.getString("0001");
                if ("04".equals(kode)) {
                    //jika logout
                    String pesan = new String(mcrypt.decrypt(json.getString("0101"), ""));
                    String pesannextlogin = new String(mcrypt.decrypt(json.getString("0102"), ""));
                    runOnUiThread(() -> {
                        //alert dialog
                        UserFunctions.alertDialog1Btn(
                            TiketKomplainDetailActivity.this,
                            pesan,
                            pesannextlogin,
                            getApplicationContext().getString(R.string.ok),
                            () -> {
                                Intent logoutIntent = new Intent(getApplicationContext(), MainActivity.class);
                                logoutIntent.putExtra("logout", true);
                                startActivity(logoutIntent);
                            },
                            true
                        );
                        //end alert dialog
                    });
                }
            } else {
                // Fallback for null or unrecognised responses: the decrypted "0101" text if
                // present, otherwise the no-internet text, shown in a failure dialog with a no-op
                // OK.
                String pesan = "";
                if (json!=null && !json.isNull("0101")) {
                    pesan = new String(mcrypt.decrypt(json.getString("0101"), ""));
                } else {
                    pesan = getApplicationContext().getString(R.string.nointernet);
                }
                String finalPesan = pesan;
                runOnUiThread(() -> {
                    //alert dialog
                    UserFunctions.alertDialog1Btn(
                        TiketKomplainDetailActivity.this,
                        getApplicationContext().getString(R.string.gagal),
                        finalPesan,
                        getApplicationContext().getString(R.string.ok),
                        () -> {},
                        true
                    );
                    //end alert dialog
                });
            }
        } catch (Exception e) {
            Log.e("exxx", "Gagal error", e);
        }
    }

    /**
     * Public entry for loading history. start is the paging offset as text ("0" for the first
     * page) and kodex is the ticket code. Success goes to ProsesResponseHistory; failure shows a
     * dialog with a no-op OK.
     */
    public void GetHistoryTiketKomplen(@NonNull String start, @NonNull String kodex, boolean pakeloading) {
        KomplainRequest.getHistoryKomplain(
            this,
            userApp.getIdmem(),
            kodex,
            start,
            pakeloading,
            new ApiCallback() {
                @Override
                public void onSuccess(@NonNull JSONObject json) {
                     ProsesResponseHistory(json,kodex);
                }

                @Override
                public void onError(String message) {
                    Api.resetErrorState();
                    runOnUiThread(() -> UserFunctions.alertDialog1Btn(
                        TiketKomplainDetailActivity.this,
                        getApplicationContext().getString(R.string.error),
                        getApplicationContext().getString(R.string.nointernet),
                        getApplicationContext().getString(R.string.ok),
                        () -> {},
                        true
                    ));
                }
            }
        );
    }

    /**
     * A response with both "0001" and "saldo" is treated as usable without checking the code's
     * value. The user fields go through TaskRunner and the JSON reaches processFinish on the UI
     * thread via delegate. Anything else shows a failure dialog whose button returns to
     * MainActivity.
     */
    private void ProsesResponseHistory(JSONObject json,@NonNull String kodex) {
        try {
            if (json!=null && (!json.isNull("0001")) && (!json.isNull("saldo"))) {
                TaskRunner taskRunner = new TaskRunner();
                taskRunner.executeAsync(() -> {
                    userViewModel.updateUserApp(
                        json.getString("level"),
                        json.getString("saldo"),
                        json.getString("saldoewallet"),
                        json.getString("saldoewallet2"),
                        json.getString("saldoewallet3"),
                        json.getString("saldoewallet4"),
                        json.getString("saldoewallet5"),
                        json.getString("komisi"),
                        json.getString("poin"),
                        json.getString("nama"),
                        json.getString("flashnews")
                );
                    return null;
                }, result -> { });
                runOnUiThread(() -> delegate.processFinish(json, kodex,"",""));
            } else {
                MCrypt mcrypt = new MCrypt();
                String pesan = "";
                if (json!=null && !json.isNull("0101")) {
                    pesan = new String(mcrypt.decrypt(json.getString("0101"), ""));
                } else {
                    pesan = getApplicationContext().getString(R.string.nointernet);
                }
                String finalPesan = pesan;
                runOnUiThread(() -> {
                    //alert dialog
                    UserFunctions.alertDialog1Btn(
                        TiketKomplainDetailActivity.this,
                        getApplicationContext().getString(R.string.gagal),
                        finalPesan,
                        getApplicationContext().getString(R.string.kembali),
                        () -> {
                            // Running flag set before leaving, as the home button does.
                            globvar.setIsRunningApp(true);
                            Intent logoutIntent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(logoutIntent);
                        },
                        true
                    );
                    //end alert dialog
                });
            }
        } catch (JSONException e) {
            Log.e("exxx", "Gagal error", e);
        } catch (Exception e) {
            Log.e("exxx", "error exception", e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void processFinish(JSONObject json, String kode, String strsaldo, String strkredit) {
        String strto = "";
        try {
            // Rows are read only when the "0101" text passes isJSONValid and "judul" is present.
            // Otherwise strto stays empty and the paging fields keep their previous values. A
            // missing "0101" throws, the exception is logged, and the rest of the method still
            // runs.
            if (new UserFunctions().isJSONValid(json.getString("0101")) && !json.isNull("judul")) {
                String pesanjudulkomplain = json.getString("judul");
                status = json.getString("status");
                // intstart drives the logic of this call, while intstart2 keeps the same value as
                // the start for the next show-more request.
                intstart = json.getInt("0110");
                intstart2 = json.getInt("0110");
                // Used only to decide whether an older page gets a show-more row.
                strto = json.getString("1101");
                JSONArray array2 = json.getJSONArray("0101");
                if (array2.length() > 0) {
                    for (int i = 0; i < array2.length(); i++) {
                        JSONObject json2 = array2.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        // kodeawal is taken from element 0 only on a first page; on older pages it
                        // keeps the value from the last first page.
                        if (intstart<=10) {
                            if (i == 0) {
                                kodeawal = json2.getString("id");
                            }
                        }
                        // A first page whose first id differs from the one shown starts over with
                        // a new list and adapter. This drops local reply rows and any old
                        // show-more row.
                        if (i==0 && intstart<=10 && !kodestart.equals(kodeawal)) {
                            KomplenPesanList = new ArrayList<>();
                            adapter = new TiketKomplainDetailAdapter(this, KomplenPesanList);
                        }
                        // On a first page with an unchanged first id every row is skipped, so a
                        // refresh with no new messages leaves the list untouched.
                        if (!kodestart.equals(kodeawal) || intstart>10) {
                            map.put("iddata", json2.getString("id"));
                            map.put("kode", "#" + json2.getString("id"));
                            map.put("tgl", json2.getString("tgldata"));
                            map.put("pesan",json2.getString("pesan"));
                            map.put("jenis",json2.getString("jenis"));
                            map.put("status",json2.getString("status"));
                            // Inserting at 0 reverses the array: ids [30, 29, 28] end up as rows
                            // [28, 29, 30], so element 0 becomes the bottom row.
                            KomplenPesanList.add(0, map);
                        }
                    }
                }
                // The ticket title is rendered from HTML and made visible only when it is not
                // empty.
                if (!pesanjudulkomplain.isEmpty()) {
                    // supaya patch yang html,<b>,juga terdetect dengan baik
                    TextView isipesan = findViewById(R.id.judulkomplain);
                    isipesan.setText(HelperFunctions.fromHtml(pesanjudulkomplain));
                    isipesan.setVisibility(View.VISIBLE);
                }
            } else {
                strto = "";
            }
        } catch (JSONException e) {
            Log.e("exxx", "Gagal error", e);
        }
        list = findViewById(R.id.list);
        //menambah item show more
        if (intstart>9 && (intstart>10 || !kodestart.equals(kodeawal))) {
            // kodestart is still the previous value here because it is updated further down. A
            // first page with a new first id therefore always gets a show-more row. An older page
            // gets the row only when "1101" is neither "0" nor empty.
            if ((!"0".equals(strto) && !"".equals(strto)) || !kodestart.equals(kodeawal)) {
                // The show-more row is a marker with empty fields, placed at index 0 above every
                // loaded message.
                HashMap<String, String> map = new HashMap<>();
                map.put("iddata", "showmore");
                map.put("kode", getString(R.string.showmore));
                map.put("tgl", "");
                map.put("pesan", "");
                map.put("jenis", "");
                map.put("status","");
                KomplenPesanList.add(0, map);
            }
        }
        //jenis onclick
        list.setOnItemLongClickListener((parent, v, position, id) -> {
            //salin isi pesan ke clipboard
            String isipesan = ((TextView) v.findViewById(R.id.isipesan)).getText().toString();
            // A long press copies the text of the row's isipesan view to the clipboard and
            // confirms with a toast.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", isipesan);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.dikopi2), Toast.LENGTH_SHORT).show();
            return true;
        });
        list.setOnItemClickListener((parent, v, position, id) -> {
            //muat pesan berikutnya jika item show more diklik
            String isi = ((TextView) v.findViewById(R.id.idpesan)).getText().toString();
            // The show-more row is recognised by the text "showmore" in its idpesan view.
            if ("showmore".equals(isi)) {
                // Pending demo replies are dropped so they are not appended while older rows are
                // loading.
                handler.removeCallbacksAndMessages(null);
                // Requests the page that starts at intstart2, taken from the last response.
                GetHistoryTiketKomplen(Integer.toString(intstart2),kodedata, true);
                // The row is removed only once per start value. For example, with simpanstart 0
                // and intstart2 20 the click removes the row and stores 20. If a later page
                // reports 20 again, clicking its show-more row requests it again but leaves the
                // row in place.
                if (simpanstart!=intstart2) {
                    KomplenPesanList.remove(position);
                }
                simpanstart = intstart2;
                adapter.notifyDataSetChanged();
            }
        });
        // On a first page, only a changed first id is applied: it is stored in kodestart, the
        // possibly new adapter is bound, and the list scrolls to the bottom row. On an older page
        // the adapter is rebound and the list is positioned at index 10 rather than at the top.
        if (intstart<=10) {
            if (!kodestart.equals(kodeawal)) {
                kodestart = kodeawal;
                adapter.notifyDataSetChanged();
                list.setAdapter(adapter);
                list.setSelection(list.getAdapter().getCount() - 1);
            }
        } else {
            adapter.notifyDataSetChanged();
            list.setAdapter(adapter);
            list.setSelection(10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A false running flag is treated as a return from outside. The flag is set back to true
        // first. A fingerprint check takes precedence; otherwise a password dialog appears when
        // gunakanapplock is on and a non-empty password is stored.
        if (!globvar.getIsRunningApp()) {
            globvar.setIsRunningApp(true);
            SharedPreferences prefx = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean isLockAppDarurat = prefx.getBoolean("gunakanapplock", false);
            boolean isFignerPrint = prefx.getBoolean("gunakanfingerprint", false);
            String passwordTersimpan = prefx.getString("setpassword", null);
            if (isFignerPrint) {
                // If no fingerprint service is available, the screen backs out through the back
                // callback, which finishes it.
                UserFunctions.checkAndTriggerFingerprint(this, () -> {
                    //onfinish
                }, () -> {
                    //onfingerprintnoservice
                    getOnBackPressedDispatcher().onBackPressed();
                });
            } else {
                if (isLockAppDarurat && passwordTersimpan != null && !passwordTersimpan.isEmpty()) {
                    UserFunctions.showDialogAppLock(this);
                }
            }
        }
        // Registers this activity again as the app context on every resume, as onCreate does.
        globvar.setAppContext(this);
    }

}
