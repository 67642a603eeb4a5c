/*
 * Turns each incoming Firebase message into a notification and, optionally, speech.
 * onMessageReceived copies the listed data keys into an intent, posts a notification under a fixed
 * id, then passes the message text to ucapkan. ucapkan creates a new TextToSpeech engine for each
 * message and shuts it down after a failed start, a finished utterance or an error.
 */
package com.quasarix.otoreport.notifikasi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.setting;

import java.util.Locale;
import java.util.Map;

/**
 * Menerima pesan push: memasang notifikasi id 0 yang membuka {@link NotificationReceiverActivity}
 * dengan data pesannya, dan bila soundbox aktif mengucapkan pesannya dengan suara yang dipilih di
 * Settings2Activity.
 */
public class NotifikasiService extends FirebaseMessagingService {
    /**
     * Only these keys are forwarded; a key absent from the message becomes a null extra.
     */
    private static final String[] KUNCI = {"act", "title", "message", "idtrx", "gbc", "lbc", "trgbc", "tb1", "tb2"};
    private static final String CHANNEL = "notifikasi";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, NotificationReceiverActivity.class);
        for (String kunci : KUNCI) {
            intent.putExtra(kunci, data.get(kunci));
        }
        // A new task is needed because the activity is started from a service, not from another
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the newest message's, and with notify id 0 each new message also replaces the
        // earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing beyond its name, so doing it
            // for each message is harmless.
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        mNotificationManager.notify(0, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String pesan = data.get("message");
        // Speech needs both the soundbox flag and a message. The extra sentence is appended, and
        // trim drops the trailing space when it is empty, so "X" with no extra sentence is spoken
        // as "X".
        if (pref.getBoolean("fitursoundbox", false) && pesan != null) {
            ucapkan((pesan + " " + pref.getString("kalimattambahan", "")).trim(), pref.getString("suarasoundbox", ""));
        }
    }

    /** Bahasa dan suara dipilih seperti tombol tes suara di Settings2Activity. */
    private void ucapkan(String teks, String suarasoundbox) {
        // The one-element array lets the init listener refer to the engine being built in this
        // same statement.
        final TextToSpeech[] tts = new TextToSpeech[1];
        tts[0] = new TextToSpeech(getApplicationContext(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                tts[0].shutdown();
                return;
            }
            // LANG "id" selects Indonesian, and any other value Malaysian Malay.
            Locale locale = "id".equals(setting.LANG) ? new Locale("id", "ID") : new Locale("ms", "MY");
            int result = tts[0].setLanguage(locale);
            // When the device lacks data for that language, speech falls back to US English.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts[0].setLanguage(Locale.US);
            }
            if (tts[0].getVoices() != null) {
                for (Voice temp : tts[0].getVoices()) {
                    // The voice is matched by the stored name; with no match the engine's default
                    // voice stays.
                    if (temp.getName().equals(suarasoundbox)) {
                        tts[0].setVoice(temp);
                        break;
                    }
                }
            }
            tts[0].setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    tts[0].shutdown();
                }

                @Override
                public void onError(String utteranceId) {
                    tts[0].shutdown();
                }
            });
            // QUEUE_ADD with the utterance id "soundbox" makes the listener's onDone or onError
            // fire, which shuts this message's engine down.
            tts[0].speak(teks, TextToSpeech.QUEUE_ADD, null, "soundbox");
        });
    }
}
