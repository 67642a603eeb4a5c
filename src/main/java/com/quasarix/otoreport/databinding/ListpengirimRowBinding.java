/*
 * Wraps one inflated listpengirim_row layout and exposes its LinearLayout root and two TextViews.
 * Either inflate overload feeds bind, which finds jenis and pengirim and throws naming whichever
 * is missing first.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class ListpengirimRowBinding implements ViewBinding {
  /**
   * Also passed as parentlist, so both fields reference one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jenis;

  @NonNull
  public final LinearLayout parentlist;

  @NonNull
  public final TextView pengirim;

  private ListpengirimRowBinding(@NonNull LinearLayout rootView, @NonNull TextView jenis,
      @NonNull LinearLayout parentlist, @NonNull TextView pengirim) {
    this.rootView = rootView;
    this.jenis = jenis;
    this.parentlist = parentlist;
    this.pengirim = pengirim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListpengirimRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListpengirimRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the row root for bind. Attaching is
    // done below when requested.
    View root = inflater.inflate(R.layout.listpengirim_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListpengirimRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.jenis;
      TextView jenis = ViewBindings.findChildViewById(rootView, id);
      if (jenis == null) {
        break missingId;
      }

      // parentlist is the root cast to LinearLayout. Any other root type throws ClassCastException
      // here, before pengirim is looked up.
      LinearLayout parentlist = (LinearLayout) rootView;

      id = R.id.pengirim;
      TextView pengirim = ViewBindings.findChildViewById(rootView, id);
      if (pengirim == null) {
        break missingId;
      }

      return new ListpengirimRowBinding((LinearLayout) rootView, jenis, parentlist, pengirim);
    }
    // Example: with jenis present and pengirim missing, id is R.id.pengirim and the message ends
    // with id/pengirim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
