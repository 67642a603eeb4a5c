/*
 * Wraps one inflated listkomplain_row layout and exposes its RelativeLayout root plus seven
 * TextViews as final fields. Control runs from either inflate overload into bind, or straight into
 * bind for a view inflated elsewhere. bind finds each child id in turn and calls the private
 * constructor only once all are present. The fields are fixed from then on.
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

public final class ListkomplainRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same reference as parentlist, so the two fields always
   * point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belumdibaca;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView idtiketcp;

  @NonNull
  public final TextView isipesan;

  @NonNull
  public final TextView judul;

  @NonNull
  public final TextView notiket;

  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView waktu;

  /**
   * Reached only from bind after every lookup succeeded, so all arguments are non-null.
   */
  private ListkomplainRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView belumdibaca,
      @NonNull TextView iddata, @NonNull TextView idtiketcp, @NonNull TextView isipesan,
      @NonNull TextView judul, @NonNull TextView notiket, @NonNull RelativeLayout parentlist,
      @NonNull TextView waktu) {
    this.rootView = rootView;
    this.belumdibaca = belumdibaca;
    this.iddata = iddata;
    this.idtiketcp = idtiketcp;
    this.isipesan = isipesan;
    this.judul = judul;
    this.notiket = notiket;
    this.parentlist = parentlist;
    this.waktu = waktu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListkomplainRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListkomplainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the row root, which bind
    // needs. parent, when non-null, only provides layout params.
    View root = inflater.inflate(R.layout.listkomplain_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListkomplainRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.belumdibaca;
      TextView belumdibaca = ViewBindings.findChildViewById(rootView, id);
      if (belumdibaca == null) {
        break missingId;
      }

      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.idtiketcp;
      TextView idtiketcp = ViewBindings.findChildViewById(rootView, id);
      if (idtiketcp == null) {
        break missingId;
      }

      id = R.id.isipesan;
      TextView isipesan = ViewBindings.findChildViewById(rootView, id);
      if (isipesan == null) {
        break missingId;
      }

      id = R.id.judul;
      TextView judul = ViewBindings.findChildViewById(rootView, id);
      if (judul == null) {
        break missingId;
      }

      id = R.id.notiket;
      TextView notiket = ViewBindings.findChildViewById(rootView, id);
      if (notiket == null) {
        break missingId;
      }

      // The root doubles as parentlist. If it is not a RelativeLayout, a ClassCastException is
      // thrown here, before waktu is looked up.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.waktu;
      TextView waktu = ViewBindings.findChildViewById(rootView, id);
      if (waktu == null) {
        break missingId;
      }

      return new ListkomplainRowBinding((RelativeLayout) rootView, belumdibaca, iddata, idtiketcp,
          isipesan, judul, notiket, parentlist, waktu);
    }
    // Example: if the first five lookups succeed and notiket is absent, id is R.id.notiket when
    // the block is left, so the exception text ends with id/notiket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
