/*
 * Turns the tukarpoinsaldo layout into an object of typed view fields so callers skip their own id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind resolves
 * every required child by id in field order and either passes them all to the private constructor
 * or throws naming the first absent id. Every field is final and set once there, so a binding
 * never changes after bind returns.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TukarpoinsaldoBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; bind stores this same ScrollView here and in
   * layoutTukarPoinSaldo.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnSubmitTukarPoinSaldo;

  @NonNull
  public final EditText jumlahpoin;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView kodeagen;

  /**
   * Not found by id but taken from the root itself, so it is always the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView layoutTukarPoinSaldo;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView poinagen;

  @NonNull
  public final TextView textkodeagen;

  @NonNull
  public final TextView textpoinagen;

  private TukarpoinsaldoBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnSubmitTukarPoinSaldo, @NonNull EditText jumlahpoin,
      @NonNull TextView keterangan, @NonNull TextView kodeagen, @NonNull ScrollView layoutTukarPoinSaldo,
      @NonNull LinearLayout layoututama, @NonNull TextView poinagen,
      @NonNull TextView textkodeagen, @NonNull TextView textpoinagen) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnSubmitTukarPoinSaldo = btnSubmitTukarPoinSaldo;
    this.jumlahpoin = jumlahpoin;
    this.keterangan = keterangan;
    this.kodeagen = kodeagen;
    this.layoutTukarPoinSaldo = layoutTukarPoinSaldo;
    this.layoututama = layoututama;
    this.poinagen = poinagen;
    this.textkodeagen = textkodeagen;
    this.textpoinagen = textpoinagen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TukarpoinsaldoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached,
    // so the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TukarpoinsaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflating with
    // true would return parent instead of the new root; parent here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.tukarpoinsaldo, parent, false);
    // Requires a non-null parent whenever attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TukarpoinsaldoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if both jumlahpoin and poinagen were absent, id still holds
    // R.id.jumlahpoin on exit and only that view is named.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnSubmitTukarPoinSaldo;
      Button btnSubmitTukarPoinSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTukarPoinSaldo == null) {
        break missingId;
      }

      id = R.id.jumlahpoin;
      EditText jumlahpoin = ViewBindings.findChildViewById(rootView, id);
      if (jumlahpoin == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.kodeagen;
      TextView kodeagen = ViewBindings.findChildViewById(rootView, id);
      if (kodeagen == null) {
        break missingId;
      }

      // The root is cast instead of searched; a layout whose root is not a ScrollView throws
      // ClassCastException here, before the remaining lookups.
      ScrollView layoutTukarPoinSaldo = (ScrollView) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.poinagen;
      TextView poinagen = ViewBindings.findChildViewById(rootView, id);
      if (poinagen == null) {
        break missingId;
      }

      id = R.id.textkodeagen;
      TextView textkodeagen = ViewBindings.findChildViewById(rootView, id);
      if (textkodeagen == null) {
        break missingId;
      }

      id = R.id.textpoinagen;
      TextView textpoinagen = ViewBindings.findChildViewById(rootView, id);
      if (textpoinagen == null) {
        break missingId;
      }

      return new TukarpoinsaldoBinding((ScrollView) rootView, JudulSection, btnSubmitTukarPoinSaldo,
          jumlahpoin, keterangan, kodeagen, layoutTukarPoinSaldo, layoututama, poinagen,
          textkodeagen, textpoinagen);
    }
    // getResourceName gives the package:type/entry form, so a missing jumlahpoin yields
    // com.quasarix.otoreport:id/jumlahpoin in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
