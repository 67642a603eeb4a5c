/*
 * Wraps the psts_tab layout, whose root is a single TextView. bind takes that root as both
 * rootView and pstsTabTitle without any child lookup, so unlike the bindings with children it
 * never reports a missing id.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasarix.otoreport.R;

public final class PstsTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pstsTabTitle;

  /**
   * Both arguments are the same view when called from bind.
   */
  private PstsTabBinding(@NonNull TextView rootView, @NonNull TextView pstsTabTitle) {
    this.rootView = rootView;
    this.pstsTabTitle = pstsTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PstsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PstsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.psts_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PstsTabBinding bind(@NonNull View rootView) {
    // The only check made: a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    TextView pstsTabTitle = (TextView) rootView;

    return new PstsTabBinding((TextView) rootView, pstsTabTitle);
  }
}
