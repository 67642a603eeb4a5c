/*
 * Holds typed references to the views of the fragment_tab8 layout. Both inflate overloads build
 * the view tree and pass it to bind, which checks every required child before constructing the
 * holder; bind also works on a tree inflated elsewhere.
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

public final class FragmentTab8Binding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Same object as rootView. The root is cast rather than looked up because a child lookup
   * searches only below the root.
   */
  public final ScrollView dashboard;

  public final TextView flashnews8;

  public final LinearLayout linearview;

  private FragmentTab8Binding(ScrollView rootView, ScrollView dashboard, TextView flashnews8,
      LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews8 = flashnews8;
    this.linearview = linearview;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so a null parent is only
    // valid when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_tab8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ScrollView dashboard = (ScrollView) rootView;

    // Assigned before each lookup so that after a break it names the view that was not found; if
    // linearview is absent, the message ends in id/linearview.
    int id;
    missingId: {
      id = R.id.flashnews8;
      TextView flashnews8 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews8 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab8Binding((ScrollView) rootView, dashboard, flashnews8, linearview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
