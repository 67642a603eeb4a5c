/*
 * Turns a Notifikasi into a dialog on the given activity after cancelling system notification id
 * 0. A successful alert with a numeric, non-zero idtrx gets a two-button dialog whose second
 * button opens StrukTransaksi. Other alerts get the image broadcast dialog when gbc is set, or
 * otherwise a one-button dialog after a delay. Nothing is shown when the pesanalertaktif
 * preference is false or the activity is IsiPulsaGo2.
 */
package com.quasarix.otoreport.notifikasi;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.IsiPulsaGo2;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.StrukTransaksi;
import com.quasarix.otoreport.library.UserFunctions;

/**
 * Menampilkan dialog untuk sebuah {@link Notifikasi}. Tidak menampilkan apa pun
 * bila pesan alert dimatikan di preferensi atau aktivitasnya {@link IsiPulsaGo2}.
 */
public class NotifikasiHandler {

    public static void handle(final Activity activity, final Notifikasi notifikasi) {
        NotificationManager mNotificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service lookup can return null, and cancellation is then skipped.
        if (mNotificationManager != null) mNotificationManager.cancel(0);

        boolean istartValue = activity instanceof IsiPulsaGo2;
        String istsukses = "0";
        String pesanin = "";

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // The default is true, so alerts appear until the preference is explicitly stored as
        // false.
        boolean pesanAlertAktif = sp.getBoolean("pesanalertaktif", true);

        if (pesanAlertAktif && !istartValue) {

            // Success is judged by a case-insensitive keyword match on the message; for example,
            // "Transaksi Berhasil" lowercases to contain "berhasil", which sets istsukses to "1".
            if(notifikasi.pesan!= null && (notifikasi.pesan.toLowerCase().contains("sukses") ||
                    notifikasi.pesan.toLowerCase().contains("berhasil") || notifikasi.pesan.toLowerCase().contains("success")))
            { istsukses = "1"; }

            if (notifikasi.act != null) {
                if ("alert".equals(notifikasi.act) && notifikasi.judul != null && notifikasi.pesan != null) {
                    // The receipt option needs a transaction id: an idtrx of "0" or a message
                    // without a success keyword falls through to the plain dialogs below.
                    if ((UserFunctions.isNumeric(notifikasi.idtrx)) && !"0".equals(notifikasi.idtrx) && "1".equals(istsukses)) {

                        pesanin = notifikasi.pesan;

                        // The OK action does nothing; the cetakstruk button opens StrukTransaksi
                        // with idtrx passed as the kodedata extra.
                        UserFunctions.alertDialog2Btn(activity, notifikasi.judul, pesanin, activity.getString(R.string.ok), () -> {}, activity.getString(R.string.cetakstruk), () -> {
                                    Intent nextScreen = new Intent(activity, StrukTransaksi.class);
                                    nextScreen.putExtra("kodedata", notifikasi.idtrx);
                                    activity.startActivity(nextScreen);
                                }
                        );
                    } else {
                                    if(notifikasi.gbc != null && !notifikasi.gbc.isEmpty()){
                                        String idxgbc = notifikasi.gbc, lbgbc = notifikasi.lbc != null ? notifikasi.lbc : "";
                                        // Missing optional fields become empty strings, and trgbc
                                        // defaults to "2", before the image broadcast dialog is
                                        // built.
                                        String trgbc = notifikasi.trgbc != null ? notifikasi.trgbc : "2";
                                        String tb1 = notifikasi.tb1 != null ? notifikasi.tb1 : "", tb2 = notifikasi.tb2 != null ? notifikasi.tb2 : "";
                                        UserFunctions.alertDialogGambarBroadcast(activity, notifikasi.judul, notifikasi.pesan, idxgbc, trgbc, lbgbc, tb1, tb2);
                                    }else{
                                        // The one-button dialog is posted to the main looper 500
                                        // ms later instead of being shown immediately.
                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                    UserFunctions.alertDialog1Btn(activity, notifikasi.judul, notifikasi.pesan, activity.getString(R.string.ok), () -> {}, true);
                                                }, 500);
                                    }

                    }
                }
            }
        }
    }
}
