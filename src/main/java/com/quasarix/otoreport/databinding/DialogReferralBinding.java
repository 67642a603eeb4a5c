/*
 * Inflates the dialog_referral layout and binds its ConstraintLayout root and five child views
 * (two Buttons, an EditText and two TextViews) to final fields. inflate creates the view tree and
 * hands it to bind. bind checks the children one by one in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. As a
 * result, every child field of a returned instance is non-null.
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

public final class DialogReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText setkodereferral;

  @NonNull
  public final TextView textkodereferral;

  private DialogReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull EditText setkodereferral, @NonNull TextView textkodereferral) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.setkodereferral = setkodereferral;
    this.textkodereferral = textkodereferral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent: the root is created without a
    // parent's layout params and left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is always the layout root that
    // bind expects. A true attachToParent with a null parent throws a NullPointerException at
    // addView, before any lookup runs.
    View root = inflater.inflate(R.layout.dialog_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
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

      id = R.id.setkodereferral;
      EditText setkodereferral = ViewBindings.findChildViewById(rootView, id);
      if (setkodereferral == null) {
        break missingId;
      }

      id = R.id.textkodereferral;
      TextView textkodereferral = ViewBindings.findChildViewById(rootView, id);
      if (textkodereferral == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout fails
      // here with a ClassCastException, after all five children were found.
      return new DialogReferralBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, setkodereferral, textkodereferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built with concat, the message reads "Missing required view with ID: " followed by the full
    // resource name of the id the block stopped on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
