/*
 * Holds typed references to the views of the tombolopsicek layout: a LinearLayout root and five
 * TextViews. Both inflate overloads inflate that layout and pass the root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every one is found. Callers
 * either inflate a fresh tree or bind an existing view, then use the public final fields and
 * getRoot.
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

public final class TombolopsicekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView harga;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView keterangan2;

  @NonNull
  public final TextView kodeproduk;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentlist;

  private TombolopsicekBinding(@NonNull LinearLayout rootView, @NonNull TextView harga,
      @NonNull TextView iddata, @NonNull TextView keterangan, @NonNull TextView keterangan2,
      @NonNull TextView kodeproduk, @NonNull LinearLayout parentlist) {
    this.rootView = rootView;
    this.harga = harga;
    this.iddata = iddata;
    this.keterangan = keterangan;
    this.keterangan2 = keterangan2;
    this.kodeproduk = kodeproduk;
    this.parentlist = parentlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TombolopsicekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so the parent only supplies layout parameters, then adds
   * the view by hand when asked. A null parent with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static TombolopsicekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tombolopsicek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TombolopsicekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view not found.
    // If harga exists but iddata does not, the message ends with the resource name of iddata.
    missingId: {
      id = R.id.harga;
      TextView harga = ViewBindings.findChildViewById(rootView, id);
      if (harga == null) {
        break missingId;
      }

      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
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

      id = R.id.kodeproduk;
      TextView kodeproduk = ViewBindings.findChildViewById(rootView, id);
      if (kodeproduk == null) {
        break missingId;
      }

      // The cast has no check, so a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout parentlist = (LinearLayout) rootView;

      return new TombolopsicekBinding((LinearLayout) rootView, harga, iddata, keterangan,
          keterangan2, kodeproduk, parentlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
