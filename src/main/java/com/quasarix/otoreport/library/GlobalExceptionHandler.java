/*
 * Catches uncaught exceptions and, for a crash on a background thread, shows the stack trace in a
 * modal, scrollable and selectable dialog on the given activity. The trace is rendered to a string
 * first, then the dialog is built on the main looper. A main-thread crash, or an error while
 * building the dialog, is passed to the handler that was the default when this object was created.
 * Close finishes the activity, and Copy puts the trace on the clipboard.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quasarix.otoreport.R;

import java.io.PrintWriter;
import java.io.StringWriter;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;
    /**
     * Captured in the constructor, so this object must be created before it is installed as the
     * default handler; otherwise it would capture itself and call itself.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public GlobalExceptionHandler(Activity activity) {
        this.activity = activity;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {

        // Rendered on the crashing thread, so the posted lambda only needs the finished string.
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        String stackTrace = sw.toString();

        // A crash on the main thread has ended its loop, so nothing posted to it would run.
        if (t == Looper.getMainLooper().getThread()) {
            defaultHandler.uncaughtException(t, e);
            return;
        }

        // For a background thread the method returns right after posting, so only that thread ends
        // and the app stays up long enough to show the dialog.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // =========================
                // BUAT TEXTVIEW
                // =========================
                TextView textView = new TextView(activity);
                textView.setText(stackTrace);
                // Selectable, so part of the trace can also be copied by hand.
                textView.setTextIsSelectable(true);
                textView.setPadding(32, 32, 32, 32);

                // =========================
                // BUAT SCROLLVIEW
                // =========================
                ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(textView);

                // =========================
                // BUAT DIALOG
                // =========================
                new AlertDialog.Builder(activity)
                        .setTitle("Error")
                        .setView(scrollView)
                        .setPositiveButton(
                                activity.getString(R.string.close),
                                (d, which) -> {
                                    // Close is one of the only ways out, since
                                    // setCancelable(false) ignores back presses and touches
                                    // outside the dialog; it also ends the activity.
                                    d.dismiss();
                                    activity.finish();
                                }
                        )
                        .setNeutralButton(
                                activity.getString(R.string.txtcopy),
                                (d, which) -> {
                                    // Copy puts the full trace on the clipboard under the label
                                    // error and shows a toast; AlertDialog closes itself after a
                                    // button listener runs, so the activity stays open.
                                    ClipboardManager clipboard =
                                            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(
                                            ClipData.newPlainText("error", stackTrace));
                                    HelperFunctions.showToast(activity,R.string.textdisalin);
                                }
                        )
                        .setCancelable(false)
                        .show();

            } catch (Exception ex) {
                // fallback kalau UI error
                defaultHandler.uncaughtException(t, e);
            }
        });
    }
}
