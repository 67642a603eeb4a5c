/*
 * Gives typed, final access to the views of the requesthapusakun layout: three buttons, an
 * EditText, several TextViews and the LinearLayout containers. inflate builds the tree from
 * R.layout.requesthapusakun and passes it to bind. bind looks up each child id in field order,
 * reuses the root ScrollView for layoutFormRequest, and only then constructs the object. A caller
 * holding an already inflated tree can call bind directly and gets the same checks.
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

public final class RequesthapusakunBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnBatalForm;

  @NonNull
  public final Button btnShowFormRequest;

  @NonNull
  public final Button btnSubmitForm;

  @NonNull
  public final TextView infokodeagen;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final ScrollView layoutFormRequest;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * The only editable view in this binding; reading or validating its text is left to the caller,
   * and this class keeps just the reference.
   */
  @NonNull
  public final EditText setketerangan;

  @NonNull
  public final TextView txtidmember;

  /**
   * Private, so bind is the single entry point and each argument has already passed a null check,
   * apart from the root, which comes from the cast.
   */
  private RequesthapusakunBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnBatalForm, @NonNull Button btnShowFormRequest,
      @NonNull Button btnSubmitForm, @NonNull TextView infokodeagen, @NonNull TextView keterangan,
      @NonNull ScrollView layoutFormRequest, @NonNull LinearLayout layoutbutton,
      @NonNull LinearLayout layoutform, @NonNull LinearLayout layoututama,
      @NonNull EditText setketerangan, @NonNull TextView txtidmember) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnBatalForm = btnBatalForm;
    this.btnShowFormRequest = btnShowFormRequest;
    this.btnSubmitForm = btnSubmitForm;
    this.infokodeagen = infokodeagen;
    this.keterangan = keterangan;
    this.layoutFormRequest = layoutFormRequest;
    this.layoutbutton = layoutbutton;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.setketerangan = setketerangan;
    this.txtidmember = txtidmember;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequesthapusakunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequesthapusakunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve the root's layout params; attaching is done
    // separately, so the attach decision stays with the flag.
    View root = inflater.inflate(R.layout.requesthapusakun, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequesthapusakunBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw with id naming that view; lookups after
    // it are not attempted.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnBatalForm;
      Button btnBatalForm = ViewBindings.findChildViewById(rootView, id);
      if (btnBatalForm == null) {
        break missingId;
      }

      id = R.id.btnShowFormRequest;
      Button btnShowFormRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFormRequest == null) {
        break missingId;
      }

      id = R.id.btnSubmitForm;
      Button btnSubmitForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForm == null) {
        break missingId;
      }

      id = R.id.infokodeagen;
      TextView infokodeagen = ViewBindings.findChildViewById(rootView, id);
      if (infokodeagen == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the search covers only descendants; a
      // root of another type fails here with ClassCastException instead of the missing-view
      // exception.
      ScrollView layoutFormRequest = (ScrollView) rootView;

      id = R.id.layoutbutton;
      LinearLayout layoutbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutbutton == null) {
        break missingId;
      }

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

      id = R.id.setketerangan;
      EditText setketerangan = ViewBindings.findChildViewById(rootView, id);
      if (setketerangan == null) {
        break missingId;
      }

      id = R.id.txtidmember;
      TextView txtidmember = ViewBindings.findChildViewById(rootView, id);
      if (txtidmember == null) {
        break missingId;
      }

      return new RequesthapusakunBinding((ScrollView) rootView, JudulSection, btnBatalForm,
          btnShowFormRequest, btnSubmitForm, infokodeagen, keterangan, layoutFormRequest,
          layoutbutton, layoutform, layoututama, setketerangan, txtidmember);
    }
    // For example, if btnSubmitForm is absent, the message ends with its resource name in
    // package:id/btnSubmitForm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
