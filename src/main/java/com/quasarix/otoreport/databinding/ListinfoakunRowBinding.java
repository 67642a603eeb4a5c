/*
 * Binds the three text views of the listinfoakun_row layout and its LinearLayout root. The inflate
 * overloads inflate the row detached, attach it only when attachToParent is set, and call bind.
 * bind finds each text view by id in order and throws a NullPointerException naming the first one
 * missing. parentlist is the root itself.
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

public final class ListinfoakunRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView infokanan;

  @NonNull
  public final TextView infokiri;

  /**
   * Same view as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout parentlist;

  private ListinfoakunRowBinding(@NonNull LinearLayout rootView, @NonNull TextView iddata,
      @NonNull TextView infokanan, @NonNull TextView infokiri, @NonNull LinearLayout parentlist) {
    this.rootView = rootView;
    this.iddata = iddata;
    this.infokanan = infokanan;
    this.infokiri = infokiri;
    this.parentlist = parentlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListinfoakunRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListinfoakunRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so bind receives the row's own root. Adding it to
    // parent is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listinfoakun_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListinfoakunRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.infokanan;
      TextView infokanan = ViewBindings.findChildViewById(rootView, id);
      if (infokanan == null) {
        break missingId;
      }

      id = R.id.infokiri;
      TextView infokiri = ViewBindings.findChildViewById(rootView, id);
      if (infokiri == null) {
        break missingId;
      }

      // Set only after all three lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout parentlist = (LinearLayout) rootView;

      return new ListinfoakunRowBinding((LinearLayout) rootView, iddata, infokanan, infokiri,
          parentlist);
    }
    // Reached only by a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
