/*
 * Holds typed references to sixteen child views of the listdownline_row layout, found by id, plus
 * its LinearLayout root; each inflated row gets one binding. The inflate overloads inflate the
 * layout without letting the inflater attach it, optionally add it to a parent, and pass the root
 * to bind. bind fetches each child in alphabetical field order and stops at the first null,
 * throwing a NullPointerException that carries that view's resource name. Otherwise it builds the
 * instance through the private constructor. parentlist is never searched for, because it is the
 * root itself.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class ListdownlineRowBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and parentlist points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downline;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final RelativeLayout kanan;

  @NonNull
  public final RelativeLayout kiri;

  @NonNull
  public final TextView kodereseller;

  @NonNull
  public final TextView markup;

  @NonNull
  public final TextView nama;

  /**
   * Alias of rootView, assigned by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout parentlist;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final TextView showmore;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stringdownline;

  @NonNull
  public final TextView stringmarkup;

  @NonNull
  public final TextView stringsaldo;

  @NonNull
  public final TextView stringupline;

  @NonNull
  public final RelativeLayout tengah;

  @NonNull
  public final TextView upline;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ListdownlineRowBinding(@NonNull LinearLayout rootView, @NonNull TextView downline,
      @NonNull TextView iddata, @NonNull RelativeLayout kanan, @NonNull RelativeLayout kiri,
      @NonNull TextView kodereseller, @NonNull TextView markup, @NonNull TextView nama,
      @NonNull LinearLayout parentlist, @NonNull TextView saldo, @NonNull TextView showmore,
      @NonNull TextView status, @NonNull TextView stringdownline, @NonNull TextView stringmarkup,
      @NonNull TextView stringsaldo, @NonNull TextView stringupline, @NonNull RelativeLayout tengah,
      @NonNull TextView upline) {
    this.rootView = rootView;
    this.downline = downline;
    this.iddata = iddata;
    this.kanan = kanan;
    this.kiri = kiri;
    this.kodereseller = kodereseller;
    this.markup = markup;
    this.nama = nama;
    this.parentlist = parentlist;
    this.saldo = saldo;
    this.showmore = showmore;
    this.status = status;
    this.stringdownline = stringdownline;
    this.stringmarkup = stringmarkup;
    this.stringsaldo = stringsaldo;
    this.stringupline = stringupline;
    this.tengah = tengah;
    this.upline = upline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListdownlineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is returned detached, and the caller must add getRoot()
    // somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListdownlineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the inflater returns the row root rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.listdownline_row, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListdownlineRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups share this block, and the first one that returns null breaks out with id
    // still set to its id. If saldo were absent, for instance, the break comes right after nama
    // and none of the later views are searched.
    missingId: {
      id = R.id.downline;
      TextView downline = ViewBindings.findChildViewById(rootView, id);
      if (downline == null) {
        break missingId;
      }

      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.kanan;
      RelativeLayout kanan = ViewBindings.findChildViewById(rootView, id);
      if (kanan == null) {
        break missingId;
      }

      id = R.id.kiri;
      RelativeLayout kiri = ViewBindings.findChildViewById(rootView, id);
      if (kiri == null) {
        break missingId;
      }

      id = R.id.kodereseller;
      TextView kodereseller = ViewBindings.findChildViewById(rootView, id);
      if (kodereseller == null) {
        break missingId;
      }

      id = R.id.markup;
      TextView markup = ViewBindings.findChildViewById(rootView, id);
      if (markup == null) {
        break missingId;
      }

      id = R.id.nama;
      TextView nama = ViewBindings.findChildViewById(rootView, id);
      if (nama == null) {
        break missingId;
      }

      // Sits among the lookups but cannot fail as missing; a root of another type throws a
      // ClassCastException here.
      LinearLayout parentlist = (LinearLayout) rootView;

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.showmore;
      TextView showmore = ViewBindings.findChildViewById(rootView, id);
      if (showmore == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stringdownline;
      TextView stringdownline = ViewBindings.findChildViewById(rootView, id);
      if (stringdownline == null) {
        break missingId;
      }

      id = R.id.stringmarkup;
      TextView stringmarkup = ViewBindings.findChildViewById(rootView, id);
      if (stringmarkup == null) {
        break missingId;
      }

      id = R.id.stringsaldo;
      TextView stringsaldo = ViewBindings.findChildViewById(rootView, id);
      if (stringsaldo == null) {
        break missingId;
      }

      id = R.id.stringupline;
      TextView stringupline = ViewBindings.findChildViewById(rootView, id);
      if (stringupline == null) {
        break missingId;
      }

      id = R.id.tengah;
      RelativeLayout tengah = ViewBindings.findChildViewById(rootView, id);
      if (tengah == null) {
        break missingId;
      }

      id = R.id.upline;
      TextView upline = ViewBindings.findChildViewById(rootView, id);
      if (upline == null) {
        break missingId;
      }

      return new ListdownlineRowBinding((LinearLayout) rootView, downline, iddata, kanan, kiri,
          kodereseller, markup, nama, parentlist, saldo, showmore, status, stringdownline,
          stringmarkup, stringsaldo, stringupline, tengah, upline);
    }
    // Converts the failing id to its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
