package com.quasarix.otoreport.library;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Pencatatan event ke Firebase Analytics. Kegagalan analytics (mis. Firebase belum siap) hanya
 * dicatat di log dan tidak mengganggu alur aplikasi.
 */
public class AnalyticsHelper {

    public static void logLogin(Context context, String method) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        logCustomEvent(context, FirebaseAnalytics.Event.LOGIN, params);
    }

    public static void logCustomEvent(Context context, String event, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, params);
        } catch (Exception e) {
            Log.e("exxx", "Gagal analytics " + event, e);
        }
    }
}
