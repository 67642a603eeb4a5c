/*
 * Wraps one inflated listnews_row layout and exposes its RelativeLayout root together with three
 * LinearLayouts, one ImageView and six TextViews. Both inflate overloads end in bind. bind
 * resolves ten child ids in a fixed order and reaches the private constructor only when each one
 * is found. A missing id ends the lookups and becomes a NullPointerException naming that id. The
 * fields never change after construction.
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

public final class ListnewsRowBinding implements ViewBinding {
  /**
   * getRoot returns this field, and parentlist holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dengangambar;

  @NonNull
  public final TextView idnews;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView isi;

  @NonNull
  public final TextView isi2;

  @NonNull
  public final TextView judul;

  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final TextView tanggal;

  @NonNull
  public final TextView tanggal2;

  @NonNull
  public final LinearLayout tanpagambar;

  @NonNull
  public final LinearLayout thumbnail;

  /**
   * bind is the only caller and passes only views it found, so each argument is non-null.
   */
  private ListnewsRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dengangambar,
      @NonNull TextView idnews, @NonNull ImageView img, @NonNull TextView isi,
      @NonNull TextView isi2, @NonNull TextView judul, @NonNull RelativeLayout parentlist,
      @NonNull TextView tanggal, @NonNull TextView tanggal2, @NonNull LinearLayout tanpagambar,
      @NonNull LinearLayout thumbnail) {
    this.rootView = rootView;
    this.dengangambar = dengangambar;
    this.idnews = idnews;
    this.img = img;
    this.isi = isi;
    this.isi2 = isi2;
    this.judul = judul;
    this.parentlist = parentlist;
    this.tanggal = tanggal;
    this.tanggal2 = tanggal2;
    this.tanpagambar = tanpagambar;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListnewsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListnewsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here makes the inflater return the row root instead of parent. bind depends on
    // that, and attaching is done by hand below. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.listnews_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListnewsRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.dengangambar;
      // The view type is taken from the assignment target through generics, so a view with this id
      // that is not a LinearLayout throws ClassCastException rather than taking the missing-id
      // path. The same holds for img and the other lookups.
      LinearLayout dengangambar = ViewBindings.findChildViewById(rootView, id);
      if (dengangambar == null) {
        break missingId;
      }

      id = R.id.idnews;
      TextView idnews = ViewBindings.findChildViewById(rootView, id);
      if (idnews == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.isi;
      TextView isi = ViewBindings.findChildViewById(rootView, id);
      if (isi == null) {
        break missingId;
      }

      id = R.id.isi2;
      TextView isi2 = ViewBindings.findChildViewById(rootView, id);
      if (isi2 == null) {
        break missingId;
      }

      id = R.id.judul;
      TextView judul = ViewBindings.findChildViewById(rootView, id);
      if (judul == null) {
        break missingId;
      }

      // parentlist is the root itself, with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before tanggal, tanggal2, tanpagambar and thumbnail are checked.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      id = R.id.tanggal2;
      TextView tanggal2 = ViewBindings.findChildViewById(rootView, id);
      if (tanggal2 == null) {
        break missingId;
      }

      id = R.id.tanpagambar;
      LinearLayout tanpagambar = ViewBindings.findChildViewById(rootView, id);
      if (tanpagambar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ListnewsRowBinding((RelativeLayout) rootView, dengangambar, idnews, img, isi,
          isi2, judul, parentlist, tanggal, tanggal2, tanpagambar, thumbnail);
    }
    // Example: if all lookups up to tanggal succeed and tanggal2 is absent, id is R.id.tanggal2
    // when the block exits, so the message ends with id/tanggal2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
