/*
 * Shows a server-chosen web page in a WebView and connects it to native features: Bluetooth
 * receipt printing and its settings, image and PDF saving, and picking a phone contact. onCreate
 * copies the launching Intent's extras into fields. In mode "5" with a numeric target it first
 * asks the server for a page configuration through GetConfigWeb. The first successful answer sets
 * the real URL and header keys, calls prosesWebView and starts the two-minute AutoRefresh loop;
 * any other launch calls prosesWebView at once. When a payment code is passed, clipboard copies or
 * order URLs seen by the mode "4" client fill the destination and quantity fields, which are then
 * forwarded with every other extra to a next-step activity. Printer row, paper width and logo path
 * live in default SharedPreferences; the settings dialog writes them and printStruk reads them
 * back.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.CellInfoResult;
import com.quasarix.otoreport.library.DatabaseHelper;
import com.quasarix.otoreport.library.DeviceUtils;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.SaveImageBridge;
import com.quasarix.otoreport.library.SavePdfBridge;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.print.BluetoothPrinterManager;
import com.quasarix.otoreport.library.print.StrukPrintHelper;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class WebViewActivity extends NotifikasiActivity {

    /**
     * MY_PERMISSIONS_REQUEST_READ_CONTACTS, MY_PERMISSIONS_REQUEST_BLUETOOTH and
     * REQUEST_CONNECT_DEVICE all equal 1, which is also the file chooser's request code.
     * onActivityResult tells an upload result apart only by whether mUploadMessage is pending, and
     * onRequestPermissionsResult takes no action for code 1.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final int MY_PERMISSIONS_REQUEST_BLUETOOTH = 1;
    private static final int REQUEST_CONNECT_DEVICE = 1;
    /**
     * Bottom progress indicator, shown while a page loads and while the first config request is
     * pending, and hidden when a page finishes or the config answer reports an error.
     */
    private ProgressBar progressBar;
    private WebView tampilwebview;
    /**
     * idagen is the stored member id, upper-cased in onCreate; it replaces "[idmember]" in the
     * target and is appended to the Auth header. In mode "5", targeturl first holds the numeric
     * page id and is then replaced by the server's "target" value.
     */
    private String idagen,targeturl;
    private ArrayAdapter<String> optionsListArrayAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    private AlertDialog mBluetoothConnectProgressDialog;
    private BluetoothSocket mBluetoothSocket;
    private BluetoothDevice mBluetoothDevice;
    private Dialog mDialog;
    /**
     * Purchase parameters copied from the Intent in onCreate and passed on as extras to the
     * next-step activity. tujuan and qty can later be overwritten by clipboard text or by ids
     * taken from intercepted order URLs. The e-prefixed values are used only to build the
     * encrypted config request.
     */
    private String kodebayar="",qty="",nosetqty="",qtyopt="",cekbayar="",sms_end_user="",jenis="",title="",descnotujuan="",styleinput="",
            titlenoenduser="",textnoenduser="",styleinputenduser="",titleqty="",textqty="",styleinputqty="",tujuan="",kodeewallet="",
            ekodeproduk="",etujuan="",eqty="",eenduser="";
    /**
     * tujuanempty records whether the Intent gave no destination. sudahoncreate becomes true after
     * the first config answer. masihproses marks a config request in flight. apprunning is true
     * only while the activity is resumed. sudahpanggil makes the header-fetching client intercept
     * only one request.
     */
    private boolean tujuanempty=true,sudahoncreate=false,masihproses=false,apprunning=false,sudahpanggil=false;
    /**
     * Main-looper handler that carries the AutoRefresh chain; removeCallbacksAndMessages(null) on
     * it is how the chain ends, from onDestroy or the home icon.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ButtonViewModel buttonViewModel;
    private setting settingHelper;
    /**
     * Picks the WebViewClient in prosesWebView: "1" is link routing only, "3" and "5" fetch the
     * first request with an auth header, and "4" watches for order ids. Any other value keeps the
     * WebView's default client. It defaults to "1" and is forced to "4" by a "jenis" extra.
     */
    private String modekhusus;
    private Button btnLanjutkan;
    private String useragent;
    /**
     * File chooser callback waiting for onActivityResult. A replaced callback is answered with
     * null first, so the WebView never waits on a callback that was dropped.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private SharedPreferences pref;
    /**
     * Key and signature from the config answer. When both are non-empty in mode "5", they form the
     * Authorization header of the intercepted request; otherwise the Auth header built from idagen
     * is sent.
     */
    private String authheader1="",authheader2="";
    /**
     * The numeric target saved in onCreate. It is sent, encrypted, as the page id on every config
     * request, even after targeturl has been replaced by a URL.
     */
    private String idweb = "";
    /**
     * Replaced by each UserViewModel emission; GetConfigWeb reads its member id and its key aKey.
     */
    private UserApp userApp = new UserApp();
    private GlobalVariables globvar;
    /**
     * A method reference kept in one field, so the clipboard service is given a single listener
     * object for the activity's life.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener listener = this::performClipboardCheck;

    private final UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Printer list row text, paper width and logo file URI. They are reloaded from the preferences
     * "setprinter", "kertasprinter" (default "58 mm") and "gambarlogo" before each print and each
     * opening of the settings dialog.
     */
    private String namaprinter="", kertasprinter="";
    private String uriLogo = "";
    /**
     * Views of the open settings dialog, held in fields so that the list listeners and the logo
     * picker can update it. They stay null until DialogSettingStruk first runs, which is why the
     * list listeners check tvprinter and tvkertas for null.
     */
    private ImageView logodialog,hapuslogo;
    private TextView tvprinter, tvkertas;

    /**
     * Contacts permission explainer, built once in onCreate and shown by contactPicker whenever
     * contact access is missing.
     */
    private Dialog dialogijin;

    private BluetoothPrinterManager printerManager;

    /**
     * Created in a field initializer because activity result launchers must be registered before
     * the activity is started. On an OK result it reads the picked contact's number, normalizes it
     * with filterNomor and passes it to the page through sendToWeb.
     */
    private final ActivityResultLauncher<Intent> kontakLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {

                        if (result.getResultCode() == RESULT_OK) {

                            Intent data = result.getData();
                            if (data == null) return;

                            Uri uri = data.getData();
                            if (uri == null) return;

                            // contactPicker asks for the phone content type, so the returned URI
                            // points at a phone data row and only its NUMBER column is requested.
                            Cursor cursor = getContentResolver().query(
                                    uri,
                                    new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER },
                                    null, null, null
                            );

                            if (cursor != null) {
                                try {
                                    // An empty cursor sends nothing to the page, and the finally
                                    // block closes the cursor on every path, including a failure
                                    // while reading it.
                                    if (cursor.moveToFirst()) {
                                        String nomor = cursor.getString(
                                                cursor.getColumnIndex(
                                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                                )
                                        );

                                        // Normalization happens before the value reaches
                                        // JavaScript, so the page receives digits such as
                                        // "0215550100" rather than the contact's formatted text.
                                        nomor = filterNomor(nomor);
                                        sendToWeb(nomor);
                                    }
                                } finally {
                                    cursor.close();
                                }
                            }
                        }
                    }
            );

    /**
     * Reads every Intent extra into fields before anything loads, because prosesWebView,
     * GetConfigWeb and both purchase flows depend on them. Then it either starts the config
     * request or loads the page directly, sets the layout margin, installs back handling and
     * builds the contacts explainer.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        apprunning = true;
        Intent getintent;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(WebViewActivity.this);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // The home icon leaves for MainActivity. It clears masihproses, closes the printer link
        // and removes every handler post, which ends the AutoRefresh chain even though this
        // activity is not finished.
        toolbar.setNavigationOnClickListener(v -> {
            masihproses = false;
            globvar.setIsRunningApp(true);
            if (printerManager != null) {
                printerManager.close();
            }
            handler.removeCallbacksAndMessages(null);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        });
        printerManager = new BluetoothPrinterManager(WebViewActivity.this);
        settingHelper = new setting(WebViewActivity.this);
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        DatabaseHelper db = DatabaseHelper.getInstance(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        // requireNonNull throws if the stored user row has no "idmem", so the screen cannot open
        // without one; upper-casing affects both the URL token and the Auth header.
        idagen = Objects.requireNonNull(user.get("idmem")).toUpperCase();
        btnLanjutkan = findViewById(R.id.btnLanjutkan);
        getintent = getIntent();
        targeturl = Objects.toString(getintent.getStringExtra("target"), "");
        targeturl = targeturl.replaceAll("\\[idmember\\]", idagen);
        modekhusus = Objects.toString(getintent.getStringExtra("modekhusus"), "1");
        kodebayar = Objects.toString(getintent.getStringExtra("kodebayar"), "");
        nosetqty = Objects.toString(getintent.getStringExtra("nosetqty"), "");
        qtyopt = Objects.toString(getintent.getStringExtra("qtyopt"), "");
        // qty is read from the Intent only when nosetqty is set to something other than "0".
        // Otherwise it starts empty and can be filled only from the clipboard or from an order
        // URL.
        if("0".equals(nosetqty) || "".equals(nosetqty)){
            qty = "";
        }else{
            qty = Objects.toString(getintent.getStringExtra("qty"), "");
        }
        cekbayar = Objects.toString(getintent.getStringExtra("cekbayar"), "");
        sms_end_user = Objects.toString(getintent.getStringExtra("sms_end_user"), "");
        // Any "jenis" extra, even an empty one, overrides the "modekhusus" extra and selects the
        // order-watching client.
        if(getintent.hasExtra("jenis")){
            modekhusus = "4";
            jenis = getintent.getStringExtra("jenis");
        }else{
            jenis = "";
        }
        title = Objects.toString(getintent.getStringExtra("title"), "");
        descnotujuan = Objects.toString(getintent.getStringExtra("descnotujuan"), "");
        styleinput = Objects.toString(getintent.getStringExtra("styleinput"), "");
        titlenoenduser = Objects.toString(getintent.getStringExtra("titlenoenduser"), "");
        textnoenduser = Objects.toString(getintent.getStringExtra("textnoenduser"), "");
        styleinputenduser = Objects.toString(getintent.getStringExtra("styleinputenduser"), "");
        titleqty = Objects.toString(getintent.getStringExtra("titleqty"), "");
        textqty = Objects.toString(getintent.getStringExtra("textqty"), "");
        styleinputqty = Objects.toString(getintent.getStringExtra("styleinputqty"), "");

        // An absent or empty "tujuan" extra gives tujuanempty true. In performClipboardCheck, that
        // flag sends copied text to tujuan instead of qty.
        if(getintent.hasExtra("tujuan") && !"".equals(getintent.getStringExtra("tujuan"))){
            tujuan = getintent.getStringExtra("tujuan");
            tujuanempty = false;
        }else{
            tujuan = "";
            tujuanempty = true;
        }

        // The e-wallet values are copied apart from tujuan and qty, so the config request always
        // sends what the Intent carried. A non-empty kodeewallet also makes the final back press
        // ask for confirmation.
        if(getintent.hasExtra("kodeewallet")){
            kodeewallet = getintent.getStringExtra("kodeewallet");
            ekodeproduk = Objects.toString(getintent.getStringExtra("kodeproduk"), "");
            etujuan = Objects.toString(getintent.getStringExtra("tujuan"), "");
            eqty = Objects.toString(getintent.getStringExtra("qty"), "");
            eenduser = Objects.toString(getintent.getStringExtra("enduser"), "");
        }
        tampilwebview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);

        // The config path is taken only for mode "5" with a target that parses as an int above
        // 13222. For example, "13223" takes it, while "13222", "abc" or "99999999999" (too large
        // for an int, so isNumeric is false) load the target directly. isNumeric is tested first
        // so that parseInt cannot throw.
        if("5".equals(modekhusus) && isNumeric(targeturl) && Integer.parseInt(targeturl)>13222 && !sudahoncreate){
            idweb = targeturl;
            progressBar.setVisibility(View.VISIBLE);
            UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
            // The observer may fire more than once. An empty member id waits for a later emission,
            // and once the first config answer sets sudahoncreate, further emissions start no
            // request.
            userViewModel.getUserApp().observe(this, userApp -> {
                this.userApp = userApp;
                if(!userApp.getIdmem().isEmpty() && !sudahoncreate){
                    GetConfigWeb();
                }
            });
        }else{
            prosesWebView();
        }
        RelativeLayout relativeLayout = findViewById(R.id.layoututama);
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // Pushes the content below the toolbar by the theme's action bar height; both orientation
        // branches set the same top margin. If the attribute does not resolve, the layout keeps
        // its XML margins.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight
                    = TypedValue.complexToDimensionPixelSize(typedValue.data,
                    getResources().getDisplayMetrics());

            // Set margin for the RelativeLayout
            CoordinatorLayout.LayoutParams layoutParams
                    = (CoordinatorLayout.LayoutParams) relativeLayout.getLayoutParams();

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.setMargins(
                        0,
                        actionBarHeight,
                        0,
                        0);
            } else {
                layoutParams.setMargins(
                        0,
                        actionBarHeight,
                        0,
                        0);
            }

            // Apply the updated layout parameters
            relativeLayout.setLayoutParams(layoutParams);
        }

        // Back steps through the WebView history first, and leaves the screen only when there is
        // no page to go back to.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(tampilwebview.canGoBack()){
                    tampilwebview.goBack();
                }else{
                    // For an e-wallet launch, leaving needs a confirmation. "Ya" closes the
                    // printer and opens MainActivity; "Tidak" stays.
                    if(!kodeewallet.isEmpty()){
                        UserFunctions.alertDialog2Btn(WebViewActivity.this,getString(R.string.konfirmasi),getString(R.string.kembalimainmenu),getString(R.string.ya),() -> {
                            if (printerManager != null) {
                                printerManager.close();
                            }
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        },getString(R.string.tidak),() -> {});
                    }else{
                        // Jika ingin tetap keluar:
                        if (printerManager != null) {
                            printerManager.close();
                        }
                        // The callback is disabled during the dispatch so the dispatcher falls
                        // through to the default handling, which finishes the activity. It is
                        // re-enabled for the case where the activity is still shown.
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                        setEnabled(true);
                    }
                }
            }
        });
        // The explainer cannot be dismissed by tapping outside. The refuse button only cancels it;
        // the allow button asks the system for READ_CONTACTS.
        dialogijin = new Dialog(this);
        dialogijin.setContentView(R.layout.modal_permission);
        if(dialogijin.getWindow()!=null) {
            dialogijin.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogijin.setCancelable(false);
            ImageView imageicon = dialogijin.findViewById(R.id.imageicon);
            imageicon.setImageResource(R.drawable.ic_contact_phone);
            TextView tvtitle = dialogijin.findViewById(R.id.title);
            tvtitle.setText(R.string.titleijinkontak);
            TextView deskripsi = dialogijin.findViewById(R.id.deskripsi);
            deskripsi.setText(R.string.descijinkontak);
            TextView linkprivasi = dialogijin.findViewById(R.id.linkprivasi);
                linkprivasi.setOnClickListener(v -> {
                String alamatlinktos = getApplicationContext().getString(R.string.linktos);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(alamatlinktos));
                startActivity(intent);
            });
            TextView tvijinkan = dialogijin.findViewById(R.id.ijinkan);
            TextView tvtolak = dialogijin.findViewById(R.id.tolak);
            tvtolak.setOnClickListener(v -> dialogijin.cancel());
            tvijinkan.setOnClickListener(v -> {
                // Both branches make the same request. The dialog itself already serves as the
                // explanation, so no separate rationale is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this,Manifest.permission.READ_CONTACTS)) {
                    ActivityCompat.requestPermissions(WebViewActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                } else {
                    // Langsung minta izin jika belum pernah ditolak permanen
                    ActivityCompat.requestPermissions(WebViewActivity.this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                }
                dialogijin.cancel();
            });
            Objects.requireNonNull(dialogijin.getWindow()).getAttributes().windowAnimations = R.style.animation;
        }
    }

    /**
     * Configures the WebView, registers the JavaScript bridges, chooses the client by modekhusus,
     * and loads targeturl. In mode "5" this runs only from the first successful config answer, so
     * targeturl and the header keys already hold the server's values.
     */
    private void prosesWebView(){
        WebSettings webSettings = tampilwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebView.setWebContentsDebuggingEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Tambahkan interface untuk printing
        tampilwebview.addJavascriptInterface(new WebAppInterface(this), "AndroidPrint");
        tampilwebview.addJavascriptInterface(new SaveImageBridge(this), "AndroidSaveImg");
        tampilwebview.addJavascriptInterface(new SavePdfBridge(this), "AndroidSavePdf");
        // This is a second, separate WebAppInterface object. Each registered name exposes every
        // annotated method, so the page can call openSetting, printStruk and contactPicker through
        // either "AndroidPrint" or "AndroidContactPicker".
        tampilwebview.addJavascriptInterface(new WebAppInterface(this), "AndroidContactPicker");
        // Each case wraps its client only to show the progress bar on page start and hide it on
        // page finish. Unmatched modes keep the default client and show no progress.
        switch (modekhusus){
            case "1":
                tampilwebview.setWebViewClient(new MyWebViewClientSimple() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                break;
            case "3"://with header
                tampilwebview.setWebViewClient(new MyWebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // The user agent is captured here because the header-fetching client sends its own
                // HTTP request and copies this value onto it. Mode "1" never sets or reads it.
                useragent = tampilwebview.getSettings().getUserAgentString();
                break;
            case "4"://omni
                tampilwebview.setWebViewClient(new MyWebViewClientOmni() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                useragent = tampilwebview.getSettings().getUserAgentString();
                break;
            case "5"://with header
                tampilwebview.setWebViewClient(new MyWebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                useragent = tampilwebview.getSettings().getUserAgentString();
                break;
            default:
                break;
        }

        // The chrome client answers page permission requests and file inputs; the file result
        // comes back through onActivityResult.
        tampilwebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the camera and microphone, and only for the site the app opened.
                        List<String> sumber = new ArrayList<>();
                        for (String r : request.getResources()) {
                            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(r) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(r)) {
                                sumber.add(r);
                            }
                        }
                        // Grants only when camera or microphone is among the requested resources
                        // and the request comes from targeturl's host. For example, the same host
                        // asking for video plus another resource gets video only, and any other
                        // host is denied. targeturl is read at request time, so a config answer
                        // that changes it also changes the allowed host.
                        if (!sumber.isEmpty() && Objects.equals(request.getOrigin().getHost(), Uri.parse(targeturl).getHost())) {
                            request.grant(sumber.toArray(new String[0]));
                        } else {
                            request.deny();
                        }
                    }
                });
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // A new chooser replaces any pending one, and the pending page callback is first
                // told null (cancelled).
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    Activity runningactivity = (Activity) webView.getContext();
                    // Request code 1 is matched in onActivityResult. If no app handles the chooser
                    // intent, the callback is dropped and false lets the WebView apply its default
                    // handling.
                    runningactivity.startActivityForResult(intent, 1); // REQUEST_SELECT_FILE
                    return true;
                } catch (ActivityNotFoundException e) {
                    mUploadMessage = null;
                    return false;
                }
            }
        });

        tampilwebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Loading starts after all clients and bridges are set, so the first request already goes
        // through the chosen client.
        tampilwebview.loadUrl(targeturl);
        // The clipboard listener, the continue button and its visibility observer exist only when
        // a kodebayar was passed.
        if(!kodebayar.isEmpty()){
            buttonViewModel = new ViewModelProvider(this).get(ButtonViewModel.class);
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            clipboardManager.addPrimaryClipChangedListener(listener);

            btnLanjutkan.setVisibility(View.INVISIBLE);
            // The continue button forwards the current tujuan and qty, whether they came from the
            // Intent, the clipboard or an order URL, and closes the printer link first.
            btnLanjutkan.setOnClickListener(v -> {
                if(!kodebayar.isEmpty()) {
                    // At least a destination or a quantity is needed; with both empty, a tap does
                    // nothing.
                    if (!tujuan.isEmpty() || !qty.isEmpty()) {
                        buttonViewModel.setShowButton(false);
                        if (printerManager != null) {
                            printerManager.close();
                        }
                        // The target activity is chosen in order. qty equal to "1" opens
                        // QtyActivity, the only target also given nosetqty and qtyopt. Otherwise
                        // sms_end_user "1" opens EndUserActivity. Otherwise IsiPulsaGo2 opens when
                        // cekbayar is "1" and IsiPulsaGo when it is not; these last two get
                        // enduser "" and backmain "1".
                        if("1".equals(qty)){
                            Intent intent = new Intent(getApplicationContext(), QtyActivity.class);
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser",sms_end_user);
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("nosetqty",nosetqty);
                            intent.putExtra("qtyopt",qtyopt);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            startActivity(intent);
                        }else if ("1".equals(sms_end_user)) {
                            Intent intent = new Intent(getApplicationContext(), EndUserActivity.class);
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser",sms_end_user);
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            startActivity(intent);
                        } else {
                            Intent intent;
                            if ("1".equals(cekbayar)) {
                                intent = new Intent(getApplicationContext(), IsiPulsaGo2.class);
                            } else {
                                intent = new Intent(getApplicationContext(), IsiPulsaGo.class);
                            }
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser","");
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            intent.putExtra("backmain","1");
                            startActivity(intent);
                        }
                    }
                }
            });
            // true slides the button up. false slides it down only when tujuan is non-empty, so
            // with no destination the button keeps its current visibility.
            Observer<Boolean> tampilkan = showButton ->{
                if(showButton){
                    slideUp(btnLanjutkan);
                }else{
                    if(!tujuan.isEmpty()){
                        slideDown(btnLanjutkan);
                    }
                }
            };
            buttonViewModel.getShowButton().observe(this, tampilkan);
            // With an Intent destination this first false hides the button (GONE); without one the
            // button stays INVISIBLE until the clipboard supplies text.
            buttonViewModel.setShowButton(false);
        }
    }

    public String getMimeType(String urlmim) {
        String mimetype;
        String type = MimeTypeMap.getFileExtensionFromUrl(urlmim);
        if (type != null) {
            switch (type) {
                case "js":
                    mimetype = "text/javascript";
                    return mimetype;
                case "htm":
                case "html":
                    mimetype = "text/html";
                    return mimetype;
                case "ico":
                    mimetype = "image/x-icon";
                    return mimetype;
                case "svg":
                    mimetype = "image/svg+xml";
                    return mimetype;
                case "ttf":
                    mimetype = "application/x-font-ttf";
                    return mimetype;
                case "eot":
                    mimetype = "application/vnd.ms-fontobject";
                    return mimetype;
                case "woff":
                    mimetype = "application/font-woff";
                    return mimetype;
                case "woff2":
                    mimetype = "application/font-woff2";
                    return mimetype;
                case "webp":
                    mimetype = "image/webp";
                    return mimetype;
                default:
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    return mime.getMimeTypeFromExtension(type);
            }
        } else {
            return null;
        }
    }

    /**
     * apprunning is true only between onResume and onPause. In the background, the refresh chain
     * keeps re-posting but skips its request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apprunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        apprunning = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        apprunning = false;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        apprunning = false;
        // Removing the pending post ends the AutoRefresh chain; otherwise it would keep re-posting
        // itself after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs on every primary clip change while registered and does nothing without a kodebayar. The
     * first clip item's text goes to tujuan when the Intent gave none, otherwise to qty, and the
     * button is then asked to show. tujuanempty is not updated here, so each later copy replaces
     * the same field again.
     */
    private void performClipboardCheck() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        if (!clipboardManager.hasPrimaryClip() || kodebayar.isEmpty()) {
            return;
        }
        // Both branches take only the first item's text; a clip whose first item has no text, such
        // as a URI-only clip, changes nothing.
        if(tujuanempty){
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemAt(0).getText() != null) {
                String clipboardText = clipData.getItemAt(0).getText().toString();
                tujuan = clipboardText;
                buttonViewModel.setShowButton(true);
            }
        }else{
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemAt(0).getText() != null) {
                String clipboardText = clipData.getItemAt(0).getText().toString();
                qty = clipboardText;
                buttonViewModel.setShowButton(true);
            }
        }
    }

    /**
     * Makes the view visible first, then slides it up from one view height below into place over
     * 500 ms. Before the first layout, getHeight() is 0 and the view simply appears.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        view.startAnimation(animate);
    }

    // slide the view from its current position to below itself
    public void slideDown(View view) {
        // Visibility is set to GONE right after the 500 ms downward slide is started, so the view
        // leaves the layout at once.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Builds the config request. The member id, device registration id and cell identity (cid,
     * lac, mcc, mnc from DeviceUtils) are encrypted with kunci. The member id, the page id idweb
     * and the e-wallet fields are encrypted with the user's key aKey. Every result is hex-encoded
     * with bytesToHex. It is called from the UserViewModel observer and then from AutoRefresh, and
     * each success clears masihproses.
     */
    private void GetConfigWeb(){
        HashMap<String, String> params = new HashMap<>();
        String encidmem = "",encidmemkunci="",encregid="";
        String encrutekl="",encidewallet="", enckodeproduk="", enctujuan="", encqty="", encenduser="";
        String cid="",lac="",mcc="",mnc="";
        String aKey = userApp.getKunci();
        String kunci = "";
        String regId = pref.getString("regID","");
        MCrypt mcrypt = new MCrypt();
        CellInfoResult cellInfoResult = DeviceUtils.getCellInfo(WebViewActivity.this);
        cid = cellInfoResult.cid;
        lac = cellInfoResult.lac;
        mcc = cellInfoResult.mcc;
        mnc = cellInfoResult.mnc;
        // An exception stops encryption part-way, and values not yet replaced are sent as they
        // stood: empty for the enc strings, and the raw cell values for cid, lac, mcc and mnc.
        try {
            encidmem = MCrypt.bytesToHex(mcrypt.encrypt(userApp.getIdmem(),kunci));
            encidmemkunci = MCrypt.bytesToHex(mcrypt.encrypt(userApp.getIdmem(),aKey));
            encregid = MCrypt.bytesToHex(mcrypt.encrypt(regId,kunci));
            // The test is on targeturl but idweb is what is encrypted; on the first call targeturl
            // still holds that same id.
            if(targeturl!=null && !targeturl.isEmpty()){
                encrutekl = MCrypt.bytesToHex(mcrypt.encrypt(idweb,aKey));
            }
            if(!kodeewallet.isEmpty()){
                encidewallet = MCrypt.bytesToHex(mcrypt.encrypt(kodeewallet,aKey));
            }
            if(!ekodeproduk.isEmpty()){
                enckodeproduk = MCrypt.bytesToHex(mcrypt.encrypt(ekodeproduk,aKey));
            }
            if(!etujuan.isEmpty()){
                enctujuan = MCrypt.bytesToHex(mcrypt.encrypt(etujuan,aKey));
            }
            if(!eqty.isEmpty()){
                encqty = MCrypt.bytesToHex(mcrypt.encrypt(eqty,aKey));
            }
            if(!eenduser.isEmpty()){
                encenduser = MCrypt.bytesToHex(mcrypt.encrypt(eenduser,aKey));
            }
            // Null or empty cell values are left as they are and put into the request unencrypted.
            if(!(cid==null) && !cid.isEmpty()){
                cid = MCrypt.bytesToHex(mcrypt.encrypt(cid, kunci));
            }
            if(!(lac==null) && !lac.isEmpty()){
                lac = MCrypt.bytesToHex(mcrypt.encrypt(lac, kunci));
            }
            if(!(mcc==null) && !mcc.isEmpty()){
                mcc = MCrypt.bytesToHex(mcrypt.encrypt(mcc, kunci));
            }
            if(!(mnc==null) && !mnc.isEmpty()){
                mnc = MCrypt.bytesToHex(mcrypt.encrypt(mnc, kunci));
            }
        }catch (Exception ex){
            Log.e("exxx", "Gagal error", ex);
        }
        // The request keys are fixed. The five e-wallet keys are added only for an e-wallet
        // launch, so other requests omit them entirely.
        params.put("G0001", "GC1001");
        params.put("act", "devweb");
        params.put("1001", encidmem);
        params.put("1101", encrutekl);
        if(!kodeewallet.isEmpty()) {
            params.put("kodeewallet", encidewallet);
            params.put("kodeproduk", enckodeproduk);
            params.put("tujuan", enctujuan);
            params.put("qty", encqty);
            params.put("enduser", encenduser);
        }
        params.put("1011", encidmemkunci);
        params.put("1111", encregid);
        params.put("2020", cid);
        params.put("2121", lac);
        params.put("2222", mcc);
        params.put("1212", mnc);

        // Api.request delivers the answer to one of the two callbacks below.
        Api.request(WebViewActivity.this, Api.API_UTAMA, params, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Clearing the in-flight flag lets the next AutoRefresh tick send again.
                masihproses = false;
                // One refresh loop, started by the first answer; it repeats itself.
                if (!sudahoncreate) {
                    AutoRefresh();
                }
                String pesanerror = "Error.";
                try {
                    if (response != null) {
                        if (!response.isNull("0001")) {
                            String responsecode = response.getString("0001");
                            // On code "00", the answer may replace targeturl and the two header
                            // keys, each only when present. The first such answer also builds and
                            // loads the WebView. Later answers only refresh these fields, which
                            // onPermissionRequest and the header-fetching client read.
                            if ("00".equals(responsecode)) {
                                if(!response.isNull("target")){
                                    targeturl = response.getString("target");
                                }
                                if(!response.isNull("key1")){
                                    authheader1 = response.getString("key1");
                                }
                                if(!response.isNull("key2")){
                                    authheader2 = response.getString("key2");
                                }
                                if(!sudahoncreate){
                                    prosesWebView();
                                }
                                pesanerror = "";
                            } else if (!response.isNull("0101")) {
                                pesanerror = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e("exxx", "Gagal error", ex);
                }
                // A first answer that opens no page says why, as onError does.
                if (!sudahoncreate && !pesanerror.isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    UserFunctions.alertDialog1Btn(WebViewActivity.this,
                            getApplicationContext().getString(R.string.error),
                            pesanerror,
                            getApplicationContext().getString(R.string.ok),
                            () -> {},
                            true);
                }
                // Set after any answer, good or bad, so neither this callback nor the observer
                // builds the WebView a second time.
                sudahoncreate = true;
            }

            @Override
            public void onError(String errorMessage) {
                // A failed first request neither loads the page nor starts AutoRefresh. A later
                // UserViewModel emission with a member id would try again, because sudahoncreate
                // is still false.
                Api.resetErrorState();
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    UserFunctions.alertDialog1Btn(WebViewActivity.this,
                            getApplicationContext().getString(R.string.error),
                            getApplicationContext().getString(R.string.nointernet),
                            getApplicationContext().getString(R.string.ok),
                            () -> {},
                            true);
                });
            }
        });
    }

    /**
     * Posts itself every 120000 ms (two minutes) and re-posts on each tick whether or not it sent
     * a request. A request is sent only while apprunning is true and none is in flight. Only the
     * first successful config answer starts the chain.
     */
    private void AutoRefresh() {
        handler.postDelayed(() -> {
            if(apprunning){
                if(!masihproses){
                    masihproses = true;
                    GetConfigWeb();
                }
            }
            AutoRefresh();
        }, 120000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of result: Bluetooth enabling, which is passed to the printer manager,
        // and the WebView file chooser.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == BluetoothPrinterManager.REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            printerManager.onBluetoothEnabled();
        }
        // Code 1 is also used by the Bluetooth enable request, and the pending-callback check
        // keeps that result from being passed to the page. Only getDataString is read, so the page
        // gets at most one URI, or null when the pick was cancelled or returned nothing.
        if (requestCode == 1 && mUploadMessage != null) {
            // File upload handling WebView
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        }
    }

    /**
     * True only for text that parses as an int: "-5" and "007" pass, while "1.5", "", null and
     * "99999999999" (too large for an int) fail.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) return false;
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public class WebAppInterface {
        private final Activity activity;

        public WebAppInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Opens the receipt settings dialog at the page's request; building a dialog must happen
         * on the UI thread.
         */
        @JavascriptInterface
        public void openSetting(){
            activity.runOnUiThread(() -> {
                DialogSettingStruk();
            });
        }

        /**
         * Re-reads the printer, paper and logo preferences on every call, so changes made in the
         * settings dialog apply to the next print. The page supplies the raw receipt text and a
         * transaction id, and the standard mode label is passed as the print mode.
         */
        @JavascriptInterface
        public void printStruk(String isiStruk, String idtrx){
            // Load setting preferensi
            namaprinter = pref.getString("setprinter","");
            kertasprinter = pref.getString("kertasprinter","58 mm");
            uriLogo = pref.getString("gambarlogo","");
            StrukPrintHelper.Builder builder = new StrukPrintHelper.Builder()
                    .setIsiStrukRaw(isiStruk, idtrx)
                    .setLogoUri(getApplicationContext(), uriLogo);
            BluetoothPrinterManager.PrintData printData = builder.setLang(setting.LANG).setJenisCetak("webview").build();

            // Only a failure is reported, as a toast with the manager's message; success and
            // connecting progress are ignored.
            printerManager.print(namaprinter, kertasprinter, activity.getString(R.string.modestandar), printData, new BluetoothPrinterManager.PrintCallback() {
                @Override
                public void onSuccess() {}
                @Override
                public void onFailure(String errorMsg) {
                    HelperFunctions.showToast(WebViewActivity.this,errorMsg);
                }

                @Override
                public void onConnecting(String paramString1, String paramString2) {

                }
            });
        }

        /**
         * Lets the page open the contact picker. The chosen number returns later through
         * kontakLauncher and sendToWeb, not as this method's result.
         */
        @JavascriptInterface
        public void contactPicker() {

            activity.runOnUiThread(() -> {

                // Without access, shows the explainer. Its allow button only requests
                // READ_CONTACTS, so after a grant the page has to call again to open the picker.
                if (!bolehBukaKontak()) {
                    dialogijin.show();
                    return;
                }

                try {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                    );

                    // setType clears the data URI given to the constructor, so the pick is by
                    // phone content type alone, and kontakLauncher receives a phone-number row.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                    kontakLauncher.launch(intent);

                } catch (ActivityNotFoundException e) {
                    HelperFunctions.showToast(WebViewActivity.this, getApplicationContext().getString(R.string.nofiturkontak));
                }
            });
        }
    }

    /**
     * Client for modes "3" and "5". It sends chat-app links out to other apps, and it loads the
     * first intercepted request itself with an auth header.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Both overloads route the same way, because older WebView versions call only the String
         * one. Returning true stops the WebView from loading the link itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            if (isExternalLink(url)) {
                openExternal(url);
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isExternalLink(url)) {
                openExternal(url);
                return true;
            }

            return false;
        }

        private boolean isExternalLink(String url) {
            return url.startsWith("whatsapp://") ||
                    url.startsWith("tg://") ||
                    url.startsWith("intent://") ||

                    url.startsWith("https://whatsapp.com/") ||
                    url.startsWith("https://wa.me/") ||
                    url.startsWith("https://api.whatsapp.com/") ||
                    url.startsWith("https://chat.whatsapp.com/") ||

                    url.startsWith("https://t.me/") ||
                    url.startsWith("https://telegram.me/") ||
                    url.startsWith("https://telegram.dog/") ||

                    // WWW versions
                    url.startsWith("https://www.whatsapp.com/") ||
                    url.startsWith("https://www.wa.me/") ||
                    url.startsWith("https://www.api.whatsapp.com/") ||
                    url.startsWith("https://www.chat.whatsapp.com/") ||

                    url.startsWith("https://www.t.me/") ||
                    url.startsWith("https://www.telegram.me/") ||
                    url.startsWith("https://www.telegram.dog/");
        }

        private void openExternal(String url) {
            try {
                Intent intent;

                if (url.startsWith("intent://")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // A page's intent link opens only what a browser may: no named component or selector.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }

                // NEW_TASK opens the target app in its own task instead of on top of this
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // resolveActivity returns null when no app can open the intent, which leads to the
                // not-found toast instead of an exception. A malformed intent URI or a failed
                // start gives the cannot-open toast.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    HelperFunctions.showToast(WebViewActivity.this, R.string.aplikasitidakditemukan);
                }

            } catch (URISyntaxException | ActivityNotFoundException e) {
                Log.e("exxxx", e.toString());
                HelperFunctions.showToast(WebViewActivity.this, R.string.linktidakbisadibuka);
            }
        }

        /**
         * Builds the same header the intercept sends. In mode "5" with both keys set, the result
         * is Authorization: ENC Key="k", Signature="s". Otherwise it is Auth: setting.HEADER
         * upper-cased followed by idagen; for example, a header "pre" with idagen "AB12" gives
         * "PREAB12".
         */
        private Map<String, String> getCustomHeaders() {
            Map<String, String> headers = new HashMap<>();

            if ("5".equals(modekhusus) && !authheader1.isEmpty() && !authheader2.isEmpty()) {
                headers.put(
                        "Authorization",
                        "ENC Key=\"" + authheader1 + "\", Signature=\"" + authheader2 + "\""
                );
            } else {
                headers.put(
                        "Auth",
                        setting.HEADER.toUpperCase() + idagen
                );
            }

            return headers;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                if (url.contains("?newbrowser=ok&") || url.contains("&newbrowser=ok&") || url.endsWith("?newbrowser=ok") || url.endsWith("&newbrowser=ok")) {
                    url = url.replace("?newbrowser=ok", "").replace("&newbrowser=ok", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    // super returns null, so the WebView still loads the request itself with its
                    // original URL, marker included, in addition to handing it to the other app.
                    return super.shouldInterceptRequest(view, request);
                }else{
                    // sudahpanggil is set on the activity's first intercepted request and never
                    // cleared, so only that one request is fetched here with the auth header.
                    // Every later request, including subresources and navigations, goes to the
                    // WebView without it. Interception runs off the main thread, which lets the
                    // blocking execute below run here.
                    if (!sudahpanggil) {
                        sudahpanggil = true;
                        DefaultHttpClient client = new DefaultHttpClient();
                        HttpGet get = new HttpGet(url);
                        if ("5".equals(modekhusus) && !authheader1.isEmpty() && !authheader2.isEmpty()) {
                            get.setHeader("Authorization", "ENC Key=\"" + authheader1 + "\", Signature=\"" + authheader2 + "\"");
                        } else {
                            get.setHeader("Auth", setting.HEADER.toUpperCase() + idagen);
                        }
                        // The WebView's own user agent is copied so the server sees the same agent
                        // as for the requests the WebView makes itself.
                        get.setHeader("User-Agent", useragent);
                        get.setHeader("Access-Control-Allow-Origin", "*");
                        HttpResponse response = client.execute(get);
                        if (response.getEntity() != null) {
                            InputStream inputStream = response.getEntity().getContent();
                            String mimetipe = getMimeType(url);
                            // The body stream is handed to the WebView unread, and its encoding is
                            // declared as UTF-8 whatever the server sent.
                            if (mimetipe == null) {
                                return new WebResourceResponse("text/html", "UTF-8", inputStream);
                            } else {
                                return new WebResourceResponse(mimetipe, "UTF-8", inputStream);
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            } catch (IOException ex) {
                // An IOException returns null, and the WebView then loads the URL itself, without
                // the header.
                Log.e("exxx", "Gagal, error", ex);
            }
            return null;
        }
    }

    /**
     * Mode "1" client: it only routes chat-app links out and intercepts no requests.
     */
    private class MyWebViewClientSimple extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            if (isExternalLink(url)) {
                openExternal(url);
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isExternalLink(url)) {
                openExternal(url);
                return true;
            }

            return false;
        }

        private boolean isExternalLink(String url) {
            return url.startsWith("whatsapp://") ||
                    url.startsWith("tg://") ||
                    url.startsWith("intent://") ||

                    url.startsWith("https://wa.me/") ||
                    url.startsWith("https://api.whatsapp.com/") ||
                    url.startsWith("https://chat.whatsapp.com/") ||

                    url.startsWith("https://t.me/") ||
                    url.startsWith("https://telegram.me/") ||
                    url.startsWith("https://telegram.dog/") ||

                    // WWW versions
                    url.startsWith("https://www.wa.me/") ||
                    url.startsWith("https://www.api.whatsapp.com/") ||
                    url.startsWith("https://www.chat.whatsapp.com/") ||

                    url.startsWith("https://www.t.me/") ||
                    url.startsWith("https://www.telegram.me/") ||
                    url.startsWith("https://www.telegram.dog/");
        }

        private void openExternal(String url) {
            try {
                Intent intent;

                if (url.startsWith("intent://")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // A page's intent link opens only what a browser may: no named component or selector.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    HelperFunctions.showToast(WebViewActivity.this, R.string.aplikasitidakditemukan);
                }

            } catch (URISyntaxException | ActivityNotFoundException e) {
                Log.e("exxxx", e.toString());
                HelperFunctions.showToast(WebViewActivity.this, R.string.linktidakbisadibuka);
            }
        }

    }

    /**
     * Mode "4" client. It watches request URLs for an order or payment id and, when one appears,
     * starts the next-step activity with it. The WebView keeps loading every request, because
     * super is always returned.
     */
    private class MyWebViewClientOmni extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Takes the text after the last "/order/", but only if it holds no further "/". For
            // example, ".../order/12345" gives "12345", while ".../order/123/detail" gives
            // nothing. For the fixed payment API prefix the last path segment is used:
            // ".../payment/ABC" gives "ABC", and a trailing slash gives "payment", because split
            // drops trailing empty parts.
            if (url.contains("https://www.telkomsel.com/api/v2/payment/") || url.contains("/order/")) {
                if (url.contains("/order/")) {
                    String[] datanopel = url.split("/order/");
                    if (!datanopel[datanopel.length - 1].contains("/")) {
                        // The first id found fills tujuan and any later one fills qty. When the
                        // Intent already gave a tujuan, even the first id goes to qty.
                        if (tujuan.isEmpty()) {
                            tujuan = datanopel[datanopel.length - 1];
                        } else {
                            qty = datanopel[datanopel.length - 1];
                        }
                    }
                } else {
                    String[] datanopel = url.split("/");
                    if (tujuan.isEmpty()) {
                        tujuan = datanopel[datanopel.length - 1];
                    } else {
                        qty = datanopel[datanopel.length - 1];
                    }
                }
                // Runs on the WebView's request thread and for every matching request, so a
                // repeated order URL starts the next activity again. The extras match the continue
                // button's, with mode "omni" added to each.
                if(!kodebayar.isEmpty()) {
                    if (!tujuan.isEmpty() || !qty.isEmpty()) {
                        if (printerManager != null) {
                            printerManager.close();
                        }
                        if("1".equals(qty)){
                            Intent intent = new Intent(getApplicationContext(), QtyActivity.class);
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser",sms_end_user);
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("nosetqty",nosetqty);
                            intent.putExtra("qtyopt",qtyopt);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            intent.putExtra("mode","omni");
                            startActivity(intent);
                        }else if ("1".equals(sms_end_user)) {
                            Intent intent = new Intent(getApplicationContext(), EndUserActivity.class);
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser",sms_end_user);
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            intent.putExtra("mode","omni");
                            startActivity(intent);
                        } else {
                            Intent intent;
                            if ("1".equals(cekbayar)) {
                                intent = new Intent(getApplicationContext(), IsiPulsaGo2.class);
                            } else {
                                intent = new Intent(getApplicationContext(), IsiPulsaGo.class);
                            }
                            intent.putExtra("id",kodebayar);
                            intent.putExtra("tujuan",tujuan);
                            intent.putExtra("jenis",jenis);
                            intent.putExtra("title",title);
                            intent.putExtra("descnotujuan",descnotujuan);
                            intent.putExtra("styleinput",styleinput);
                            intent.putExtra("titlenoenduser",titlenoenduser);
                            intent.putExtra("textnoenduser",textnoenduser);
                            intent.putExtra("styleinputenduser",styleinputenduser);
                            intent.putExtra("output","");
                            intent.putExtra("enduser","");
                            intent.putExtra("qty",qty);
                            intent.putExtra("titleqty",titleqty);
                            intent.putExtra("textqty",textqty);
                            intent.putExtra("styleinputqty",styleinputqty);
                            intent.putExtra("cekbayar",cekbayar);
                            intent.putExtra("backmain","1");
                            intent.putExtra("mode","omni");
                            startActivity(intent);
                        }
                    }
                }
            } else {
                // Same "newbrowser=ok" handling as MyWebViewClient. Here the original request also
                // continues through super, marker included.
                if (url.contains("?newbrowser=ok&") || url.contains("&newbrowser=ok&") || url.endsWith("?newbrowser=ok") || url.endsWith("&newbrowser=ok")) {
                    url = url.replace("?newbrowser=ok", "").replace("&newbrowser=ok", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
            // No response is supplied, so interception here only observes requests and never
            // changes what the page loads.
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Builds and shows the receipt settings dialog: a logo chosen through pickMedia, the paper
     * width through PilihKertas and the printer through PilihPrinter. Each choice is saved to
     * preferences as it is made, and the save button writes the paper width again.
     */
    private void DialogSettingStruk(){
        AlertDialog alertDialog1 = new AlertDialog.Builder(WebViewActivity.this).create();
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_setting_struk_webview, null);
        ImageView btnsetlogo = dialogView.findViewById(R.id.editlogo);
        btnsetlogo.setOnClickListener(v -> pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build()));
        ImageView btneditkertas = dialogView.findViewById(R.id.editkertas);
        btneditkertas.setOnClickListener(v -> PilihKertas());
        tvkertas = dialogView.findViewById(R.id.kertas);
        tvprinter = dialogView.findViewById(R.id.printer);
        logodialog = dialogView.findViewById(R.id.gambarlogo);
        hapuslogo = dialogView.findViewById(R.id.hapuslogo);
        ImageView btneditprinter = dialogView.findViewById(R.id.editprinter);
        // On Android 12 and later, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted
        // before the adapter is used; otherwise the permissions are requested, with an explanation
        // first if the system advises one.
        btneditprinter.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                    // Request user to enable it if not already enabled
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter == null) {
                        HelperFunctions.showToast(WebViewActivity.this,R.string.nobluetooth);
                        return;
                    }
                    // When Bluetooth is off, this asks the system to enable it and stops. The
                    // device list opens only when the adapter is already on.
                    if(!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        enableBtIntent.putExtra("idtrx","");
                        startActivityForResult(enableBtIntent, REQUEST_CONNECT_DEVICE);
                    }else {
                        PilihPrinter();
                    }
                } else {
                    // Request permissions for Bluetooth
                    if (ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                        UserFunctions.alertDialog1Btn(WebViewActivity.this,"Bluetooth Permission",getApplicationContext().getString(R.string.permissionbluetooth),getApplicationContext().getString(R.string.ok), () -> ActivityCompat.requestPermissions(WebViewActivity.this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                                MY_PERMISSIONS_REQUEST_BLUETOOTH),true);
                    } else {
                        ActivityCompat.requestPermissions(WebViewActivity.this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.BLUETOOTH_SCAN},
                                MY_PERMISSIONS_REQUEST_BLUETOOTH);
                    }
                }
            }else{
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    HelperFunctions.showToast(WebViewActivity.this,R.string.nobluetooth);
                    return;
                }
                if(!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.putExtra("idtrx","");
                    startActivityForResult(enableBtIntent, REQUEST_CONNECT_DEVICE);
                }else {
                    PilihPrinter();
                }
            }
        });

        // Current values are loaded before the views are filled, so the dialog always reflects the
        // stored settings and not stale fields.
        namaprinter = pref.getString("setprinter","");
        kertasprinter = pref.getString("kertasprinter","58 mm");
        uriLogo = pref.getString("gambarlogo","");
        if(!uriLogo.isEmpty()) {
            File file = new File(Objects.requireNonNull(Uri.parse(uriLogo).getPath()));
            if (file.exists()) {
                logodialog.setImageURI(Uri.parse(uriLogo));
                logodialog.setVisibility(View.VISIBLE);
                hapuslogo.setVisibility(View.VISIBLE);
                // Delete removes the file and clears "gambarlogo"; printStruk then prints without
                // a logo.
                hapuslogo.setOnClickListener(v ->{
                    if(file.exists()){
                        file.delete();
                    }
                    uriLogo = "";
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("gambarlogo", "");
                    editor.commit();
                    logodialog.setVisibility(View.GONE);
                    hapuslogo.setVisibility(View.GONE);
                });
            }else{
                logodialog.setVisibility(View.GONE);
                hapuslogo.setVisibility(View.GONE);
            }
        }else{
            logodialog.setVisibility(View.GONE);
            hapuslogo.setVisibility(View.GONE);
        }

        // List rows are "name\nAddress: addr", and splitting on "Address" keeps the trimmed name.
        // For example, "Kasir\nAddress: ..." shows "Kasir".
        if(namaprinter!=null && !namaprinter.isEmpty()){
            String[] getmac = namaprinter.split("Address");
            tvprinter.setText(getmac[0].trim());
        }else{
            tvprinter.setText("-");
        }
        if(kertasprinter!=null && !kertasprinter.isEmpty()){
            tvkertas.setText(kertasprinter);
        }else{
            tvkertas.setText("-");
        }
        alertDialog1.setView(dialogView);
        alertDialog1.show();
        Button btnSimpan = dialogView.findViewById(R.id.btnSimpan);
        // Writes kertasprinter again and dismisses the dialog. The paper listener has already
        // committed it, and the printer and logo are saved at the moment they are chosen.
        btnSimpan.setOnClickListener(v -> {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("kertasprinter", kertasprinter);
            editor.commit();
            alertDialog1.dismiss();
        });
    }

    /**
     * Registered as a field initializer for the same reason as kontakLauncher. It turns the picked
     * image into a gray PNG stored in the app-private "images" directory and records its file URI
     * as "gambarlogo". It updates logodialog and hapuslogo, which exist because the picker is
     * launched only from the settings dialog.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),uri -> {
        if (uri != null) {
            ContextWrapper cw = new ContextWrapper(getApplicationContext());
            File directory = cw.getDir("images", Context.MODE_PRIVATE);
            File mypath=new File(directory,"logostruk.png");

            FileOutputStream fos = null;

            ContentResolver cr = getContentResolver();

            try {
                Bitmap photo;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    photo = MediaStore.Images.Media.getBitmap(cr, uri);
                } else {
                    photo = ImageDecoder.decodeBitmap(ImageDecoder.
                            createSource(cr, uri));
                }
                // Images taller than 300 px are scaled to a height of 300 with the width kept in
                // ratio. For example, 600x900 gives newWidth = (int)(300 * 600 / 900.0) = 200, so
                // 200x300; shorter images keep their size.
                if(photo.getHeight()>300){
                    int newWidth = (int) (300 * ((double) photo.getWidth() / photo.getHeight()));
                    photo = Bitmap.createScaledBitmap(photo, newWidth, 300, false);
                }
                // Copying to a mutable ARGB_8888 bitmap is needed because a Canvas can draw only
                // into a mutable bitmap, and a decoder may return an immutable or hardware one.
                Bitmap mutableMapuse = photo.copy(Bitmap.Config.ARGB_8888, true);
                // Grayscale the logo
                Canvas canvas = new Canvas(mutableMapuse);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                // Draws the bitmap onto itself through a zero-saturation filter, which replaces
                // every pixel with its gray value.
                canvas.drawBitmap(mutableMapuse, 0, 0, paint);
                // Use the compress method on the BitMap object to write image to the OutputStream
                fos = new FileOutputStream(mypath);

                // PNG ignores the quality value. The file name is fixed, so each pick overwrites
                // the previous logo file.
                mutableMapuse.compress(Bitmap.CompressFormat.PNG, 100, fos);
                if (mypath.exists()) {
                    Uri myuri = Uri.fromFile(mypath);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("gambarlogo", myuri.toString());
                    editor.commit();
                    uriLogo = myuri.toString();
                    // The URI is the same path on every pick, and ImageView skips reloading an
                    // equal URI. Clearing it first forces the new image to show.
                    logodialog.setImageURI(null);
                    logodialog.setImageURI(myuri);
                    float density = getResources().getDisplayMetrics().density;
                    int height = (int) (mutableMapuse.getWidth() * density);
                    int width = (int) (mutableMapuse.getHeight() * density);
                    logodialog.setVisibility(View.VISIBLE);
                    hapuslogo.setVisibility(View.VISIBLE);
                    // This delete handler reads the path back from preferences instead of
                    // capturing it, so it removes whatever logo is currently stored.
                    hapuslogo.setOnClickListener(view -> {
                        uriLogo = pref.getString("gambarlogo","");
                        if(!uriLogo.isEmpty()) {
                            File file = new File(Objects.requireNonNull(Uri.parse(uriLogo).getPath()));
                            if(file.exists()) {
                                file.delete();
                            }
                        }
                        uriLogo = "";
                        SharedPreferences.Editor editordua = pref.edit();
                        editordua.putString("gambarlogo", "");
                        editordua.commit();
                        logodialog.setVisibility(View.GONE);
                        hapuslogo.setVisibility(View.GONE);
                    });
                }else{
                    logodialog.setVisibility(View.GONE);
                    hapuslogo.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A decode or write failure is only logged. "gambarlogo" and the dialog keep their
                // previous values, and the finally block still closes the stream.
                Log.e("exxx", "Gagal error", e);
            } finally{
                if(fos != null){
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException ex) {
                        Log.e("exxx", "Gagal error", ex);
                    }
                }
            }
        }
    });

    /**
     * Reuses the single mDialog for both the paper list and the printer list, replacing its
     * content and adapter each time. The two fixed rows are exactly the values stored as
     * "kertasprinter".
     */
    public void PilihKertas() {
        // Prepare list view
        if(mDialog == null){
            mDialog = new Dialog(WebViewActivity.this, R.style.CustomDialogTheme);
        }

        mDialog.setContentView(R.layout.dialog_options);
        optionsListArrayAdapter = new ArrayAdapter<>(WebViewActivity.this,R.layout.dialog_list_options);
        ListView listOptions = mDialog.findViewById(R.id.listoptions);
        listOptions.setAdapter(optionsListArrayAdapter);
        listOptions.setOnItemClickListener(mKertasClickListener);
        optionsListArrayAdapter.add("58 mm");
        optionsListArrayAdapter.add("80 mm");

        TextView title_list = mDialog.findViewById(R.id.title_list);
        title_list.setText(R.string.pilihkertas);

        TextView btnCancel = mDialog.findViewById(R.id.cancel);

        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Events
        btnCancel.setOnClickListener(view -> mDialog.dismiss());
    }

    /**
     * Shows the list of paired Bluetooth devices to choose the printer from.
     */
    public void PilihPrinter() {
        // Opens the paired-device list only when Bluetooth is usable; every failed check returns
        // before the list is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                // Request user to enable it if not already enabled
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    HelperFunctions.showToast(WebViewActivity.this,R.string.nobluetooth);
                    return;
                }
                if(!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBtIntent.putExtra("idtrx","");
                    startActivityForResult(enableBtIntent, REQUEST_CONNECT_DEVICE);
                    return;
                }
            } else {
                // Request permissions for Bluetooth
                if (ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT)) {
                    UserFunctions.alertDialog1Btn(WebViewActivity.this,"Bluetooth Permission", getApplicationContext().getString(R.string.permissionbluetooth),getApplicationContext().getString(R.string.ok),() -> ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                            MY_PERMISSIONS_REQUEST_BLUETOOTH),true);
                } else {
                    ActivityCompat.requestPermissions(WebViewActivity.this,
                            new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.BLUETOOTH_SCAN},
                            MY_PERMISSIONS_REQUEST_BLUETOOTH);
                }
                // Returns after asking. The grant result for code 1 is not acted on in
                // onRequestPermissionsResult, so the list opens on the next tap.
                return;
            }
        }else{
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                HelperFunctions.showToast(WebViewActivity.this,R.string.nobluetooth);
                return;
            }
            if(!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.putExtra("idtrx","");
                startActivityForResult(enableBtIntent, REQUEST_CONNECT_DEVICE);
                return;
            }
        }
        // Past the checks, mBluetoothAdapter is non-null and enabled on every path, so
        // getBondedDevices below can be called.
        if(mDialog == null){
            mDialog = new Dialog(WebViewActivity.this, R.style.CustomDialogTheme);
        }

        mDialog.setContentView(R.layout.dialog_options);
        optionsListArrayAdapter = new ArrayAdapter<>(WebViewActivity.this,R.layout.dialog_list_options);
        ListView listOptions = mDialog.findViewById(R.id.listoptions);
        listOptions.setAdapter(optionsListArrayAdapter);
        listOptions.setOnItemClickListener(mDeviceClickListener);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Only already-bonded devices are listed, with no discovery scan; pairing has to be done
        // in system settings.
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

        if (!pairedDevices.isEmpty()) {
            for (BluetoothDevice device : pairedDevices) {
                // The stored row text keeps this exact "name\nAddress: addr" format, and
                // DialogSettingStruk relies on it to split out the name.
                optionsListArrayAdapter.add(device.getName() + "\n" + "Address: " + device.getAddress());
            }
        } else {
            String noDevices = getString(R.string.nopaired);
            optionsListArrayAdapter.add(noDevices);
        }

        TextView title_list = mDialog.findViewById(R.id.title_list);
        title_list.setText(R.string.pilihprinter);

        TextView btnCancel = mDialog.findViewById(R.id.cancel);

        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Events
        btnCancel.setOnClickListener(view -> mDialog.dismiss());
    }

    /**
     * Stores the tapped row text as the paper width and updates the settings dialog's label, if
     * the dialog has been built.
     */
    private final AdapterView.OnItemClickListener mKertasClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            if(mDialog!=null){
                mDialog.dismiss();
            }
            TextView temp = (TextView) v;

            kertasprinter = temp.getText().toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("kertasprinter", kertasprinter);
            editor.commit();
            if(tvkertas!=null){
                tvkertas.setText(kertasprinter);
            }
        }
    };

    /**
     * Takes the tapped row text as namaprinter and stores it. On Android 12 and later it does this
     * only if BLUETOOTH_CONNECT is granted; without it, only the label update below runs, with the
     * previous value.
     */
    private final AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            try {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                   if (ActivityCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                       mBluetoothAdapter.cancelDiscovery();
                       if(mDialog!=null){
                           mDialog.dismiss();
                       }
                       TextView temp = (TextView) v;
                       namaprinter = temp.getText().toString();
                       // A device row holds "Address: " plus a 17-character Bluetooth address, so
                       // it always passes. Shorter text, such as a short no-devices message, is
                       // kept in namaprinter but not saved.
                       if(namaprinter.length()>17){
                           SharedPreferences.Editor editor = pref.edit();
                           editor.putString("setprinter", namaprinter);
                           editor.commit();
                       }
                   }
               } else {
                   mBluetoothAdapter.cancelDiscovery();
                   if (mDialog != null) {
                       mDialog.dismiss();
                   }
                   TextView temp = (TextView) v;
                   namaprinter = temp.getText().toString();
                   if (namaprinter.length() > 17) {
                       SharedPreferences.Editor editor = pref.edit();
                       editor.putString("setprinter", namaprinter);
                       editor.commit();
                   }
               }
               // Shows only the part before "Address", the same way the settings dialog displays a
               // stored printer.
               if (namaprinter != null && !namaprinter.isEmpty()) {
                   if (tvprinter != null) {
                       String[] getmac = namaprinter.split("Address");
                       tvprinter.setText(getmac[0].trim());
                   }
               }
            }catch (Exception ex){
                // Any exception in selection or saving is shown as a failure dialog containing its
                // message.
                UserFunctions.alertDialog1Btn(WebViewActivity.this,getApplicationContext().getString(R.string.gagal),ex.getMessage(),getApplicationContext().getString(R.string.ok),() -> { }, true);
            }
        }
    };

    /**
     * Acts only on request code 100, a storage write request. Contacts and Bluetooth requests use
     * code 1 and reach only super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if ((requestCode == 100) && !(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            // After a denial, if the system will still show the prompt, the user gets an
            // explanation and a second request. If not, the user is offered the app's system
            // settings page, the only place left to grant the permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(WebViewActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user *asynchronously*
                new AlertDialog.Builder(this)
                        .setTitle(getApplicationContext().getString(R.string.permintaanijinsimpan))
                        .setMessage(getApplicationContext().getString(R.string.ijinsimpanfilegambar))
                        .setPositiveButton(getApplicationContext().getString(R.string.ok), (dialog, which) -> ActivityCompat.requestPermissions(WebViewActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100))
                        .setNegativeButton(getApplicationContext().getString(R.string.tolak), null)
                        .show();
            } else {
                // Explain to the user that feature is unavailable
                // because the features requires a permission that the user
                // has denied. At the same time, respect the user's decision.
                new AlertDialog.Builder(this)
                        .setTitle(getApplicationContext().getString(R.string.ijinditolakpermanen))
                        .setMessage(getApplicationContext().getString(R.string.ijinstorageditolak))
                        .setPositiveButton(getApplicationContext().getString(R.string.bukasetting), (dialog, which) -> {
                            Intent intent
                                    = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                            Uri uri = Uri.fromParts("package",
                                    getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(getApplicationContext().getString(R.string.cancel), null)
                        .show();
            }
        }
    }

    /**
     * True up to SDK 36. Above that, bolehBukaKontak skips the permission check and opens the
     * picker directly.
     */
    private boolean izinKontakDiperlukan() {
        return Build.VERSION.SDK_INT <= 36; // Android 16
    }

    /**
     * Decides whether contactPicker may launch the picker or must show the contacts explainer
     * instead.
     */
    private boolean bolehBukaKontak() {
        if (!izinKontakDiperlukan()) {
            return true;
        }

        return ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Text containing "QRIS" is returned unchanged. Otherwise the three country prefixes become
     * "0" and spaces, brackets, dots, commas and dashes are removed. For example, "+62 (21)
     * 555-0100" becomes "0215550100". replace acts anywhere in the string, not only at its start.
     */
    private static String filterNomor(String nomor) {
        if (nomor.contains("QRIS")){
            return nomor;
        }
        return nomor.replace("+62", "0")
                .replace("+60", "0")
                .replace("+91", "0")
                .replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace(".", "")
                .replace(",", "")
                .replace("-", "");
    }

    /**
     * Calls the page's onContactPicked function with the number. evaluateJavascript must run on
     * the UI thread, where the launcher callback is delivered.
     */
    private void sendToWeb(String nomor) {

        // JSONObject.quote escapes quotes and backslashes and adds surrounding quotes, so the
        // number becomes one JavaScript string literal and cannot end the call early.
        String safeNomor = JSONObject.quote(nomor);

        String js = "onContactPicked(" + safeNomor + ");";

        tampilwebview.evaluateJavascript(js, null);
    }

}
