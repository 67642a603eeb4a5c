/*
 * Binds the dialog_setting_struk_webview layout to typed fields, following the same
 * inflate-then-bind path as the mutasi settings binding but without its keterangan header and
 * footer views. Both inflate methods funnel into bind, which resolves every child by id before the
 * private constructor stores them. The binding holds only these final references plus the
 * ConstraintLayout root returned by getRoot.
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
 * Instances come only from bind, so each one guarantees that all fourteen child views were found.
 */
public final class DialogSettingStrukWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once and is non-null for the binding's whole life, because
   * construction happens only after every lookup succeeds.
   */
  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final ImageView editkertas;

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
   * Stores references only; bind has already checked each one against null.
   */
  private DialogSettingStrukWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnSimpan, @NonNull ImageView editkertas,
      @NonNull ImageView editlogo, @NonNull ImageView editprinter, @NonNull ImageView gambarlogo,
      @NonNull ImageView hapuslogo, @NonNull TextView kertas, @NonNull TextView kertastext,
      @NonNull LinearLayout layoutData, @NonNull TextView logotext, @NonNull TextView printer,
      @NonNull TextView printertext, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnSimpan = btnSimpan;
    this.editkertas = editkertas;
    this.editlogo = editlogo;
    this.editprinter = editprinter;
    this.gambarlogo = gambarlogo;
    this.hapuslogo = hapuslogo;
    this.kertas = kertas;
    this.kertastext = kertastext;
    this.layoutData = layoutData;
    this.logotext = logotext;
    this.printer = printer;
    this.printertext = printertext;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller is responsible for adding getRoot to a container
   * or window.
   */
  @NonNull
  public static DialogSettingStrukWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingStrukWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root rather than the parent; the parent,
    // if any, only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.dialog_setting_struk_webview, parent, false);
    // Adding the root here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is this layout's root: children are searched below rootView, and
   * rootView itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static DialogSettingStrukWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null stops the block, so a layout missing both
      // editlogo and printertext reports only editlogo.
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

      // Runs only after all fourteen lookups succeed; a root of any other view type fails here
      // with ClassCastException.
      return new DialogSettingStrukWebviewBinding((ConstraintLayout) rootView, JudulSection,
          btnSimpan, editkertas, editlogo, editprinter, gambarlogo, hapuslogo, kertas, kertastext,
          layoutData, logotext, printer, printertext, scroll);
    }
    // id keeps the value of the failed lookup, and getResourceName renders it as
    // package:type/entry, for example com.quasarix.otoreport:id/scroll if scroll is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning null, so no partly filled binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
