/*
 * Shows the copy-validation step of the login flow by hiding the login and OTP layouts and
 * revealing the given root layout. It fills that layout from shared preferences with a validation
 * code and the HTML texts shown above and below it. The code can be copied by tapping the field or
 * the copy button, or sent by SMS or WhatsApp to center numbers also read from preferences, with
 * the "kirimwa" value choosing which send buttons appear. The cancel button deletes the stored
 * user on a background task and clears the login form. show reads the activity's pref, layouts and
 * userViewModel directly, so they must exist before it is called.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.TaskRunner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginCopyValidasiController {
    private final MainActivity activity;
    private final LinearLayout root;

    public LoginCopyValidasiController(MainActivity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
    }

    /**
     * Each call looks the views up again and sets new click listeners, so a repeated call replaces
     * the earlier listeners rather than adding to them.
     */
    public void show() {
        activity.layoutlogin.setVisibility(View.GONE);
        activity.layoutotp.setVisibility(View.GONE);
        root.setVisibility(View.VISIBLE);
        MainActivityHelper.setWindowInsetsDanHideKeyboardOnTouch(activity, root);

        Button btnBatal = root.findViewById(R.id.btnCancelCopyValidasi);
        Button btnCopy = root.findViewById(R.id.btnCopy);
        Button btnKirimSMS = root.findViewById(R.id.btnKirimSMSCopyValidasi);
        Button btnKirimWA = root.findViewById(R.id.btnKirimWACopyValidasi);

        MainActivityHelper.getDeviceInfo(activity);

        EditText textvalidasi = root.findViewById(R.id.textvalidasi);
        // Missing keys default to an empty string, so with no stored code the field is blank and
        // the copy and send actions pass empty text.
        String kode = activity.pref.getString("kodevalidasi", "");
        String textatas = activity.pref.getString("textatas", "");
        String textbawah = activity.pref.getString("textbawah", "");
        String nosms = activity.pref.getString("centervalidasi", "");
        String nowa = activity.pref.getString("centervalidasiwa", "");
        String alertsms = activity.pref.getString("centervalidasialert", "");
        String kirimwa = activity.pref.getString("kirimwa", "");

        ((TextView) root.findViewById(R.id.infoatastextvalidasi)).setText(HelperFunctions.fromHtml(textatas));
        ((TextView) root.findViewById(R.id.infobawahtextvalidasi)).setText(HelperFunctions.fromHtml(textbawah));

        textvalidasi.setText(kode);
        textvalidasi.setSelectAllOnFocus(true);
        textvalidasi.setOnClickListener(v -> {
            // Removing the key listener on the first tap makes the field read-only from then on;
            // what reaches the clipboard is the stored kode captured above, not whatever the field
            // currently shows.
            textvalidasi.setKeyListener(null);
            textvalidasi.selectAll();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", kode);
            clipboard.setPrimaryClip(clip);
            HelperFunctions.showToast(activity, R.string.dikopi2);
        });

        // A "kirimwa" of "1" shows WhatsApp next to SMS, "2" shows WhatsApp and hides SMS, and any
        // other value leaves both buttons as the layout defines them.
        if ("1".equals(kirimwa) || "2".equals(kirimwa)) {
            btnKirimWA.setVisibility(View.VISIBLE);
        }
        if ("2".equals(kirimwa)) {
            btnKirimWA.setVisibility(View.VISIBLE);
            btnKirimSMS.setVisibility(View.GONE);
        }

        btnKirimSMS.setOnClickListener(v -> {
            // Linkify turns web URLs in the preference text into clickable spans; they respond to
            // taps only because of the movement method set after the dialog is shown.
            final SpannableString spanAlert = new SpannableString(alertsms);
            Linkify.addLinks(spanAlert, Linkify.WEB_URLS);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setMessage(spanAlert)
                    .setNegativeButton(activity.getApplicationContext().getString(R.string.cancel), (dialog, which) -> dialog.cancel())
                    .setPositiveButton("OK", (dialog, which) -> {
                        // The smsto: URI addresses the SMS composer to the validation center and
                        // sms_body prefills the code, but the user still has to send it.
                        Uri uri = Uri.parse("smsto:" + nosms);
                        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                        i.putExtra("sms_body", kode);
                        activity.startActivity(i);
                    });

            AlertDialog alert = dialogBuilder.create();
            alert.show();
            // The dialog's message view exists only once show() has run, which is why text
            // selection and link handling are applied after alert.show().
            View messageView = alert.findViewById(android.R.id.message);
            if (messageView instanceof TextView) {
                ((TextView) messageView).setTextIsSelectable(true);
                ((TextView) messageView).setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

        btnKirimWA.setOnClickListener(v -> {
            try {
                // The code is URL-encoded so that characters such as spaces or & don't break the
                // query string; for example "A B&C" becomes "A+B%26C".
                String encodedKode = URLEncoder.encode(kode, "UTF-8");
                String uri = "https://api.whatsapp.com/send?phone=" + nowa + "&text=" + encodedKode;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(uri));
                activity.startActivity(i);
            } catch (UnsupportedEncodingException e) {
                // Java platforms must support UTF-8, so this branch is not expected to run; if it
                // did, nothing would open and the error would only be logged.
                Log.e("exxx", "Gagal URLEncoder.encode", e);
            }
        });

        btnCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("dikopi", kode);
            clipboard.setPrimaryClip(clip);
            HelperFunctions.showToast(activity, R.string.dikopi2);
        });

        btnBatal.setOnClickListener(v -> {
            // The user is deleted off the main thread through TaskRunner with an empty completion
            // callback, while clearLoginForm runs at once on the UI thread without waiting for the
            // deletion.
            new TaskRunner().executeAsync(() -> {
                activity.userViewModel.deleteUserAppUpdateUI();
                return null;
            }, (o) -> {});

            MainActivityHelper.clearLoginForm(activity);
        });
    }
}
