/*
 * Binds the pilihkategori layout, a LinearLayout root holding a nested layututama, a ListView and
 * two TextViews, to typed fields. inflate creates the tree and bind checks the four children in a
 * fixed order, throwing with the name of the first one that is missing. The root is also stored as
 * layoutPriceList, so getRoot and that field return the same view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class PilihkategoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPriceList;

  /**
   * Unlike layoutPriceList, this is a child found by id, so it must lie below the root rather than
   * be the root.
   */
  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView silakanpilih;

  private PilihkategoriBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPriceList, @NonNull LinearLayout layoututama,
      @NonNull ListView list, @NonNull TextView nodata, @NonNull TextView silakanpilih) {
    this.rootView = rootView;
    this.layoutPriceList = layoutPriceList;
    this.layoututama = layoututama;
    this.list = list;
    this.nodata = nodata;
    this.silakanpilih = silakanpilih;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilihkategoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilihkategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pilihkategori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilihkategoriBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before
      // missing children are reported.
      LinearLayout layoutPriceList = (LinearLayout) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      // Looked up from rootView, not from layututama, so the list may sit anywhere under the root.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.silakanpilih;
      TextView silakanpilih = ViewBindings.findChildViewById(rootView, id);
      if (silakanpilih == null) {
        break missingId;
      }

      return new PilihkategoriBinding((LinearLayout) rootView, layoutPriceList, layoututama, list,
          nodata, silakanpilih);
    }
    // For example, if nodata is missing, id is R.id.nodata and silakanpilih is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
