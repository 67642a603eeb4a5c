/*
 * Binds the fragment_tab15 layout: its ScrollView root, kept as both rootView and dashboard, and
 * two children, a TextView and a LinearLayout, resolved by ID. inflate creates the tree and passes
 * its root to bind, which returns a complete binding or throws naming the first missing ID, so a
 * returned binding never holds null views.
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

public final class FragmentTab15Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up: bind assigns the cast root here, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews15;

  @NonNull
  public final LinearLayout linearview;

  private FragmentTab15Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews15, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews15 = flashnews15;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below attaches it only on request, and with a null
    // parent that request throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab15Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any type other than ScrollView fails on this cast rather than with the
      // missing-ID exception.
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews15;
      TextView flashnews15 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews15 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      // Runs only after both lookups returned non-null, so every field of the new binding is set.
      return new FragmentTab15Binding((ScrollView) rootView, dashboard, flashnews15, linearview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
