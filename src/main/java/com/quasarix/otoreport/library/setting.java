package com.quasarix.otoreport.library;

import android.content.Context;

/**
 * App-wide constants: server addresses, API keys sent with every request, app name, language,
 * floating-menu feature flag and database name.
 *
 * host is the server base with a trailing "/" (callers append "images/..."); hostURL is the form
 * POST endpoint under it. By default both point at this machine; the system property
 * "otoreport.host" (e.g. "http://127.0.0.1:8090/") or setHost re-points them.
 */
public class setting {

    public static String host;
    public static String hostURL;

    public static String API_KEY = "otoreport-local-key";
    public static String API_KEY2 = "otoreport-local-key2";
    public static String NAMA_APP = "OtoReport";
    // Upper-cased and followed by the agent id in the "Auth" header of WebViewActivity.
    public static String HEADER = "otoreport-";
    public static String LANG = "id";
    public static String FITUR_FLOATING_MENU = "yes";
    public static String DB_NAME = "otoreport.db";

    static {
        setHost(System.getProperty("otoreport.host", "http://127.0.0.1:8090/"));
    }

    public setting(Context context) {
        // All values are static; an instance only keeps the callers' existing form.
    }

    /**
     * Points host and hostURL at another server base, adding the trailing "/" when missing.
     */
    public static void setHost(String baseUrl) {
        host = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        hostURL = host + "api/";
    }
}
