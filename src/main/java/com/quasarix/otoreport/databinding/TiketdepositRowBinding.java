/*
 * Binds the tiketdeposit_row layout, whose root is a RelativeLayout, and exposes five TextViews
 * plus the root as parentlist. The inflate overloads inflate the layout and pass it to bind. bind
 * finds each TextView by id in order and throws on the first id it cannot find, so a returned
 * binding is always complete.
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

public final class TiketdepositRowBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind stores in parentlist.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView jumlah;

  @NonNull
  public final TextView nomortiket;

  /**
   * Set from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tanggal;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private TiketdepositRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView iddata,
      @NonNull TextView jumlah, @NonNull TextView nomortiket, @NonNull RelativeLayout parentlist,
      @NonNull TextView status, @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.iddata = iddata;
    this.jumlah = jumlah;
    this.nomortiket = nomortiket;
    this.parentlist = parentlist;
    this.status = status;
    this.tanggal = tanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiketdepositRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiketdepositRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when requested.
    View root = inflater.inflate(R.layout.tiketdeposit_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiketdepositRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Setting id before each lookup lets a break report the exact missing view. For example, if
      // jumlah is absent, the message names jumlah, not iddata.
      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.jumlah;
      TextView jumlah = ViewBindings.findChildViewById(rootView, id);
      if (jumlah == null) {
        break missingId;
      }

      id = R.id.nomortiket;
      TextView nomortiket = ViewBindings.findChildViewById(rootView, id);
      if (nomortiket == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root of another type throws a ClassCastException
      // after three lookups, and id still holds R.id.nomortiket.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      return new TiketdepositRowBinding((RelativeLayout) rootView, iddata, jumlah, nomortiket,
          parentlist, status, tanggal);
    }
    // Labels and locals have separate namespaces, so this String can share the label's name. The
    // resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
