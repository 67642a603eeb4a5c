/*
 * Binds the dialog_piutang_mutasi layout, whose ConstraintLayout root is also exposed as
 * dialogpiutangmutasi and which contains a NestedScrollView, labels, two EditTexts, two buttons
 * and a divider. bind looks up eleven child ids in order and throws, naming the first one absent;
 * the twelfth field comes from the root itself. The inflate overloads create the tree and pass it
 * to bind.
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

public final class DialogPiutangMutasiBinding implements ViewBinding {
  /**
   * Here the ConstraintLayout is the root and the scroll view is a descendant, the reverse of
   * DialogPiutangBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout dialogpiutangmutasi;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoharga;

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

  /**
   * Private and reached only through bind, so every field is set from views already checked for
   * null.
   */
  private DialogPiutangMutasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout dialogpiutangmutasi, @NonNull View divider,
      @NonNull TextView infoharga, @NonNull TextView keterangan, @NonNull NestedScrollView scroll,
      @NonNull EditText setketerangan, @NonNull EditText setnominalpiutang,
      @NonNull TextView textketerangan, @NonNull TextView textnominalpiutang) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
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
  public static DialogPiutangMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed for layout params and, when attachToParent is true, as the target of addView;
   * a null parent with true throws NullPointerException.
   */
  @NonNull
  public static DialogPiutangMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_piutang_mutasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPiutangMutasiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the failed view. For
      // example, if btnSubmit and scroll are both missing, only btnSubmit is reported.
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

      // This view is the root itself, so it is taken by cast instead of a child search, and id is
      // not updated. If the root is not a ConstraintLayout, ClassCastException is thrown here
      // before the remaining lookups run.
      ConstraintLayout dialogpiutangmutasi = (ConstraintLayout) rootView;

      id = R.id.divider;
      // Plain View type, so only presence is checked, not class.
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
      // The result is cast to NestedScrollView on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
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

      // As the last lookup, its id is reported only when all ten earlier children exist.
      id = R.id.textnominalpiutang;
      TextView textnominalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (textnominalpiutang == null) {
        break missingId;
      }

      // The root is cast a second time here; the result is the same object as dialogpiutangmutasi.
      return new DialogPiutangMutasiBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, dialogpiutangmutasi, divider, infoharga, keterangan, scroll, setketerangan,
          setnominalpiutang, textketerangan, textnominalpiutang);
    }
    // Reports the missing view by resource name, e.g. `com.quasarix.otoreport:id/scroll`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
