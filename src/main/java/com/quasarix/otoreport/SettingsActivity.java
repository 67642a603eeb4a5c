/*
 * Runs the settings screen. The activity inflates its layout and points the toolbar home icon at
 * MainActivity. On first creation it adds SettingsPreferenceFragment, which loads the preference
 * XML and keeps the password item and the home-lock switch shown or hidden to match the app-lock
 * and fingerprint switches. Device model and IMEI come from default SharedPreferences, while
 * member id and phone come from the activity-scoped UserViewModel. If setup throws in either the
 * activity or the fragment, the stack trace is stored as "last_crash" in the "crash_log"
 * preferences and shown in a dialog that cannot be cancelled and offers Copy and Close.
 */
package com.quasarix.otoreport;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.quasarix.otoreport.baseactivity.NotifikasiActivity;
import com.quasarix.otoreport.library.BiometricHelper;
import com.quasarix.otoreport.library.DetectableCancelEditTextPreference;
import com.quasarix.otoreport.library.HelperFunctions;
import com.quasarix.otoreport.library.PasswordEditTextPreferenceDialogFragment;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SettingsActivity extends NotifikasiActivity {
    private static final int REQUEST_ENROLL = 101;

    /**
     * Builds the screen inside one try block, so an exception at any step falls to the crash
     * dialog below instead of ending the process.
     */
    @Override
    protected void onCreate(Bundle bd) {

        try {
            // Edge-to-edge is turned on before super.onCreate and setContentView, and only on API
            // 35 and higher, the same range the inset listener below is limited to.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) EdgeToEdge.enable(this);

            super.onCreate(bd);
            setContentView(R.layout.activity_settings);

            final Window window = getWindow();
            final Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.mipmap.ic_home_white);
            toolbar.setNavigationOnClickListener(v -> startActivity(new Intent(getApplicationContext(), MainActivity.class)));
            // A saved state is non-null only on re-creation, when the fragment manager restores
            // the fragment itself; adding it again would stack a second copy in the frame.
            if (bd == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.idFrameSettings, new SettingsPreferenceFragment())
                        .commit();
            }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    LinearLayout linearLayout = findViewById(R.id.layoututama);
                    if (linearLayout != null) {
                        // With decor fitting off, content draws behind the system bars, and the
                        // listener pads layoututama and the toolbar by hand.
                        WindowCompat.setDecorFitsSystemWindows(window, false);
                        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, (v, windowInsets) -> {
                            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                            // Atur padding untuk landscape
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                // In landscape the larger side inset is used on both sides so the
                                // content stays centred. For example, a left cutout of 80 px and a
                                // right inset of 0 gives 80 px of padding on each side. No top or
                                // bottom padding is applied in this orientation.
                                int i = Math.max(systemBars.left, systemBars.right);
                                v.setPadding(i, 0, i, 0);
                                toolbar.setPadding(i, 0, i, 0);
                            } else {
                                // Portrait pads only the bottom for the navigation bar. The
                                // toolbar padding is reset to 0 so side padding left over from a
                                // landscape pass does not persist after rotation.
                                v.setPadding(0, 0, 0, systemBars.bottom);
                                toolbar.setPadding(0, 0, 0, 0);
                            }
                            // Returning CONSUMED stops the insets from reaching child views, so
                            // none of them apply the same insets a second time.
                            return WindowInsetsCompat.CONSUMED;
                        });
                    }
                }

        } catch (Exception e) {
            // 1. Ambil stack trace
            StringWriter sw = new StringWriter();
            // The full trace is rendered to a string so it can be both stored and shown.
            e.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();

            // 2. Simpan ke SharedPreferences
            SharedPreferences prefs = getSharedPreferences("crash_log", MODE_PRIVATE);
            // Only the latest trace is kept because each crash overwrites the same key; apply()
            // writes to disk asynchronously.
            prefs.edit().putString("last_crash", stackTrace).apply();

            // 3. Tampilkan dialog dengan opsi Salin & Tutup
            new Handler(Looper.getMainLooper()).post(() -> {
                // The dialog is posted to the main looper, so it is built after onCreate returns.
                // Any failure while building it is only logged.
                try {
                    // Buat TextView untuk menampilkan stack trace
                    TextView textView = new TextView(this);
                    textView.setText(stackTrace);
                    textView.setTextIsSelectable(true);
                    // These padding values are raw pixels, not dp.
                    textView.setPadding(32, 32, 32, 32);

                    ScrollView scrollView = new ScrollView(this);
                    scrollView.addView(textView);

                    // Because the dialog cannot be cancelled, the user must press a button. Close
                    // dismisses the dialog and finishes the activity. Copy puts the trace on the
                    // clipboard labelled "error" and shows a toast; as with any AlertDialog button
                    // it also closes the dialog, but the activity stays open.
                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setView(scrollView)
                            .setPositiveButton(getString(R.string.close), (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            })
                            .setNeutralButton(getString(R.string.txtcopy), (dialog, which) -> {
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("error", stackTrace);
                                clipboard.setPrimaryClip(clip);
                                HelperFunctions.showToast(this, R.string.textdisalin);
                            })
                            .setCancelable(false)
                            .show();

                } catch (Exception exp) {
                    Log.e("exxxx", exp.toString());
                }
            });
        }
    }

    /**
     * The class is static, so the framework can re-create it after a configuration change without
     * a reference to an outer activity instance.
     */
    public static class SettingsPreferenceFragment extends PreferenceFragmentCompat {

        /**
         * Set once the observer has filled in the member id and phone summaries, so later
         * UserViewModel emissions leave them as they are. It is an instance field, so a re-created
         * fragment starts at false again.
         */
        private boolean sudahoncreate = false;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            try {
                setPreferencesFromResource(R.xml.preferences, rootKey);
                DetectableCancelEditTextPreference setpassword = findPreference("setpassword");
                if (setpassword != null) {
                    // The tint is applied each time the edit dialog binds its EditText, because a
                    // new EditText is bound every time the dialog opens.
                    setpassword.setOnBindEditTextListener(editText -> editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.warnaborderinput))));
                }
                // Any of the three switches may be null if the XML lacks its key, which is why
                // every use below is null-checked.
                SwitchPreferenceCompat gunakan_fingerprint = findPreference("gunakanfingerprint"), gunakan_applock = findPreference("gunakanapplock"), gunakan_homelock = findPreference("gunakanhomelock");

                // Saat fingerprint diaktifkan, cek dukungan biometrik perangkat
                if (gunakan_fingerprint != null) {
                    // TwoStatePreference calls this listener before storing the new value and then
                    // applies that value itself when the listener returns true. Calling
                    // setChecked(false) directly in here would be overwritten, so the reverts
                    // below are posted 500 ms later instead.
                    gunakan_fingerprint.setOnPreferenceChangeListener((preference, newValue) -> {
                        if ((Boolean) newValue) {
                            // A status not listed among the cases matches no branch, and the
                            // switch is still accepted as on.
                            BiometricHelper.BiometricStatus status = BiometricHelper.getBiometricStatus(requireContext());
                            switch (status) {
                                case AVAILABLE:
                                    if (gunakan_homelock != null) {
                                        gunakan_homelock.setVisible(true);
                                    }
                                    break;

                                case NONE_ENROLLED:
                                    // Tunda operasi UI
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> gunakan_fingerprint.setChecked(false), 500);
                                    // The switch is reverted by the delayed call, so the home-lock
                                    // visibility below depends only on app lock.
                                    showEnrollFingerprintDialog();
                                    if (gunakan_homelock != null) {
                                        gunakan_homelock.setVisible(gunakan_applock != null && gunakan_applock.isChecked());
                                    }
                                    break;

                                case NO_HARDWARE:
                                // Both hardware statuses share one path: the switch is reverted
                                // after 500 ms and a toast is shown if the fragment is still
                                // attached.
                                case HARDWARE_UNAVAILABLE:
                                    // Tunda operasi UI
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> gunakan_fingerprint.setChecked(false), 500);
                                    if (getActivity() != null) {
                                        HelperFunctions.showToast(getActivity(), R.string.devicenofingerprint);
                                    }
                                    if (gunakan_homelock != null) {
                                        gunakan_homelock.setVisible(gunakan_applock != null && gunakan_applock.isChecked());
                                    }
                                    break;
                            }
                        } else {
                            // Turning fingerprint off leaves home lock visible only while app lock
                            // is on.
                            if (gunakan_homelock != null) {
                                gunakan_homelock.setVisible(gunakan_applock != null && gunakan_applock.isChecked());
                            }
                        }
                        // Every branch returns true, so the new value is always stored first; the
                        // delayed setChecked(false) calls then store false, without running this
                        // listener again.
                        return true;
                    });
                }
                if (gunakan_applock != null) {
                    // The password item's starting visibility follows the stored app-lock state.
                    if (gunakan_applock.isChecked()) {
                        if (setpassword != null) {
                            setpassword.setVisible(true);
                        }
                    } else {
                        if (setpassword != null) {
                            setpassword.setVisible(false);
                        }
                    }
                    // Turning app lock on opens the password dialog. The switch stays on only if
                    // the dialog reports true. Any other close turns it back off and hides the
                    // password item, as turning app lock off does; home lock stays only with
                    // fingerprint on.
                    gunakan_applock.setOnPreferenceChangeListener((preference, newValue) -> {
                        // show dialog password
                        if ((Boolean) newValue) {
                            // The dialog-closed listener is set again each time app lock is
                            // switched on, before the dialog opens.
                            final DetectableCancelEditTextPreference dtectable_setpassword = findPreference("setpassword");
                            if (dtectable_setpassword != null) {
                                dtectable_setpassword.setOnBindEditTextListener(editText -> editText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.warnaborderinput))));
                                dtectable_setpassword.setOnDialogClosedListener(res -> {
                                    if (res) {
                                        // This runs when the dialog closes, after the change
                                        // listener has already returned, so the value set here is
                                        // not overwritten.
                                        gunakan_applock.setChecked(true);
                                        if (setpassword != null) {
                                            setpassword.setVisible(true);
                                        }
                                        if (gunakan_homelock != null) {
                                            gunakan_homelock.setVisible(true);
                                        }
                                    } else {
                                        gunakan_applock.setChecked(false);
                                        if (setpassword != null) {
                                            setpassword.setVisible(false);
                                        }
                                        if (gunakan_homelock != null) {
                                            gunakan_homelock.setVisible(gunakan_fingerprint != null && gunakan_fingerprint.isChecked());
                                        }
                                    }
                                });
                                // showDialog goes through onDisplayPreferenceDialog below, which
                                // opens PasswordEditTextPreferenceDialogFragment for this
                                // preference.
                                getPreferenceManager().showDialog(dtectable_setpassword);
                            }
                        } else {
                            if (setpassword != null) {
                                setpassword.setVisible(false);
                            }
                            if (gunakan_homelock != null) {
                                gunakan_homelock.setVisible(gunakan_fingerprint != null && gunakan_fingerprint.isChecked());
                            }
                        }
                        // Returning true turns the switch on while the dialog is still open; the
                        // dialog result then keeps it on or turns it back off.
                        return true;
                    });
                }


                // Starting visibility: home lock is shown when either lock is on, and this is
                // applied only when all three switches exist.
                if (gunakan_homelock != null && gunakan_fingerprint != null && gunakan_applock != null) {
                    gunakan_homelock.setVisible(gunakan_fingerprint.isChecked() || gunakan_applock.isChecked());
                }
                // Reading preferences and getting the activity's ViewModel both need the fragment
                // to be attached.
                if (getActivity() != null) {
                    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // A missing key gives an empty string, so its summary shows as blank.
                    final String imei = sharedPreferences.getString("imei", "");
                    final String model = sharedPreferences.getString("model", "");

                    PreferenceScreen preference = findPreference("model");
                    if (preference != null) {
                        preference.setSummary(model);
                    }
                    PreferenceScreen preference_imei = findPreference("imei");
                    if (preference_imei != null) {
                        preference_imei.setSummary(imei);
                    }
                    PreferenceScreen preference_idmember = findPreference("idmember"), preference_nohp = findPreference("nohp");

                    // The ViewModel is scoped to the hosting activity, so this fragment observes
                    // the same UserViewModel instance the activity holds.
                    UserViewModel userViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
                    // The fragment is the lifecycle owner, so the observer stops receiving updates
                    // once the fragment is destroyed.
                    userViewModel.getUserApp().observe(this, userApp -> {
                        // Summaries are filled only when the member id is non-empty and at most
                        // once per fragment instance. An emission with an empty id is skipped and
                        // does not set the flag.
                        if (!userApp.getIdmem().isEmpty() && !sudahoncreate) {
                            if (preference_idmember != null) {
                                preference_idmember.setSummary(userApp.getIdmem());
                            }
                            if (preference_nohp != null) {
                                preference_nohp.setSummary(userApp.getPengirim());
                            }
                            sudahoncreate = true;
                        }
                    });
                }
            } catch (Exception e) {
                // 1. Ambil stack trace
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String stackTrace = sw.toString();

                // 2. Simpan ke SharedPreferences
                SharedPreferences prefs = requireContext().getSharedPreferences("crash_log", MODE_PRIVATE);
                prefs.edit().putString("last_crash", stackTrace).apply();

                // 3. Tampilkan dialog dengan opsi Salin & Tutup
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        // Buat TextView untuk menampilkan stack trace
                        TextView textView = new TextView(requireActivity());
                        textView.setText(stackTrace);
                        textView.setTextIsSelectable(true);
                        textView.setPadding(32, 32, 32, 32);

                        ScrollView scrollView = new ScrollView(requireActivity());
                        scrollView.addView(textView);

                        new AlertDialog.Builder(requireActivity())
                                .setTitle("Error")
                                .setView(scrollView)
                                .setPositiveButton(requireActivity().getString(R.string.close), (dialog, which) -> {
                                    dialog.dismiss();
                                    requireActivity().finish();
                                })
                                .setNeutralButton(requireActivity().getString(R.string.txtcopy), (dialog, which) -> {
                                    ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("error", stackTrace);
                                    clipboard.setPrimaryClip(clip);
                                    // The toast needs an attached activity, so it is skipped if
                                    // the fragment has been detached by the time Copy is pressed.
                                    if (getActivity() != null) {
                                        HelperFunctions.showToast(getActivity(), R.string.textdisalin);
                                    }
                                })
                                .setCancelable(false)
                                .show();

                    } catch (Exception exp) {
                        Log.e("exxxx", exp.toString());
                    }
                });
            }
        }

        /**
         * DetectableCancelEditTextPreference is sent to the custom password dialog, which is
         * created from the preference key. The target fragment lets the dialog find its preference
         * through this fragment. The tag is the one the preference library uses for its own
         * dialogs. Every other preference type falls back to the default dialog handling.
         */
        @Override
        public void onDisplayPreferenceDialog(@NonNull Preference preference) {
            if (preference instanceof DetectableCancelEditTextPreference) {
                PasswordEditTextPreferenceDialogFragment dialogFragment = PasswordEditTextPreferenceDialogFragment.newInstance(preference.getKey());
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }

        /**
         * Shown when no fingerprint is enrolled; it cannot be cancelled, and OK only closes it.
         */
        private void showEnrollFingerprintDialog() {
            new AlertDialog.Builder(requireContext())
                    .setTitle(requireContext().getString(R.string.nosetfingerprint))
                    .setMessage(requireContext().getString(R.string.infoblmsetfingerprint))
                    .setPositiveButton(requireContext().getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        }
    }
}
