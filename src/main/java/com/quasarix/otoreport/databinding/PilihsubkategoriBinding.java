/*
 * Gives typed access to the views of the pilihsubkategori layout. Both inflate overloads inflate
 * that layout and hand the root to bind. bind finds each required child by id and passes them to
 * the private constructor; the first child not found ends the search with a NullPointerException
 * naming its id. The root is held twice, as rootView and as layoutPriceList.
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

public final class PilihsubkategoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutPriceList;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView silakanpilih;

  private PilihsubkategoriBinding(@NonNull LinearLayout rootView,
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
  public static PilihsubkategoriBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilihsubkategoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pilihsubkategori, parent, false);
    // The inflater is always told not to attach, and the view is added here instead, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilihsubkategoriBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      LinearLayout layoutPriceList = (LinearLayout) rootView;

      // Setting id before each lookup means that after a break it still holds the id that failed.
      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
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

      return new PilihsubkategoriBinding((LinearLayout) rootView, layoutPriceList, layoututama,
          list, nodata, silakanpilih);
    }
    // Turns the numeric id into its resource name, ending in something like id/list, so the
    // message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
