/*
 * Runs a three-step guide for linking another device, where each step has an image, a title and a
 * description taken from Intent extras, and Continue, Back and the dot indicator move between
 * steps with slide animations. Entering the middle step requests a pairing session from the
 * server, draws its pairing URL as a QR bitmap in an overlay card and starts a countdown for the
 * session's lifetime. Returning to that step after the countdown ends requests a new session, and
 * the refresh menu item requests one at any time. The last step swaps in Cancel and Scan buttons,
 * and Scan opens the scanner activity with the member id and session id. currentStep, session,
 * qrLoadedForStep2 and qrExpired are shared between the step navigation, the network callback and
 * the timer.
 */
package com.quasarix.otoreport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.MCrypt;
import com.quasarix.otoreport.library.TaskRunner;
import com.quasarix.otoreport.library.UserApp;
import com.quasarix.otoreport.library.UserFunctions;
import com.quasarix.otoreport.library.setting;
import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ApiCallback;
import com.quasarix.otoreport.network.request.ParalelLoginRequest;
import com.quasarix.otoreport.pairing.QrCodeGenerator;
import com.quasarix.otoreport.pairing.model.PairingSession;
import com.google.android.material.button.MaterialButton;

import org.json.JSONObject;

public class ParalelLoginAddDevice extends NotifikasiActivity {

    /**
     * Length of every slide, fade and overlay animation; text fades use half of it (110 ms out,
     * 110 ms in), and the delayed overlay and timer use it minus 20, which is 200 ms.
     */
    private static final int SLIDE_DURATION_MS  = 220;
    /**
     * Must match the lengths of TITLES, DESCRIPTIONS, stepImages and dots, which are all indexed
     * by step.
     */
    private static final int STEP_COUNT         = 3;
    private static final int STEP_INDEX_SHOW_QR = 1;
    /**
     * Filled in onCreate from the titlestep and descstep extras; an absent extra leaves null in
     * its slot.
     */
    private String[] TITLES = new String[0];
    private String[] DESCRIPTIONS = new String[0];
    private ImageView btnClose;
    private ImageView[] stepImages;
    private View[] dots;
    private TextView tvTitle, tvDescription, tvTimer;
    private MaterialButton btnContinue, btnScanQr, btnCancel;

    // Container dengan gaya & fungsi berbeda:
    //   containerContinue -> 1 tombol lebar (untuk step 1 & 2)
    //   containerScan     -> 2 tombol (Batal/Scan) untuk step 3
    private LinearLayout containerContinue, containerScan;

    /**
     * Index of the visible step, 0 to 2. goToStep reads it as the outgoing step before overwriting
     * it, and showQr1 checks it to drop a QR that arrives after the user has left index 1.
     */
    private int currentStep = 0;

    private GlobalVariables globvar;

    private CardView cardQrOverlay;
    private ImageView imgQrOverlay;
    private ProgressBar progressQr;

    private static final int QR_BITMAP_SIZE_PX = 470;

    // State QR
    private boolean qrLoadedForStep2 = false; // flag QR sudah pernah di-generate untuk step 2

    // Simpan reference runnable supaya bisa cancel
    private final Runnable showCardQrOverlayRunnable = () ->
            cardQrOverlay.setVisibility(View.VISIBLE);

    /**
     * Both runnables are posted with the 200 ms delay and removed when the user leaves the QR step
     * before they run, so a late show cannot hit the wrong step.
     */
    private final Runnable showTvTimerRunnable = () ->
            tvTimer.setVisibility(View.VISIBLE);

    /**
     * Set only when the server answers with status 00; showQr1 reads its pairing URL and lifetime,
     * and openConfirmScanner refuses to go on while it is null.
     */
    private PairingSession session;
    /**
     * Only one countdown runs at a time: startCountdown cancels the previous one and onDestroy
     * cancels the last.
     */
    private CountDownTimer countDownTimer;

    private UserViewModel userViewModel;
    private UserApp userApp = new UserApp();
    private setting setting;
    /**
     * Limits the options menu rebuild to the first user update that carries a non-empty member id.
     */
    boolean sudahoncreate = false;

