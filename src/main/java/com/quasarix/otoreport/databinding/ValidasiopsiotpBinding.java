/*
 * Binds the validasiopsiotp layout, whose root is a NestedScrollView, to one public final field
 * per required child: four buttons, an OTP input, three text views and a linear layout. Callers go
 * through inflate, which hands the fresh tree to bind. bind looks up all nine children by id and
 * either builds the binding or throws with the name of the first one it cannot find. No field
 * aliases the root, so getRoot is the only route to the scroll view.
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

public final class ValidasiopsiotpBinding implements ViewBinding {
  /**
   * A layout whose root is not a NestedScrollView fails the cast in bind with ClassCastException
   * once every child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKirimSMS;

  @NonNull
  public final Button btnKirimWA;

  @NonNull
  public final Button btnLoginOTP;

  @NonNull
  public final EditText inputotp;

  @NonNull
  public final TextView keteranganatas;

  @NonNull
  public final TextView keteranganbawah;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * Bound from R.id.login_error, the one id here whose field name differs from the id's spelling.
   */
  @NonNull
  public final TextView loginError;

  private ValidasiopsiotpBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnKirimSMS, @NonNull Button btnKirimWA, @NonNull Button btnLoginOTP,
      @NonNull EditText inputotp, @NonNull TextView keteranganatas,
      @NonNull TextView keteranganbawah, @NonNull LinearLayout layoututama,
      @NonNull TextView loginError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKirimSMS = btnKirimSMS;
    this.btnKirimWA = btnKirimWA;
    this.btnLoginOTP = btnLoginOTP;
    this.inputotp = inputotp;
    this.keteranganatas = keteranganatas;
    this.keteranganbawah = keteranganbawah;
    this.layoututama = layoututama;
    this.loginError = loginError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidasiopsiotpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidasiopsiotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the new root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.validasiopsiotp, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidasiopsiotpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run from btnCancel to login_error; if inputotp and login_error were both absent, id
    // would hold R.id.inputotp at the break and login_error would go unreported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.btnLoginOTP;
      Button btnLoginOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOTP == null) {
        break missingId;
      }

      id = R.id.inputotp;
      EditText inputotp = ViewBindings.findChildViewById(rootView, id);
      if (inputotp == null) {
        break missingId;
      }

      id = R.id.keteranganatas;
      TextView keteranganatas = ViewBindings.findChildViewById(rootView, id);
      if (keteranganatas == null) {
        break missingId;
      }

      id = R.id.keteranganbawah;
      TextView keteranganbawah = ViewBindings.findChildViewById(rootView, id);
      if (keteranganbawah == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      return new ValidasiopsiotpBinding((NestedScrollView) rootView, btnCancel, btnKirimSMS,
          btnKirimWA, btnLoginOTP, inputotp, keteranganatas, keteranganbawah, layoututama,
          loginError);
    }
    // For the login_error case the message reads Missing required view with ID:
    // com.quasarix.otoreport:id/login_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
