/*
 * Pairs a second phone into a parallel login session by scanning its QR code and asking the user
 * to approve it. The activity opens the back camera, analyses frames with ML Kit until it finds a
 * QR code whose "session" query parameter equals the session id passed in the intent, then stops
 * the camera and asks the server for the other device's details. The member id and session id come
 * from intent extras, and the token scanned from the code, hp2Token, is sent with both server
 * calls. The session info request and the approval request map the "0001" code of each reply to
 * dialogs in the same order, decrypting their texts with MCrypt.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.ParalelLoginRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ParalelScanQRHp2Activity extends NotifikasiActivity {

    /**
     * Intent extra keys read in onCreate. Both values are sent with each server request, and the
     * session id is also what a scanned QR code must match.
     */
    public static final String EXTRA_IDMEM      = "idmem";
    public static final String EXTRA_SESSION_ID = "extra_session_id";

    /**
     * Request code that onRequestPermissionsResult uses to pick out the camera permission reply
     * from other permission results.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2001;

    /**
     * The view model receives user fields from server replies, and its observer copies each
     * published value into userApp.
     */
    private UserViewModel userViewModel;
    private String idmem;
    /**
     * Null when the extra is absent. In that case parseQr2Payload's equals check never passes, so
     * no code is ever accepted and scanning never stops.
     */
    private String sessionId;
    /**
     * Set only by parseQr2Payload, from the QR "t" parameter, before isScanned becomes true. It
     * stays null until a matching code is read.
     */
    private String hp2Token;
    /**
     * Placeholder instance, replaced as soon as the LiveData observer delivers a value.
     */
    private UserApp userApp = new UserApp();

    // Views
    private ConstraintLayout layoutscan;
    private PreviewView previewView;
    private TextView tvScanInstruction;
    private ProgressBar progressBar;
    /**
     * overlay and infoPanel start hidden and are shown together only when the session info reply
     * has code "00".
     */
    private View overlay;
    private LinearLayout infoPanel;
    private TextView tvDeviceName;
    private TextView tvDeviceOs;
    private TextView tvDeviceIp;
    private TextView tvNetworkBadge;
    private Button btnApprove;
    private Button btnReject;

    // CameraX
    private ProcessCameraProvider cameraProvider;
    private Camera camera;
    /**
     * Single worker thread on which every camera frame is analysed. It is created before the
     * camera is bound and shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;
    /**
     * Fully qualified name. Created lazily in bindCamera for QR codes only, reused across rebinds,
     * and closed in onDestroy.
     */
    private com.google.mlkit.vision.barcode.BarcodeScanner barcodeScanner;

    /**
     * Set to true when the first matching code is found, after which the analyzer drops every
     * frame. Nothing resets it, so scanning again needs a new instance of the activity.
     */
    private boolean isScanned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled only on API 35 and above, and before super.onCreate. The inset
        // listener further down uses the same API check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        // On API 34 and above, the open and close slide animations are registered through
        // overrideActivityTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
            );
            overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    R.anim.stay,
                    R.anim.slide_out_right
            );
        }
        setContentView(R.layout.activity_pair_confirm);

        Window window = getWindow();
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);

        // The home icon starts MainActivity without finishing this activity, so this screen stays
        // in the back stack.
        toolbar.setNavigationOnClickListener(view -> {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
        });

        layoutscan        = findViewById(R.id.layoutscan);
        previewView       = findViewById(R.id.previewView);
        tvScanInstruction = findViewById(R.id.tvScanInstruction);
        progressBar       = findViewById(R.id.progressBar);
        infoPanel         = findViewById(R.id.infoPanel);
        tvDeviceName      = findViewById(R.id.tvDeviceName);
        tvDeviceOs        = findViewById(R.id.tvDeviceOs);
        tvDeviceIp        = findViewById(R.id.tvDeviceIp);
        tvNetworkBadge    = findViewById(R.id.tvNetworkBadge);
        btnApprove        = findViewById(R.id.btnApprove);
        btnReject         = findViewById(R.id.btnReject);
        overlay           = findViewById(R.id.overlay);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Pads infoPanel by the system bar and cutout insets. In portrait only the bottom
            // inset is applied. In landscape the larger of the left and right insets goes on both
            // sides of the panel and toolbar: with a left cutout of 80 and a right inset of 0,
            // both get 80 on each side.
            ViewCompat.setOnApplyWindowInsetsListener(infoPanel, (v, insets) -> {
                Insets systemBars = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                boolean isLandscape = getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;

                if (isLandscape) {
                    int horizontalPadding = Math.max(systemBars.left, systemBars.right);
                    v.setPadding(horizontalPadding, 0, horizontalPadding, systemBars.bottom);
                    toolbar.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                } else {
                    v.setPadding(0, 0, 0, systemBars.bottom);
                    toolbar.setPadding(0, 0, 0, 0);
                }

                // Returning CONSUMED stops the insets from being passed on to child views, so they
                // are not padded a second time.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The observer replaces userApp every time the view model publishes, including after the
        // updateUserApp calls made from server replies.
        userViewModel.getUserApp().observe(this, data -> {
            this.userApp = data;
        });

        idmem     = getIntent().getStringExtra(EXTRA_IDMEM);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);

        // Init state
        overlay.setVisibility(View.GONE);
        infoPanel.setVisibility(View.GONE);

        // Reject makes no server call. It brings back ParallelLoginActivity with CLEAR_TOP, so an
        // existing instance is reused and every activity above it is removed, and then this one
        // finishes.
        btnReject.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), ParallelLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        btnApprove.setOnClickListener(v -> approve());

        // Must exist before checkCameraPermission, because bindCamera passes it to setAnalyzer.
        cameraExecutor = Executors.newSingleThreadExecutor();

        checkCameraPermission();
    }

    /* ── Camera permission ─────────────────────────────── */
    private void checkCameraPermission() {
        // When permission is already granted the camera starts at once. Otherwise the system
        // dialog's answer comes back through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial. The denial dialog cannot be cancelled: retry runs the permission check
            // again, and cancel finishes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(getApplicationContext().getString(R.string.ijinkamera2))
                        .setMessage(getApplicationContext().getString(R.string.ijinkamerascanner))
                        .setPositiveButton(getApplicationContext().getString(R.string.cobalagi), (d, w) -> checkCameraPermission())
                        .setNegativeButton(getApplicationContext().getString(R.string.cancel), (d, w) -> finish())
                        .setCancelable(false)
                        .show();
            }
        }
    }

    /* ── CameraX ───────────────────────────────────────── */
    private void startCamera() {
        // getInstance returns a future. Its listener runs on the main executor, so bindCamera and
        // its binding calls run on the main thread, and get() returns right away because the
        // future has already completed.
        ListenableFuture<ProcessCameraProvider> future =
                ProcessCameraProvider.getInstance(this);

        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindCamera();
            } catch (ExecutionException | InterruptedException e) {
                runOnUiThread(() -> Toast.makeText(this,
                        getApplicationContext().getString(R.string.gagalmembukakamera), Toast.LENGTH_LONG).show());
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCamera() {
        // Returns early if the provider was never obtained, for example when the future failed.
        if (cameraProvider == null) return;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        if (barcodeScanner == null) {
            barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build());
        }

        // KEEP_ONLY_LATEST drops stale frames while one is being analysed, so the scanner always
        // works on the newest picture.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // Each frame has to be closed before CameraX delivers the next one. Skipped frames are
        // closed at once, and processed frames are closed in the completion listener, which runs
        // after either success or failure.
        imageAnalysis.setAnalyzer(cameraExecutor, imageProxy -> {
            if (isScanned) { imageProxy.close(); return; }
            Image mediaImage = imageProxy.getImage();
            if (mediaImage == null) { imageProxy.close(); return; }

            // The rotation is passed along so ML Kit can read the code whatever the device's
            // orientation.
            barcodeScanner.process(InputImage.fromMediaImage(mediaImage,
                            imageProxy.getImageInfo().getRotationDegrees()))
                    .addOnSuccessListener(barcodes -> {
                        // The first barcode in the frame whose payload is accepted ends the loop.
                        // A scan failure is ignored, and the next frame is tried.
                        for (Barcode barcode : barcodes) {
                            String raw = barcode.getRawValue();
                            if (raw != null && parseQr2Payload(raw)) {
                                isScanned = true;
                                onQr2Detected();
                                break;
                            }
                        }
                    })
                    .addOnFailureListener(e -> {})
                    .addOnCompleteListener(task -> imageProxy.close());
        });

        try {
            // Everything is unbound before binding. Binding to this activity's lifecycle makes
            // CameraX stop and restart the camera along with the activity, and binding errors are
            // reported with the same toast as provider errors.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(
                    this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageAnalysis
            );
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this,
                    getApplicationContext().getString(R.string.gagalmembukakamera), Toast.LENGTH_LONG).show());
        }
    }

    private void stopCamera() {
        // Unbinding stops both the preview and the analysis. It does nothing when the provider was
        // never obtained.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    /* ── QR2 parse ─────────────────────────────────────── */
    private boolean parseQr2Payload(String raw) {
        try {
            Uri uri = Uri.parse(raw);
            String s = uri.getQueryParameter("session");
            String t = uri.getQueryParameter("t");
            if (s == null || t == null) return false;
            if (!s.equals(sessionId)) return false;
            // The token is stored before returning true, so it is already set when onQr2Detected
            // starts the request.
            hp2Token = t;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /* ── Sesudah QR2 terdeteksi ────────────────────────── */
    private void onQr2Detected() {
        // Called from the ML Kit success listener. The camera and the views are handled on the
        // main thread, and the camera is stopped before the request so no more frames arrive.
        runOnUiThread(() -> {
            stopCamera();
            layoutscan.setVisibility(View.GONE);
            previewView.setVisibility(View.GONE);
            tvScanInstruction.setVisibility(View.GONE);
            loadSessionInfo();
        });
    }

    /* ── Get session info ──────────────────────────────── */
    private void loadSessionInfo() {
        // The spinner is hidden again on the "00", "04" and exception paths.
        progressBar.setVisibility(View.VISIBLE);

        // Sends the member id, session id and scanned token. The reply is handled in the branch
        // order below, so the first condition that matches decides the dialog.
        ParalelLoginRequest.getSessionInfo(
                this, idmem, sessionId, hp2Token,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            MCrypt mCrypt = new MCrypt();
                            // A present "0001" code other than "04" means the response also carries
                            // the user fields. These are written to the view model off the UI thread,
                            // and the dialog is then chosen by the code: "00" shows the device info,
                            // "01" shows the failure text from "0101".
                            if (json != null && !json.isNull("0001") && !"04".equals(json.optString("0001"))) {
                                new TaskRunner().executeAsync(
                                        () -> {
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
                                        }, result -> {
                                        }
                                );
                                // The code is read again after starting the background update. It
                                // is never "04" here, because the condition above excludes it.
                                String kode = json.getString("0001");
                                if ("00".equals(kode)) {
                                    // Tampilkan info perangkat di overlay
                                    progressBar.setVisibility(View.GONE);
                                    overlay.setVisibility(View.VISIBLE);
                                    infoPanel.setVisibility(View.VISIBLE);

                                    // Missing fields are shown as "-". A missing ip_match counts
                                    // as false and shows the warning badge.
                                    tvDeviceName.setText(json.optString("hp2_device_name", "-"));
                                    tvDeviceOs.setText(json.optString("hp2_device_os", "-"));
                                    tvDeviceIp.setText("IP: " + json.optString("hp2_ip", "-"));
                                    updateNetworkBadge(json.optBoolean("ip_match", false));
                                } else if ("01".equals(kode)) {
                                    if (!json.isNull("0101")) {
                                        // The text is decrypted, then turned from HTML into plain
                                        // text. OK goes back through the back dispatcher.
                                        String msg = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                        UserFunctions.alertDialog1Btn(
                                                ParalelScanQRHp2Activity.this,
                                                getApplicationContext().getString(R.string.gagal),
                                                HelperFunctions.fromHtml(msg).toString(),
                                                getApplicationContext().getString(R.string.ok),
                                                () -> getOnBackPressedDispatcher().onBackPressed(),
                                                true
                                        );
                                    }
                                }
                            } else if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                // Reached when json is present but "0001" is missing or "04", and
                                // "0101", "0102" and "0103" are all present. For example,
                                // {"0001":"04"} with all three text fields lands here, not in the
                                // "04" branch. The button opens this app's store listing through
                                // the market scheme, or the web store page if no app handles that
                                // scheme.
                                String title = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                String mess = new String(mCrypt.decrypt(json.getString("0102"), ""));
                                String btntitle = new String(mCrypt.decrypt(json.getString("0103"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            title, mess, btntitle,
                                            () -> {
                                                final String appPackageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }, true);
                                });
                            } else if (json == null || json.isNull("0001") || json.isNull("0101") || json.isNull("0102")) {
                                // Reached when json is null, or when "0001", "0101" or "0102" is
                                // missing. The message is the decrypted "0101" when present and
                                // the no-internet text otherwise. For example, {"0101":x} with no
                                // "0001" shows x.
                                String mess = (json != null && !json.isNull("0101"))
                                        ? new String(mCrypt.decrypt(json.getString("0101"), ""))
                                        : getApplicationContext().getString(R.string.nointernet);
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            getApplicationContext().getString(R.string.error),
                                            mess,
                                            getApplicationContext().getString(R.string.kembali),
                                            () -> getOnBackPressedDispatcher().onBackPressed(),
                                            true);
                                });
                            } else if ("04".equals(json.getString("0001"))) {
                                // Reached only with "0001" equal to "04", "0101" and "0102"
                                // present, and "0103" missing. OK starts MainActivity with the
                                // "logout" extra set to true.
                                progressBar.setVisibility(View.GONE);
                                String title = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                String mess = new String(mCrypt.decrypt(json.getString("0102"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            title, mess, getApplicationContext().getString(R.string.ok),
                                            () -> {
                                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                i.putExtra("logout", true);
                                                startActivity(i);
                                            }, true);
                                });
                            }
                        } catch (Exception e) {
                            // Any exception while reading fields or decrypting text ends in the
                            // same generic no-internet dialog, and OK goes back.
                            Log.e("exxx", "Gagal error", e);
                            runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                        getApplicationContext().getString(R.string.error),
                                        getApplicationContext().getString(R.string.nointernet),
                                        getApplicationContext().getString(R.string.kembali),
                                        () -> getOnBackPressedDispatcher().onBackPressed(),
                                        true);
                            });
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // Api.resetErrorState is called before the no-internet dialog is shown.
                        Api.resetErrorState();
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    getApplicationContext().getString(R.string.nointernet),
                                    getApplicationContext().getString(R.string.kembali),
                                    () -> getOnBackPressedDispatcher().onBackPressed(),
                                    true);
                        });
                    }
                }
        );
    }

    /**
     * Puts a check mark before the same-network text when the IPs match, and a warning sign before
     * the different-network text otherwise.
     */
    private void updateNetworkBadge(boolean match) {
        if (match) {
            tvNetworkBadge.setText("✓ " + getApplicationContext().getString(R.string.devicejaringansama));
        } else {
            tvNetworkBadge.setText("⚠ " + getApplicationContext().getString(R.string.devicejaringanberbeda));
        }
    }

    /* ── Approve ───────────────────────────────────────── */
    private void approve() {
        // Disabled while the request is in flight, so repeated taps do not send duplicate
        // confirmations. The failure branches below turn it back on, and the "00" path leaves it
        // off because OK then leaves the screen.
        btnApprove.setEnabled(false);

        // Uses the same member id, session id and token as the session info request. The reply is
        // handled in the same branch order as loadSessionInfo.
        ParalelLoginRequest.confirmPairing(
                this, idmem, sessionId, hp2Token,
                new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        try {
                            MCrypt mCrypt = new MCrypt();
                            if (json != null && !json.isNull("0001") && !"04".equals(json.optString("0001"))) {
                                new TaskRunner().executeAsync(
                                        () -> {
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
                                        }, result -> {
                                        }
                                );
                                String kode = json.getString("0001");
                                // On success, the decrypted "0101" text is shown. OK returns to
                                // ParallelLoginActivity the same way Reject does and finishes this
                                // activity.
                                if ("00".equals(kode)) {
                                    String msg = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                    UserFunctions.alertDialog1Btn(
                                            ParalelScanQRHp2Activity.this,
                                            getApplicationContext().getString(R.string.berhasil),
                                            HelperFunctions.fromHtml(msg).toString(),
                                            getApplicationContext().getString(R.string.ok),
                                            () -> {
                                                Intent intent = new Intent(getApplicationContext(), ParallelLoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            },
                                            true
                                    );
                                } else if ("01".equals(kode)) {
                                    if (!json.isNull("0101")) {
                                        // The button is enabled again only when a "0101" message
                                        // accompanies the failure, just before the dialog offers
                                        // going back.
                                        btnApprove.setEnabled(true);
                                        String msg = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                        UserFunctions.alertDialog1Btn(
                                                ParalelScanQRHp2Activity.this,
                                                getApplicationContext().getString(R.string.gagal),
                                                HelperFunctions.fromHtml(msg).toString(),
                                                getApplicationContext().getString(R.string.ok),
                                                () -> getOnBackPressedDispatcher().onBackPressed(),
                                                true
                                        );
                                    }
                                }
                            } else if (json != null && !json.isNull("0101") && !json.isNull("0102") && !json.isNull("0103")) {
                                // Same store-listing branch as in loadSessionInfo. The button is
                                // enabled again first so approval can be retried after returning.
                                btnApprove.setEnabled(true);
                                String title = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                String mess = new String(mCrypt.decrypt(json.getString("0102"), ""));
                                String btntitle = new String(mCrypt.decrypt(json.getString("0103"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            title, mess, btntitle,
                                            () -> {
                                                final String appPackageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }, true);
                                });
                            } else if (json == null || json.isNull("0001") || json.isNull("0101") || json.isNull("0102")) {
                                // Same error branch as in loadSessionInfo: the decrypted "0101"
                                // text when present, otherwise the no-internet text.
                                btnApprove.setEnabled(true);
                                String mess = (json != null && !json.isNull("0101"))
                                        ? new String(mCrypt.decrypt(json.getString("0101"), ""))
                                        : getApplicationContext().getString(R.string.nointernet);
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            getApplicationContext().getString(R.string.error),
                                            mess,
                                            getApplicationContext().getString(R.string.kembali),
                                            () -> getOnBackPressedDispatcher().onBackPressed(),
                                            true);
                                });
                            } else if ("04".equals(json.getString("0001"))) {
                                // Same "04" branch as in loadSessionInfo. OK starts MainActivity
                                // with the "logout" extra.
                                btnApprove.setEnabled(true);
                                String title = new String(mCrypt.decrypt(json.getString("0101"), ""));
                                String mess = new String(mCrypt.decrypt(json.getString("0102"), ""));
                                runOnUiThread(() -> {
                                    UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                            title, mess, getApplicationContext().getString(R.string.ok),
                                            () -> {
                                                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                                i.putExtra("logout", true);
                                                startActivity(i);
                                            }, true);
                                });
                            }
                        } catch (Exception e) {
                            Log.e("exxx", "Gagal error", e);
                            runOnUiThread(() -> {
                                // Enabled again on the main thread before the generic error
                                // dialog, so the user can retry after an exception.
                                btnApprove.setEnabled(true);
                                UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                        getApplicationContext().getString(R.string.error),
                                        getApplicationContext().getString(R.string.nointernet),
                                        getApplicationContext().getString(R.string.kembali),
                                        () -> getOnBackPressedDispatcher().onBackPressed(),
                                        true);
                            });
                        }
                    }

                    @Override
                    public void onError(String s) {
                        // A transport error turns the button back on before the no-internet dialog
                        // and its option to go back.
                        btnApprove.setEnabled(true);
                        Api.resetErrorState();
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(ParalelScanQRHp2Activity.this,
                                    getApplicationContext().getString(R.string.gagal),
                                    getApplicationContext().getString(R.string.nointernet),
                                    getApplicationContext().getString(R.string.kembali),
                                    () -> getOnBackPressedDispatcher().onBackPressed(),
                                    true);
                        });
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the camera, lets the analysis thread finish its queued work and stop, and
        // releases the ML Kit scanner. Each step is skipped when its object was never created.
        stopCamera();
        if (cameraExecutor != null) cameraExecutor.shutdown();
        if (barcodeScanner != null) barcodeScanner.close();
    }
}
