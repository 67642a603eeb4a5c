/*
 * Sends a map of form fields as a URL-encoded POST body to a URL over HttpURLConnection and turns
 * the whole UTF-8 reply into a JSONObject. getJSONFromUrl opens the connection, writes the body
 * that getPostDataString builds, and reads the reply only on HTTP 200. Any other status or any
 * exception is logged and yields null, and the connection is disconnected on every path.
 */
package com.quasarix.otoreport.library;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking form POST for the legacy requests of UserFunctions. Must be called off the main
 * thread. Returns the reply as a JSON object, or null when the request or the parsing fails.
 */
public class jSONParser {

    public JSONObject getJSONFromUrl(String url, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds, so a connect or read that stalls gives up after
            // 50 seconds and ends in the catch below as null.
            connection.setReadTimeout(50000);
            connection.setConnectTimeout(50000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            writer.write(getPostDataString(params));
            writer.flush();
            writer.close();
            os.close();

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("exxx", "HTTP " + responseCode);
                return null;
            }
            StringBuilder result = new StringBuilder();
            InputStream is = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            // Lines are appended without their breaks; JSON allows raw line breaks only as
            // whitespace between tokens, so the parsed object is unchanged.
            String line;
            while ((line = br.readLine()) != null) result.append(line);
            br.close();
            is.close();
            // A body that is not a JSON object throws JSONException, caught below, so a malformed
            // reply also gives null.
            return new JSONObject(result.toString());
        } catch (Exception e) {
            Log.e("exxx", "Gagal request " + url, e);
            return null;
        } finally {
            // The finally block runs after every return above, so the connection is released
            // whether the call succeeds, gets a non-200 status or throws.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Builds "k1=v1&k2=v2" with keys and values URL-encoded in UTF-8, e.g. {"nama": "a b"} gives
     * "nama=a+b". Pair order follows HashMap iteration and is unspecified, an empty map gives "",
     * and a null map throws, which the caller's catch turns into null.
     */
    private static String getPostDataString(HashMap<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // A null value is sent as empty.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts "&" only between pairs, never before the first one.
            if (first) first = false; else sb.append("&");
            String value = (entry.getValue() != null) ? entry.getValue() : "";
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(value, "UTF-8"));
        }
        return sb.toString();
    }
}
