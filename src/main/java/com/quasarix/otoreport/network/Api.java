/*
 * Sends form-encoded POST requests to one of two backends on a background thread and delivers the
 * parsed JSON or an error message to an ApiCallback on the main thread. request and
 * requestWithLoading get a Context from the LifecycleOwner, add fixed app parameters and hand off
 * to execute. execute ties the request to the owner's lifecycle and, optionally, to a cancellable
 * LoadingDialog. A cancel from either source disconnects the live connection, and the resulting
 * IOException is swallowed rather than reported. Two static flags are shared by all requests:
 * isShowingError lets one error through until resetErrorState, and normalLoading is cleared at the
 * end of every execute.
 */
package com.quasarix.otoreport.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.LoadingDialog;
import com.quasarix.otoreport.library.setting;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class Api {

    private static final String TAG = "exxx";

    /**
     * API_UTAMA selects setting.hostURL; any other value, not only API_PARALEL, goes to the fixed
     * secondary endpoint.
     */
    public static final int API_UTAMA  = 1;
    public static final int API_PARALEL = 2;

    /**
     * Process-wide: once an error has been delivered, notifyErrorOnce drops every later error from
     * any request until resetErrorState clears this flag.
     */
    private static final AtomicBoolean isShowingError  = new AtomicBoolean(false);

    /**
     * Like request, but shows a LoadingDialog that starts in the connecting state. The dialog
     * receives the shared normalLoading flag object itself, and execute sets that flag back to
     * false right after starting the worker.
     */
    public static void requestWithLoading(
            LifecycleOwner lifecycleOwner,
            int urlType,
            HashMap<String, String> parameter,
            int layoutloading,
            final ApiCallback callback
    ) {
        // Throws IllegalArgumentException for an owner that is neither a Context nor a Fragment,
        // before any dialog or thread is created.
        Context context = getContext(lifecycleOwner);
        setting appSetting = new setting(context);

        LoadingDialog loadingDialog = new LoadingDialog(context, layoutloading, normalLoading);
        loadingDialog.showConnecting();

        String baseUrl   = getBaseUrl(urlType, appSetting);
        HashMap<String, String> params = buildParams(parameter, appSetting);

        execute(context, baseUrl, params, lifecycleOwner, loadingDialog, callback);
    }

    public static void request(
            LifecycleOwner lifecycleOwner,
            int urlType,
            HashMap<String, String> parameter,
            final ApiCallback callback
    ) {
        Context context = getContext(lifecycleOwner);
        setting appSetting = new setting(context);

        String baseUrl   = getBaseUrl(urlType, appSetting);
        HashMap<String, String> params = buildParams(parameter, appSetting);

        // Without a dialog, only the owner's destruction can cancel the request.
        execute(context, baseUrl, params, lifecycleOwner, null, callback);
    }

    // ─────────────────────────────────────────────────────────────
    // Core execute
    // ─────────────────────────────────────────────────────────────

    private static void execute(
            Context context,
            String baseUrl,
            HashMap<String, String> params,
            LifecycleOwner lifecycleOwner,
            @Nullable LoadingDialog loadingDialog,
            final ApiCallback callback
    ) {
        // Per-request state shared between the main thread (lifecycle observer, dialog cancel) and
        // the worker. syncLock makes the cancel decision and the serverResponded flag atomic
        // together, so a cancel that arrives after the response code is read is ignored.
        Handler mainHandler       = new Handler(Looper.getMainLooper());
        AtomicBoolean hasConnected  = new AtomicBoolean(false);
        AtomicBoolean serverResponded = new AtomicBoolean(false);
        AtomicBoolean isCancelled   = new AtomicBoolean(false);
        AtomicBoolean isDisconnected = new AtomicBoolean(false);
        // Holds the worker's connection so a cancel on the main thread can disconnect it, which
        // makes the worker's blocking call throw IOException.
        HttpURLConnection[] connectionHolder = new HttpURLConnection[1];
        Object syncLock = new Object();

        Runnable safeDisconnect = () -> {
            // compareAndSet makes the disconnect happen at most once, although onDestroy, the
            // dialog cancel, the early-cancel check and the finally block can all call it.
            if (isDisconnected.compareAndSet(false, true)) {
                HttpURLConnection c = connectionHolder[0];
                if (c != null) c.disconnect();
            }
        };

        // Observer — simpan reference agar bisa di-remove
        DefaultLifecycleObserver[] observerRef = new DefaultLifecycleObserver[1];
        observerRef[0] = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                synchronized (syncLock) {
                    if (!serverResponded.get()) {
                        isCancelled.set(true);
                        safeDisconnect.run();
                    }
                }
                if (loadingDialog != null) loadingDialog.dismiss();
                // The observer removes itself; finishOnMain also tries to remove it, inside a try.
                owner.getLifecycle().removeObserver(observerRef[0]);
            }
        };
        lifecycleOwner.getLifecycle().addObserver(observerRef[0]);

        // Loading dialog cancel callback
        if (loadingDialog != null) {
            // A cancel from the dialog is ignored once the response code has been read; before
            // that it marks the request cancelled and disconnects.
            loadingDialog.setOnCancel(() -> {
                synchronized (syncLock) {
                    if (serverResponded.get()) return; // sudah dapat response
                    isCancelled.set(true);
                    safeDisconnect.run();
                }
            });
        }

        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(baseUrl);
                StringBuilder result = new StringBuilder();
                connection = (HttpURLConnection) url.openConnection();
                // The connection is published and isCancelled checked under one lock, so a cancel
                // that came before the connection existed is still seen and the worker stops
                // without sending.
                synchronized (syncLock) {
                    connectionHolder[0] = connection;
                    if (isCancelled.get()) {
                        safeDisconnect.run();
                        finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                                () -> { /* cancelled */ });
                        return;
                    }
                }

                // 50000 ms each for connecting and for reading, so a stalled server can hold the
                // dialog that long in each phase.
                connection.setReadTimeout(50000);
                connection.setConnectTimeout(50000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // getOutputStream opens the connection; only after that is the dialog switched to
                // waiting for a response.
                OutputStream os = connection.getOutputStream();
                synchronized (syncLock) { hasConnected.set(true); }

                if (loadingDialog != null) {
                    mainHandler.post(loadingDialog::showWaitingResponse);
                }

                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                // Parameters go out as form-encoded text in UTF-8.
                writer.write(getPostDataString(params));
                writer.flush();
                writer.close();
                os.close();

                int responseCode = connection.getResponseCode();
                // From this point on, cancellation no longer applies and the result is delivered.
                synchronized (syncLock) { serverResponded.set(true); }

                // Only 200 counts as success. Any other status becomes an error such as "HTTP
                // 500", and a 200 body that is not a JSON object reports the parser's message.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = connection.getInputStream();
                    // readLine drops line breaks, so the body is joined without them, which JSON
                    // parsing tolerates.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = br.readLine()) != null) result.append(line);
                    br.close();
                    is.close();

                    try {
                        JSONObject obj = new JSONObject(result.toString());
                        finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                                () -> callback.onSuccess(obj));
                    } catch (JSONException e) {
                        finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                                () -> notifyErrorOnce(context, callback, e.getMessage()));
                    }
                } else {
                    finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                            () -> notifyErrorOnce(context, callback, "HTTP " + responseCode));
                }

            } catch (IOException e) {
                // An IOException counts as a user cancel only if a cancel was recorded before the
                // response code. Otherwise, a timeout included, it is reported through the
                // "nointernet" sentinel, which notifyErrorOnce maps to the localized message.
                boolean userCancelled;
                synchronized (syncLock) {
                    userCancelled = isCancelled.get() && !serverResponded.get();
                }
                if (userCancelled) {
                    Log.d(TAG, "Request cancelled by user");
                    finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                            () -> { /* silent dismiss */ });
                } else {
                    Log.e(TAG, "Request error", e);
                    finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                            () -> notifyErrorOnce(context, callback, "nointernet"));
                }

            } catch (Exception e) {
                // Any other exception passes its message, which may be null, to onError.
                Log.e(TAG, "Unexpected error", e);
                finishOnMain(mainHandler, lifecycleOwner, observerRef[0], loadingDialog,
                        () -> notifyErrorOnce(context, callback, e.getMessage()));
            } finally {
                // Runs on every exit and does nothing after an earlier disconnect.
                safeDisconnect.run();
            }
        }).start();

        // Clears the normal-loading flag on the calling thread right after the worker starts, for
        // every request, including those without a dialog.
        normalLoading.set(false);
    }

    /** Helper: jalankan di main thread → dismiss → remove observer → panggil callback */
    private static void finishOnMain(
            Handler mainHandler,
            LifecycleOwner lifecycleOwner,
            DefaultLifecycleObserver observer,
            @Nullable LoadingDialog loadingDialog,
            Runnable action
    ) {
        // Everything runs as one posted task on the main thread, so the callback never runs on the
        // worker and the dialog is already dismissed when it is called.
        mainHandler.post(() -> {
            if (loadingDialog != null) loadingDialog.dismiss();
            try { lifecycleOwner.getLifecycle().removeObserver(observer); }
            catch (Exception ignored) {}
            action.run();
        });
    }

    // ─────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────

    private static String getBaseUrl(int urlType, setting appSetting) {
        return (urlType == API_UTAMA) ? setting.hostURL : "https://android.app-backend.example/api/";
    }

    private static HashMap<String, String> buildParams(
            HashMap<String, String> parameter, setting appSetting) {
        // Fixed app fields go in first and caller parameters are added after, so a caller key with
        // the same name replaces the fixed value; a null map sends only the fixed fields.
        HashMap<String, String> paramTmp = new HashMap<>();
        paramTmp.put("K0101", setting.API_KEY);
        paramTmp.put("N0101", setting.API_KEY2);
        paramTmp.put("N0111", setting.NAMA_APP);
        paramTmp.put("V1001", "14");
        paramTmp.put("V1002", "63");
        paramTmp.put("V1003", "1");
        paramTmp.put("V1004", "63.11");
        if (parameter != null) paramTmp.putAll(parameter);
        return paramTmp;
    }

    /**
     * Joins key=value pairs with &, URL-encoding both sides, so {"a": "x y"} gives "a=x+y"; null
     * values are sent as empty, and the pair order follows HashMap iteration.
     */
    private static String getPostDataString(HashMap<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) first = false; else sb.append("&");
            String value = (entry.getValue() != null) ? entry.getValue() : "";
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Only the first error since the last resetErrorState reaches a callback, and later errors
     * from this or any other request are dropped silently; successes are never blocked.
     */
    private static void notifyErrorOnce(Context context, ApiCallback callback, String message) {
        if (isShowingError.compareAndSet(false, true)) {
            if ("nointernet".equals(message)) callback.onError(context.getString(R.string.nointernet));
            else callback.onError(message);
        }
    }

    public static void resetErrorState() { isShowingError.set(false); }

    private static final AtomicBoolean normalLoading = new AtomicBoolean(false);
    public static void setNormalLoading() { normalLoading.set(true); }

    /**
     * An owner that is itself a Context, such as an Activity, is used directly; a Fragment
     * supplies requireContext, which throws if the fragment is not attached.
     */
    public static Context getContext(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof Context) return (Context) lifecycleOwner;
        else if (lifecycleOwner instanceof Fragment) return ((Fragment) lifecycleOwner).requireContext();
        else throw new IllegalArgumentException("Unsupported LifecycleOwner");
    }
}
