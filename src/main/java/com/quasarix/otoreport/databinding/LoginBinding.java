/*
 * Wraps the login screen layout, whose root is a NestedScrollView, and keeps a direct reference to
 * its single required child, the linear layout with ID layoututama. Both inflate methods end in
 * bind, and callers may also pass an already inflated root straight to bind. If that child is
 * absent, bind throws a NullPointerException naming the ID.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout layoututama;

    private LoginBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoututama) {
        this.rootView = rootView;
        this.layoututama = layoututama;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout parameters.
        // Attaching happens below only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoututama;
            LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
            if (layoututama == null) {
                break missingId;
            }

            return new LoginBinding((NestedScrollView) rootView, layoututama);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
