/*
 * Binds the tiketdeposit layout, whose root is a NestedScrollView. It exposes fourteen public view
 * fields, and thirteen of them are children found by id: buttons, text views, one EditText, a
 * ListView, nested LinearLayouts and an inner ScrollView. Either inflate overload or a direct call
 * on an existing tree ends in bind. bind resolves ids in a fixed order and throws on the first one
 * that is absent. The root is kept twice, as rootView for getRoot and as layoutFormTiketDeposit,
 * so both fields point at one view.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TiketdepositBinding implements ViewBinding {
  /**
   * The same object as layoutFormTiketDeposit. getRoot hands it out for setContentView or for
   * adding to a container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnBatalTiketDeposit;

  @NonNull
  public final Button btnShowTiketDeposit;

  @NonNull
  public final Button btnSubmitTiketDeposit;

  @NonNull
  public final TextView formtiketdeposit;

  @NonNull
  public final TextView hasilpencarian;

  @NonNull
  public final TextView keterangandeposit;

  /**
   * bind does not look this up by id. It assigns the cast root here, so this field is never a
   * separate child.
   */
  @NonNull
  public final NestedScrollView layoutFormTiketDeposit;

  /**
   * A distinct ScrollView found by id somewhere under the root, not the root itself.
   */
  @NonNull
  public final ScrollView layoutFormTiketDeposit2;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * Found by R.id.list. TiketkomplainBinding and TiketkomplaindetailBinding use the same id
   * constant, but each bind searches only the tree it is given.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final EditText nominal;

  /**
   * Private. bind calls it once every lookup has returned non-null, so no field of a constructed
   * binding is null.
   */
  private TiketdepositBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnBatalTiketDeposit, @NonNull Button btnShowTiketDeposit,
      @NonNull Button btnSubmitTiketDeposit, @NonNull TextView formtiketdeposit,
      @NonNull TextView hasilpencarian, @NonNull TextView keterangandeposit,
      @NonNull NestedScrollView layoutFormTiketDeposit,
      @NonNull ScrollView layoutFormTiketDeposit2, @NonNull LinearLayout layoutbutton,
      @NonNull LinearLayout layoutform, @NonNull LinearLayout layoututama, @NonNull ListView list,
      @NonNull EditText nominal) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnBatalTiketDeposit = btnBatalTiketDeposit;
    this.btnShowTiketDeposit = btnShowTiketDeposit;
    this.btnSubmitTiketDeposit = btnSubmitTiketDeposit;
    this.formtiketdeposit = formtiketdeposit;
    this.hasilpencarian = hasilpencarian;
    this.keterangandeposit = keterangandeposit;
    this.layoutFormTiketDeposit = layoutFormTiketDeposit;
    this.layoutFormTiketDeposit2 = layoutFormTiketDeposit2;
    this.layoutbutton = layoutbutton;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.list = list;
    this.nominal = nominal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TiketdepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params come from the XML only, with no container to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiketdepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView call below, so
    // attachToParent is never forwarded to the inflater.
    View root = inflater.inflate(R.layout.tiketdeposit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiketdepositBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed lookup breaks out with exactly
      // that view's id. For example, if btnBatalTiketDeposit is found but btnShowTiketDeposit is
      // not, the message names btnShowTiketDeposit.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnBatalTiketDeposit;
      Button btnBatalTiketDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnBatalTiketDeposit == null) {
        break missingId;
      }

      id = R.id.btnShowTiketDeposit;
      Button btnShowTiketDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTiketDeposit == null) {
        break missingId;
      }

      id = R.id.btnSubmitTiketDeposit;
      Button btnSubmitTiketDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTiketDeposit == null) {
        break missingId;
      }

      id = R.id.formtiketdeposit;
      TextView formtiketdeposit = ViewBindings.findChildViewById(rootView, id);
      if (formtiketdeposit == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      id = R.id.keterangandeposit;
      TextView keterangandeposit = ViewBindings.findChildViewById(rootView, id);
      if (keterangandeposit == null) {
        break missingId;
      }

      // No lookup and no change to id. A root that is not a NestedScrollView throws a
      // ClassCastException here, in the middle of the lookups, after the first seven have passed.
      NestedScrollView layoutFormTiketDeposit = (NestedScrollView) rootView;

      // id still holds R.id.keterangandeposit from before the cast. It is reset here, so a failure
      // at this step names layoutFormTiketDeposit2.
      id = R.id.layoutFormTiketDeposit2;
      ScrollView layoutFormTiketDeposit2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormTiketDeposit2 == null) {
        break missingId;
      }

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

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nominal;
      EditText nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The root is passed twice, once cast
      // for rootView and once as layoutFormTiketDeposit.
      return new TiketdepositBinding((NestedScrollView) rootView, JudulSection, btnBatalTiketDeposit,
          btnShowTiketDeposit, btnSubmitTiketDeposit, formtiketdeposit, hasilpencarian,
          keterangandeposit, layoutFormTiketDeposit, layoutFormTiketDeposit2, layoutbutton,
          layoutform, layoututama, list, nominal);
    }
    // The label and this String share a name without conflict. The resource name lets the error
    // message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
