package com.quasarix.otoreport;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Every uncaught throwable on any thread is logged and stored under last_crash in the
        // crash_log preferences. Each crash overwrites the previous one, and the earlier default
        // handler is then called.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);

            Log.e("exxx", sw.toString());

            SharedPreferences prefs = getSharedPreferences("crash_log", MODE_PRIVATE);
            prefs.edit().putString("last_crash", sw.toString()).commit();

            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

    }
}
