/*
 * Binds a login layout with a ScrollView root: a login button, two text entry fields, an error
 * label, a logo, a terms checkbox with its text, and the containing linear layout. Unlike the
 * bindings whose root is a LinearLayout, here layoutlogin is a real child found by ID, not the
 * root. Inflation runs through the inflate methods into bind, which throws NullPointerException
 * naming the first required ID it cannot find.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class LogintanpadaftarBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final LinearLayout layoutlogin;

    @NonNull
    public final TextView loginError;

    @NonNull
    public final EditText loginHP;

    @NonNull
    public final EditText loginMem;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final CheckBox syaratketentuan;

    @NonNull
    public final TextView txtsyaratketentuan;

    /**
     * Reached only from bind, once all eight children are known to be non-null.
     */
    private LogintanpadaftarBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
            @NonNull LinearLayout layoutlogin, @NonNull TextView loginError,
            @NonNull EditText loginHP, @NonNull EditText loginMem, @NonNull ImageView logo,
            @NonNull CheckBox syaratketentuan, @NonNull TextView txtsyaratketentuan) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.layoutlogin = layoutlogin;
        this.loginError = loginError;
        this.loginHP = loginHP;
        this.loginMem = loginMem;
        this.logo = logo;
        this.syaratketentuan = syaratketentuan;
        this.txtsyaratketentuan = txtsyaratketentuan;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LogintanpadaftarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogintanpadaftarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the ScrollView itself, which is what bind expects;
        // with attach true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.logintanpadaftar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogintanpadaftarBinding bind(@NonNull View rootView) {
        // Set before every lookup so the error path reports the ID that failed.
        int id;
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // Searched among the root's descendants; the ScrollView root itself is never matched
            // here.
            id = R.id.layoutlogin;
            LinearLayout layoutlogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutlogin == null) {
                break missingId;
            }

            // The ID login_error fills the field loginError.
            id = R.id.login_error;
            TextView loginError = ViewBindings.findChildViewById(rootView, id);
            if (loginError == null) {
                break missingId;
            }

            id = R.id.loginHP;
            EditText loginHP = ViewBindings.findChildViewById(rootView, id);
            if (loginHP == null) {
                break missingId;
            }

            id = R.id.loginMem;
            EditText loginMem = ViewBindings.findChildViewById(rootView, id);
            if (loginMem == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.syaratketentuan;
            CheckBox syaratketentuan = ViewBindings.findChildViewById(rootView, id);
            if (syaratketentuan == null) {
                break missingId;
            }

            id = R.id.txtsyaratketentuan;
            TextView txtsyaratketentuan = ViewBindings.findChildViewById(rootView, id);
            if (txtsyaratketentuan == null) {
                break missingId;
            }

            // The cast to ScrollView throws ClassCastException if bind was handed a root of
            // another type, even when every child was found.
            return new LogintanpadaftarBinding((ScrollView) rootView, btnLogin, layoutlogin,
                    loginError, loginHP, loginMem, logo, syaratketentuan, txtsyaratketentuan);
        }
        // Turns the failed ID into its resource name, for example one ending in id/syaratketentuan
        // if the checkbox is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
