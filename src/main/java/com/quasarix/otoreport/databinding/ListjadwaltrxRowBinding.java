/*
 * Wraps one inflated listjadwaltrx_row layout and exposes its RelativeLayout root and six
 * TextViews as final fields. Both inflate overloads end in bind. Callers that already hold an
 * inflated view can call bind directly. bind looks up the child ids in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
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

public final class ListjadwaltrxRowBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as parentlist, because bind passes the one root
   * reference for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idData;

  @NonNull
  public final TextView jenisjadwal;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView keterangan2;

  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView pesancp;

  @NonNull
  public final TextView waktujadwal;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the arguments is
   * null here.
   */
  private ListjadwaltrxRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView idData,
      @NonNull TextView jenisjadwal, @NonNull TextView keterangan, @NonNull TextView keterangan2,
      @NonNull RelativeLayout parentlist, @NonNull TextView pesancp,
      @NonNull TextView waktujadwal) {
    this.rootView = rootView;
    this.idData = idData;
    this.jenisjadwal = jenisjadwal;
    this.keterangan = keterangan;
    this.keterangan2 = keterangan2;
    this.parentlist = parentlist;
    this.pesancp = pesancp;
    this.waktujadwal = waktujadwal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListjadwaltrxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListjadwaltrxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root itself rather than
    // parent. When parent is given it still supplies the layout params, and attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.listjadwaltrx_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListjadwaltrxRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.idData;
      TextView idData = ViewBindings.findChildViewById(rootView, id);
      if (idData == null) {
        break missingId;
      }

      id = R.id.jenisjadwal;
      TextView jenisjadwal = ViewBindings.findChildViewById(rootView, id);
      if (jenisjadwal == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.keterangan2;
      TextView keterangan2 = ViewBindings.findChildViewById(rootView, id);
      if (keterangan2 == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the parentlist view. A root that is not
      // a RelativeLayout fails with ClassCastException at this step, before pesancp and
      // waktujadwal are checked.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.pesancp;
      TextView pesancp = ViewBindings.findChildViewById(rootView, id);
      if (pesancp == null) {
        break missingId;
      }

      id = R.id.waktujadwal;
      TextView waktujadwal = ViewBindings.findChildViewById(rootView, id);
      if (waktujadwal == null) {
        break missingId;
      }

      return new ListjadwaltrxRowBinding((RelativeLayout) rootView, idData, jenisjadwal, keterangan,
          keterangan2, parentlist, pesancp, waktujadwal);
    }
    // Example: if idData, jenisjadwal and keterangan are found but keterangan2 is not, id still
    // holds R.id.keterangan2, and the message ends with that resource's name, id/keterangan2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
