/*
 * Wraps one inflated listmutasi_row layout and exposes its RelativeLayout root and six TextViews
 * as final fields. Each inflate overload hands its result to bind. bind resolves the child ids in
 * declaration order and constructs the binding only if none is missing, throwing with the first
 * missing id's resource name otherwise.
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

public final class ListmutasiRowBinding implements ViewBinding {
  /**
   * Same object as parentlist; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idmutasi;

  @NonNull
  public final TextView jumlah;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final TextView statuspiutang;

  @NonNull
  public final TextView tanggal;

  /**
   * Called only by bind with views that were all found, so no argument is null.
   */
  private ListmutasiRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView idmutasi,
      @NonNull TextView jumlah, @NonNull TextView keterangan, @NonNull RelativeLayout parentlist,
      @NonNull TextView saldo, @NonNull TextView statuspiutang, @NonNull TextView tanggal) {
    this.rootView = rootView;
    this.idmutasi = idmutasi;
    this.jumlah = jumlah;
    this.keterangan = keterangan;
    this.parentlist = parentlist;
    this.saldo = saldo;
    this.statuspiutang = statuspiutang;
    this.tanggal = tanggal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListmutasiRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListmutasiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflater returns the row root.
    // That root is what bind must receive, and it is attached manually below.
    View root = inflater.inflate(R.layout.listmutasi_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListmutasiRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.idmutasi;
      TextView idmutasi = ViewBindings.findChildViewById(rootView, id);
      if (idmutasi == null) {
        break missingId;
      }

      id = R.id.jumlah;
      TextView jumlah = ViewBindings.findChildViewById(rootView, id);
      if (jumlah == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // The root itself is parentlist, so nothing is looked up here. A non-RelativeLayout root
      // throws ClassCastException before saldo, statuspiutang and tanggal are checked.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.statuspiutang;
      TextView statuspiutang = ViewBindings.findChildViewById(rootView, id);
      if (statuspiutang == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      return new ListmutasiRowBinding((RelativeLayout) rootView, idmutasi, jumlah, keterangan,
          parentlist, saldo, statuspiutang, tanggal);
    }
    // Example: with idmutasi and jumlah present but keterangan missing, id holds R.id.keterangan
    // and the message ends with id/keterangan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
