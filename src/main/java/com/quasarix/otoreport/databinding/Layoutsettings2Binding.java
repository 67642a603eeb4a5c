/*
 * Holds typed references to the views of the layoutsettings2 layout, whose root is a LinearLayout.
 * Both inflate overloads build the tree and call bind. bind looks up each child id in a fixed
 * order, throws a NullPointerException naming the first one it cannot find, and otherwise hands
 * every view to the private constructor. layoutFormRequest is the one field that is not searched
 * for: bind uses the root itself for it, so getRoot and layoutFormRequest return the same object.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class Layoutsettings2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTesSuara;

  @NonNull
  public final TextView descfitursoundbox;

  @NonNull
  public final TextView descpesanpopup;

  @NonNull
  public final ImageView editkalimattambahan;

  @NonNull
  public final LinearLayout fitursoundbox;

  @NonNull
  public final TextView kalimattambahan;

  @NonNull
  public final TextView kalimattambahantext;

  /**
   * The same object as rootView, so any change made through this field changes the layout root
   * itself.
   */
  @NonNull
  public final LinearLayout layoutFormRequest;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView linkrequesthapusakun;

  @NonNull
  public final LinearLayout opsisoundbox;

  @NonNull
  public final ImageView pilihsuara;

  @NonNull
  public final TextView pilihsuaratext;

  @NonNull
  public final LinearLayout settingsoundbox;

  @NonNull
  public final TextView suara;

  /**
   * A SwitchCompat, so its checked state goes through the usual CompoundButton methods; nothing in
   * this class reads or sets it.
   */
  @NonNull
  public final SwitchCompat switchpopup;

  @NonNull
  public final SwitchCompat switchsoundbox;

  /**
   * When called from bind, this receives the root twice, once as rootView and once as
   * layoutFormRequest.
   */
  private Layoutsettings2Binding(@NonNull LinearLayout rootView, @NonNull Button btnTesSuara,
      @NonNull TextView descfitursoundbox, @NonNull TextView descpesanpopup,
      @NonNull ImageView editkalimattambahan, @NonNull LinearLayout fitursoundbox,
      @NonNull TextView kalimattambahan, @NonNull TextView kalimattambahantext,
      @NonNull LinearLayout layoutFormRequest, @NonNull LinearLayout layoututama,
      @NonNull TextView linkrequesthapusakun, @NonNull LinearLayout opsisoundbox,
      @NonNull ImageView pilihsuara, @NonNull TextView pilihsuaratext,
      @NonNull LinearLayout settingsoundbox, @NonNull TextView suara,
      @NonNull SwitchCompat switchpopup, @NonNull SwitchCompat switchsoundbox) {
    this.rootView = rootView;
    this.btnTesSuara = btnTesSuara;
    this.descfitursoundbox = descfitursoundbox;
    this.descpesanpopup = descpesanpopup;
    this.editkalimattambahan = editkalimattambahan;
    this.fitursoundbox = fitursoundbox;
    this.kalimattambahan = kalimattambahan;
    this.kalimattambahantext = kalimattambahantext;
    this.layoutFormRequest = layoutFormRequest;
    this.layoututama = layoututama;
    this.linkrequesthapusakun = linkrequesthapusakun;
    this.opsisoundbox = opsisoundbox;
    this.pilihsuara = pilihsuara;
    this.pilihsuaratext = pilihsuaratext;
    this.settingsoundbox = settingsoundbox;
    this.suara = suara;
    this.switchpopup = switchpopup;
    this.switchsoundbox = switchsoundbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layoutsettings2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root, and the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layoutsettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Adding the view happens in the next step,
    // so the value returned by inflate stays the layout's own root.
    View root = inflater.inflate(R.layout.layoutsettings2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layoutsettings2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnTesSuara;
      Button btnTesSuara = ViewBindings.findChildViewById(rootView, id);
      if (btnTesSuara == null) {
        break missingId;
      }

      id = R.id.descfitursoundbox;
      TextView descfitursoundbox = ViewBindings.findChildViewById(rootView, id);
      if (descfitursoundbox == null) {
        break missingId;
      }

      id = R.id.descpesanpopup;
      TextView descpesanpopup = ViewBindings.findChildViewById(rootView, id);
      if (descpesanpopup == null) {
        break missingId;
      }

      id = R.id.editkalimattambahan;
      ImageView editkalimattambahan = ViewBindings.findChildViewById(rootView, id);
      if (editkalimattambahan == null) {
        break missingId;
      }

      id = R.id.fitursoundbox;
      LinearLayout fitursoundbox = ViewBindings.findChildViewById(rootView, id);
      if (fitursoundbox == null) {
        break missingId;
      }

      id = R.id.kalimattambahan;
      TextView kalimattambahan = ViewBindings.findChildViewById(rootView, id);
      if (kalimattambahan == null) {
        break missingId;
      }

      id = R.id.kalimattambahantext;
      TextView kalimattambahantext = ViewBindings.findChildViewById(rootView, id);
      if (kalimattambahantext == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, because a search of the children would
      // never return the root itself. The cast runs before the remaining lookups, so a root that
      // is not a LinearLayout throws a ClassCastException even if a later id is also missing.
      LinearLayout layoutFormRequest = (LinearLayout) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.linkrequesthapusakun;
      TextView linkrequesthapusakun = ViewBindings.findChildViewById(rootView, id);
      if (linkrequesthapusakun == null) {
        break missingId;
      }

      id = R.id.opsisoundbox;
      LinearLayout opsisoundbox = ViewBindings.findChildViewById(rootView, id);
      if (opsisoundbox == null) {
        break missingId;
      }

      id = R.id.pilihsuara;
      ImageView pilihsuara = ViewBindings.findChildViewById(rootView, id);
      if (pilihsuara == null) {
        break missingId;
      }

      id = R.id.pilihsuaratext;
      TextView pilihsuaratext = ViewBindings.findChildViewById(rootView, id);
      if (pilihsuaratext == null) {
        break missingId;
      }

      id = R.id.settingsoundbox;
      LinearLayout settingsoundbox = ViewBindings.findChildViewById(rootView, id);
      if (settingsoundbox == null) {
        break missingId;
      }

      id = R.id.suara;
      TextView suara = ViewBindings.findChildViewById(rootView, id);
      if (suara == null) {
        break missingId;
      }

      id = R.id.switchpopup;
      SwitchCompat switchpopup = ViewBindings.findChildViewById(rootView, id);
      if (switchpopup == null) {
        break missingId;
      }

      id = R.id.switchsoundbox;
      SwitchCompat switchsoundbox = ViewBindings.findChildViewById(rootView, id);
      if (switchsoundbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time here for the rootView field; it already
      // passed the same cast above, so this cast cannot fail.
      return new Layoutsettings2Binding((LinearLayout) rootView, btnTesSuara, descfitursoundbox,
          descpesanpopup, editkalimattambahan, fitursoundbox, kalimattambahan,
          kalimattambahantext, layoutFormRequest, layoututama, linkrequesthapusakun, opsisoundbox,
          pilihsuara, pilihsuaratext, settingsoundbox, suara, switchpopup, switchsoundbox);
    }
    // Turns the failed id into its resource name for the message. For example, if descpesanpopup
    // is the first view not found, that id's name is reported; btnTesSuara and descfitursoundbox
    // were already found, and the views after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
