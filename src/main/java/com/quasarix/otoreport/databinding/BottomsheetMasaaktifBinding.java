/*
 * Binds the bottomsheet_masaaktif layout to an object with a LinearLayout root, a Button, a
 * RadioGroup and six RadioButtons held in final fields. The inflate overloads create the view tree
 * and hand it to bind. bind finds each child by ID in the order the fields are declared and then
 * calls the private constructor. If any lookup fails, bind throws instead of returning, so a
 * binding it returns has every field set.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class BottomsheetMasaaktifBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTerapkan;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb4;

    @NonNull
    public final RadioButton rb5;

    @NonNull
    public final RadioButton rb6;

    /**
     * Only bind calls this, after all nine views have been obtained.
     */
    private BottomsheetMasaaktifBinding(@NonNull LinearLayout rootView, @NonNull Button btnTerapkan,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
            @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rb5,
            @NonNull RadioButton rb6) {
        this.rootView = rootView;
        this.btnTerapkan = btnTerapkan;
        this.radioGroup = radioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rb5 = rb5;
        this.rb6 = rb6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetMasaaktifBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetMasaaktifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the root itself;
        // attaching happens once, via addView, only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.bottomsheet_masaaktif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetMasaaktifBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and falls through to the exception,
        // carrying the ID of the first lookup that returned null.
        missingId: {
            id = R.id.btnTerapkan;
            Button btnTerapkan = ViewBindings.findChildViewById(rootView, id);
            if (btnTerapkan == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.rb4;
            RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
            if (rb4 == null) {
                break missingId;
            }

            id = R.id.rb5;
            RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
            if (rb5 == null) {
                break missingId;
            }

            id = R.id.rb6;
            RadioButton rb6 = ViewBindings.findChildViewById(rootView, id);
            if (rb6 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top view is another type makes
            // bind throw ClassCastException here.
            return new BottomsheetMasaaktifBinding((LinearLayout) rootView, btnTerapkan,
                    radioGroup, rb1, rb2, rb3, rb4, rb5, rb6);
        }
        // The numeric ID is turned into its resource name for the message, for example one ending
        // in id/btnTerapkan if the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
