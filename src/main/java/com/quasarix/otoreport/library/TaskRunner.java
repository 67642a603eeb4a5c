package com.quasarix.otoreport.library;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a Callable off the main thread and hands its result to the callback on the main thread.
 * When the Callable throws, the failure is logged and the callback is not called.
 */
public class TaskRunner {

    public interface Callback<R> {
        void onComplete(R result);
    }

    // Shared by every TaskRunner; idle threads end by themselves.
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TaskRunner");
        t.setDaemon(true);
        return t;
    });
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            final R result;
            try {
                result = callable.call();
            } catch (Exception e) {
                Log.e("exxx", "Gagal menjalankan task", e);
                return;
            }
            handler.post(() -> callback.onComplete(result));
        });
    }
}
