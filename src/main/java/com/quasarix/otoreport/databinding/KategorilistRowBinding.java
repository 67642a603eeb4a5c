/*
 * Maps the kategorilist_row layout to typed fields: two ImageViews, three TextViews, and the
 * RelativeLayout root, which is also exposed a second time as parentlist. bind resolves the five
 * child views by id in order and stops at the first one that is absent. It turns that id into a
 * resource name for the NullPointerException. Both inflate overloads end in bind, so a binding
 * exists only when every view was found.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class KategorilistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gambarprovider;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final ImageView imagebaru;

  @NonNull
  public final TextView keterangan;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView provider;

  private KategorilistRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gambarprovider, @NonNull TextView iddata, @NonNull ImageView imagebaru,
      @NonNull TextView keterangan, @NonNull RelativeLayout parentlist,
      @NonNull TextView provider) {
    this.rootView = rootView;
    this.gambarprovider = gambarprovider;
    this.iddata = iddata;
    this.imagebaru = imagebaru;
    this.keterangan = keterangan;
    this.parentlist = parentlist;
    this.provider = provider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KategorilistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KategorilistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kategorilist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KategorilistRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order gambarprovider, iddata, imagebaru, keterangan, provider. If
    // keterangan is missing, for example, the three views found before it are discarded and the
    // error names keterangan.
    missingId: {
      id = R.id.gambarprovider;
      ImageView gambarprovider = ViewBindings.findChildViewById(rootView, id);
      if (gambarprovider == null) {
        break missingId;
      }

      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.imagebaru;
      ImageView imagebaru = ViewBindings.findChildViewById(rootView, id);
      if (imagebaru == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // parentlist is the root itself, taken by cast with no lookup. It can never be the view
      // reported as missing, and id keeps R.id.keterangan here. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      return new KategorilistRowBinding((RelativeLayout) rootView, gambarprovider, iddata, imagebaru,
          keterangan, parentlist, provider);
    }
    // The message uses whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
