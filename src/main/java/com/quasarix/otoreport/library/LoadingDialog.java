/*
 * Shows a modal progress dialog in stages, driven by callbacks posted to a main-looper Handler.
 * showConnecting starts a cycle: in normal mode the dialog appears at once, otherwise only after
 * SHOW_DELAY_MS. After 3 seconds a cancel button and a new message appear. showWaitingResponse
 * switches the message, hides the button and shows it again after WAIT_CANCEL_DELAY_MS. dismiss
 * cancels every pending callback and keeps the dialog on screen for at least MIN_SHOW_MS; the
 * state these runnables read is held in plain fields.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quasarix.otoreport.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingDialog {
    /**
     * This delay applies only when normalLoading is false. A request that finishes sooner never
     * shows the dialog, because showRunnable returns early once requestFinished is set.
     */
    private static final long SHOW_DELAY_MS = 350;
    private static final long WAIT_CANCEL_DELAY_MS = 10_000; // 10 detik
    /**
     * Minimum time on screen: if dismiss is called 100 ms after the dialog was shown, safeDismiss
     * is posted 200 ms later (300 - 100).
     */
    private static final long MIN_SHOW_MS  = 300;
    private Context ctx;
    private final AlertDialog dialog;
    private final TextView txtMessage;

    private final Button btnCancel;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable showRunnable;

    private Runnable slowRunnable;
    private Runnable waitCancelRunnable;
    private Runnable cancelListener;


    private Runnable dismissRunnable;

    /**
     * Set by dismiss and cleared by showConnecting; the delayed show and the wait-cancel callback
     * both check it before acting.
     */
    private boolean requestFinished = false;
    private boolean waitingResponse = false;
    /**
     * Uptime of the last staged show. show() does not update it, so a dialog opened only through
     * show() is dismissed without delay.
     */
    private long shownAtMs = 0L;
    private boolean normalLoading=false;
    public LoadingDialog(Context context,int layoutloading,AtomicBoolean normalloading)
    {
        ctx = context;
        // The flag is read once here, so later changes to the AtomicBoolean do not change how this
        // dialog behaves.
        normalLoading=normalloading.get();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(layoutloading, null);

        txtMessage = view.findViewById(R.id.txtMessage);
        btnCancel = view.findViewById(R.id.btnCancel);

        dialog = new AlertDialog.Builder(ctx)
                .setView(view)
                .setCancelable(false)
                .create();
        // Cancel runs the listener first and then dismisses, subject to the minimum-show delay.
        // Outside normal mode it also sends a back press to the host activity.
        btnCancel.setOnClickListener(v -> {
            if (cancelListener != null)
                cancelListener.run();
            dismiss();
            if(!normalLoading) {
                Activity a = getActivity(ctx);
                if (a instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) a)
                            .getOnBackPressedDispatcher()
                            .onBackPressed();
                }
            }
        });

    }



    public void show() {
        if (!isHostAlive()) return;
        if (dialog != null && !dialog.isShowing()) {
            safeShow();
        }
    }

    public void dismiss() {
        requestFinished = true;
        // Removing all four callbacks stops a pending delayed show, either cancel-button reveal
        // and any earlier delayed dismiss from firing after this call.
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(slowRunnable);
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(waitCancelRunnable);

        if (dialog != null && dialog.isShowing()) {
            long shownFor = SystemClock.uptimeMillis() - shownAtMs;
            long remain = MIN_SHOW_MS - shownFor;
            if (remain <= 0) { safeDismiss(); return; }
            dismissRunnable = this::safeDismiss;
            handler.postDelayed(dismissRunnable, remain);
        }
    }

    public void setOnCancel(Runnable r) {
        cancelListener = r;
    }

    public void showConnecting() {
        // Drops a delayed dismiss left from an earlier cycle, so it cannot close the dialog this
        // call is about to show.
        handler.removeCallbacks(dismissRunnable);
        requestFinished = false;
        waitingResponse = false;
        shownAtMs = 0L;
        if(normalLoading) {
            if (!isHostAlive()) return;
            // tampilkan modal segera (tanpa delay)
            safeShow();
            shownAtMs = SystemClock.uptimeMillis();

            txtMessage.setText(ctx.getString(R.string.connecting));
            // setelah 3 detik, kalau belum selesai baru tampilkan tombol batal
            slowRunnable = () -> {
                if (dialog.isShowing()) {
                    btnCancel.setVisibility(View.VISIBLE);
                    txtMessage.setText(ctx.getString(R.string.stillconnecting));
                }
            };
            handler.postDelayed(slowRunnable, 3000);
        }else{
            showRunnable = () -> {
                if (requestFinished) return; // kalau sudah selesai, gak usah tampil
                if(!isHostAlive())return;
                safeShow();
                shownAtMs = SystemClock.uptimeMillis();
                // waitingResponse can be set before the delayed show fires. In that case the
                // dialog opens straight into the waiting state and no 3-second callback is posted.
                if(waitingResponse){
                    txtMessage.setText(ctx.getString(R.string.menungguresponserver));
                    btnCancel.setVisibility(View.GONE);
                }else {
                    txtMessage.setText(ctx.getString(R.string.connecting));
                    // setelah 3 detik, kalau belum selesai baru tampilkan tombol batal
                    slowRunnable = () -> {
                        if (dialog.isShowing()) {
                            btnCancel.setVisibility(View.VISIBLE);
                            txtMessage.setText(ctx.getString(R.string.stillconnecting));
                        }
                    };
                    handler.postDelayed(slowRunnable, 3000);
                }
            };
            handler.postDelayed(showRunnable, SHOW_DELAY_MS);
        }
    }

    public void showWaitingResponse() {
        waitingResponse = true;

        // kalau dialog sudah tampil, update langsung
        handler.removeCallbacks(slowRunnable);
        handler.removeCallbacks(waitCancelRunnable);
        if (dialog.isShowing()) {
            txtMessage.setText(ctx.getString(R.string.menungguresponserver));
            btnCancel.setVisibility(View.GONE);
        }

        // After 10 seconds the button comes back, but only if dismiss has not run and the dialog
        // is still on screen.
        waitCancelRunnable = () -> {
            if (!requestFinished && dialog.isShowing()) {
                btnCancel.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(waitCancelRunnable, WAIT_CANCEL_DELAY_MS);
    }

    // helper
    private android.app.Activity getActivity(Context c) {
        // Unwraps ContextWrapper layers until an Activity is found; returns null when the chain
        // ends at a context that is not a wrapper.
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof android.app.Activity) return (android.app.Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private boolean isHostAlive() {
        Activity a = getActivity(ctx);
        // With no Activity found, showing is allowed and only the dialog's own exception handling
        // applies.
        if (a == null) return true; // kalau bukan Activity, anggap aman
        if (a.isFinishing()) return false;
        return !a.isDestroyed();
    }

    /**
     * Any exception from dialog.show is swallowed, so a failed show leaves nothing on screen and
     * reports no error to the caller.
     */
    private void safeShow() {
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void safeDismiss() {
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception ignore) {
        }
    }
}
