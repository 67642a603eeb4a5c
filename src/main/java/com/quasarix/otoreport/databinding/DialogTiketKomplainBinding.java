/*
 * Binds the dialog_tiket_komplain layout, whose root is a NestedScrollView, to typed fields for
 * its title, info texts, message input and two buttons. Inflate calls end in bind, which resolves
 * each child by id and constructs the binding only when all of them exist. getRoot returns the
 * scroll view itself, while dialogtiketkomplain is a ConstraintLayout found inside it.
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

/**
 * Instances come only from bind, so every one holds all nine child views.
 */
public final class DialogTiketKomplainBinding implements ViewBinding {
  /**
   * Unlike the settings bindings, the root here is a NestedScrollView, and getRoot returns that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * A ConstraintLayout child found by id below the scroll root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout dialogtiketkomplain;

  /**
   * Typed as plain View because bind looks it up without any narrower type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infokodetrx;

  @NonNull
  public final TextView infotrx;

  @NonNull
  public final EditText setisipesan;

  @NonNull
  public final TextView textisipesan;

  private DialogTiketKomplainBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout dialogtiketkomplain, @NonNull View divider,
      @NonNull TextView infokodetrx, @NonNull TextView infotrx, @NonNull EditText setisipesan,
      @NonNull TextView textisipesan) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogtiketkomplain = dialogtiketkomplain;
    this.divider = divider;
    this.infokodetrx = infokodetrx;
    this.infotrx = infotrx;
    this.setisipesan = setisipesan;
    this.textisipesan = textisipesan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiketKomplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiketKomplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the parent only shapes the
    // root's LayoutParams, and a true attachToParent then needs it to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_tiket_komplain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout, since the final cast relies on it
   * and lookups only search below it.
   */
  @NonNull
  public static DialogTiketKomplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow a fixed order and stop at the first null, so with both btnCancel and
      // setisipesan missing only btnCancel is named.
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

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialogtiketkomplain;
      ConstraintLayout dialogtiketkomplain = ViewBindings.findChildViewById(rootView, id);
      if (dialogtiketkomplain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infokodetrx;
      TextView infokodetrx = ViewBindings.findChildViewById(rootView, id);
      if (infokodetrx == null) {
        break missingId;
      }

      id = R.id.infotrx;
      TextView infotrx = ViewBindings.findChildViewById(rootView, id);
      if (infotrx == null) {
        break missingId;
      }

      id = R.id.setisipesan;
      EditText setisipesan = ViewBindings.findChildViewById(rootView, id);
      if (setisipesan == null) {
        break missingId;
      }

      id = R.id.textisipesan;
      TextView textisipesan = ViewBindings.findChildViewById(rootView, id);
      if (textisipesan == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new DialogTiketKomplainBinding((NestedScrollView) rootView, JudulSection, btnCancel,
          btnSubmit, dialogtiketkomplain, divider, infokodetrx, infotrx, setisipesan, textisipesan);
    }
    // id still names the failed lookup, rendered as package:type/entry, for example
    // com.quasarix.otoreport:id/infotrx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
