/*
 * Provides typed access to the fragment_tab13 layout: a ScrollView root, exposed as both getRoot()
 * and dashboard, with a TextView and a LinearLayout found by ID. inflate hands the new tree to
 * bind, and bind checks flashnews13 first, then linearview, throwing for the first one it cannot
 * find.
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

public final class FragmentTab13Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  /**
   * Found under the ID of the same name anywhere beneath the root, not only among its direct
   * children.
   */
  @NonNull
  public final TextView flashnews13;

  @NonNull
  public final LinearLayout linearview;

  private FragmentTab13Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews13, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews13 = flashnews13;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached and attached afterwards only when requested; with
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab13Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, while success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews13;
      TextView flashnews13 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews13 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      // Built only when both children were found; rootView and dashboard receive the same
      // ScrollView.
      return new FragmentTab13Binding((ScrollView) rootView, dashboard, flashnews13, linearview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
