/*
 * Holds typed references to the five required child views of the dialog_klaim_referral layout, one
 * of them an EditText. inflate turns the layout into a view and passes its root to bind, which can
 * also be called directly on an already inflated root. bind finds each child by id and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it passes
 * all five to the private constructor, which stores them in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogKlaimReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText kodereferral;

  @NonNull
  public final TextView textkodereferral;

  private DialogKlaimReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull EditText kodereferral, @NonNull TextView textkodereferral) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.kodereferral = kodereferral;
    this.textkodereferral = textkodereferral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlaimReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlaimReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns root itself; parent only shapes its LayoutParams,
    // and addView attaches it afterwards, before bind checks the views.
    View root = inflater.inflate(R.layout.dialog_klaim_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlaimReferralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      // Order matters for reporting: if btnCancel and kodereferral are both missing, only
      // btnCancel appears in the error.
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

      id = R.id.kodereferral;
      EditText kodereferral = ViewBindings.findChildViewById(rootView, id);
      if (kodereferral == null) {
        break missingId;
      }

      id = R.id.textkodereferral;
      TextView textkodereferral = ViewBindings.findChildViewById(rootView, id);
      if (textkodereferral == null) {
        break missingId;
      }

      // Until this line the root's class is never checked; a root of another class passes every
      // lookup and then fails here with ClassCastException.
      return new DialogKlaimReferralBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, kodereferral, textkodereferral);
    }
    // For a missing kodereferral, the resource name ends in :id/kodereferral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
