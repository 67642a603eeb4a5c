/*
 * Acts as a relay for a tapped notification: it reads the string extras and acts only when act is
 * "alert". In that case it either posts a Notifikasi to registered EventBus listeners or
 * relaunches MainActivity with the same extras. It finishes immediately in every case.
 */
package com.quasarix.otoreport.notifikasi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quasarix.otoreport.MainActivity;

/**
 * Titik masuk untuk notifikasi. Aktivitasnya selalu langsung selesai —
 * notifikasi "alert" dikirim lewat {@link EventBus} bila ada pendaftar
 * {@link Notifikasi}, selain itu diteruskan ke {@link MainActivity}.
 */
public class NotificationReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String act = intent.getStringExtra("act");
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        String idtrx = intent.getStringExtra("idtrx");
        String gbc = intent.getStringExtra("gbc");
        String lbc = intent.getStringExtra("lbc");
        String trgbc = intent.getStringExtra("trgbc");
        String tb1 = intent.getStringExtra("tb1");
        String tb2 = intent.getStringExtra("tb2");

        // Any other act value, including null, shows nothing and only finishes.
        if ("alert".equals(act)) {
            // With no Notifikasi listener the post would reach nobody, so MainActivity receives
            // the original extras instead.
            if (!EventBus.hasSubscribers(Notifikasi.class)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtras(intent);
                // CLEAR_TOP closes activities above an existing MainActivity in the task, so that
                // instance comes to the front.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
            } else {
                EventBus.post(new Notifikasi(act, title, message, idtrx, gbc, lbc, trgbc, tb1, tb2));
            }
        }
        finish();
    }
}
