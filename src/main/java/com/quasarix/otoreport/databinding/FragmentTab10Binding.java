/*
 * Binds the fragment_tab10 layout, a ScrollView root that contains a TextView and a LinearLayout
 * found by ID. inflate builds the view tree and passes its root to bind, and bind can also wrap a
 * tree inflated elsewhere. The root is exposed twice, through getRoot() and through dashboard,
 * which refer to the same object.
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

public final class FragmentTab10Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView dashboard;

  @NonNull
  public final TextView flashnews10;

  @NonNull
  public final LinearLayout linearview;

  private FragmentTab10Binding(@NonNull ScrollView rootView, @NonNull ScrollView dashboard,
      @NonNull TextView flashnews10, @NonNull LinearLayout linearview) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.flashnews10 = flashnews10;
    this.linearview = linearview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tab10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, so a root of any other type throws ClassCastException instead
      // of the missing-ID exception.
      ScrollView dashboard = (ScrollView) rootView;

      id = R.id.flashnews10;
      TextView flashnews10 = ViewBindings.findChildViewById(rootView, id);
      if (flashnews10 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      return new FragmentTab10Binding((ScrollView) rootView, dashboard, flashnews10, linearview);
    }
    // id still holds the ID tried last, so the message names flashnews10 when it is absent, or
    // linearview when only that one is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
