/*
 * Scans payment QR codes, either live from the back camera through CameraX and ML Kit or from one
 * picked gallery image, and opens KonfirmasiQrisActivity with the parsed fields and the fee
 * settings. The fee settings come from a server request made once the observed user has a
 * non-empty idmem, and no detection is acted on until that request sets configready. The isScanned
 * flag is shared by the analyzer thread, the gallery path and onResume, so one code is handed off
 * once per visit. The camera is bound in onResume and unbound in onPause, and the executor and
 * scanner are released in onDestroy. The server reply also pushes balance data into UserViewModel
 * and shows dialogs for error, update and status "04" replies.
 */
package com.quasarix.otoreport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.QrisRequest;
import com.quasarix.otoreport.qrisscanner.QrisParser;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ScanQrisActivity extends AppCompatActivity {

    // =========================================================================
    // KONSTANTA
    // =========================================================================
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    
    // =========================================================================
    // VIEW REFERENCES
    // =========================================================================
    private PreviewView previewView;
    private ImageButton btnFlash;
    private ImageButton btnGallery;
    private ProgressBar progressBar;
    
    // =========================================================================
    // CAMERA & SCANNER
    // =========================================================================
    private ProcessCameraProvider cameraProvider;
    /**
     * Set by each bindToLifecycle call and null until the first bind succeeds, so a flash tap
     * before then only changes isFlashOn; bindCamera applies that state afterwards.
     */
    private Camera camera;
    /**
     * Keeps the scanner the live analyzer is using, so that a rebind can close the previous one
     * and onDestroy can close the last one.
     */
    private BarcodeScanner cameraScanner;
    /**
     * A single thread, so analyzer callbacks run one at a time and off the main thread.
     */
    private ExecutorService cameraExecutor;
    private boolean isFlashOn = false;
    /**
     * Set true by the first matching code from either the camera or the gallery. While it is true
     * the analyzer drops every frame. It is reset in onResume and on each gallery tap.
     */
    private boolean isScanned = false;  // Mencegah multiple scan
    
    // =========================================================================
    // GALLERY LAUNCHER
    // =========================================================================
    private ActivityResultLauncher<String> galleryLauncher;
    /**
     * Used only when no activity can handle the GetContent request.
     */
    private ActivityResultLauncher<Intent> galleryFallbackLauncher;
    
    // =========================================================================
    // USER & KONFIGURASI QRIS
    // =========================================================================
    private GlobalVariables globvar;
    /**
     * Starts as an empty instance and is replaced by each emission of the view model's LiveData.
     */
    private UserApp userApp = new UserApp();
    /**
     * The observer fires on every user update, including the updates GetConfigQris itself triggers
     * through updateUserApp. This flag keeps the config request to one per activity instance.
     */
    private boolean sudahoncreate = false;
    /**
     * Becomes true only after a status "00" reply has filled all seven fee fields. Both scan paths
     * check it before handing a code off.
     */
    private boolean configready = false;
    /**
     * The fee fields hold the strings exactly as read from the "0011" object and are passed on
     * unchanged as extras. They stay empty until the config arrives.
     */
    private String minimal = "";
    private String jenisfee = "";
    private String nominalfee = "";
    private String persenfee = "";
    private String jenisfee2 = "";
    private String nominalfee2 = "";
    private String persenfee2 = "";
    // =========================================================================
    // LIFECYCLE METHODS
    // =========================================================================
    
    private UserViewModel userViewModel;
    
    /**
     * The launchers are registered here, during creation, because registerForActivityResult must
     * be called before the activity is started. setContentView must also come before any
     * findViewById call, and initViews must run before checkCameraPermission, since binding the
     * camera needs previewView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ANIMASI with edge to edge
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Edge-to-edge drawing is enabled only from API 35, which is the same threshold as the
            // insets listener at the end of onCreate.
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From API 34 the open and close transitions are declared once here. Older versions
            // get the open animation from overridePendingTransition in onQrisDetected instead.
            this.overrideActivityTransition(OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);

            this.overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE,
                    R.anim.stay,
                    R.anim.slide_out_right);
        }
        
        setContentView(R.layout.activity_scan_qris);

        // Init ViewModel
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        
        // Observe user data
        userViewModel.getUserApp().observe(this, newUserApp -> {
            this.userApp = newUserApp;
            // The config fetch starts at the first emission that carries a non-empty idmem. Later
            // emissions only refresh userApp.
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                GetConfigQris();
                sudahoncreate = true;
            }
        });

        Window window = getWindow();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        // The application object is cast to GlobalVariables and given this activity as its current
        // context.
        globvar = (GlobalVariables) getApplicationContext();
        globvar.setAppContext(this);
        
        toolbar.setNavigationIcon(R.mipmap.ic_home_white);
        // Opens MainActivity without finishing this screen, after marking the app as running.
        toolbar.setNavigationOnClickListener(v -> {
            globvar.setIsRunningApp(true);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        });

        // Register gallery launcher (primary - SAF)
        galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            uri -> {
                // GetContent delivers a null uri when the user cancels the picker, so nothing is
                // scanned in that case.
                if (uri != null) {
                    processGalleryImage(uri);
                }
            }
        );
        
        // Register gallery fallback launcher (secondary - ACTION_PICK)
        galleryFallbackLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The URI is taken only from an OK result that carries data. A cancelled pick is
                // ignored.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null) {
                        processGalleryImage(uri);
                    }
                }
            }
        );

        // Inisialisasi views
        initViews();
        
        // Setup camera executor
        cameraExecutor = Executors.newSingleThreadExecutor();
        
        // Check camera permission
        checkCameraPermission();

        // Padding is applied by hand only on API 35 and above, where edge-to-edge drawing is
        // enabled above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ConstraintLayout rootView = findViewById(R.id.layoututama);
            if (rootView!=null){
                WindowCompat.setDecorFitsSystemWindows(window, false);
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                    // Uses the union of the system bar and display cutout insets, so a notch
                    // counts as well as the bars.
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                    // Pastikan padding di-update untuk semua sisi di setiap konfigurasi
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                        // In landscape, both sides get the larger of the left and right insets.
                        // For example, a left cutout of 80 and a right inset of 0 give 80 on both
                        // sides, which keeps the preview centred. The top is always 0 because the
                        // toolbar sits there.
                        int horizontalInsets = Math.max(insets.left,insets .right);
                        v.setPadding(
                                horizontalInsets,
                                0,
                                horizontalInsets,
                                insets.bottom);
                        // The toolbar gets the same horizontal padding, so its icons stay clear of
                        // the cutout.
                        toolbar.setPadding(horizontalInsets,0,horizontalInsets,0);
                    }else {
                        v.setPadding(
                                0,
                                0,
                                0,
                                insets.bottom);
                        // In portrait, only the bottom inset is kept, which clears the navigation
                        // bar.
                        toolbar.setPadding(0,0,0,0);
                    }

                    // Consuming the insets stops child views from applying them a second time.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
    }
    
    /**
     * Inisialisasi semua view
     */
    private void initViews() {
        previewView = findViewById(R.id.previewView);
        btnFlash = findViewById(R.id.btnFlash);
        btnGallery = findViewById(R.id.btnGallery);
        progressBar = findViewById(R.id.progressBar);
        
        // Flash toggle
        btnFlash.setOnClickListener(v -> {
            // The state flips even when camera is still null. bindCamera turns the torch on after
            // the bind if the flag is set.
            isFlashOn = !isFlashOn;
            if (camera != null) {
                camera.getCameraControl().enableTorch(isFlashOn);
            }
            btnFlash.setImageResource(isFlashOn ? 
                R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        });
        
        // Gallery picker with fallback chain
        btnGallery.setOnClickListener(v -> {
            // Clears the flag so that a result from the picker can be handed off even after an
            // earlier camera detection.
            isScanned = false; // Reset agar bisa scan ulang
            
            // Try SAF first (primary approach)
            try {
                galleryLauncher.launch("image/*");
            } catch (android.content.ActivityNotFoundException e1) {
                // SAF not available, try ACTION_PICK fallback
                try {
                    // Falls back to ACTION_PICK on the shared images collection. If that also has
                    // no handler, only a toast is shown.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                        "image/*"
                    );
                    galleryFallbackLauncher.launch(intent);
                } catch (android.content.ActivityNotFoundException e2) {
                    // No gallery available on device
                    HelperFunctions.showToast(this, "Galeri tidak tersedia di perangkat ini");
                }
            }
        });
    }
    
    // =========================================================================
    // CAMERA MANAGEMENT
    // =========================================================================
    
    /**
     * Cek dan request camera permission
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) 
                == PackageManager.PERMISSION_GRANTED) {
            // When permission is already granted, startCamera runs at once. Otherwise the camera
            // starts from onRequestPermissionsResult.
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, 
                new String[]{Manifest.permission.CAMERA}, 
                REQUEST_CAMERA_PERMISSION);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as delivered when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                showPermissionDialog();
            }
        }
    }
    
    /**
     * Tampilkan dialog jika permission ditolak
     */
    private void showPermissionDialog() {
        // The dialog cannot be dismissed. Its only ways out are asking for permission again or
        // closing the activity with the negative button.
        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.ijinkameratitle))
            .setMessage(getString(R.string.pesan_izin_kamera))
            .setPositiveButton(getString(R.string.tombolijinkan), (dialog, which) -> {
                // Asks for permission again. If the system no longer shows the prompt, the request
                // comes back denied and this dialog appears again.
                checkCameraPermission();
            })
            .setNegativeButton(getString(R.string.tomboltolak), (dialog, which) -> finish())
            .setCancelable(false)
            .show();
    }
    
    /**
     * Inisialisasi CameraX
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = 
            ProcessCameraProvider.getInstance(this);
        
        // The listener runs on the main executor, so bindCamera runs on the main thread, where
        // bindToLifecycle must be called.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCamera();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // If getting the provider fails, cameraProvider stays null, so later onResume
                // calls skip binding.
                runOnUiThread(() -> 
                    HelperFunctions.showToast(this, "Gagal membuka kamera"));
            }
        }, ContextCompat.getMainExecutor(this));
    }
    
    /**
     * Bind camera ke lifecycle
     */
    private void bindCamera() {
        // onResume can call this before the provider future has completed. In that case the bind
        // is left to the listener in startCamera.
        if (cameraProvider == null) return;
        
        // Preview use case
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        
        // Barcode scanner
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build();
        // A new ML Kit client restricted to QR codes is made on every bind. The previous client is
        // closed below, once the new one replaces it.
        BarcodeScanner barcodeScanner = BarcodeScanning.getClient(options);
        
        // Image analysis for real-time scanning
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build();
        
        // Frames are analysed on cameraExecutor. With KEEP_ONLY_LATEST, frames that arrive while
        // one is being processed are dropped, so only the newest frame waits.
        imageAnalysis.setAnalyzer(cameraExecutor, imageProxy -> {
            // Each ImageProxy must be closed, or CameraX delivers no further frames. That is why
            // every early return closes it first.
            if (isScanned) {
                imageProxy.close();
                return;
            }
            
            // Reading the underlying media Image requires opting in with this annotation.
            @androidx.camera.core.ExperimentalGetImage
            Image mediaImage = imageProxy.getImage();

            if (mediaImage == null) {
                imageProxy.close();
                return;
            }

            // The frame's rotation is passed along so that ML Kit can read codes whatever the
            // device orientation.
            InputImage image =
                    InputImage.fromMediaImage(
                            mediaImage,
                            imageProxy.getImageInfo().getRotationDegrees()
                    );
                // Processing is asynchronous, so the proxy is closed in the complete listener
                // rather than here. This keeps the frame valid until ML Kit has finished with it,
                // and leaves at most one frame in flight.
                barcodeScanner.process(image)
                        .addOnSuccessListener(barcodes -> {
                            // Until the config arrives, results are dropped and isScanned stays
                            // false, so later frames keep being scanned.
                            if (!configready) {
                                return;
                            }
                            for (Barcode barcode : barcodes) {
                                String rawValue = barcode.getRawValue();
                                // Only the first barcode whose raw value starts with "000201" is
                                // used. For example, in a frame that holds a URL code and a code
                                // starting "000201…", only the second is handed off.
                                if (rawValue != null && rawValue.startsWith("000201")) {
                                    // The flag is set before the hand-off, so frames already in
                                    // the pipeline are dropped by the check at the top.
                                    isScanned = true;
                                    onQrisDetected(rawValue);
                                    break;
                                }
                            }
                        })
                        .addOnFailureListener(e -> {
                            // Silent fail for continuous scanning
                        })
                        .addOnCompleteListener(task -> imageProxy.close());

        });
        
        // Select back camera
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        
        // Unbind all and bind new
        try {
            // Clears earlier use cases first, so a rebind from onResume does not try to attach a
            // second preview and analyzer.
            cameraProvider.unbindAll();
            if (cameraScanner != null) {
                cameraScanner.close();
            }
            cameraScanner = barcodeScanner;
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageAnalysis);
            // A freshly bound camera starts with the torch off, so the saved flash state is
            // applied again here.
            if (isFlashOn) {
                camera.getCameraControl().enableTorch(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HelperFunctions.showToast(this, "Gagal membuka kamera");
        }
    }
    
    // =========================================================================
    // GALLERY IMAGE PROCESSING
    // =========================================================================
    
    /**
     * Proses gambar dari galeri dan scan QR code
     */
    private void processGalleryImage(Uri imageUri) {
        // The spinner stays visible on success until onResume hides it after returning from the
        // confirmation screen. Each failure path hides it itself.
        progressBar.setVisibility(View.VISIBLE);
        
        InputImage image;
        try {
            // Reads the image through the given content URI. Any IOException ends the attempt with
            // a generic failure toast.
            image = InputImage.fromFilePath(this, imageUri);
        } catch (IOException e) {
            Log.e("exxx",e.toString());
            progressBar.setVisibility(View.GONE);
            HelperFunctions.showToast(this, R.string.gagalscanqris);
            return;
        }
        
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build();
        // A separate scanner is made for each picked image and closed in the complete listener,
        // after success or failure.
        BarcodeScanner scanner = BarcodeScanning.getClient(options);
        
        scanner.process(image)
            .addOnSuccessListener(barcodes -> {
                // As the camera, the gallery waits for the fee config; the pick can be repeated.
                if (!configready) {
                    // Uses the generic failure message, not the no-QRIS message, because the code
                    // itself may be valid.
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        HelperFunctions.showToast(this, R.string.gagalscanqris);
                    });
                    return;
                }
                // Tracks whether any code matched. An image with no barcodes, or only barcodes
                // with other prefixes, gets the no-QRIS toast.
                boolean found = false;
                for (Barcode barcode : barcodes) {
                    String rawValue = barcode.getRawValue();
                    if (rawValue != null && rawValue.startsWith("000201")) {
                        found = true;
                        isScanned = true;
                        onQrisDetected(rawValue);
                        break;
                    }
                }
                
                if (!found) {
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        HelperFunctions.showToast(this, R.string.gallery_no_qris);
                    });
                }
            })
            .addOnFailureListener(e -> {
                // A processing failure is logged under the same tag as the file-read failure and
                // shows the same toast.
                Log.e("exxx",e.toString());
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    HelperFunctions.showToast(this, R.string.gagalscanqris);
                });
            })
            .addOnCompleteListener(task -> scanner.close());
    }
    
    // =========================================================================
    // QRIS DETECTED - NAVIGATE TO KONFIRMASI
    // =========================================================================
    
    /**
     * QRIS terdeteksi, parse dan navigasi ke halaman konfirmasi
     */
    private void onQrisDetected(String rawQris) {
        // Runs on the main thread whichever path calls it, because it touches views and starts an
        // activity.
        runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
            
            // Parse QRIS data
            QrisParser.QrisData qrisData = QrisParser.parse(rawQris);
            
            // Navigate to Konfirmasi page
            Intent intent = new Intent(this, KonfirmasiQrisActivity.class);
            // The raw string is passed along with the parsed fields, so the next screen also has
            // the full payload.
            intent.putExtra("raw_qris", rawQris);
            intent.putExtra("merchant_name", qrisData.merchantName);
            intent.putExtra("merchant_city", qrisData.merchantCity);
            intent.putExtra("postal_code", qrisData.postalCode);
            intent.putExtra("country_code", qrisData.countryCode);
            intent.putExtra("amount", qrisData.amount);
            intent.putExtra("is_dynamic", qrisData.isDynamic);
            intent.putExtra("acquirer_bank", qrisData.acquirerBank);
            intent.putExtra("merchant_pan", qrisData.merchantPan);
            // The transaction id is taken from getUniqueNumericId on the parsed data, not from a
            // field of the code.
            intent.putExtra("transaction_id", qrisData.getUniqueNumericId());
            // These fee values are always set by the time this runs, because both callers return
            // early until configready is true.
            intent.putExtra("minimal", minimal);
            intent.putExtra("jenisfee", jenisfee);
            intent.putExtra("nominalfee", nominalfee);
            intent.putExtra("persenfee", persenfee);
            intent.putExtra("jenisfee2", jenisfee2);
            intent.putExtra("nominalfee2", nominalfee2);
            intent.putExtra("persenfee2", persenfee2);
            startActivity(intent);
            // Below API 34, the slide animation is applied per launch here, in place of the
            // overrides declared in onCreate.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
    
    // =========================================================================
    // LIFECYCLE CLEANUP
    // =========================================================================
    
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the confirmation screen allows a new scan and hides the spinner that
        // onQrisDetected left visible.
        isScanned = false;
        progressBar.setVisibility(View.GONE);
        // Resume camera if it was paused
        if (cameraProvider != null) {
            bindCamera();
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Unbind camera to release resources
        if (cameraProvider != null) {
            // Releases the camera while the activity is in the background. onResume rebinds it
            // with a new scanner.
            cameraProvider.unbindAll();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraExecutor != null) {
            // The executor and the last scanner are released only here, because onPause keeps them
            // for the next rebind.
            cameraExecutor.shutdown();
        }
        if (cameraScanner != null) {
            cameraScanner.close();
        }
    }

    /**
     * Sends one request with the member's idmem and then branches on the reply's "0001" key. A
     * reply that carries a status and is not "04" updates the user data. Only status "00" fills
     * the fee fields and unlocks scanning.
     */
    private void GetConfigQris(){

        QrisRequest.getConfig(this, userApp.getIdmem(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Messages in keys "0101" to "0103" arrive encrypted and are decrypted with
                    // MCrypt before they are shown.
                    MCrypt mcrypt = new MCrypt();
                    // This branch covers every reply that has a status other than "04".
                    if (result != null && !result.isNull("0001") && !"04".equals(result.getString("0001"))) {


                        // The user update runs off the main thread through TaskRunner for every
                        // status in this branch, including "01". The resulting LiveData emission
                        // does not trigger another fetch, because sudahoncreate is already true.
                        new TaskRunner().executeAsync(
                                ()->{

                                    userViewModel.updateUserApp(
                                            result.getString("level"),
                                            result.getString("saldo"),
                                            result.getString("saldoewallet"),
                                            result.getString("saldoewallet2"),
                                            result.getString("saldoewallet3"),
                                            result.getString("saldoewallet4"),
                                            result.getString("saldoewallet5"),
                                            result.getString("komisi"),
                                            result.getString("poin"),
                                            result.getString("nama"),
                                            result.getString("flashnews")
                                    );
                                    return null;
                                },
                                output -> {

                                }
                        );


                        String status = result.getString("0001");
                        if ("00".equals(status)) {

                            // All seven fee strings are read from the nested "0011" object.
                            JSONObject data = result.getJSONObject("0011");

                            minimal = data.getString("minimal");
                            jenisfee = data.getString("jenisfee");
                            nominalfee = data.getString("nominalfee");
                            persenfee = data.getString("persenfee");
                            jenisfee2 = data.getString("jenisfee2");
                            nominalfee2 = data.getString("nominalfee2");
                            persenfee2 = data.getString("persenfee2");

                            // The flag is set only after all seven reads succeed. A missing key
                            // throws and goes to the outer catch, which leaves the flag false, so
                            // scans are never handed off.
                            configready = true;

                        }
                        else if ("01".equals(status)) {
                            // Status "01" shows the decrypted "0101" message, or "Error." when
                            // that key is absent. The button opens MainActivity.
                            String pesanerror = "Error.";
                            if (!result.isNull("0101")) {
                                pesanerror = new String(mcrypt.decrypt(result.getString("0101"), ""));
                            }
                            String finalPesanerror = pesanerror;
                            runOnUiThread(() -> {
                                UserFunctions.alertDialog1Btn(
                                    ScanQrisActivity.this,
                                    getApplicationContext().getString(R.string.error),
                                    finalPesanerror,
                                    getApplicationContext().getString(R.string.kembali),
                                    () -> {
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(i);
                                    },
                                    true);
                            });
                        }
                    } else if (result != null && result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
                        // A reply with no status but with all three of "0101" to "0103" is shown
                        // as an update prompt, using the decrypted title, message and button text.
                        String judulupdate = new String(mcrypt.decrypt(result.getString("0101"), ""));
                        String pesanupdate = new String(mcrypt.decrypt(result.getString("0102"), ""));
                        String teksbutton = new String(mcrypt.decrypt(result.getString("0103"), ""));
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(ScanQrisActivity.this,
                                judulupdate,
                                pesanupdate,
                                teksbutton,
                                () -> {
                                    String appPackageName = getPackageName();
                                    try {
                                        // Tries the store app first. If no app handles the market
                                        // scheme, it opens the web listing instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                },
                                true);
                        });
                    } else if (result == null || result.isNull("0001") || result.isNull("0101") || result.isNull("0102")) {
                        // A null reply, or one missing the status or either message key, shows the
                        // decrypted "0101" text if present, or otherwise the no-internet string.
                        String output = "";
                        if (result != null && !result.isNull("0101")) {
                            output = new String(mcrypt.decrypt(result.getString("0101"), ""));
                        } else {
                            output = getApplicationContext().getString(R.string.nointernet);
                        }
                        String finalOutput1 = output;
                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(ScanQrisActivity.this,
                                getApplicationContext().getString(R.string.error),
                                finalOutput1,
                                getApplicationContext().getString(R.string.kembali),
                                () -> {
                                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(i);
                                },
                                    true);
                            });

                    } else if ("04".equals(result.getString("0001"))) {
                        // Status "04" is reached only when both "0101" and "0102" are present. The
                        // dialog uses them as its title and body.
                        String pesan = new String(mcrypt.decrypt(result.getString("0101"), ""));
                        String expdate = new String(mcrypt.decrypt(result.getString("0102"), ""));

                        runOnUiThread(() -> {
                            UserFunctions.alertDialog1Btn(ScanQrisActivity.this,
                                    pesan,
                                    expdate,
                                    getApplicationContext().getString(R.string.ok),
                                    () -> {
                                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                                        // Opens MainActivity with the logout extra set to true.
                                        i.putExtra("logout", true);
                                        startActivity(i);
                                    },
                                    true);
                                });
                    }

                } catch (Exception e) {
                    // Any parse or decrypt failure is only logged. No dialog is shown, and
                    // configready stays false.
                    Log.e("exxx", "Gagal error", e);
                }

            }

            @Override
            public void onError(String errorMessage) {
                // Resets the shared Api error state before showing the no-internet dialog, whose
                // button goes back.
                Api.resetErrorState();

                runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(ScanQrisActivity.this,
                            getApplicationContext().getString(R.string.gagal),
                            getApplicationContext().getString(R.string.nointernet),
                            getApplicationContext().getString(R.string.kembali),
                            () -> getOnBackPressedDispatcher().onBackPressed(),
                            true);
                });
            }
        });


    }
}
