/*
 * Binds the trxdownline_row layout, which exposes no child views. Binding therefore only checks
 * and casts its LinearLayout root, and both inflate overloads end in bind.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasarix.otoreport.R;

public final class TrxdownlineRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TrxdownlineRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrxdownlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrxdownlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trxdownline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrxdownlineRowBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is just "rootView". A
    // non-null root of another type fails instead with a ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrxdownlineRowBinding((LinearLayout) rootView);
  }
}
