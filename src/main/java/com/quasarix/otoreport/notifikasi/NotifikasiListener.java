package com.quasarix.otoreport.notifikasi;

import android.app.Activity;

/**
 * Pendaftar {@link EventBus} yang meneruskan setiap {@link Notifikasi}
 * ke {@link NotifikasiHandler} untuk aktivitas yang terkait.
 */
public class NotifikasiListener implements EventListener<Notifikasi> {

    /**
     * Keeps a strong reference to the activity for as long as this listener stays subscribed.
     */
    private final Activity activity;

    public NotifikasiListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Notifikasi notifikasi) {
        NotifikasiHandler.handle(activity, notifikasi);
    }
}
