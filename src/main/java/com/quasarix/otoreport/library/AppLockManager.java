package com.quasarix.otoreport.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lockout state of the fingerprint check. Every 5 failed attempts without a success start a
 * temporary lock of 30 seconds; the 3rd temporary lock in a row becomes a permanent lock, which
 * nothing in the app lifts. The counters live in the "applock" SharedPreferences file, so they
 * survive a restart. A success clears the failure and temporary-lock counters.
 */
public class AppLockManager {

    private static final String PREF_NAME = "applock";
    private static final String KEY_GAGAL = "jumlahgagal";
    private static final String KEY_JUMLAH_LOCK = "jumlahlock";
    private static final String KEY_LOCK_UNTIL = "lockuntil";
    private static final String KEY_PERMANEN = "lockpermanen";

    private static final int MAKS_GAGAL = 5;
    private static final int MAKS_LOCK_SEMENTARA = 3;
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

    /**
     * Counts one failed attempt. Returns null while attempts are left, "cooldown" when this failure
     * starts a temporary lock and "permanentlock" when it makes the lock permanent.
     */
    static String catatGagal(Context context) {
        SharedPreferences sp = prefs(context);
        int gagal = sp.getInt(KEY_GAGAL, 0) + 1;
        if (gagal < MAKS_GAGAL) {
            sp.edit().putInt(KEY_GAGAL, gagal).apply();
            return null;
        }
        return mulaiLock(context);
    }

    /**
     * Temporary lock of 30 seconds without counting it, for when the system itself reports a
     * lockout (its own count, which also sees failures outside this app).
     */
    static void setTempLock(Context context) {
        prefs(context).edit().putInt(KEY_GAGAL, 0).putLong(KEY_LOCK_UNTIL, System.currentTimeMillis() + DURASI_LOCK).apply();
    }

    // Starts a temporary lock, or the permanent one once there have been too many.
    private static String mulaiLock(Context context) {
        SharedPreferences sp = prefs(context);
        int jumlahlock = sp.getInt(KEY_JUMLAH_LOCK, 0) + 1;
        SharedPreferences.Editor editor = sp.edit().putInt(KEY_GAGAL, 0).putInt(KEY_JUMLAH_LOCK, jumlahlock);
        if (jumlahlock >= MAKS_LOCK_SEMENTARA) {
            editor.putBoolean(KEY_PERMANEN, true).apply();
            return "permanentlock";
        }
        editor.putLong(KEY_LOCK_UNTIL, System.currentTimeMillis() + DURASI_LOCK).apply();
        return "cooldown";
    }

    /** After a successful check: failures and temporary locks start again from zero. */
    static void reset(Context context) {
        prefs(context).edit().putInt(KEY_GAGAL, 0).putInt(KEY_JUMLAH_LOCK, 0).putLong(KEY_LOCK_UNTIL, 0L).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
