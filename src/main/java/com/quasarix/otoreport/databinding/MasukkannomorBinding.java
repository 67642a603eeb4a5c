/*
 * Gives typed access to the fourteen required views of the masukkannomor layout, the same field
 * set as Masukkannomor2Binding but under a NestedScrollView root. The inflate overloads turn the
 * layout resource into a view tree, attach it to a parent when asked, and pass the root to bind.
 * bind finds each child by id in a fixed order and throws at the first one missing. Otherwise it
 * fills the private constructor, so a returned binding never has a null field. getRoot gives the
 * NestedScrollView to display or add to a container.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * Fields are final and set only by the constructor, so a binding always refers to the tree bind
 * was given.
 */
public final class MasukkannomorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * btnAddNo, btnScanner and btnVoice are typed ImageView; any other widget type under these ids
   * would make bind throw ClassCastException on assignment.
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
   * bind only locates this RecyclerView; no adapter or layout manager is set on it in this class.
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
   * Private, so instances exist only after bind has found every view.
   */
  private MasukkannomorBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static MasukkannomorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static MasukkannomorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout parameters, and the addView
    // below attaches on request, so bind receives the same tree either way.
    View root = inflater.inflate(R.layout.masukkannomor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be this layout's NestedScrollView; a plain ScrollView or other root makes the
   * cast at the end throw ClassCastException.
   */
  @NonNull
  public static MasukkannomorBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and leave at the first null, so if btnSubmitNomor and textfooter2
    // are both missing, the exception names btnSubmitNomor.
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
      return new MasukkannomorBinding((NestedScrollView) rootView, JudulSection, btnAddNo,
          btnScanner, btnSubmitNomor, btnVoice, formisipulsa, imagefooter, layoutFormIsiNomor,
          recyclerView, rekomendasinomor, textfooter1, textfooter2, textmasukkannomor, tujuankirim);
    }
    // Only reached through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tujuankirim gives "Missing required view with ID:
    // com.quasarix.otoreport:id/tujuankirim", since getResourceName returns package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
