/*
 * Gives typed, final references to the views of the dialog_editcancel_piutang_mutasi layout under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind, which can also wrap an
 * existing root. bind resolves twelve children by ID in declaration order, takes
 * dialogpiutangmutasi from the root itself, and throws a NullPointerException naming the first
 * missing ID, so a returned instance holds no null view.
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

public final class DialogEditcancelPiutangMutasiBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to dialogpiutangmutasi.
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
   * Set by bind from the root view, never by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout dialogpiutangmutasi;

  /**
   * Declared as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoharga;

  /**
   * A TextView here, so the keterangan ID must resolve to a TextView or the assignment cast in
   * bind fails.
   */
  @NonNull
  public final TextView keterangan;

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

  private DialogEditcancelPiutangMutasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnHapusPiutang,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout dialogpiutangmutasi,
      @NonNull View divider, @NonNull TextView infoharga, @NonNull TextView keterangan,
      @NonNull NestedScrollView scroll, @NonNull EditText setketerangan,
      @NonNull EditText setnominalpiutang, @NonNull TextView textketerangan,
      @NonNull TextView textnominalpiutang) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnHapusPiutang = btnHapusPiutang;
    this.btnSubmit = btnSubmit;
    this.dialogpiutangmutasi = dialogpiutangmutasi;
    this.divider = divider;
    this.infoharga = infoharga;
    this.keterangan = keterangan;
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
  public static DialogEditcancelPiutangMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditcancelPiutangMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a parent it only derives the root's layout
    // parameters, and the optional attach is done by addView.
    View root = inflater.inflate(R.layout.dialog_editcancel_piutang_mutasi, parent, false);
    // Requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditcancelPiutangMutasiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is set before each lookup, so a break from this block carries the ID of the view that was
    // not found.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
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

      // A root that is not a ConstraintLayout throws ClassCastException here, with id left at
      // R.id.btnSubmit and no missing-view message.
      ConstraintLayout dialogpiutangmutasi = (ConstraintLayout) rootView;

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

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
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

      // Only reached when all twelve lookups returned a view.
      return new DialogEditcancelPiutangMutasiBinding((ConstraintLayout) rootView, JudulSection,
          btnCancel, btnHapusPiutang, btnSubmit, dialogpiutangmutasi, divider, infoharga, keterangan,
          scroll, setketerangan, setnominalpiutang, textketerangan, textnominalpiutang);
    }
    // The resource name has the package:type/entry form; for a missing divider the message ends in
    // :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
