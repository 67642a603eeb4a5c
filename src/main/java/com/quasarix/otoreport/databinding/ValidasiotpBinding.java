/*
 * Binds the validasiotp layout to eight public final view fields, three of them buttons, under a
 * NestedScrollView root that is reached only through getRoot. inflate creates the tree detached
 * and hands it to bind, which looks each child up by id in declaration order. The first null
 * lookup stops the sequence and is reported by resource name in a NullPointerException; only a
 * complete set reaches the private constructor.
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

public final class ValidasiotpBinding implements ViewBinding {
  /**
   * Same object that bind received; a root of another type fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKirimUlang;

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
   * Looked up by R.id.login_error; the field name is that id in camel case.
   */
  @NonNull
  public final TextView loginError;

  private ValidasiotpBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnKirimUlang, @NonNull Button btnLoginOTP, @NonNull EditText inputotp,
      @NonNull TextView keteranganatas, @NonNull TextView keteranganbawah,
      @NonNull LinearLayout layoututama, @NonNull TextView loginError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKirimUlang = btnKirimUlang;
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
  public static ValidasiotpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidasiotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not parent; parent only helps build
    // layout params.
    View root = inflater.inflate(R.layout.validasiotp, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidasiotpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ordering decides which id is reported: with btnKirimUlang and keteranganbawah both missing,
    // the block exits at btnKirimUlang and that is the only name thrown.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKirimUlang;
      Button btnKirimUlang = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimUlang == null) {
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

      return new ValidasiotpBinding((NestedScrollView) rootView, btnCancel, btnKirimUlang,
          btnLoginOTP, inputotp, keteranganatas, keteranganbawah, layoututama, loginError);
    }
    // The message ends in the full resource name, e.g. com.quasarix.otoreport:id/btnKirimUlang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
