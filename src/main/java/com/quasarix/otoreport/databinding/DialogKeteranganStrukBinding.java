/*
 * Holds typed references to the six required child views of the dialog_keterangan_struk layout,
 * built either through an inflate method or by calling bind on an existing root. The inflate
 * methods inflate the layout and pass its root to bind, which finds each child by id in a fixed
 * order. bind creates the binding only when all six are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, and the
 * fields are final, so a binding stays tied to one view tree.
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

public final class DialogKeteranganStrukBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final EditText setketerangan;

  @NonNull
  public final TextView textketerangan;

  private DialogKeteranganStrukBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSimpan,
      @NonNull NestedScrollView scroll, @NonNull EditText setketerangan,
      @NonNull TextView textketerangan) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSimpan = btnSimpan;
    this.scroll = scroll;
    this.setketerangan = setketerangan;
    this.textketerangan = textketerangan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeteranganStrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeteranganStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_keterangan_struk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeteranganStrukBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Checks JudulSection, btnCancel, btnSimpan, scroll, setketerangan and textketerangan in that
    // order; if both btnSimpan and scroll are missing, the error names only btnSimpan.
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

      id = R.id.btnSimpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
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

      id = R.id.textketerangan;
      TextView textketerangan = ViewBindings.findChildViewById(rootView, id);
      if (textketerangan == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the ConstraintLayout cast can still throw
      // ClassCastException for a root of another class.
      return new DialogKeteranganStrukBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSimpan, scroll, setketerangan, textketerangan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
