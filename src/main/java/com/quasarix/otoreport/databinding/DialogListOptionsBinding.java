/*
 * Wraps the dialog_list_options layout, whose root view is itself a TextView, so binding needs no
 * child lookup and only casts the root. The inflate overloads build the view tree and pass it to
 * bind, which creates the instance, and getRoot returns that same view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasarix.otoreport.R;

public final class DialogListOptionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final TextView options;

  private DialogListOptionsBinding(@NonNull TextView rootView, @NonNull TextView options) {
    this.rootView = rootView;
    this.options = options;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching, so attachment happens once, in the branch below.
    View root = inflater.inflate(R.layout.dialog_list_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListOptionsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView options = (TextView) rootView;

    return new DialogListOptionsBinding((TextView) rootView, options);
  }
}
