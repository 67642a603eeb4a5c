/*
 * Binds the five text views of the listhistorytukarpoin_row layout and its RelativeLayout root to
 * final fields. The inflate overloads inflate the row detached, attach it only on request, and
 * delegate to bind. bind checks each id in turn and throws a NullPointerException naming the first
 * absent view. parentlist is the root cast to RelativeLayout, so it and getRoot() are the same
 * view.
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

public final class ListhistorytukarpoinRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jmlpoin;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView kodedata;

  @NonNull
  public final TextView kodehadiah;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView waktu;

  private ListhistorytukarpoinRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jmlpoin, @NonNull TextView keterangan, @NonNull TextView kodedata,
      @NonNull TextView kodehadiah, @NonNull RelativeLayout parentlist, @NonNull TextView waktu) {
    this.rootView = rootView;
    this.jmlpoin = jmlpoin;
    this.keterangan = keterangan;
    this.kodedata = kodedata;
    this.kodehadiah = kodehadiah;
    this.parentlist = parentlist;
    this.waktu = waktu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListhistorytukarpoinRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListhistorytukarpoinRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is always the layout's own root, which is what
    // bind requires.
    View root = inflater.inflate(R.layout.listhistorytukarpoin_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListhistorytukarpoinRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a lookup returns null, the break jumps past the constructor call with id naming the
    // failed view. A layout without kodedata reports kodedata even if waktu is missing too.
    missingId: {
      id = R.id.jmlpoin;
      TextView jmlpoin = ViewBindings.findChildViewById(rootView, id);
      if (jmlpoin == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.kodedata;
      TextView kodedata = ViewBindings.findChildViewById(rootView, id);
      if (kodedata == null) {
        break missingId;
      }

      id = R.id.kodehadiah;
      TextView kodehadiah = ViewBindings.findChildViewById(rootView, id);
      if (kodehadiah == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here rather than the
      // missing-view exception.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.waktu;
      TextView waktu = ViewBindings.findChildViewById(rootView, id);
      if (waktu == null) {
        break missingId;
      }

      return new ListhistorytukarpoinRowBinding((RelativeLayout) rootView, jmlpoin, keterangan,
          kodedata, kodehadiah, parentlist, waktu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
