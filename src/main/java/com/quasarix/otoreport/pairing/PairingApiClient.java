/*
 * Wraps the device-pairing HTTP endpoints under setting.hostURL. Each public method builds a query
 * string or JSON body and hands it to post or get, which run the request on a cached thread pool.
 * handleResponse reads the body and treats only a JSON object with ok true as success. Network
 * outcomes, including exceptions, reach the Callback through the main-thread Handler.
 */
package com.quasarix.otoreport.pairing;

import android.os.Handler;
import android.os.Looper;

import com.quasarix.otoreport.library.setting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Klien REST untuk pairing perangkat:
 *   POST /pair/create, POST /pair/register-device, GET /pair/status,
 *   GET /pair/session-info, POST /pair/confirm, GET /pair/devices,
 *   POST /pair/devices/revoke.
 * Callback dipanggil pada thread utama.
 */
public class PairingApiClient {

    /**
     * Each request ends in one of these calls. Network outcomes arrive on the main thread, while a
     * body-building failure is reported directly on the caller's thread.
     */
    public interface Callback {
        void onSuccess(JSONObject response);
        void onError(String message);
    }

    /**
     * Applies to both connecting and reading, so a stalled request fails after at most 15 s per
     * phase.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * A cached pool starts a new thread when none is idle, so concurrent requests do not wait
     * behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Token untuk header Bearer pada endpoint yang butuh auth; masih placeholder.
    private String currentDeviceAuthToken() {
        return "TODO_AMBIL_DARI_SESSION_MANAGER";
    }

    public void createSession(final Callback cb) {
        // Sent with an empty JSON body, "{}".
        post("/pair/create", new JSONObject(), true, cb);
    }

    public void registerDevice(String sessionId, String secret, String deviceId,
                               String deviceName, String deviceOs, String appVersion,
                               final Callback cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("session_id", sessionId);
            body.put("secret", secret);
            body.put("device_id", deviceId);
            body.put("device_name", deviceName);
            body.put("device_os", deviceOs);
            body.put("app_version", appVersion);
        } catch (JSONException e) {
            cb.onError("gagal menyusun request: " + e.getMessage());
            return;
        }
        // Registration is sent without the Authorization header.
        post("/pair/register-device", body, false, cb);
    }

    public void pollStatus(String sessionId, String hp2Token, final Callback cb) {
        // Both values are URL-encoded; for example, a space becomes "+" and "/" becomes "%2F".
        String query = "?session_id=" + urlEncode(sessionId) + "&hp2_token=" + urlEncode(hp2Token);
        get("/pair/status" + query, false, cb);
    }

    public void getSessionInfo(String sessionId, String hp2Token, final Callback cb) {
        String query = "?session_id=" + urlEncode(sessionId) + "&hp2_token=" + urlEncode(hp2Token);
        get("/pair/session-info" + query, true, cb);
    }

    public void confirmPairing(String sessionId, String hp2Token, boolean sameNetworkHint, final Callback cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("session_id", sessionId);
            body.put("hp2_token", hp2Token);
            // same_network_hint is sent as a JSON boolean, not a string.
            body.put("same_network_hint", sameNetworkHint);
        } catch (JSONException e) {
            cb.onError("gagal menyusun request: " + e.getMessage());
            return;
        }
        post("/pair/confirm", body, true, cb);
    }

    public void listDevices(final Callback cb) {
        get("/pair/devices", true, cb);
    }

    public void revokeDevice(String deviceId, final Callback cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("device_id", deviceId);
        } catch (JSONException e) {
            cb.onError("gagal menyusun request: " + e.getMessage());
            return;
        }
        post("/pair/devices/revoke", body, true, cb);
    }

    private void post(final String path, final JSONObject body, final boolean requiresAuth, final Callback cb) {
        executor.execute(() -> {
            try {
                HttpURLConnection conn = openConnection(path, "POST", requiresAuth);
                // Output must be enabled before getOutputStream, and the body is written and
                // closed before the response code is read.
                conn.setDoOutput(true);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                handleResponse(conn, cb);
            } catch (Exception e) {
                postError(cb, "koneksi gagal: " + e.getMessage());
            }
        });
    }

    private void get(final String path, final boolean requiresAuth, final Callback cb) {
        executor.execute(() -> {
            try {
                HttpURLConnection conn = openConnection(path, "GET", requiresAuth);
                handleResponse(conn, cb);
            } catch (Exception e) {
                postError(cb, "koneksi gagal: " + e.getMessage());
            }
        });
    }

    private HttpURLConnection openConnection(String path, String method, boolean requiresAuth) throws IOException {
        // The path already includes any query string and is appended directly to hostURL.
        URL url = new URL(setting.hostURL + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        // The JSON content type is sent on GET requests as well.
        conn.setRequestProperty("Content-Type", "application/json");
        if (requiresAuth) {
            conn.setRequestProperty("Authorization", "Bearer " + currentDeviceAuthToken());
        }
        return conn;
    }

    private void handleResponse(HttpURLConnection conn, final Callback cb) throws IOException {
        int code = conn.getResponseCode();
        // A 2xx response is read from the input stream and any other from the error stream, which
        // may be null and is then read as "{}".
        String raw = readAll(code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream());
        try {
            JSONObject json = new JSONObject(raw);
            // A missing or false ok flag counts as an error even with HTTP 200. The server's error
            // text is used when present; otherwise, for example, a 500 gives "terjadi kesalahan
            // (HTTP 500)".
            if (json.optBoolean("ok", false)) {
                postSuccess(cb, json);
            } else {
                postError(cb, json.optString("error", "terjadi kesalahan (HTTP " + code + ")"));
            }
        } catch (JSONException e) {
            postError(cb, "response tidak valid (HTTP " + code + ")");
        }
    }

    private String readAll(InputStream in) throws IOException {
        // "{}" parses as an object with no ok field, so a body-less error reports the HTTP
        // fallback message.
        if (in == null) return "{}";
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // Lines are joined without separators, and JSON parsing does not need the newlines.
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
        }
        return sb.toString();
    }

    private void postSuccess(final Callback cb, final JSONObject json) {
        mainHandler.post(() -> cb.onSuccess(json));
    }

    private void postError(final Callback cb, final String message) {
        mainHandler.post(() -> cb.onError(message));
    }

    private String urlEncode(String s) {
        try {
            // Any exception, such as one from a null input, returns s unencoded.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
