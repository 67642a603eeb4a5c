/*
 * Gives typed access to the thirteen required views of the masukkanenduser layout under a
 * ScrollView root. Inflating and binding are kept apart. The inflate overloads only turn the
 * layout resource into a view tree and optionally attach it. bind does every id lookup and builds
 * the holder through the private constructor. Because bind either returns a complete object or
 * throws, callers need no null checks on the fields.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * Every field is final and set only by the constructor, so a binding cannot later be pointed at a
 * different view tree.
 */
public final class MasukkanenduserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * Typed as ImageView, not Button, like btnScanner and btnVoice; if the layout put another widget
   * type under this id, the assignment in bind would throw ClassCastException rather than return a
   * binding.
   */
  @NonNull
  public final ImageView btnAddNo;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final Button btnSubmitNomor;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView formisipulsa;

  @NonNull
  public final ImageView imagefooter;

  @NonNull
  public final LinearLayout layoutFormIsiNomor;

  @NonNull
  public final TextView textenduser;

  @NonNull
  public final TextView textfooter1;

  @NonNull
  public final TextView textfooter2;

  @NonNull
  public final TextView textmasukkannomor;

  @NonNull
  public final EditText tujuanenduser;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private MasukkanenduserBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ImageView btnAddNo, @NonNull ImageView btnScanner, @NonNull Button btnSubmitNomor,
      @NonNull ImageView btnVoice, @NonNull TextView formisipulsa, @NonNull ImageView imagefooter,
      @NonNull LinearLayout layoutFormIsiNomor, @NonNull TextView textenduser,
      @NonNull TextView textfooter1, @NonNull TextView textfooter2,
      @NonNull TextView textmasukkannomor, @NonNull EditText tujuanenduser) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAddNo = btnAddNo;
    this.btnScanner = btnScanner;
    this.btnSubmitNomor = btnSubmitNomor;
    this.btnVoice = btnVoice;
    this.formisipulsa = formisipulsa;
    this.imagefooter = imagefooter;
    this.layoutFormIsiNomor = layoutFormIsiNomor;
    this.textenduser = textenduser;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.textmasukkannomor = textmasukkannomor;
    this.tujuanenduser = tujuanenduser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without container layout
   * parameters.
   */
  @NonNull
  public static MasukkanenduserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static MasukkanenduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout parameters, and the
    // explicit addView below attaches when asked, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.masukkanenduser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be the ScrollView of this layout; another root type makes the cast at the
   * end throw ClassCastException.
   */
  @NonNull
  public static MasukkanenduserBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out, so if textenduser and
    // tujuanenduser are both missing, the exception names textenduser only.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnAddNo;
      ImageView btnAddNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNo == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.btnSubmitNomor;
      Button btnSubmitNomor = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNomor == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.formisipulsa;
      TextView formisipulsa = ViewBindings.findChildViewById(rootView, id);
      if (formisipulsa == null) {
        break missingId;
      }

      id = R.id.imagefooter;
      ImageView imagefooter = ViewBindings.findChildViewById(rootView, id);
      if (imagefooter == null) {
        break missingId;
      }

      id = R.id.layoutFormIsiNomor;
      LinearLayout layoutFormIsiNomor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormIsiNomor == null) {
        break missingId;
      }

      id = R.id.textenduser;
      TextView textenduser = ViewBindings.findChildViewById(rootView, id);
      if (textenduser == null) {
        break missingId;
      }

      id = R.id.textfooter1;
      TextView textfooter1 = ViewBindings.findChildViewById(rootView, id);
      if (textfooter1 == null) {
        break missingId;
      }

      id = R.id.textfooter2;
      TextView textfooter2 = ViewBindings.findChildViewById(rootView, id);
      if (textfooter2 == null) {
        break missingId;
      }

      id = R.id.textmasukkannomor;
      TextView textmasukkannomor = ViewBindings.findChildViewById(rootView, id);
      if (textmasukkannomor == null) {
        break missingId;
      }

      id = R.id.tujuanenduser;
      EditText tujuanenduser = ViewBindings.findChildViewById(rootView, id);
      if (tujuanenduser == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new MasukkanenduserBinding((ScrollView) rootView, JudulSection, btnAddNo, btnScanner,
          btnSubmitNomor, btnVoice, formisipulsa, imagefooter, layoutFormIsiNomor, textenduser,
          textfooter1, textfooter2, textmasukkannomor, tujuanenduser);
    }
    // Only reached through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tujuanenduser produces "Missing required view with ID:
    // com.quasarix.otoreport:id/tujuanenduser".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
