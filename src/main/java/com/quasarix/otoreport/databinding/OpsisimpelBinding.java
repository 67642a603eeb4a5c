/*
 * Wraps the views of the opsisimpel layout in typed fields. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and throws if one is absent, so every field
 * of a built binding refers to a real view. The RelativeLayout root also serves as parentlist.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class OpsisimpelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView opsi;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final RelativeLayout parentlist;

  private OpsisimpelBinding(@NonNull RelativeLayout rootView, @NonNull TextView iddata,
      @NonNull TextView opsi, @NonNull RelativeLayout parentlist) {
    this.rootView = rootView;
    this.iddata = iddata;
    this.opsi = opsi;
    this.parentlist = parentlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpsisimpelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpsisimpelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.opsisimpel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpsisimpelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.opsi;
      TextView opsi = ViewBindings.findChildViewById(rootView, id);
      if (opsi == null) {
        break missingId;
      }

      // The cast runs only after both child lookups succeed, so a missing child is reported before
      // a wrong root type throws ClassCastException.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      return new OpsisimpelBinding((RelativeLayout) rootView, iddata, opsi, parentlist);
    }
    // Reached only through break. id still holds the failed lookup: if opsi is absent, id is
    // R.id.opsi and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
