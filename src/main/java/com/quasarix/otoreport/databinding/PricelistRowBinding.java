/*
 * Gives typed access to the twenty public view fields of one pricelist_row layout, whose root is a
 * RelativeLayout. inflate inflates that layout and passes the root to bind. bind looks up nineteen
 * children by id in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it, and otherwise hands all of them to the private constructor. The
 * root is exposed twice, through getRoot and as parentlist, so changes through either reach the
 * same view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class PricelistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cekbayar;

  @NonNull
  public final TextView enduser;

  @NonNull
  public final TextView harga;

  @NonNull
  public final TextView hargamarkup;

  @NonNull
  public final TextView iddata;

  /**
   * imagepromo and imgfavorit are the only ImageView fields; apart from the four layout fields the
   * rest are TextViews.
   */
  @NonNull
  public final ImageView imagepromo;

  @NonNull
  public final ImageView imgfavorit;

  @NonNull
  public final TextView infohargajual;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView keterangan2;

  @NonNull
  public final TextView kodeproduk;

  @NonNull
  public final LinearLayout layout1;

  /**
   * layoutitem and layoutoperator are found by id among the root's descendants, unlike parentlist.
   */
  @NonNull
  public final RelativeLayout layoutitem;

  @NonNull
  public final RelativeLayout layoutoperator;

  @NonNull
  public final TextView operator;

  /**
   * Same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView poin;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textinfo;

  /**
   * Private: only bind calls it, after every lookup has returned non-null, so the NonNull marks
   * hold for each instance built here.
   */
  private PricelistRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cekbayar,
      @NonNull TextView enduser, @NonNull TextView harga, @NonNull TextView hargamarkup,
      @NonNull TextView iddata, @NonNull ImageView imagepromo, @NonNull ImageView imgfavorit,
      @NonNull TextView infohargajual, @NonNull TextView keterangan, @NonNull TextView keterangan2,
      @NonNull TextView kodeproduk, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layoutitem, @NonNull RelativeLayout layoutoperator,
      @NonNull TextView operator, @NonNull RelativeLayout parentlist, @NonNull TextView poin,
      @NonNull TextView qty, @NonNull TextView status, @NonNull TextView textinfo) {
    this.rootView = rootView;
    this.cekbayar = cekbayar;
    this.enduser = enduser;
    this.harga = harga;
    this.hargamarkup = hargamarkup;
    this.iddata = iddata;
    this.imagepromo = imagepromo;
    this.imgfavorit = imgfavorit;
    this.infohargajual = infohargajual;
    this.keterangan = keterangan;
    this.keterangan2 = keterangan2;
    this.kodeproduk = kodeproduk;
    this.layout1 = layout1;
    this.layoutitem = layoutitem;
    this.layoutoperator = layoutoperator;
    this.operator = operator;
    this.parentlist = parentlist;
    this.poin = poin;
    this.qty = qty;
    this.status = status;
    this.textinfo = textinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricelistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricelistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself rather than parent, which is what
    // bind must receive; attaching is then done by hand.
    View root = inflater.inflate(R.layout.pricelist_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // A missing view is reported only after the row has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PricelistRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null decides which id the
      // exception names; a row lacking both harga and status reports harga.
      id = R.id.cekbayar;
      TextView cekbayar = ViewBindings.findChildViewById(rootView, id);
      if (cekbayar == null) {
        break missingId;
      }

      id = R.id.enduser;
      TextView enduser = ViewBindings.findChildViewById(rootView, id);
      if (enduser == null) {
        break missingId;
      }

      id = R.id.harga;
      TextView harga = ViewBindings.findChildViewById(rootView, id);
      if (harga == null) {
        break missingId;
      }

      id = R.id.hargamarkup;
      TextView hargamarkup = ViewBindings.findChildViewById(rootView, id);
      if (hargamarkup == null) {
        break missingId;
      }

      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.imagepromo;
      ImageView imagepromo = ViewBindings.findChildViewById(rootView, id);
      if (imagepromo == null) {
        break missingId;
      }

      id = R.id.imgfavorit;
      ImageView imgfavorit = ViewBindings.findChildViewById(rootView, id);
      if (imgfavorit == null) {
        break missingId;
      }

      id = R.id.infohargajual;
      TextView infohargajual = ViewBindings.findChildViewById(rootView, id);
      if (infohargajual == null) {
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

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layoutitem;
      RelativeLayout layoutitem = ViewBindings.findChildViewById(rootView, id);
      if (layoutitem == null) {
        break missingId;
      }

      id = R.id.layoutoperator;
      RelativeLayout layoutoperator = ViewBindings.findChildViewById(rootView, id);
      if (layoutoperator == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      // The cast sits between the operator and poin lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once the first fifteen lookups have
      // succeeded; a view missing earlier still gives the NullPointerException.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.poin;
      TextView poin = ViewBindings.findChildViewById(rootView, id);
      if (poin == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textinfo;
      TextView textinfo = ViewBindings.findChildViewById(rootView, id);
      if (textinfo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView is cast again for the root
      // field.
      return new PricelistRowBinding((RelativeLayout) rootView, cekbayar, enduser, harga,
          hargamarkup, iddata, imagepromo, imgfavorit, infohargajual, keterangan, keterangan2,
          kodeproduk, layout1, layoutitem, layoutoperator, operator, parentlist, poin, qty, status,
          textinfo);
    }
    // getResourceName maps the saved id back to its name, ending in something like id/qty, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
