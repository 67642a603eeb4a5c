/*
 * Wraps R.layout.dashboard, whose root is a ScrollView, and looks up no child views. Both inflate
 * overloads end in bind, which checks the root for null and casts it. The dashboard field and
 * getRoot refer to the same object.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasarix.otoreport.R;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  private DashboardBinding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard) {
    this.rootView = rootView;
    this.dashboard = dashboard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // No ID lookup runs here that could fail first, so a null argument is rejected explicitly with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScrollView; this view is stored both as
    // dashboard and as the root.
    ScrollView dashboard = (ScrollView) rootView;

    return new DashboardBinding((ScrollView) rootView, dashboard);
  }
}
