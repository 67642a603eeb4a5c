/*
 * Binds the validasisms layout, rooted at a NestedScrollView, to eight required child views: four
 * buttons, two text views, an edit text and a linear layout. inflate builds the tree without
 * letting the inflater attach it and passes the root to bind. bind finds each child by id in the
 * order the fields are declared. It either builds the immutable binding or throws a
 * NullPointerException naming the first id that came back null.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class ValidasismsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to NestedScrollView, so a different root
   * type throws ClassCastException after the lookups pass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnKirimSMS;

  @NonNull
  public final Button btnKirimWA;

  @NonNull
  public final TextView hpbelumterdaftar;

  /**
   * A separate required id from hpbelumterdaftar; a layout carrying only one of the two fails in
   * bind.
   */
  @NonNull
  public final TextView hpbelumterdaftar2;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final EditText textvalidasi;

  private ValidasismsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnCopy, @NonNull Button btnKirimSMS, @NonNull Button btnKirimWA,
      @NonNull TextView hpbelumterdaftar, @NonNull TextView hpbelumterdaftar2,
      @NonNull LinearLayout layoututama, @NonNull EditText textvalidasi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnKirimSMS = btnKirimSMS;
    this.btnKirimWA = btnKirimWA;
    this.hpbelumterdaftar = hpbelumterdaftar;
    this.hpbelumterdaftar2 = hpbelumterdaftar2;
    this.layoututama = layoututama;
    this.textvalidasi = textvalidasi;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidasismsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so placing getRoot() into the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidasismsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.validasisms, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidasismsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With btnCopy and textvalidasi both absent, the exit happens at btnCopy, so id holds
    // R.id.btnCopy and textvalidasi is never checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnKirimSMS;
      Button btnKirimSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimSMS == null) {
        break missingId;
      }

      id = R.id.btnKirimWA;
      Button btnKirimWA = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimWA == null) {
        break missingId;
      }

      id = R.id.hpbelumterdaftar;
      TextView hpbelumterdaftar = ViewBindings.findChildViewById(rootView, id);
      if (hpbelumterdaftar == null) {
        break missingId;
      }

      id = R.id.hpbelumterdaftar2;
      TextView hpbelumterdaftar2 = ViewBindings.findChildViewById(rootView, id);
      if (hpbelumterdaftar2 == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.textvalidasi;
      EditText textvalidasi = ViewBindings.findChildViewById(rootView, id);
      if (textvalidasi == null) {
        break missingId;
      }

      return new ValidasismsBinding((NestedScrollView) rootView, btnCancel, btnCopy, btnKirimSMS,
          btnKirimWA, hpbelumterdaftar, hpbelumterdaftar2, layoututama, textvalidasi);
    }
    // Resolves the id to its package:type/entry name, such as com.quasarix.otoreport:id/btnCopy,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
