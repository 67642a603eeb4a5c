/*
 * Binds the pilih_produk_en layout, a LinearLayout root holding a ListView and a Spinner, to typed
 * fields. inflate creates the tree and bind checks for both children, throwing with the first
 * absent id. The root also fills layoutPriceList.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class PilihProdukEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout layoutPriceList;

  @NonNull
  public final ListView list;

  @NonNull
  public final Spinner operator;

  private PilihProdukEnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPriceList, @NonNull ListView list, @NonNull Spinner operator) {
    this.rootView = rootView;
    this.layoutPriceList = layoutPriceList;
    this.list = list;
    this.operator = operator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilihProdukEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilihProdukEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pilih_produk_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilihProdukEnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing children are checked.
      LinearLayout layoutPriceList = (LinearLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.operator;
      Spinner operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      return new PilihProdukEnBinding((LinearLayout) rootView, layoutPriceList, list, operator);
    }
    // For example, if list is present but operator is missing, id is R.id.operator and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
