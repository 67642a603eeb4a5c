/*
 * Gives typed access to the fourteen required views of the masukkannomor2 layout, which sits under
 * a ScrollView root and includes a RecyclerView. An inflate overload builds the view tree from the
 * layout resource, attaches it if asked, and passes the root to bind. bind looks up each child by
 * id in a fixed order, throws at the first one missing, and otherwise fills the private
 * constructor. The result is a holder whose fields are all non-null, with getRoot giving the
 * ScrollView to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * All fields are final and assigned only in the constructor, so each binding stays tied to the one
 * tree passed to bind.
 */
public final class Masukkannomor2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * btnAddNo, btnScanner and btnVoice are typed ImageView; a different widget under one of these
   * ids in the layout would make the assignment in bind throw ClassCastException.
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

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rekomendasinomor;

  @NonNull
  public final TextView textfooter1;

  @NonNull
  public final TextView textfooter2;

  @NonNull
  public final TextView textmasukkannomor;

  @NonNull
  public final EditText tujuankirim;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private Masukkannomor2Binding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ImageView btnAddNo, @NonNull ImageView btnScanner, @NonNull Button btnSubmitNomor,
      @NonNull ImageView btnVoice, @NonNull TextView formisipulsa, @NonNull ImageView imagefooter,
      @NonNull LinearLayout layoutFormIsiNomor, @NonNull RecyclerView recyclerView,
      @NonNull TextView rekomendasinomor, @NonNull TextView textfooter1,
      @NonNull TextView textfooter2, @NonNull TextView textmasukkannomor,
      @NonNull EditText tujuankirim) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAddNo = btnAddNo;
    this.btnScanner = btnScanner;
    this.btnSubmitNomor = btnSubmitNomor;
    this.btnVoice = btnVoice;
    this.formisipulsa = formisipulsa;
    this.imagefooter = imagefooter;
    this.layoutFormIsiNomor = layoutFormIsiNomor;
    this.recyclerView = recyclerView;
    this.rekomendasinomor = rekomendasinomor;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.textmasukkannomor = textmasukkannomor;
    this.tujuankirim = tujuankirim;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static Masukkannomor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static Masukkannomor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call; the parent only lets it build layout
    // parameters, and addView below attaches on request, so both paths hand bind the same tree.
    View root = inflater.inflate(R.layout.masukkannomor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the ScrollView of this layout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static Masukkannomor2Binding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null, so if recyclerView and tujuankirim
    // are both missing, only recyclerView is reported.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rekomendasinomor;
      TextView rekomendasinomor = ViewBindings.findChildViewById(rootView, id);
      if (rekomendasinomor == null) {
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

      id = R.id.tujuankirim;
      EditText tujuankirim = ViewBindings.findChildViewById(rootView, id);
      if (tujuankirim == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new Masukkannomor2Binding((ScrollView) rootView, JudulSection, btnAddNo, btnScanner,
          btnSubmitNomor, btnVoice, formisipulsa, imagefooter, layoutFormIsiNomor, recyclerView,
          rekomendasinomor, textfooter1, textfooter2, textmasukkannomor, tujuankirim);
    }
    // Reached only through a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing rekomendasinomor reads "Missing required view with ID:
    // com.quasarix.otoreport:id/rekomendasinomor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
