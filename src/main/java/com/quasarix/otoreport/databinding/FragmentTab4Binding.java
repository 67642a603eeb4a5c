/*
 * Wraps the fragment_tab4 layout in a binding whose public final fields hold the ScrollView root
 * as dashboard, the flashnews4 text view and the linearview layout. inflate reads the layout
 * resource and passes its root to bind. bind fills the fields or, when either child id is absent,
 * throws a NullPointerException naming the first one not found.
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

public final class FragmentTab4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews4;

  @NonNull
  public final LinearLayout linearview;

  private FragmentTab4Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews4, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews4 = flashnews4;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root rather than parent.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab4Binding bind(@NonNull View rootView) {
    // Cast first, before any lookup, because the root is the dashboard field; a root of another
    // class throws ClassCastException.
    ScrollView dashboard = (ScrollView) rootView;

    int id;
    missingId: {
      id = R.id.flashnews4;
      TextView flashnews4 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews4 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab4Binding((ScrollView) rootView, dashboard, flashnews4, linearview);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName expands it
    // to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
