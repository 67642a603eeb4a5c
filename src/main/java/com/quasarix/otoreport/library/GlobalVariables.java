package com.quasarix.otoreport.library;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.quasarix.otoreport.MyApplication;

import java.lang.ref.WeakReference;

/**
 * The application object. It keeps the visible activity and whether the app is in use, so a
 * screen resuming with the flag cleared knows the user is coming back from outside and asks for
 * the app lock. MyApplication's crash capture stays active through super.onCreate.
 */
public class GlobalVariables extends MyApplication {

    // Weak, so a finished screen is not kept alive by the application object.
    private WeakReference<Activity> appContext;
    private boolean isRunningApp = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is normally started by its content provider; initialise it here from the
        // google_app_id / gcm_defaultSenderId resources when that did not happen.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            Log.e("exxx", "Gagal inisialisasi Firebase", e);
        }
    }

    public void setAppContext(Activity appContext) {
        this.appContext = new WeakReference<>(appContext);
    }

    public boolean getIsRunningApp() {
        return isRunningApp;
    }

    public void setIsRunningApp(boolean isRunningApp) {
        this.isRunningApp = isRunningApp;
    }
}
