/*
 * Binds the dialog_tiket_komplain_judul layout, a NestedScrollView root holding a title input, a
 * message input and two buttons, to typed fields. It differs from the plain complaint binding by
 * adding setjudul and textjudul and dropping the divider and info texts. Inflate calls funnel into
 * bind, which resolves every child before the private constructor stores them.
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
 * Instances exist only through bind, so all eight child views are present in every one.
 */
public final class DialogTiketKomplainJudulBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout dialogtiketkomplain;

  /**
   * setisipesan and setjudul are the two EditText inputs; like every other field, each is assigned
   * once and is never null.
   */
  @NonNull
  public final EditText setisipesan;

  @NonNull
  public final EditText setjudul;

  @NonNull
  public final TextView textisipesan;

  @NonNull
  public final TextView textjudul;

  private DialogTiketKomplainJudulBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout dialogtiketkomplain, @NonNull EditText setisipesan,
      @NonNull EditText setjudul, @NonNull TextView textisipesan, @NonNull TextView textjudul) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogtiketkomplain = dialogtiketkomplain;
    this.setisipesan = setisipesan;
    this.setjudul = setjudul;
    this.textisipesan = textisipesan;
    this.textjudul = textjudul;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiketKomplainJudulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiketKomplainJudulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs; a true
    // attachToParent then adds that root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_tiket_komplain_judul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, provided rootView is its NestedScrollView root,
   * because the final cast depends on that.
   */
  @NonNull
  public static DialogTiketKomplainJudulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first missing view ends the lookups, so if setjudul and textjudul were both absent,
      // only setjudul would be reported.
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

      id = R.id.setisipesan;
      EditText setisipesan = ViewBindings.findChildViewById(rootView, id);
      if (setisipesan == null) {
        break missingId;
      }

      id = R.id.setjudul;
      EditText setjudul = ViewBindings.findChildViewById(rootView, id);
      if (setjudul == null) {
        break missingId;
      }

      id = R.id.textisipesan;
      TextView textisipesan = ViewBindings.findChildViewById(rootView, id);
      if (textisipesan == null) {
        break missingId;
      }

      id = R.id.textjudul;
      TextView textjudul = ViewBindings.findChildViewById(rootView, id);
      if (textjudul == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed; a root of another type throws
      // ClassCastException at this cast.
      return new DialogTiketKomplainJudulBinding((NestedScrollView) rootView, JudulSection,
          btnCancel, btnSubmit, dialogtiketkomplain, setisipesan, setjudul, textisipesan, textjudul);
    }
    // id holds the failed lookup's value, turned into package:type/entry text, for example
    // com.quasarix.otoreport:id/setjudul, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
