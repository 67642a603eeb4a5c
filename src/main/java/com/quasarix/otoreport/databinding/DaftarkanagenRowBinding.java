/*
 * Holds typed references to one row of R.layout.daftarkanagen_row, rooted at a RelativeLayout.
 * inflate inflates the row and hands it to bind, or bind wraps a row that was inflated elsewhere.
 * bind looks up five TextViews by ID and takes parentlist from the root itself. If any lookup
 * fails, it throws a NullPointerException naming the first missing ID.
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

public final class DaftarkanagenRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idinbox;

  /**
   * The same object as rootView; bind sets it by casting, not by an ID lookup.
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

  private DaftarkanagenRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView idinbox,
      @NonNull RelativeLayout parentlist, @NonNull TextView pengirim, @NonNull TextView pesan,
      @NonNull TextView status, @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.idinbox = idinbox;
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
  public static DaftarkanagenRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarkanagenRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, and a true value with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.daftarkanagen_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarkanagenRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.idinbox;
      TextView idinbox = ViewBindings.findChildViewById(rootView, id);
      if (idinbox == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast directly; a non-RelativeLayout root throws ClassCastException.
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

      // Reached only when all five TextView lookups succeed; rootView and parentlist refer to one
      // view.
      return new DaftarkanagenRowBinding((RelativeLayout) rootView, idinbox, parentlist, pengirim,
          pesan, status, tanggal);
    }
    // For example, if status is missing while idinbox, pengirim and pesan exist, id is R.id.status
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
