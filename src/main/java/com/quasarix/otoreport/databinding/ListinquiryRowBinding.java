/*
 * Binds the views of the listinquiry_row layout: a plain View divider, three text views and a
 * LinearLayout parentlist, all found by id under a LinearLayout root. The inflate overloads
 * inflate the row detached, attach it only on request, and pass it to bind. bind checks each id in
 * order and throws a NullPointerException with the first missing view's resource name. parentlist
 * comes from an id lookup rather than from the root, so a layout without that id fails to bind.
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

public final class ListinquiryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView infokanan;

  @NonNull
  public final TextView infokiri;

  /**
   * Filled from an id lookup, so its absence aborts bind like any other view.
   */
  @NonNull
  public final LinearLayout parentlist;

  private ListinquiryRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView iddata, @NonNull TextView infokanan, @NonNull TextView infokiri,
      @NonNull LinearLayout parentlist) {
    this.rootView = rootView;
    this.divider = divider;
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
  public static ListinquiryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListinquiryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, which keeps root as the row's own view for bind.
    View root = inflater.inflate(R.layout.listinquiry_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListinquiryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // Checked last; if only parentlist is absent, the break happens here after four successful
      // lookups and its name is reported.
      id = R.id.parentlist;
      LinearLayout parentlist = ViewBindings.findChildViewById(rootView, id);
      if (parentlist == null) {
        break missingId;
      }

      return new ListinquiryRowBinding((LinearLayout) rootView, divider, iddata, infokanan,
          infokiri, parentlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
