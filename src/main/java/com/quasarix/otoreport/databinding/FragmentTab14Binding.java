/*
 * Binds the fragment_tab14 layout, a ScrollView root holding a TextView and a LinearLayout reached
 * by ID. Both inflate methods route through bind, which wraps any tree built from this layout and
 * fails on the first child it cannot find. dashboard and the value of getRoot() are the same view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class FragmentTab14Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews14;

  /**
   * Resolved by the shared name linearview; the same lookup appears for the other tab layouts, so
   * each layout must keep this ID.
   */
  @NonNull
  public final LinearLayout linearview;

  private FragmentTab14Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews14, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews14 = flashnews14;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab14Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so any root type other than ScrollView throws
      // ClassCastException here.
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews14;
      TextView flashnews14 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews14 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab14Binding((ScrollView) rootView, dashboard, flashnews14, linearview);
    }
    // id still holds the ID tried last, so the message names the first child found missing:
    // flashnews14 before linearview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
