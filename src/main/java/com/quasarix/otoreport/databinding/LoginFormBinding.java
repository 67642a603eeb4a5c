/*
 * Binds the login form layout to typed references for its buttons, text inputs, labels, logo,
 * terms checkbox and containers, so callers reach each view through a final field instead of
 * repeated lookups. Both inflate methods funnel into bind, which is also the entry point for a
 * root inflated elsewhere. bind looks up each required child by ID in a fixed order and stops at
 * the first one not found, reporting that ID through a NullPointerException. The root must be a
 * LinearLayout, and it doubles as the layoutlogin field.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBantuan;

    @NonNull
    public final TextView btnDaftar;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextView btnLupaKodeAgen;

    @NonNull
    public final LinearLayout hubungikami;

    @NonNull
    public final TextInputLayout inputidagen;

    @NonNull
    public final TextInputLayout inputnohp;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it always equals
     * getRoot().
     */
    @NonNull
    public final LinearLayout layoutlogin;

    @NonNull
    public final LinearLayout linearlogo;

    /**
     * Bound from the view with ID login_error; the field name differs from the ID, which matters
     * when searching the layout.
     */
    @NonNull
    public final TextView loginError;

    @NonNull
    public final TextInputEditText loginHP;

    @NonNull
    public final TextInputEditText loginMem;

    @NonNull
    public final TextView loginjudul;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView perlubantuan;

    @NonNull
    public final CheckBox syaratketentuan;

    @NonNull
    public final TextView txtsyaratketentuan;

    @NonNull
    public final LinearLayout viewsyarat;

    /**
     * Only bind calls this, after every view has been found, so all fields are non-null once an
     * instance exists.
     */
    private LoginFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnBantuan,
            @NonNull TextView btnDaftar, @NonNull Button btnLogin,
            @NonNull TextView btnLupaKodeAgen, @NonNull LinearLayout hubungikami,
            @NonNull TextInputLayout inputidagen, @NonNull TextInputLayout inputnohp,
            @NonNull LinearLayout layoutlogin, @NonNull LinearLayout linearlogo,
            @NonNull TextView loginError, @NonNull TextInputEditText loginHP,
            @NonNull TextInputEditText loginMem, @NonNull TextView loginjudul,
            @NonNull ImageView logo, @NonNull TextView perlubantuan, @NonNull CheckBox syaratketentuan,
            @NonNull TextView txtsyaratketentuan, @NonNull LinearLayout viewsyarat) {
        this.rootView = rootView;
        this.btnBantuan = btnBantuan;
        this.btnDaftar = btnDaftar;
        this.btnLogin = btnLogin;
        this.btnLupaKodeAgen = btnLupaKodeAgen;
        this.hubungikami = hubungikami;
        this.inputidagen = inputidagen;
        this.inputnohp = inputnohp;
        this.layoutlogin = layoutlogin;
        this.linearlogo = linearlogo;
        this.loginError = loginError;
        this.loginHP = loginHP;
        this.loginMem = loginMem;
        this.loginjudul = loginjudul;
        this.logo = logo;
        this.perlubantuan = perlubantuan;
        this.syaratketentuan = syaratketentuan;
        this.txtsyaratketentuan = txtsyaratketentuan;
        this.viewsyarat = viewsyarat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, which is what
        // bind needs, while a non-null parent still supplies layout parameters; attaching is
        // handled just below.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            // Reached only when attaching was asked for; a null parent here throws
            // NullPointerException, so attachToParent true requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a break it still names the view
        // that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path; the block cannot
        // complete normally because it ends in a return.
        missingId: {
            id = R.id.btnBantuan;
            // The lookup searches the root's descendants. A view with this ID but of another type
            // fails the assignment's cast with ClassCastException rather than producing the
            // missing-view error.
            Button btnBantuan = ViewBindings.findChildViewById(rootView, id);
            if (btnBantuan == null) {
                break missingId;
            }

            id = R.id.btnDaftar;
            TextView btnDaftar = ViewBindings.findChildViewById(rootView, id);
            if (btnDaftar == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLupaKodeAgen;
            TextView btnLupaKodeAgen = ViewBindings.findChildViewById(rootView, id);
            if (btnLupaKodeAgen == null) {
                break missingId;
            }

            id = R.id.hubungikami;
            LinearLayout hubungikami = ViewBindings.findChildViewById(rootView, id);
            if (hubungikami == null) {
                break missingId;
            }

            id = R.id.inputidagen;
            TextInputLayout inputidagen = ViewBindings.findChildViewById(rootView, id);
            if (inputidagen == null) {
                break missingId;
            }

            id = R.id.inputnohp;
            TextInputLayout inputnohp = ViewBindings.findChildViewById(rootView, id);
            if (inputnohp == null) {
                break missingId;
            }

            // The root is used directly, and id is left unchanged, since the lookup helper
            // searches only the root's children and would not find the root's own ID.
            LinearLayout layoutlogin = (LinearLayout) rootView;

            id = R.id.linearlogo;
            LinearLayout linearlogo = ViewBindings.findChildViewById(rootView, id);
            if (linearlogo == null) {
                break missingId;
            }

            id = R.id.login_error;
            TextView loginError = ViewBindings.findChildViewById(rootView, id);
            if (loginError == null) {
                break missingId;
            }

            id = R.id.loginHP;
            TextInputEditText loginHP = ViewBindings.findChildViewById(rootView, id);
            if (loginHP == null) {
                break missingId;
            }

            id = R.id.loginMem;
            TextInputEditText loginMem = ViewBindings.findChildViewById(rootView, id);
            if (loginMem == null) {
                break missingId;
            }

            id = R.id.loginjudul;
            TextView loginjudul = ViewBindings.findChildViewById(rootView, id);
            if (loginjudul == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.perlubantuan;
            TextView perlubantuan = ViewBindings.findChildViewById(rootView, id);
            if (perlubantuan == null) {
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

            id = R.id.viewsyarat;
            LinearLayout viewsyarat = ViewBindings.findChildViewById(rootView, id);
            if (viewsyarat == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for rootView, so a
            // root that is not a LinearLayout would already have failed at the layoutlogin cast.
            return new LoginFormBinding((LinearLayout) rootView, btnBantuan, btnDaftar, btnLogin,
                    btnLupaKodeAgen, hubungikami, inputidagen, inputnohp, layoutlogin, linearlogo,
                    loginError, loginHP, loginMem, loginjudul, logo, perlubantuan, syaratketentuan,
                    txtsyaratketentuan, viewsyarat);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/name, for a readable message; a missing btnDaftar yields a name ending in
        // id/btnDaftar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
