/*
 * A single listener can be attached; the dialog side calls notifyDialogClosed with true for OK and
 * false for cancel, and the preference passes this on. When no listener is set, the call has no
 * effect.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

/**
 * EditTextPreference whose dialog reports how it was closed (OK = true, cancel = false) to a
 * listener. PasswordEditTextPreferenceDialogFragment calls notifyDialogClosed.
 */
public class DetectableCancelEditTextPreference extends EditTextPreference {

    public interface OnDialogClosedListener {
        void onDialogClosed(boolean positiveResult);
    }

    /**
     * Only one listener is kept, so setting another replaces the first, and passing null removes
     * it.
     */
    private OnDialogClosedListener onDialogClosedListener;

    public DetectableCancelEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DetectableCancelEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetectableCancelEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectableCancelEditTextPreference(Context context) {
        super(context);
    }

    public void setOnDialogClosedListener(OnDialogClosedListener listener) {
        this.onDialogClosedListener = listener;
    }

    /**
     * Safe to call before any listener is set; the result is then dropped.
     */
    public void notifyDialogClosed(boolean positiveResult) {
        if (onDialogClosedListener != null) {
            onDialogClosedListener.onDialogClosed(positiveResult);
        }
    }
}
