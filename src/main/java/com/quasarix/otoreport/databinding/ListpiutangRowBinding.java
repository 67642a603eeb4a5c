/*
 * Wraps one inflated listpiutang_row layout and exposes its RelativeLayout root and nine TextViews
 * as final fields. Both inflate overloads route through bind, which can also be called directly on
 * an existing view. bind checks the child ids one after another in a fixed order and reaches the
 * private constructor only when none is missing. Otherwise it throws, naming the first id it did
 * not find. The fields are fixed after construction.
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

public final class ListpiutangRowBinding implements ViewBinding {
  /**
   * getRoot returns this; parentlist receives the same reference from bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView harga;

  @NonNull
  public final TextView idtrx;

  @NonNull
  public final TextView keteranganpiutang;

  @NonNull
  public final TextView notujuan;

  @NonNull
  public final TextView notujuancp;

  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView piutang;

  @NonNull
  public final TextView statuspiutang;

  @NonNull
  public final TextView statustrx;

  @NonNull
  public final TextView waktu;

  /**
   * Reached only from bind, after all nine lookups returned a view, so no argument is null.
   */
  private ListpiutangRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView harga,
      @NonNull TextView idtrx, @NonNull TextView keteranganpiutang, @NonNull TextView notujuan,
      @NonNull TextView notujuancp, @NonNull RelativeLayout parentlist, @NonNull TextView piutang,
      @NonNull TextView statuspiutang, @NonNull TextView statustrx, @NonNull TextView waktu) {
    this.rootView = rootView;
    this.harga = harga;
    this.idtrx = idtrx;
    this.keteranganpiutang = keteranganpiutang;
    this.notujuan = notujuan;
    this.notujuancp = notujuancp;
    this.parentlist = parentlist;
    this.piutang = piutang;
    this.statuspiutang = statuspiutang;
    this.statustrx = statustrx;
    this.waktu = waktu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListpiutangRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListpiutangRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the call returns the row root that bind
    // expects. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.listpiutang_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListpiutangRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.harga;
      TextView harga = ViewBindings.findChildViewById(rootView, id);
      if (harga == null) {
        break missingId;
      }

      id = R.id.idtrx;
      TextView idtrx = ViewBindings.findChildViewById(rootView, id);
      if (idtrx == null) {
        break missingId;
      }

      id = R.id.keteranganpiutang;
      TextView keteranganpiutang = ViewBindings.findChildViewById(rootView, id);
      if (keteranganpiutang == null) {
        break missingId;
      }

      id = R.id.notujuan;
      TextView notujuan = ViewBindings.findChildViewById(rootView, id);
      if (notujuan == null) {
        break missingId;
      }

      id = R.id.notujuancp;
      TextView notujuancp = ViewBindings.findChildViewById(rootView, id);
      if (notujuancp == null) {
        break missingId;
      }

      // No lookup is done here because parentlist is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException at this step, before piutang, statuspiutang,
      // statustrx and waktu are reached.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.piutang;
      TextView piutang = ViewBindings.findChildViewById(rootView, id);
      if (piutang == null) {
        break missingId;
      }

      id = R.id.statuspiutang;
      TextView statuspiutang = ViewBindings.findChildViewById(rootView, id);
      if (statuspiutang == null) {
        break missingId;
      }

      id = R.id.statustrx;
      TextView statustrx = ViewBindings.findChildViewById(rootView, id);
      if (statustrx == null) {
        break missingId;
      }

      // waktu is the last check, so the lookup order decides which id is reported when several are
      // absent.
      id = R.id.waktu;
      TextView waktu = ViewBindings.findChildViewById(rootView, id);
      if (waktu == null) {
        break missingId;
      }

      return new ListpiutangRowBinding((RelativeLayout) rootView, harga, idtrx, keteranganpiutang,
          notujuan, notujuancp, parentlist, piutang, statuspiutang, statustrx, waktu);
    }
    // Example: if harga through notujuancp and piutang are found but statuspiutang is not, id
    // holds R.id.statuspiutang and the exception message ends with id/statuspiutang, even when
    // statustrx and waktu are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
