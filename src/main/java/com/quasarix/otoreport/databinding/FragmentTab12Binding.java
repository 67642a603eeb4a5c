/*
 * Binds the fragment_tab12 layout, whose ScrollView root is kept both as rootView and as
 * dashboard, plus a TextView and a LinearLayout located by ID. Callers either inflate through the
 * static methods, which hand the new root to bind, or call bind on an existing tree; a missing
 * child stops bind with an exception naming its ID.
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

public final class FragmentTab12Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews12;

  @NonNull
  public final LinearLayout linearview;

  /**
   * Private so that bind is the only source of instances, which means every argument has passed a
   * non-null check or is the cast root.
   */
  private FragmentTab12Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews12, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews12 = flashnews12;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever the caller asked, so parent only supplies layout parameters and
    // attaching is done separately by addView; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tab12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by cast, not lookup, so a root that is not a ScrollView throws
      // ClassCastException.
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews12;
      TextView flashnews12 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews12 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab12Binding((ScrollView) rootView, dashboard, flashnews12, linearview);
    }
    // Resolves the ID left from the failed lookup to its resource name, so a missing linearview,
    // for example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
