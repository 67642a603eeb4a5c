/*
 * Wraps the views of the transfersaldo_row layout in one object: inflate creates the layout and
 * hands its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The root also serves as parentlist, so the top
 * element of the layout must be a RelativeLayout.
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

public final class TransfersaldoRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iddata;

  /**
   * Same object as rootView; bind assigns it by casting the root itself rather than searching for
   * a child view.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView pengirim;

  @NonNull
  public final TextView pesan;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tanggal;

  private TransfersaldoRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView iddata,
      @NonNull RelativeLayout parentlist, @NonNull TextView pengirim, @NonNull TextView pesan,
      @NonNull TextView status, @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.iddata = iddata;
    this.parentlist = parentlist;
    this.pengirim = pengirim;
    this.pesan = pesan;
    this.status = status;
    this.tanggal = tanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfersaldoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfersaldoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the new root.
    // The root is then added by hand, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.transfersaldo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersaldoRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id. This skips
    // the return and reaches the throw below.
    missingId: {
      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.pengirim;
      TextView pengirim = ViewBindings.findChildViewById(rootView, id);
      if (pengirim == null) {
        break missingId;
      }

      id = R.id.pesan;
      TextView pesan = ViewBindings.findChildViewById(rootView, id);
      if (pesan == null) {
        break missingId;
      }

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

      return new TransfersaldoRowBinding((RelativeLayout) rootView, iddata, parentlist, pengirim,
          pesan, status, tanggal);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // pesan view gives a message ending in the full name of the pesan id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
