/*
 * Binds the parallel_login layout, whose root is a FrameLayout, to eighteen typed view fields.
 * inflate builds the tree and passes it to bind, which looks up every field by id in a fixed
 * order. The binding is built only when all of them are found; otherwise bind throws, naming the
 * first absent id. The fields are final and set once in the private constructor, so a binding
 * stays tied to the views found at bind time.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.button.MaterialButton;

public final class ParallelLoginBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Declared as ImageView, so the layout element with this id must be an ImageView or a subclass.
   * A mismatch fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnScanQr;

  @NonNull
  public final CardView cardQrOverlay;

  @NonNull
  public final LinearLayout containerContinue;

  @NonNull
  public final LinearLayout containerScan;

  /**
   * dot1 through dot3 are typed as plain View, so any kind of view in the layout satisfies them.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final ImageView imgQrOverlay;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ProgressBar progressQr;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under
   * rootView.
   */
  private ParallelLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnScanQr, @NonNull CardView cardQrOverlay,
      @NonNull LinearLayout containerContinue, @NonNull LinearLayout containerScan,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull ImageView imgQrOverlay,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull ProgressBar progressQr, @NonNull TextView tvDescription, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnScanQr = btnScanQr;
    this.cardQrOverlay = cardQrOverlay;
    this.containerContinue = containerContinue;
    this.containerScan = containerScan;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.imgQrOverlay = imgQrOverlay;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.progressQr = progressQr;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParallelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The addView below does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.parallel_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallelLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. When several views are missing, the
    // exception names the earliest one, for example btnCancel ahead of tvTitle.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the views below rootView and skips rootView itself.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      MaterialButton btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.cardQrOverlay;
      CardView cardQrOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardQrOverlay == null) {
        break missingId;
      }

      id = R.id.containerContinue;
      LinearLayout containerContinue = ViewBindings.findChildViewById(rootView, id);
      if (containerContinue == null) {
        break missingId;
      }

      id = R.id.containerScan;
      LinearLayout containerScan = ViewBindings.findChildViewById(rootView, id);
      if (containerScan == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.imgQrOverlay;
      ImageView imgQrOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgQrOverlay == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.progressQr;
      ProgressBar progressQr = ViewBindings.findChildViewById(rootView, id);
      if (progressQr == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after every child has been found.
      return new ParallelLoginBinding((FrameLayout) rootView, btnCancel, btnClose, btnContinue,
          btnScanQr, cardQrOverlay, containerContinue, containerScan, dot1, dot2, dot3,
          imgQrOverlay, imgStep1, imgStep2, imgStep3, progressQr, tvDescription, tvTimer, tvTitle);
    }
    // Reached only through break. id then holds the failed lookup, for example R.id.progressQr if
    // that view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
