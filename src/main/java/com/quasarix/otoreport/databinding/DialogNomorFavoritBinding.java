/*
 * Binds the dialog_nomor_favorit layout, a ConstraintLayout root over fifteen required child views
 * of mixed types: image and plain buttons, LinearLayout containers, EditTexts and labels, a
 * RecyclerView and an AppCompat SearchView. The inflate overloads create the tree and defer to
 * bind. bind resolves each id in turn and builds the binding only once all fifteen are found;
 * otherwise it throws, naming the first one absent. The fields are final and set once, so a
 * binding keeps pointing at the same views for its whole life.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogNomorFavoritBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout formtambah;

  @NonNull
  public final EditText idpeltujuan;

  @NonNull
  public final LinearLayout inputsearch;

  @NonNull
  public final EditText keterangan;

  @NonNull
  public final LinearLayout layoutdata;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so a view of the
   * platform class under this id fails the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textidpelnotujuan;

  @NonNull
  public final TextView textketerangan;

  @NonNull
  public final TextView textnodata;

  /**
   * Private: instances come only from bind, after all fifteen lookups succeed, so no field can
   * hold null.
   */
  private DialogNomorFavoritBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull ImageView btnAdd, @NonNull Button btnCancel,
      @NonNull ImageView btnClose, @NonNull Button btnSubmit, @NonNull LinearLayout formtambah,
      @NonNull EditText idpeltujuan, @NonNull LinearLayout inputsearch,
      @NonNull EditText keterangan, @NonNull LinearLayout layoutdata,
      @NonNull RecyclerView recyclerview, @NonNull SearchView searchView,
      @NonNull TextView textidpelnotujuan, @NonNull TextView textketerangan,
      @NonNull TextView textnodata) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.formtambah = formtambah;
    this.idpeltujuan = idpeltujuan;
    this.inputsearch = inputsearch;
    this.keterangan = keterangan;
    this.layoutdata = layoutdata;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.textidpelnotujuan = textidpelnotujuan;
    this.textketerangan = textketerangan;
    this.textnodata = textnodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNomorFavoritBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and is attached to only when attachToParent
   * is true; passing null with true throws NullPointerException at addView.
   */
  @NonNull
  public static DialogNomorFavoritBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nomor_favorit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNomorFavoritBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so a break leaves it
      // naming the view that failed. For example, if searchView and textnodata are both absent, id
      // holds R.id.searchView and only that view is reported.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The layout id is btn_close while the field is btnClose; the error message uses the
      // layout's name.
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

      id = R.id.inputsearch;
      LinearLayout inputsearch = ViewBindings.findChildViewById(rootView, id);
      if (inputsearch == null) {
        break missingId;
      }

      id = R.id.keterangan;
      EditText keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.layoutdata;
      LinearLayout layoutdata = ViewBindings.findChildViewById(rootView, id);
      if (layoutdata == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      id = R.id.textnodata;
      TextView textnodata = ViewBindings.findChildViewById(rootView, id);
      if (textnodata == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // throws ClassCastException only after all fifteen children were found.
      return new DialogNomorFavoritBinding((ConstraintLayout) rootView, JudulSection, btnAdd,
          btnCancel, btnClose, btnSubmit, formtambah, idpeltujuan, inputsearch, keterangan,
          layoutdata, recyclerview, searchView, textidpelnotujuan, textketerangan, textnodata);
    }
    // Message carries the full resource name, e.g. `com.quasarix.otoreport:id/btn_close`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
