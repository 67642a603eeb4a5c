/*
 * Wraps the fragment_tab11 layout: its ScrollView root and two children, a TextView and a
 * LinearLayout, each resolved once by ID. Both inflate overloads end in bind, which checks the
 * children in order and throws if one is absent, so a returned binding always has every field set.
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

public final class FragmentTab11Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as the private rootView, so scrolling or changing this view affects what
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews11;

  @NonNull
  public final LinearLayout linearview;

  private FragmentTab11Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews11, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews11 = flashnews11;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab11Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out of the block below it names the view
    // that was not found.
    int id;
    missingId: {
      // The root is not searched for by ID; a layout whose root is not a ScrollView fails on this
      // cast.
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews11;
      TextView flashnews11 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews11 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new FragmentTab11Binding((ScrollView) rootView, dashboard, flashnews11, linearview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
