/*
 * Binds the OTP validation layout: five buttons, an OTP input field, two descriptive labels and an
 * error label, under a LinearLayout root also exposed as layoutotp. Both inflate methods end in
 * bind, which can also take a root inflated elsewhere. bind fetches each child by ID in a fixed
 * order and throws NullPointerException naming the first ID it cannot find, so an instance only
 * exists when every view is present.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class LoginValidasiOtpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelOTP;

    @NonNull
    public final Button btnKirimSMSOTP;

    @NonNull
    public final Button btnKirimUlang;

    @NonNull
    public final Button btnKirimWAOTP;

    @NonNull
    public final Button btnLoginOTP;

    @NonNull
    public final EditText inputotp;

    @NonNull
    public final TextView keteranganatas;

    @NonNull
    public final TextView keteranganbawah;

    @NonNull
    public final LinearLayout layoutotp;

    /**
     * Backed by the ID login_errorOTP; the field name drops the underscore.
     */
    @NonNull
    public final TextView loginErrorOTP;

    /**
     * Only bind calls this, passing views it has already checked for null.
     */
    private LoginValidasiOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelOTP,
            @NonNull Button btnKirimSMSOTP, @NonNull Button btnKirimUlang,
            @NonNull Button btnKirimWAOTP, @NonNull Button btnLoginOTP, @NonNull EditText inputotp,
            @NonNull TextView keteranganatas, @NonNull TextView keteranganbawah,
            @NonNull LinearLayout layoutotp, @NonNull TextView loginErrorOTP) {
        this.rootView = rootView;
        this.btnCancelOTP = btnCancelOTP;
        this.btnKirimSMSOTP = btnKirimSMSOTP;
        this.btnKirimUlang = btnKirimUlang;
        this.btnKirimWAOTP = btnKirimWAOTP;
        this.btnLoginOTP = btnLoginOTP;
        this.inputotp = inputotp;
        this.keteranganatas = keteranganatas;
        this.keteranganbawah = keteranganbawah;
        this.layoutotp = layoutotp;
        this.loginErrorOTP = loginErrorOTP;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginValidasiOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginValidasiOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so inflate returns the root view itself and
        // parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.login_validasi_otp, parent, false);
        if (attachToParent) {
            // A request to attach with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginValidasiOtpBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID of the missing view.
        int id;
        missingId: {
            id = R.id.btnCancelOTP;
            Button btnCancelOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOTP == null) {
                break missingId;
            }

            id = R.id.btnKirimSMSOTP;
            Button btnKirimSMSOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnKirimSMSOTP == null) {
                break missingId;
            }

            id = R.id.btnKirimUlang;
            Button btnKirimUlang = ViewBindings.findChildViewById(rootView, id);
            if (btnKirimUlang == null) {
                break missingId;
            }

            id = R.id.btnKirimWAOTP;
            Button btnKirimWAOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnKirimWAOTP == null) {
                break missingId;
            }

            id = R.id.btnLoginOTP;
            Button btnLoginOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginOTP == null) {
                break missingId;
            }

            id = R.id.inputotp;
            EditText inputotp = ViewBindings.findChildViewById(rootView, id);
            if (inputotp == null) {
                break missingId;
            }

            id = R.id.keteranganatas;
            TextView keteranganatas = ViewBindings.findChildViewById(rootView, id);
            if (keteranganatas == null) {
                break missingId;
            }

            id = R.id.keteranganbawah;
            TextView keteranganbawah = ViewBindings.findChildViewById(rootView, id);
            if (keteranganbawah == null) {
                break missingId;
            }

            // The root fills layoutotp directly, since the child lookup would not return the root
            // itself; the cast fails with ClassCastException for a root that is not a
            // LinearLayout.
            LinearLayout layoutotp = (LinearLayout) rootView;

            // Looked up after the root cast, so if only this view is missing the error names
            // login_errorOTP.
            id = R.id.login_errorOTP;
            TextView loginErrorOTP = ViewBindings.findChildViewById(rootView, id);
            if (loginErrorOTP == null) {
                break missingId;
            }

            return new LoginValidasiOtpBinding((LinearLayout) rootView, btnCancelOTP,
                    btnKirimSMSOTP, btnKirimUlang, btnKirimWAOTP, btnLoginOTP, inputotp,
                    keteranganatas, keteranganbawah, layoutotp, loginErrorOTP);
        }
        // Resolves the numeric ID to a name like package:id/inputotp when the OTP field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, with the resource name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
