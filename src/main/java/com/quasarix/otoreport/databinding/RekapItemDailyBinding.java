/*
 * Wraps the rekap_item_daily layout, a LinearLayout root with two text views, for use as one row.
 * Both inflate overloads hand the root to bind, which looks up the two children in turn and throws
 * a NullPointerException naming the first missing id; otherwise it builds the binding.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class RekapItemDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemkeuntungan;

  @NonNull
  public final TextView itemtanggal;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private RekapItemDailyBinding(@NonNull LinearLayout rootView, @NonNull TextView itemkeuntungan,
      @NonNull TextView itemtanggal) {
    this.rootView = rootView;
    this.itemkeuntungan = itemkeuntungan;
    this.itemtanggal = itemtanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RekapItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RekapItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.rekap_item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RekapItemDailyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.itemkeuntungan;
      TextView itemkeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (itemkeuntungan == null) {
        break missingId;
      }

      id = R.id.itemtanggal;
      TextView itemtanggal = ViewBindings.findChildViewById(rootView, id);
      if (itemtanggal == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RekapItemDailyBinding((LinearLayout) rootView, itemkeuntungan, itemtanggal);
    }
    // Runs only after a lookup broke out, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
