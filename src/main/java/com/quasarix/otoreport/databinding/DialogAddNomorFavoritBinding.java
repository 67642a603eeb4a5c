/*
 * Wraps the inflated dialog_add_nomor_favorit layout, a ConstraintLayout root, with a final field
 * for each of its nine required children: three TextViews, two EditTexts, two Buttons, an
 * ImageView and a LinearLayout. inflate builds the tree and passes the root to bind, which may
 * also be used on a root inflated elsewhere. bind finds the children by ID in declaration order
 * and throws a NullPointerException naming the first ID it misses, so every field of a returned
 * instance is non-null.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogAddNomorFavoritBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  /**
   * Looked up as R.id.btn_close, so a failure names btn_close, not btnClose.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout formtambah;

  @NonNull
  public final EditText idpeltujuan;

  @NonNull
  public final EditText keterangan;

  @NonNull
  public final TextView textidpelnotujuan;

  @NonNull
  public final TextView textketerangan;

  private DialogAddNomorFavoritBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull ImageView btnClose,
      @NonNull Button btnSubmit, @NonNull LinearLayout formtambah, @NonNull EditText idpeltujuan,
      @NonNull EditText keterangan, @NonNull TextView textidpelnotujuan,
      @NonNull TextView textketerangan) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.formtambah = formtambah;
    this.idpeltujuan = idpeltujuan;
    this.keterangan = keterangan;
    this.textidpelnotujuan = textidpelnotujuan;
    this.textketerangan = textketerangan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNomorFavoritBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNomorFavoritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a given parent only provides layout parameters until the addView
    // below runs.
    View root = inflater.inflate(R.layout.dialog_add_nomor_favorit, parent, false);
    // A true flag needs a non-null parent, or parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNomorFavoritBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each lookup sets id first, so breaking out of this block reports exactly the view that was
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

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.formtambah;
      LinearLayout formtambah = ViewBindings.findChildViewById(rootView, id);
      if (formtambah == null) {
        break missingId;
      }

      id = R.id.idpeltujuan;
      EditText idpeltujuan = ViewBindings.findChildViewById(rootView, id);
      if (idpeltujuan == null) {
        break missingId;
      }

      id = R.id.keterangan;
      EditText keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.textidpelnotujuan;
      TextView textidpelnotujuan = ViewBindings.findChildViewById(rootView, id);
      if (textidpelnotujuan == null) {
        break missingId;
      }

      id = R.id.textketerangan;
      TextView textketerangan = ViewBindings.findChildViewById(rootView, id);
      if (textketerangan == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogAddNomorFavoritBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnClose, btnSubmit, formtambah, idpeltujuan, keterangan, textidpelnotujuan,
          textketerangan);
    }
    // For example, a layout lacking keterangan produces "Missing required view with ID:" followed
    // by its package:id/keterangan name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
