/*
 * Binds the setqty layout to typed final fields: the jumlah EditText, a MyGridView named
 * opsinominal, a submit button, footer image and texts, and the form's LinearLayout. inflate
 * builds the tree and hands it to bind. bind looks up each child in field order, stops at the
 * first absent id, and otherwise builds the object around the root ScrollView. No public field
 * refers to the root; it is reachable only through getRoot.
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
import com.quasarix.otoreport.library.MyGridView;

public final class SetqtyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imagefooter;

  @NonNull
  public final EditText jumlah;

  @NonNull
  public final LinearLayout layoutFormIsiQty;

  /**
   * Typed as the project's MyGridView, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyGridView opsinominal;

  @NonNull
  public final TextView textfooter1;

  @NonNull
  public final TextView textfooter2;

  @NonNull
  public final TextView textmasukkanqty;

  /**
   * Private; bind checks every view argument against null before calling it.
   */
  private SetqtyBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnSubmit, @NonNull ImageView imagefooter, @NonNull EditText jumlah,
      @NonNull LinearLayout layoutFormIsiQty, @NonNull MyGridView opsinominal,
      @NonNull TextView textfooter1, @NonNull TextView textfooter2,
      @NonNull TextView textmasukkanqty) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnSubmit = btnSubmit;
    this.imagefooter = imagefooter;
    this.jumlah = jumlah;
    this.layoutFormIsiQty = layoutFormIsiQty;
    this.opsinominal = opsinominal;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.textmasukkanqty = textmasukkanqty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetqtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetqtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root, while the false flag keeps the inflater from
    // adding it; addView below does that when requested.
    View root = inflater.inflate(R.layout.setqty, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetqtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Nine child lookups run in field order; the first null breaks out with id naming that view,
    // and none after it are tried.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imagefooter;
      ImageView imagefooter = ViewBindings.findChildViewById(rootView, id);
      if (imagefooter == null) {
        break missingId;
      }

      id = R.id.jumlah;
      EditText jumlah = ViewBindings.findChildViewById(rootView, id);
      if (jumlah == null) {
        break missingId;
      }

      id = R.id.layoutFormIsiQty;
      LinearLayout layoutFormIsiQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormIsiQty == null) {
        break missingId;
      }

      id = R.id.opsinominal;
      MyGridView opsinominal = ViewBindings.findChildViewById(rootView, id);
      if (opsinominal == null) {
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

      id = R.id.textmasukkanqty;
      TextView textmasukkanqty = ViewBindings.findChildViewById(rootView, id);
      if (textmasukkanqty == null) {
        break missingId;
      }

      // Only here is the root cast to ScrollView; a root of another type passes all lookups and
      // then fails with ClassCastException rather than the missing-view message.
      return new SetqtyBinding((ScrollView) rootView, JudulSection, btnSubmit, imagefooter, jumlah,
          layoutFormIsiQty, opsinominal, textfooter1, textfooter2, textmasukkanqty);
    }
    // For example, if jumlah is absent, the exception message ends with the package:id/jumlah
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
