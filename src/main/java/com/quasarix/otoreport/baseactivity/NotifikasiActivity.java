/*
 * Base screen that handles Notifikasi events only while it is started and slides screens in and
 * out. The listener is subscribed in onStart and unsubscribed in onStop, so events sent while the
 * screen is stopped do not reach it. Each event goes first to NotifikasiHandler.handle and then to
 * the onNotificationEvent hook. On API 34 and above the transitions are set once in onCreate;
 * below that they are applied after each startActivity and finish.
 */
package com.quasarix.otoreport.baseactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.notifikasi.EventBus;
import com.quasarix.otoreport.notifikasi.EventListener;
import com.quasarix.otoreport.notifikasi.Notifikasi;
import com.quasarix.otoreport.notifikasi.NotifikasiHandler;

public abstract class NotifikasiActivity extends AppCompatActivity {
    /**
     * Kept in one field so the very same listener reference can be handed to unsubscribe.
     */
    private final EventListener<Notifikasi> statusListener = (notifikasi -> {
        NotifikasiHandler.handle(this, notifikasi);

        onNotificationEvent(notifikasi);
    });

    /**
     * Subclasses override this to react after the shared NotifikasiHandler step has run.
     */
    protected void onNotificationEvent(Notifikasi event) {
        // default: do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            // Registers the open and close animations once for the whole life of the screen, so
            // the older per-call path in applyTransition and finish is skipped on these versions.
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN,R.anim.slide_in_right,R.anim.slide_out_left);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, R.anim.stay,R.anim.slide_out_right);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.subscribe(this, Notifikasi.class, statusListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.unsubscribe(Notifikasi.class, statusListener);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only takes effect when called right after startActivity or
        // finish, hence its place after the super call.
        applyTransition();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        applyTransition();
    }

    private void applyTransition() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }
}
