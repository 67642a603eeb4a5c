/*
 * Dialog fragment for an EditTextPreference. After the base class has handled the close, it tells
 * a DetectableCancelEditTextPreference whether the dialog was confirmed or dismissed.
 */
package com.quasarix.otoreport.library;

import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class PasswordEditTextPreferenceDialogFragment extends EditTextPreferenceDialogFragmentCompat {

    public static PasswordEditTextPreferenceDialogFragment newInstance(String key) {
        PasswordEditTextPreferenceDialogFragment fragment =
                new PasswordEditTextPreferenceDialogFragment();
        final Bundle b = new Bundle(1);
        // The base class reads the key back from ARG_KEY to find the preference it edits.
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Runs first so the base class has handled the result before the preference is told about
        // it.
        super.onDialogClosed(positiveResult);

        // Notify the preference that the dialog was closed
        final EditTextPreference preference = (EditTextPreference) getPreference();
        if (preference instanceof DetectableCancelEditTextPreference) {
            ((DetectableCancelEditTextPreference) preference).notifyDialogClosed(positiveResult);
        }
    }
}
