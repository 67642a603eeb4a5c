/*
 * Binds the tiketdeposit_my layout, whose root is a NestedScrollView. Its children are four
 * EditTexts, one Button, text views and two LinearLayouts. Both inflate overloads delegate to
 * bind, which looks up ten children by id in a fixed order and throws a NullPointerException
 * naming the first one missing. The root is stored as rootView and again as
 * layoutFormTiketDeposit, so those two fields share one view.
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

public final class TiketdepositMyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gives the same object to layoutFormTiketDeposit.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * bank, date, nominal and time are the four EditText inputs, each required by bind.
   */
  @NonNull
  public final EditText bank;

  @NonNull
  public final Button btnSubmitTiketDeposit;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextView formtiketdeposit;

  @NonNull
  public final TextView keterangandeposit;

  /**
   * Not looked up. bind sets this to the root cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView layoutFormTiketDeposit;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final EditText nominal;

  @NonNull
  public final EditText time;

  private TiketdepositMyBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull EditText bank, @NonNull Button btnSubmitTiketDeposit, @NonNull EditText date,
      @NonNull TextView formtiketdeposit, @NonNull TextView keterangandeposit,
      @NonNull NestedScrollView layoutFormTiketDeposit, @NonNull LinearLayout layoutform,
      @NonNull LinearLayout layoututama, @NonNull EditText nominal, @NonNull EditText time) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.bank = bank;
    this.btnSubmitTiketDeposit = btnSubmitTiketDeposit;
    this.date = date;
    this.formtiketdeposit = formtiketdeposit;
    this.keterangandeposit = keterangandeposit;
    this.layoutFormTiketDeposit = layoutFormTiketDeposit;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.nominal = nominal;
    this.time = time;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TiketdepositMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiketdepositMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. Attaching is always done
    // separately below, so the inflater never attaches.
    View root = inflater.inflate(R.layout.tiketdeposit_my, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiketdepositMyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // id is updated before every lookup so that a break names the missing view. For example, if
      // JudulSection and bank are found but btnSubmitTiketDeposit is not, the message names
      // btnSubmitTiketDeposit.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.bank;
      // R.id.bank resolves to the same constant in every binding in the app, but the search covers
      // only rootView's tree, so views are never mixed with another layout's.
      EditText bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.btnSubmitTiketDeposit;
      Button btnSubmitTiketDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTiketDeposit == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.formtiketdeposit;
      TextView formtiketdeposit = ViewBindings.findChildViewById(rootView, id);
      if (formtiketdeposit == null) {
        break missingId;
      }

      id = R.id.keterangandeposit;
      TextView keterangandeposit = ViewBindings.findChildViewById(rootView, id);
      if (keterangandeposit == null) {
        break missingId;
      }

      // The root is cast rather than found, and id is left unchanged. A root of another type
      // throws a ClassCastException after six lookups have passed.
      NestedScrollView layoutFormTiketDeposit = (NestedScrollView) rootView;

      // Overwrites id, which still held R.id.keterangandeposit, so a failure here names
      // layoutform.
      id = R.id.layoutform;
      LinearLayout layoutform = ViewBindings.findChildViewById(rootView, id);
      if (layoutform == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.nominal;
      EditText nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Every argument has passed its null check. The root goes in twice, as rootView and as
      // layoutFormTiketDeposit.
      return new TiketdepositMyBinding((NestedScrollView) rootView, JudulSection, bank,
          btnSubmitTiketDeposit, date, formtiketdeposit, keterangandeposit, layoutFormTiketDeposit,
          layoutform, layoututama, nominal, time);
    }
    // getResourceName turns the int id into its resource name. The local name can reuse the
    // label's because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
