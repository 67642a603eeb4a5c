package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lockout state of the fingerprint check, kept in the "applock" SharedPreferences file so it
 * survives a restart. BiometricHelper records the system's lockouts here: a temporary one ends
 * after 30 seconds (the system's own lockout time), a permanent one stays.
 */
public class AppLockManager {

    private static final String PREF_NAME = "applock";
    private static final String KEY_LOCK_UNTIL = "lockuntil";
    private static final String KEY_PERMANEN = "lockpermanen";

    private static final long DURASI_LOCK = 30_000L;

    /** Whether the app lock is currently up; only held in memory. */
    private static boolean locked = false;

    public static void setLocked(boolean value) {
        locked = value;
    }

    public static boolean isPermanentLocked(Context context) {
        return prefs(context).getBoolean(KEY_PERMANEN, false);
    }

    public static boolean isTempLocked(Context context) {
        return getTempLockUntil(context) > System.currentTimeMillis();
    }

    /** End of the temporary lock in epoch ms; 0 when none was ever set. */
    public static long getTempLockUntil(Context context) {
        return prefs(context).getLong(KEY_LOCK_UNTIL, 0L);
    }

    static void setTempLock(Context context) {
        prefs(context).edit().putLong(KEY_LOCK_UNTIL, System.currentTimeMillis() + DURASI_LOCK).apply();
    }

    static void setPermanentLock(Context context) {
        prefs(context).edit().putBoolean(KEY_PERMANEN, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
