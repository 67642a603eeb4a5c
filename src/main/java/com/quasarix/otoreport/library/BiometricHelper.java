/*
 * getBiometricStatus reduces BiometricManager's answer to the enum so callers can decide whether
 * to offer the fingerprint at all. showBiometricPrompt builds a prompt whose system callbacks are
 * forwarded to BiometricCallback on the main thread. The two lockout errors are stored in
 * AppLockManager before the caller hears of them, so the lock state is already saved when onError
 * runs.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Fingerprint check over androidx.biometric (weak biometrics). The system counts the failed
 * attempts; its lockouts are recorded in AppLockManager and end the prompt with onError("cooldown")
 * or onError("permanentlock").
 */
public class BiometricHelper {

    public enum BiometricStatus {
        AVAILABLE,
        NONE_ENROLLED,
        NO_HARDWARE,
        HARDWARE_UNAVAILABLE,
        UNKNOWN
    }

    public interface BiometricCallback {
        void onSuccess();

        // One finger that didn't match; the prompt stays open.
        void onFailed();

        // The prompt ended without success: "cooldown", "permanentlock" or the system's message.
        void onError(String errorString);
    }

    /**
     * Both no hardware and unsupported become NO_HARDWARE, and a pending security update counts as
     * HARDWARE_UNAVAILABLE; any other code gives UNKNOWN.
     */
    public static BiometricStatus getBiometricStatus(Context context) {
        switch (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return BiometricStatus.AVAILABLE;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return BiometricStatus.NONE_ENROLLED;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                return BiometricStatus.NO_HARDWARE;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                return BiometricStatus.HARDWARE_UNAVAILABLE;
            default:
                return BiometricStatus.UNKNOWN;
        }
    }

    public static void showBiometricPrompt(FragmentActivity activity, String title, String subtitle,
                                           String negativeText, BiometricCallback callback) {
        // The lockout is written through the application context, which does not depend on the
        // activity that showed the prompt.
        final Context appContext = activity.getApplicationContext();
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // A temporary lockout stores now plus 30 seconds as its end before
                        // reporting "cooldown"; a permanent one sets a saved flag.
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            AppLockManager.setTempLock(appContext);
                            callback.onError("cooldown");
                        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                            AppLockManager.setPermanentLock(appContext);
                            callback.onError("permanentlock");
                        } else {
                            // Every other error, including the user pressing the negative button
                            // or cancelling, is logged and passed on with the system's own
                            // message.
                            Log.e("exxx", "Biometric error " + errorCode + ": " + errString);
                            callback.onError(errString.toString());
                        }
                    }
                });

        // Because only biometrics are allowed and no device credential, androidx requires a
        // non-empty negativeText, and build() throws when it is missing.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
        prompt.authenticate(promptInfo);
    }
}
