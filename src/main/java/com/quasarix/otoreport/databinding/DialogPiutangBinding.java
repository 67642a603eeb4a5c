/*
 * Binds the dialog_piutang layout, whose root is a NestedScrollView with eleven required
 * descendants: the dialogpiutang ConstraintLayout, five TextView labels, two EditTexts, cancel and
 * submit Buttons and a plain divider. bind looks up all eleven in field order and builds the
 * binding once each is found; otherwise it throws, naming the first id missing. The inflate
 * overloads create the tree and delegate to bind, and getRoot returns the scroll view.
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

public final class DialogPiutangBinding implements ViewBinding {
  /**
   * The root is the scroll view itself, not the dialogpiutang layout, so getRoot is what gets
   * added to a window or parent.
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
   * A ConstraintLayout found by id beneath the root, and a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout dialogpiutang;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoharga;

  @NonNull
  public final TextView notujuan;

  @NonNull
  public final EditText setketerangan;

  @NonNull
  public final EditText setnominalpiutang;

  @NonNull
  public final TextView textketerangan;

  @NonNull
  public final TextView textnominalpiutang;

  /**
   * Private and reached only from bind once all eleven lookups succeed, so every field is
   * non-null.
   */
  private DialogPiutangBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout dialogpiutang, @NonNull View divider, @NonNull TextView infoharga,
      @NonNull TextView notujuan, @NonNull EditText setketerangan,
      @NonNull EditText setnominalpiutang, @NonNull TextView textketerangan,
      @NonNull TextView textnominalpiutang) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogpiutang = dialogpiutang;
    this.divider = divider;
    this.infoharga = infoharga;
    this.notujuan = notujuan;
    this.setketerangan = setketerangan;
    this.setnominalpiutang = setnominalpiutang;
    this.textketerangan = textketerangan;
    this.textnominalpiutang = textnominalpiutang;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPiutangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView below throws
   * NullPointerException.
   */
  @NonNull
  public static DialogPiutangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets the inflater take layout params from parent without attaching, so
    // attachment happens once, in the branch below.
    View root = inflater.inflate(R.layout.dialog_piutang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPiutangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so this layout must be nested inside the
      // scroll view rather than be the root.
      id = R.id.dialogpiutang;
      ConstraintLayout dialogpiutang = ViewBindings.findChildViewById(rootView, id);
      if (dialogpiutang == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any widget with this id passes; only its presence is checked.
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

      id = R.id.setketerangan;
      EditText setketerangan = ViewBindings.findChildViewById(rootView, id);
      if (setketerangan == null) {
        break missingId;
      }

      id = R.id.setnominalpiutang;
      // The result is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      EditText setnominalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (setnominalpiutang == null) {
        break missingId;
      }

      id = R.id.textketerangan;
      TextView textketerangan = ViewBindings.findChildViewById(rootView, id);
      if (textketerangan == null) {
        break missingId;
      }

      // As the last lookup, this id is reported only when every earlier view was found.
      id = R.id.textnominalpiutang;
      TextView textnominalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (textnominalpiutang == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top view is not a NestedScrollView throws
      // ClassCastException after all children are found.
      return new DialogPiutangBinding((NestedScrollView) rootView, JudulSection, btnCancel,
          btnSubmit, dialogpiutang, divider, infoharga, notujuan, setketerangan, setnominalpiutang,
          textketerangan, textnominalpiutang);
    }
    // Reports the missing view by resource name, e.g.
    // `com.quasarix.otoreport:id/setnominalpiutang`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
