/*
 * Holds the views of the bottomsheetfilter layout: a LinearLayout root, a TabLayout and a
 * ViewPager2. The inflate overloads build the tree and pass it to bind, which finds the two
 * children by ID and builds the binding only if both exist, throwing otherwise.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quasarix.otoreport.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomsheetfilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private BottomsheetfilterBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetfilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetfilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams from that parent;
        // addView then attaches it only when asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottomsheetfilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetfilterBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so after a break it names the missing view;
        // tabLayout is checked first, so if both are absent only tabLayout is reported.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, else a ClassCastException is thrown.
            return new BottomsheetfilterBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
