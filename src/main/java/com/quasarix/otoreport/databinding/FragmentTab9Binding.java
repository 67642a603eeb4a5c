/*
 * Gives typed access to the views of the fragment_tab9 layout. Each inflate overload creates the
 * tree and delegates to bind, which confirms that flashnews9 and linearview exist and only then
 * builds the holder, whose final fields never change after construction.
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

public final class FragmentTab9Binding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Refers to the root itself, taken by a cast since ID lookups start at the root's children; the
   * root must be a ScrollView.
   */
  public final ScrollView dashboard;

  public final TextView flashnews9;

  public final LinearLayout linearview;

  private FragmentTab9Binding(ScrollView rootView, ScrollView dashboard, TextView flashnews9,
      LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews9 = flashnews9;
    this.linearview = linearview;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation and attaching is a separate
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab9Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ScrollView dashboard = (ScrollView) rootView;

    // Tracks the ID being searched for; on a break it still holds the first one missing, e.g.
    // R.id.flashnews9 if that view is absent, even when linearview is present.
    int id;
    missingId: {
      id = R.id.flashnews9;
      TextView flashnews9 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews9 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab9Binding((ScrollView) rootView, dashboard, flashnews9, linearview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
