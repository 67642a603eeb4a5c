/*
 * Static helpers for Android UI code: permission checks, HTML parsing across API levels, an
 * app-lock password dialog in front of SettingsActivity, toasts that skip dying activities, and
 * rendering of parsed text blocks as list items or paragraphs. The methods keep no state of their
 * own. The lock dialog reads its password from the default SharedPreferences and builds a new
 * dialog for each retry.
 */
package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.SettingsActivity;

import java.util.List;

public class HelperFunctions {

    /**
     * Returns false at the first permission not granted. It returns true below API 23, when
     * context or permissions is null, or for an empty list, because no check runs in those cases.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY exists from API 24, so older versions use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Shows a non-cancelable dialog built from the applockpassword layout. A matching entry opens
     * SettingsActivity and a wrong one opens an error dialog. Either Cancel button restarts
     * MainActivity as a new task with keluar set to true.
     */
    public static void showDialogPasswordAppLock(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.applockpassword, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);

        final EditText passwordInput = dialogView.findViewById(R.id.password);

        builder.setCancelable(false)
                .setPositiveButton(activity.getString(R.string.masuk), (dialog, id) -> {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                    String storedPassword = sp.getString("setpassword", null);
                    String inputPassword = passwordInput.getText().toString();
                    // A missing or empty stored password never matches, so the settings screen
                    // stays closed until setpassword holds a non-empty value.
                    if (storedPassword != null && !storedPassword.isEmpty() && inputPassword.equals(storedPassword)) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(intent);
                    } else {
                        // Password salah
                        String message = activity.getString(R.string.passwordsalah);
                        AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                        errorBuilder.setTitle("Error");
                        errorBuilder.setMessage(message);

                        errorBuilder.setPositiveButton("Cancel", (dialog2, id2) -> {
                            dialog2.dismiss();
                            // makeRestartActivityTask clears the existing task and starts
                            // MainActivity as its root, and NO_HISTORY keeps this entry off the
                            // back stack once the user leaves it.
                            Intent mStartActivity = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            mStartActivity.putExtra("keluar", true);
                            activity.startActivity(mStartActivity);
                        });

                        // Retry opens a new copy of the password dialog; the error dialog closes
                        // by itself because AlertDialog dismisses after a button press.
                        errorBuilder.setNegativeButton(activity.getString(R.string.ulangi), (dialog2, id2) -> showDialogPasswordAppLock(activity));
                        errorBuilder.create().show();
                    }

                })
                .setNegativeButton("Cancel", (dialog, id) -> {
                    dialog.dismiss();
                    // Same restart as the Cancel button of the error dialog.
                    Intent mStartActivity = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    mStartActivity.putExtra("keluar", true);
                    activity.startActivity(mStartActivity);
                });

        builder.create().show();
    }

    public static String getDeviceModel(){
        return  Build.MODEL;
    }

    // 🔹 Overload untuk int resource
    public static void showToast(Activity activity, int messageResId) {
        // Both overloads share this guard, so no toast is shown once the activity is finishing or
        // destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    // 🔹 Overload untuk String langsung
    public static void showToast(Activity activity, String message) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the container's children with one view per block from TextParserUtil.parseText, in
     * order. LIST_ITEM blocks use the numbered item layout and every other block type uses the
     * paragraph layout.
     */
    public static void renderTextListPoin(Activity activity, LinearLayout container, String rawText) {

        // bersihkan view lama
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(activity);

        List<TextBlock> blocks = TextParserUtil.parseText(rawText);

        for (TextBlock block : blocks) {

            if (block.type == TextBlock.Type.LIST_ITEM) {

                // Inflated with the container as parent but not attached, so the container's
                // layout params apply and the addView call below adds it exactly once.
                View itemView = inflater.inflate(
                        R.layout.item_list_numbered,
                        container,
                        false
                );

                TextView tvNumber = itemView.findViewById(R.id.tvNumber);
                TextView tvContent = itemView.findViewById(R.id.tvContent);

                // A marker of "-" is shown as a bullet, and any other marker is shown as given;
                // list items must have a non-null marker for this equals call.
                tvNumber.setText(block.marker.equals("-") ? "•" : block.marker);
                tvContent.setText(block.content);

                container.addView(itemView);

            } else {

                View paragraphView = inflater.inflate(
                        R.layout.item_paragraph,
                        container,
                        false
                );

                TextView tvParagraph =
                        paragraphView.findViewById(R.id.tvParagraph);

                tvParagraph.setText(block.content);

                container.addView(paragraphView);
            }
        }
    }
}
