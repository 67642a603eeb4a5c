package com.quasarix.otoreport.notifikasi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Event bus ringan yang memetakan tipe class event ke daftar pendaftar aktif.
 * Pendaftar biasanya aktivitas UI yang saat ini terlihat.
 */
public class EventBus {

    /**
     * Keyed by the exact runtime class of the event, so a subclass event never reaches listeners
     * subscribed to its superclass. Lists are never removed, even when they become empty.
     */
    private static final ConcurrentHashMap<Class<?>, CopyOnWriteArrayList<EventListener<?>>> listeners =
            new ConcurrentHashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Daftarkan pendaftar untuk satu tipe event. Secara otomatis membatalkan
     * pendaftaran begitu {@code activity} mencapai {@code onDestroy}, bila
     * aktivitas tersebut adalah {@link LifecycleOwner}. */
    public static <T> void subscribe(Activity activity, Class<T> type, EventListener<T> listener) {
        ConcurrentHashMap<Class<?>, CopyOnWriteArrayList<EventListener<?>>> map = listeners;
        CopyOnWriteArrayList<EventListener<?>> list = map.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<EventListener<?>>();
            // If two threads create a list at once, the loser takes the winner's list, so neither
            // listener is lost.
            CopyOnWriteArrayList<EventListener<?>> existing = map.putIfAbsent(type, list);
            if (existing != null) list = existing;
        }
        // Subscribing the same listener twice delivers every event twice. Each unsubscribe removes
        // one copy.
        list.add(listener);

        // Other activities must call unsubscribe themselves, or the listener stays registered.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    unsubscribe(type, listener);
                }
            });
        }
    }

    /** Batalkan pendaftaran pendaftar untuk satu tipe event. */
    public static <T> void unsubscribe(Class<T> type, EventListener<T> listener) {
        CopyOnWriteArrayList<EventListener<?>> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    /**
     * Posting event ke setiap pendaftar. Aman dipanggil dari thread mana pun;
     * pendaftar selalu menerima event pada thread UI.
     */
    @SuppressWarnings("unchecked")
    public static <T> void post(final T event) {
        // The event must not be null. The loop walks a snapshot, so a listener that unsubscribes
        // after its callback is queued still receives this event.
        final CopyOnWriteArrayList<EventListener<?>> list = listeners.get(event.getClass());
        if (list == null) return;
        for (final EventListener<?> l : list) {
            mainHandler.post(() -> ((EventListener<T>) l).onEvent(event));
        }
    }
    /**
     * Checks for emptiness because lists stay in the map after their last listener leaves.
     */
    public static boolean hasSubscribers(Class<?> type) {
        CopyOnWriteArrayList<EventListener<?>> list = listeners.get(type);
        return list != null && !list.isEmpty();
    }
}
