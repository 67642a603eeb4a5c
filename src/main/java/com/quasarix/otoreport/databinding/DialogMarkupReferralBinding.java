/*
 * Binds the dialog_markup_referral layout, a ConstraintLayout holding the JudulSection and
 * textmarkup labels, the setmarkup EditText, and cancel and submit Buttons. bind checks the five
 * child ids in a fixed order and builds the instance only when all are found, so every public
 * field is non-null afterwards. The inflate overloads only create the tree and delegate to bind.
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

public final class DialogMarkupReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText setmarkup;

  @NonNull
  public final TextView textmarkup;

  /**
   * Private, so bind is the only way to create an instance, and its checks always run before any
   * field is set.
   */
  private DialogMarkupReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull EditText setmarkup, @NonNull TextView textmarkup) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.setmarkup = setmarkup;
    this.textmarkup = textmarkup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkupReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static DialogMarkupReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_markup_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkupReferralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks stop at the first gap. For example, if btnSubmit and setmarkup are both missing, id
      // still holds R.id.btnSubmit when the block breaks, so only that view is named.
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

      id = R.id.setmarkup;
      // The generic result is cast to EditText on assignment, so a view with this id but of
      // another type throws ClassCastException rather than breaking out.
      EditText setmarkup = ViewBindings.findChildViewById(rootView, id);
      if (setmarkup == null) {
        break missingId;
      }

      id = R.id.textmarkup;
      TextView textmarkup = ViewBindings.findChildViewById(rootView, id);
      if (textmarkup == null) {
        break missingId;
      }

      return new DialogMarkupReferralBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, setmarkup, textmarkup);
    }
    // Reports the missing view by resource name, e.g. `com.quasarix.otoreport:id/JudulSection`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
