/*
 * Binds the dialog_setting_struk_mutasi layout to typed fields so callers reach its views without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or hands an already inflated root to bind. Both paths end in bind, which looks up every required
 * child by id and only then calls the private constructor. The binding keeps no state beyond the
 * final view references, and getRoot hands back the ConstraintLayout root that holds them all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * The constructor is private, so instances come only from bind, and a caller holding one knows
 * that all twenty child views were found.
 */
public final class DialogSettingStrukMutasiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is one child view of the layout, assigned once by the constructor and
   * never null while the binding exists, because bind only constructs after every lookup succeeds.
   */
  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final ImageView editkertas;

  @NonNull
  public final ImageView editketeranganfooter;

  @NonNull
  public final ImageView editketeranganheader;

  @NonNull
  public final ImageView editlogo;

  @NonNull
  public final ImageView editprinter;

  @NonNull
  public final ImageView gambarlogo;

  @NonNull
  public final ImageView hapuslogo;

  @NonNull
  public final TextView kertas;

  @NonNull
  public final TextView kertastext;

  @NonNull
  public final TextView keteranganfooter;

  @NonNull
  public final TextView keteranganfootertext;

  @NonNull
  public final TextView keteranganheader;

  @NonNull
  public final TextView keteranganheadertext;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView logotext;

  @NonNull
  public final TextView printer;

  @NonNull
  public final TextView printertext;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Only stores references; all null checks happen in bind beforehand, which is what lets the
   * NonNull annotations hold without checks here.
   */
  private DialogSettingStrukMutasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnSimpan, @NonNull ImageView editkertas,
      @NonNull ImageView editketeranganfooter, @NonNull ImageView editketeranganheader,
      @NonNull ImageView editlogo, @NonNull ImageView editprinter, @NonNull ImageView gambarlogo,
      @NonNull ImageView hapuslogo, @NonNull TextView kertas, @NonNull TextView kertastext,
      @NonNull TextView keteranganfooter, @NonNull TextView keteranganfootertext,
      @NonNull TextView keteranganheader, @NonNull TextView keteranganheadertext,
      @NonNull LinearLayout layoutData, @NonNull TextView logotext, @NonNull TextView printer,
      @NonNull TextView printertext, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnSimpan = btnSimpan;
    this.editkertas = editkertas;
    this.editketeranganfooter = editketeranganfooter;
    this.editketeranganheader = editketeranganheader;
    this.editlogo = editlogo;
    this.editprinter = editprinter;
    this.gambarlogo = gambarlogo;
    this.hapuslogo = hapuslogo;
    this.kertas = kertas;
    this.kertastext = kertastext;
    this.keteranganfooter = keteranganfooter;
    this.keteranganfootertext = keteranganfootertext;
    this.keteranganheader = keteranganheader;
    this.keteranganheadertext = keteranganheadertext;
    this.layoutData = layoutData;
    this.logotext = logotext;
    this.printer = printer;
    this.printertext = printertext;
    this.scroll = scroll;
  }

  /**
   * Returns the same root instance on every call; this is the view to place in a window or
   * container, while the public fields point at views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container or window before it is shown.
   */
  @NonNull
  public static DialogSettingStrukMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingStrukMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a given parent only supplies
    // LayoutParams for the root. With true the inflater would return the parent, and bind needs
    // the layout root itself for its cast.
    View root = inflater.inflate(R.layout.dialog_setting_struk_mutasi, parent, false);
    // A true attachToParent expects a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is this layout's root: lookups search
   * below rootView, and the final cast requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static DialogSettingStrukMutasiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both JudulSection and
      // scroll were absent, only JudulSection is reported.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.editkertas;
      ImageView editkertas = ViewBindings.findChildViewById(rootView, id);
      if (editkertas == null) {
        break missingId;
      }

      id = R.id.editketeranganfooter;
      ImageView editketeranganfooter = ViewBindings.findChildViewById(rootView, id);
      if (editketeranganfooter == null) {
        break missingId;
      }

      id = R.id.editketeranganheader;
      ImageView editketeranganheader = ViewBindings.findChildViewById(rootView, id);
      if (editketeranganheader == null) {
        break missingId;
      }

      id = R.id.editlogo;
      ImageView editlogo = ViewBindings.findChildViewById(rootView, id);
      if (editlogo == null) {
        break missingId;
      }

      id = R.id.editprinter;
      ImageView editprinter = ViewBindings.findChildViewById(rootView, id);
      if (editprinter == null) {
        break missingId;
      }

      id = R.id.gambarlogo;
      ImageView gambarlogo = ViewBindings.findChildViewById(rootView, id);
      if (gambarlogo == null) {
        break missingId;
      }

      id = R.id.hapuslogo;
      ImageView hapuslogo = ViewBindings.findChildViewById(rootView, id);
      if (hapuslogo == null) {
        break missingId;
      }

      id = R.id.kertas;
      TextView kertas = ViewBindings.findChildViewById(rootView, id);
      if (kertas == null) {
        break missingId;
      }

      id = R.id.kertastext;
      TextView kertastext = ViewBindings.findChildViewById(rootView, id);
      if (kertastext == null) {
        break missingId;
      }

      id = R.id.keteranganfooter;
      TextView keteranganfooter = ViewBindings.findChildViewById(rootView, id);
      if (keteranganfooter == null) {
        break missingId;
      }

      id = R.id.keteranganfootertext;
      TextView keteranganfootertext = ViewBindings.findChildViewById(rootView, id);
      if (keteranganfootertext == null) {
        break missingId;
      }

      id = R.id.keteranganheader;
      TextView keteranganheader = ViewBindings.findChildViewById(rootView, id);
      if (keteranganheader == null) {
        break missingId;
      }

      id = R.id.keteranganheadertext;
      TextView keteranganheadertext = ViewBindings.findChildViewById(rootView, id);
      if (keteranganheadertext == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.logotext;
      TextView logotext = ViewBindings.findChildViewById(rootView, id);
      if (logotext == null) {
        break missingId;
      }

      id = R.id.printer;
      TextView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.printertext;
      TextView printertext = ViewBindings.findChildViewById(rootView, id);
      if (printertext == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast throws ClassCastException
      // if rootView is some other view type.
      return new DialogSettingStrukMutasiBinding((ConstraintLayout) rootView, JudulSection,
          btnSimpan, editkertas, editketeranganfooter, editketeranganheader, editlogo,
          editprinter, gambarlogo, hapuslogo, kertas, kertastext, keteranganfooter,
          keteranganfootertext, keteranganheader, keteranganheadertext, layoutData, logotext,
          printer, printertext, scroll);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // package:type/entry form, for example com.quasarix.otoreport:id/btnSimpan when btnSimpan is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
