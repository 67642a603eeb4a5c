/*
 * Works like NotifikasiActivity, except that each event goes only to onNotificationEvent, with no
 * NotifikasiHandler step. It subscribes in onStart and unsubscribes in onStop, and uses the same
 * slide animations.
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

public abstract class NotifikasiCustom extends AppCompatActivity {
    /**
     * Stored once as a method reference so that subscribe and unsubscribe receive the same object.
     */
    private final EventListener<Notifikasi> statusListener = (this::onNotificationEvent);

    protected void onNotificationEvent(Notifikasi event) {
        // default: do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 34 is UPSIDE_DOWN_CAKE, the level where overrideActivityTransition exists; the opposite
        // checks in applyTransition and finish make each version use exactly one mechanism.
        if(Build.VERSION.SDK_INT >= 34){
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
        applyTransition();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        applyTransition();
    }

    private void applyTransition() {
        if(Build.VERSION.SDK_INT < 34){
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // On close, the revealed screen stays in place while this one slides out to the right.
        if(Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }
}
