/*
 * Wraps a row layout whose root is a RelativeLayout and exposes its children as final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.subkategorilist_row and pass it to bind, the only path that creates an instance. bind
 * can also be called directly on a tree inflated elsewhere. Lookups run in a fixed order and stop
 * at the first id not found, so a binding either holds every view or is never created.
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

public final class SubkategorilistRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the root for both this field and parentlist, so the two
   * always refer to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView catatan;

  @NonNull
  public final ImageView gambarprovider;

  @NonNull
  public final TextView haschild;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final ImageView imagebaru;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final LinearLayout layoutgambar;

  @NonNull
  public final TextView nama;

  /**
   * Not found by id. It holds the root itself, so changes made through it, such as a click
   * listener, apply to the whole row.
   */
  @NonNull
  public final RelativeLayout parentlist;

  private SubkategorilistRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView catatan,
      @NonNull ImageView gambarprovider, @NonNull TextView haschild, @NonNull TextView iddata,
      @NonNull ImageView imagebaru, @NonNull TextView keterangan,
      @NonNull LinearLayout layoutgambar, @NonNull TextView nama,
      @NonNull RelativeLayout parentlist) {
    this.rootView = rootView;
    this.catatan = catatan;
    this.gambarprovider = gambarprovider;
    this.haschild = haschild;
    this.iddata = iddata;
    this.imagebaru = imagebaru;
    this.keterangan = keterangan;
    this.layoutgambar = layoutgambar;
    this.nama = nama;
    this.parentlist = parentlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubkategorilistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubkategorilistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit that
    // container. Attachment is always false here and is done by addView below, so the caller's
    // flag never reaches the inflater.
    View root = inflater.inflate(R.layout.subkategorilist_row, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubkategorilistRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // id is set before each lookup. For example, if catatan is found but gambarprovider is not,
      // the break leaves R.id.gambarprovider in id and the error names that view.
      id = R.id.catatan;
      TextView catatan = ViewBindings.findChildViewById(rootView, id);
      if (catatan == null) {
        break missingId;
      }

      id = R.id.gambarprovider;
      ImageView gambarprovider = ViewBindings.findChildViewById(rootView, id);
      if (gambarprovider == null) {
        break missingId;
      }

      id = R.id.haschild;
      TextView haschild = ViewBindings.findChildViewById(rootView, id);
      if (haschild == null) {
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

      id = R.id.layoutgambar;
      LinearLayout layoutgambar = ViewBindings.findChildViewById(rootView, id);
      if (layoutgambar == null) {
        break missingId;
      }

      id = R.id.nama;
      TextView nama = ViewBindings.findChildViewById(rootView, id);
      if (nama == null) {
        break missingId;
      }

      // The root is cast instead of being looked up. A root that is not a RelativeLayout fails
      // here with a ClassCastException, after all child lookups have passed.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      return new SubkategorilistRowBinding((RelativeLayout) rootView, catatan, gambarprovider,
          haschild, iddata, imagebaru, keterangan, layoutgambar, nama, parentlist);
    }
    // Labels and local variables live in separate namespaces, so this String can share the label's
    // name. getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