    /**
     * Set when the countdown ends and cleared after a new QR is shown; while it is set, entering
     * index 1 requests a new session.
     */
    private boolean qrExpired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parallel_login_add);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The application object is cast to GlobalVariables, so the app must declare that class as
        // its application.
        globvar = ((GlobalVariables) getApplicationContext());
        globvar.setAppContext(this);
        setting= new setting(this);

        int drawableRes = R.mipmap.ic_home_white;
        toolbar.setNavigationIcon(drawableRes);

        // Navigation icon custom
        toolbar.setNavigationOnClickListener(v -> {
            // The home icon opens MainActivity without finishing this screen.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        });

        // ---- Ambil teks step dari Intent ----
        Intent intent= getIntent();
        String teks1 = intent.getStringExtra("titlestep1");
        String teks1_ = intent.getStringExtra("descstep1");
        String teks2 = intent.getStringExtra("titlestep2");
        String teks2_ = intent.getStringExtra("descstep2");
        String teks3 = intent.getStringExtra("titlestep3");
        String teks3_ = intent.getStringExtra("descstep3");
      // Index i of both arrays belongs to step i; goToStep reads them with the new step index.
      String[] tmpTITLES = new String[] {
                teks1, teks2, teks3
        };
        String[] tmpDESC = new String[] {
                teks1_, teks2_, teks3_
        };
      TITLES = tmpTITLES;
        DESCRIPTIONS = tmpDESC;
        stepImages = new ImageView[] {
                findViewById(R.id.imgStep1),
                findViewById(R.id.imgStep2),
                findViewById(R.id.imgStep3)
        };
        dots = new View[] {
                findViewById(R.id.dot1),
                findViewById(R.id.dot2),
                findViewById(R.id.dot3)
        };

        tvTimer = findViewById(R.id.tvTimer);

        tvTitle         = findViewById(R.id.tvTitle);
        tvDescription   = findViewById(R.id.tvDescription);

        containerContinue  = findViewById(R.id.containerContinue);
        containerScan      = findViewById(R.id.containerScan);

        btnContinue     = findViewById(R.id.btnContinue);
        btnScanQr       = findViewById(R.id.btnScanQr);
        btnCancel       = findViewById(R.id.btnCancel);
        btnClose        = findViewById(R.id.btnClose);

        // QR
        cardQrOverlay   = findViewById(R.id.cardQrOverlay);
        imgQrOverlay    = findViewById(R.id.imgQrOverlay);
        progressQr      = findViewById(R.id.progressQr);

        // Inisialisasi tampilan awal (step 0)
        tvTitle.setText(teks1);
        tvDescription.setText(teks1_);
        // goToStep is not called for step 0, so the first image, the dots and the button
        // containers start in whatever state the layout sets.
        currentStep = 0;
        btnClose.setOnClickListener(v -> finish());   // tombol X
        btnCancel.setOnClickListener(v -> finish());  // tombol "Batal" di step 3

        // Lanjut di step 1 / 2
        btnContinue.setOnClickListener(v -> onContinueClicked());

        btnScanQr.setOnClickListener(v -> openConfirmScanner());


        // The observer replaces userApp on every change; the member id it carries is what the
        // session request and the scanner intent send.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Observe secara otomatis
        userViewModel.getUserApp().observe(this, user -> {
            // Update UI saat data user berubah
            userApp = user;
            if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                invalidateOptionsMenu();
                sudahoncreate = true;
            }
        });
        // On step 0 this callback disables itself, lets the dispatcher pass the press on,
        // re-enables itself and sets the running flag, so Back leaves the guide; on later steps it
        // moves one step back.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Atur aksi yang ingin Anda lakukan saat tombol Back ditekan
                if (currentStep == 0) {
                    backPressedCallback.setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    backPressedCallback.setEnabled(true);
                    globvar.setIsRunningApp(true);

                } else {
                    goToStep(currentStep - 1);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // Handles every Back press the same disable, forward and re-enable way, so the press
        // reaches the next handler and the callback is ready for the following one.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // nonaktifkan callback dulu supaya back berikutnya diteruskan ke default
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed(); // lanjutkan aksi back normal
                setEnabled(true); // aktifkan lagi untuk next tekanan back
                globvar.setIsRunningApp(true);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private OnBackPressedCallback backPressedCallback;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menurefresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.refresh) {
          // Refresh requests a new session at any step; the QR only appears if the answer arrives
          // while index 1 is shown.
          CreateSessionParalel();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /** Dipanggil ketika user menekan "Lanjut" di step 1 dan 2. */
    private void onContinueClicked() {
        // Stops at the last index, 2, where the Continue container is hidden anyway.
        int next = currentStep + 1;
        if (next < STEP_COUNT) {
            goToStep(next);
        }
    }
    private void goToStep(int newStep) {
        // forward picks the slide direction of both images and texts.
        boolean forward = newStep > currentStep;

        // 1. Animasi gambar step: geser keluar & masuk.
        ImageView fromImage = stepImages[currentStep];
        // currentStep still holds the outgoing step here, which is why it is only overwritten
        // after the animations, dots, buttons and overlay are set.
        ImageView toImage   = stepImages[newStep];
        slideImage(fromImage, toImage, forward);

        // 2. Animasi judul & deskripsi: geser ringan + cross-fade
        slideText(tvTitle,       TITLES[newStep],       forward);
        slideText(tvDescription, DESCRIPTIONS[newStep], forward);

        // 3. Update indikator titik
        updateDots(newStep);

        // 4. Update tombol di bawah untuk step baru
        updateButtonsForStep(newStep);

        // 5. Update QR overlay sesuai step baru
        updateQrOverlayForStep(newStep);

        // Set before the session request, so an answer that reaches showQr1 sees index 1 even if
        // it comes back at once.
        currentStep = newStep;
        if(newStep == 1 ) {
            // A session is requested the first time index 1 is entered and again after the
            // countdown expired; otherwise the existing QR and running timer are reused.
            if (!qrLoadedForStep2 || qrExpired) {
                CreateSessionParalel();
            }
            // The timer label appears 200 ms later, near the end of the 220 ms slide; leaving the
            // step cancels a pending show and hides the label.
            tvTimer.postDelayed(showTvTimerRunnable, SLIDE_DURATION_MS - 20);
        }else{
            tvTimer.removeCallbacks(showTvTimerRunnable);
            tvTimer.setVisibility(View.GONE);
        }

    }

    /** Slide gambar step lama ke arah yang diinginkan dan geser gambar baru masuk dari arah sebaliknya. */
    private void slideImage(ImageView fromView, ImageView toView, boolean forward) {
        // Before layout the image can report a width of 0, so the parent's width is used as the
        // slide distance instead.
        int width = fromView.getWidth();
        if (width == 0) {
            width = ((View) fromView.getParent()).getWidth();
        }
        final float offset = width;

        // Gambar baru mulai di luar layar (arah masuk smooth).
        toView.setTranslationX(forward ? offset : -offset);
        // Example: moving forward with width 300, the new image starts at +300 and the old one
        // moves to -300, so both travel left over 220 ms.
        toView.setVisibility(View.VISIBLE);

        // Gambar lama keluar ke arah berlawanan.
        fromView.animate()
                .translationX(forward ? -offset : offset)
                .setDuration(SLIDE_DURATION_MS)
                .withEndAction(() -> {
                    fromView.setVisibility(View.INVISIBLE); // pakai INVISIBLE agar area tetap
                    // Resetting the translation after hiding leaves the image centred for the next
                    // time it is shown.
                    fromView.setTranslationX(0);
                })
                .start();

        // Gambar baru masuk ke posisi tengah.
        toView.animate()
                .translationX(0)
                .setDuration(SLIDE_DURATION_MS)
                .start();
    }

    /** Slide smooth untuk teks dengan sentuhan fade ringan. */
    private void slideText(TextView view, String newText, boolean forward) {
        // Jarak slide ~25% lebar view.
        float translation = (view.getWidth() > 0) ? view.getWidth() * 0.25f : 60f;

        // Example: a 400 px wide view moves 100 px while fading out in 110 ms, switches its text,
        // then comes back from 100 px on the other side in another 110 ms; an unmeasured view uses
        // 60 px.
        view.animate()
                .translationX(forward ? -translation : translation)
                .alpha(0f)
                .setDuration(SLIDE_DURATION_MS / 2)
                .withEndAction(() -> {
                    // Ganti teks, lalu animasi masuk dari sisi sebaliknya.
                    view.setText(newText);
                    // The new text starts on the side opposite the one the old text left to, so
                    // both halves move in the same direction.
                    view.setTranslationX(forward ? translation : -translation);
                    view.animate()
                            .translationX(0)
                            .alpha(1f)
                            .setDuration(SLIDE_DURATION_MS / 2)
                            .start();
                })
                .start();
    }

    private void updateDots(int newStep) {
        // Exactly one dot, the one at newStep, gets the selected background.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(
                    i == newStep ? R.drawable.bg_dot_selected : R.drawable.bg_dot_unselected
            );
        }
    }

    private void updateButtonsForStep(int newStep) {
        // Only the last index, STEP_COUNT - 1 = 2, shows Cancel and Scan; earlier steps show
        // Continue.
        boolean isLastStep = newStep == STEP_COUNT - 1;

        containerContinue.setVisibility(   isLastStep ? View.GONE    : View.VISIBLE );
        containerScan.setVisibility( isLastStep ? View.VISIBLE : View.GONE );
    }

    /**
     * Overlay QR:
     * 1) Di step 2 dan QR sudah pernah di-generate -> overlay ditampilkan setelah jeda singkat.
     * 2) Selain itu -> overlay disembunyikan.
     * Spinner loading selalu disembunyikan.
     */
    private void updateQrOverlayForStep(int newStep) {
        boolean shouldShowOverlay = (newStep == STEP_INDEX_SHOW_QR);

      // A show posted on an earlier entry is removed first, so quick back-and-forth moves cannot
      // make the card appear on another step.
      cardQrOverlay.removeCallbacks(showCardQrOverlayRunnable);
        // Before any QR exists the card stays hidden here; showQr1 fades it in once the session
        // arrives.
        if (shouldShowOverlay && qrLoadedForStep2) {
          cardQrOverlay.postDelayed(showCardQrOverlayRunnable, SLIDE_DURATION_MS - 20);
        } else {
          cardQrOverlay.setVisibility(View.GONE);
        }
        progressQr.setVisibility(View.GONE);
    }


    /* ==========================
       GENERATE QR
       ========================== */

    private void CreateSessionParalel() {
        // Tampilkan loading sebelum request

        progressQr.setVisibility(View.VISIBLE);
        // The spinner replaces the QR image while the request runs; showQr1 and showError hide it
        // again.
        imgQrOverlay.setVisibility(View.GONE);
        // Sends the member id with the create action; the answer comes back through onSuccess or
        // onError.
        ParalelLoginRequest.createSession(this, userApp.getIdmem(), "create",new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {

                    // Encrypted text fields in the response are decrypted with this instance.
                    MCrypt mcrypt = new MCrypt();
                    // Key "0001" holds the status. When it is absent or "04", the response is handled by
                    // the error-shaped branches below.
                    if (response != null  && !response.isNull("0001") && !"04".equals(response.optString("0001"))) {
                        // For any status other than 04, the profile and balance fields are read
                        // inside the task callable, which returns null, and handed to the view
                        // model; the result callback does nothing.
                        TaskRunner taskRunner = new TaskRunner();
                        taskRunner.executeAsync(() -> {
                            userViewModel.updateUserApp(response.getString("level"),
                                    response.getString("saldo"),response.getString("saldoewallet"),response.getString("saldoewallet2"),
                                    response.getString("saldoewallet3"),response.getString("saldoewallet4"),response.getString("saldoewallet5"),
                                    response.getString("komisi"),response.getString("poin"),response.getString("nama"),
                                    response.getString("flashnews"));


                            return (null);
                        }, (result) -> {
                        });
                        // Status 00 builds the session and draws the QR, status 01 with field 0101
                        // shows that decrypted message, and any other status changes nothing
                        // beyond the user data update.
                        String status = response.getString("0001");
                        if ("00".equals(status)) {
                            session = PairingSession.fromJson(response);
                            showQr1();
                        } else if ("01".equals(status) && !response.isNull("0101")) {
                            // 0101 = pesan error dari server
                            String errorMessage = response.getString("0101");
                            String convert = new String(mcrypt.decrypt(errorMessage, ""));
                            // The decrypted message is read as HTML and reduced to plain text for
                            // the dialog.
                            UserFunctions.alertDialog1Btn(ParalelLoginAddDevice.this, ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.gagal), HelperFunctions.fromHtml(convert).toString(),
                                    ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.ok),
                                    () -> {
                                    }, true);
                        }

                    } else {
                        // With 0101, 0102 and 0103 all present, the three decrypted strings become
                        // the title, message and button of a dialog whose button opens this app's
                        // store page.
                        if (response != null  && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                            String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            String pesan= new String(mcrypt.decrypt(response.getString("0102"), ""));
                            String tombolupdate = new String(mcrypt.decrypt(response.getString("0103"), ""));
                            ParalelLoginAddDevice.this.runOnUiThread(() ->
                                    UserFunctions.alertDialog1Btn(ParalelLoginAddDevice.this, judul, pesan, tombolupdate,
                                            () -> {
                                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                try {
                                                    // The market scheme opens the store app; if no
                                                    // activity handles it, the web store page is opened
                                                    // instead.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }, true)
                            );
                        } else if (response == null  || response.isNull("0001") || response.isNull("0101") || response.isNull("0102")) {
                            // Reached when the response is null or lacks status, 0101 or 0102: the
                            // message defaults to the no-connection text, uses decrypted 0101 when
                            // that field is present, and the button opens MainActivity.
                            String pesan= ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.nointernet);
                            if (response != null  && !response.isNull("0101"))
                                pesan= new String(mcrypt.decrypt(response.getString("0101"), ""));
                            final String pesan_ =pesan;
                            ParalelLoginAddDevice.this.runOnUiThread(() ->  UserFunctions.alertDialog1Btn(ParalelLoginAddDevice.this, ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.error), pesan_, ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.kembali),
                                    () -> {
                                        Intent intent = new Intent(ParalelLoginAddDevice.this.getApplicationContext(), MainActivity.class);
                                        ParalelLoginAddDevice.this.startActivity(intent);
                                    }, true));
                        } else if ("04".equals(response.getString("0001"))) {
                            // Only status 04 with 0101 and 0102 present and 0103 absent gets here;
                            // the dialog button opens MainActivity with the logout extra set to
                            // true.
                            String judul = new String(mcrypt.decrypt(response.getString("0101"), ""));
                            String pesan= new String(mcrypt.decrypt(response.getString("0102"), ""));
                            ParalelLoginAddDevice.this.runOnUiThread(() ->  UserFunctions.alertDialog1Btn( ParalelLoginAddDevice.this,judul, pesan,ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.ok),
                                    () -> {
                                        Intent intent = new Intent(ParalelLoginAddDevice.this.getApplicationContext(), MainActivity.class);
                                        intent.putExtra("logout", true);
                                        ParalelLoginAddDevice.this.startActivity(intent);
                                    }, true));

                        }

                    }

                } catch (Exception e) {
                    // JSON or decryption failures are logged, the spinner is hidden and a message is shown.
                    Log.e("exxx", "Gagal error", e);
                    ParalelLoginAddDevice.this.runOnUiThread(() ->
                            showError(getApplicationContext().getString(R.string.gagalbuatqrcode)));



                }


            }

            @Override
            public void onError(String message) {

                // The API error state is reset before the dialog is shown; its button runs the
                // activity's Back handling.
                Api.resetErrorState();

                ParalelLoginAddDevice.this.runOnUiThread(() -> {
                    UserFunctions.alertDialog1Btn(ParalelLoginAddDevice.this, ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.gagal),
                            ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.nointernet),
                            ParalelLoginAddDevice.this.getApplicationContext().getString(R.string.kembali),
                            () -> getOnBackPressedDispatcher().onBackPressed(),
                            true);
                });
            }
        });

    }

    private void showQr1() {
        // The spinner is hidden even when the result is dropped because the user left index 1;
        // qrLoadedForStep2 then stays false, so the next entry requests a session again.
        progressQr.setVisibility(View.GONE);
        if (currentStep != STEP_INDEX_SHOW_QR) {
            // user sudah pindah step, jangan overlay
            return;
        }
        try {
            // The pairing URL is drawn as a QR bitmap at 470 px; on failure a toast is shown and
            // the flags and timer are left unchanged.
            Bitmap qr = QrCodeGenerator.generate(session.pairingUrl, QR_BITMAP_SIZE_PX);
            imgQrOverlay.setImageBitmap(qr);

            imgQrOverlay.setVisibility(View.VISIBLE);

            // The card fades in from transparent over 220 ms, even if a delayed show has already
            // made it visible.
            cardQrOverlay.setAlpha(0f);
            cardQrOverlay.setVisibility(View.VISIBLE);
            cardQrOverlay.animate()
                    .alpha(1f)
                    .setDuration(SLIDE_DURATION_MS)
                    .start();

        } catch (Exception e) {
            showError(getApplicationContext().getString(R.string.gagalbuatqrcode));
            return;
        }

        // The flags and the countdown change only after the QR is on screen.
        qrLoadedForStep2 = true;
        qrExpired = false;
        startCountdown(session.expiresInSeconds);
    }

    private void startCountdown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        // Example: 90 seconds gives 90000 ms with a tick every 1000 ms, each tick showing the
        // whole seconds left, rounded down. Multiplying by 1000L makes the product a long, so a
        // large second count does not overflow int.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTimer.setText(getApplicationContext().getString(R.string.berlaku) +" " + (millisUntilFinished / 1000) + " "+getApplicationContext().getString(R.string.detiklagi));
            }

            @Override
            public void onFinish() {
                // When the timer ends, the label shows the expired text and qrExpired makes the
                // next entry to index 1 request a new session; the QR already shown is not removed
                // here.
                tvTimer.setText(getApplicationContext().getString(R.string.qrcodeexpired));
                qrExpired = true;
                HelperFunctions.showToast(ParalelLoginAddDevice.this,getApplicationContext().getString(R.string.paralellogintimeout));
            }
        }.start();
    }

    /**
     * Dipanggil ketika user menekan tombol "Scan" di step 3.
     * Pastikan sudah ada session pairing dan idmem user.
     * Kalau belum, kembali ke step 2 tanpa membuka layar scan.
     */
    private void openConfirmScanner() {
        // Without a session or member id the guide returns to index 1, which requests a session
        // when none has been shown yet or the last one expired.
        if (session==null || userApp==null || userApp.getIdmem().isEmpty()) {
            HelperFunctions.showToast(this, getApplicationContext().getString(R.string.nointernet));
            goToStep(STEP_INDEX_SHOW_QR);
            return;
        }

        // The scanner receives the member id under idmem and the session id under
        // extra_session_id.
        Intent intent = new Intent(this, ParalelScanQRHp2Activity.class);
        intent.putExtra("idmem", userApp.getIdmem());
        intent.putExtra("extra_session_id", session.sessionId);
        startActivity(intent);
    }


    /**
     * Error generate QR.
     * Sembunyikan loading dan tampilkan pesan.
     */
    private void showError( String message) {

        // Only hides the spinner and shows a toast; the overlay, flags and timer stay as they are.
        progressQr.setVisibility(View.GONE);
         HelperFunctions.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // The timer and a pending overlay show are cancelled so neither updates views after the
        // activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Bersihkan posted callback
      cardQrOverlay.removeCallbacks(showCardQrOverlayRunnable);

    }
}
