/*
 * Gives typed, final references to the views of the dialog_editcancel_piutang layout, whose root
 * is a ConstraintLayout. The inflate methods build the tree and pass its root to bind, which may
 * also wrap a root inflated elsewhere. bind looks up twelve children by ID in declaration order,
 * takes dialogpiutang from the root itself, and throws a NullPointerException naming the first
 * missing ID, so no field of a returned instance is null.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogEditcancelPiutangBinding implements ViewBinding {
  /**
   * Same object as dialogpiutang; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHapusPiutang;

  @NonNull
  public final Button btnSubmit;

  /**
   * The root view itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout dialogpiutang;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoharga;

  @NonNull
  public final TextView notujuan;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final EditText setketerangan;

  @NonNull
  public final EditText setnominalpiutang;

  @NonNull
  public final TextView textketerangan;

  @NonNull
  public final TextView textnominalpiutang;

  private DialogEditcancelPiutangBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnHapusPiutang,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout dialogpiutang, @NonNull View divider,
      @NonNull TextView infoharga, @NonNull TextView notujuan, @NonNull NestedScrollView scroll,
      @NonNull EditText setketerangan, @NonNull EditText setnominalpiutang,
      @NonNull TextView textketerangan, @NonNull TextView textnominalpiutang) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnHapusPiutang = btnHapusPiutang;
    this.btnSubmit = btnSubmit;
    this.dialogpiutang = dialogpiutang;
    this.divider = divider;
    this.infoharga = infoharga;
    this.notujuan = notujuan;
    this.scroll = scroll;
    this.setketerangan = setketerangan;
    this.setnominalpiutang = setnominalpiutang;
    this.textketerangan = textketerangan;
    this.textnominalpiutang = textnominalpiutang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditcancelPiutangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditcancelPiutangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root; a non-null parent only lends layout
    // parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_editcancel_piutang, parent, false);
    // attachToParent true with a null parent fails in parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditcancelPiutangBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Breaking out of this block jumps to the error path with id still naming the lookup that
    // returned null.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // The looked-up view is cast to the declared type on assignment, so a view with the right ID
      // but another class throws ClassCastException here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHapusPiutang;
      Button btnHapusPiutang = ViewBindings.findChildViewById(rootView, id);
      if (btnHapusPiutang == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.btnSubmit; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      ConstraintLayout dialogpiutang = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoharga;
      TextView infoharga = ViewBindings.findChildViewById(rootView, id);
      if (infoharga == null) {
        break missingId;
      }

      id = R.id.notujuan;
      TextView notujuan = ViewBindings.findChildViewById(rootView, id);
      if (notujuan == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setketerangan;
      EditText setketerangan = ViewBindings.findChildViewById(rootView, id);
      if (setketerangan == null) {
        break missingId;
      }

      id = R.id.setnominalpiutang;
      EditText setnominalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (setnominalpiutang == null) {
        break missingId;
      }

      id = R.id.textketerangan;
      TextView textketerangan = ViewBindings.findChildViewById(rootView, id);
      if (textketerangan == null) {
        break missingId;
      }

      id = R.id.textnominalpiutang;
      TextView textnominalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (textnominalpiutang == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view.
      return new DialogEditcancelPiutangBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnHapusPiutang, btnSubmit, dialogpiutang, divider, infoharga, notujuan, scroll,
          setketerangan, setnominalpiutang, textketerangan, textnominalpiutang);
    }
    // getResourceName returns the package:type/entry form, so a missing setnominalpiutang ends the
    // message with :id/setnominalpiutang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
