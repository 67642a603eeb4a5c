/*
 * Holds typed final references to the settingstruk layout: value and label TextViews for
 * adminppob, kertas and printer, the matching editadminppob, editkertas and editprinter
 * ImageViews, the JudulSection title and the layoutData container. inflate turns
 * R.layout.settingstruk into a tree. bind checks each child id in field order, then casts the
 * root, which backs both rootView and settingStruk. getRoot hands that ScrollView back for placing
 * on screen.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class SettingstrukBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView adminppob;

  @NonNull
  public final TextView adminppobtext;

  /**
   * This class sets no click listener on the three edit ImageViews; any handling is attached by
   * the caller.
   */
  @NonNull
  public final ImageView editadminppob;

  @NonNull
  public final ImageView editkertas;

  @NonNull
  public final ImageView editprinter;

  @NonNull
  public final TextView kertas;

  @NonNull
  public final TextView kertastext;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView printer;

  @NonNull
  public final TextView printertext;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and getRoot() are the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView settingStruk;

  /**
   * Private; reachable only through bind, after every child lookup has succeeded.
   */
  private SettingstrukBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull TextView adminppob, @NonNull TextView adminppobtext,
      @NonNull ImageView editadminppob, @NonNull ImageView editkertas,
      @NonNull ImageView editprinter, @NonNull TextView kertas, @NonNull TextView kertastext,
      @NonNull LinearLayout layoutData, @NonNull TextView printer, @NonNull TextView printertext,
      @NonNull ScrollView settingStruk) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.adminppob = adminppob;
    this.adminppobtext = adminppobtext;
    this.editadminppob = editadminppob;
    this.editkertas = editkertas;
    this.editprinter = editprinter;
    this.kertas = kertas;
    this.kertastext = kertastext;
    this.layoutData = layoutData;
    this.printer = printer;
    this.printertext = printertext;
    this.settingStruk = settingStruk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingstrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingstrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the false flag defers any attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.settingstruk, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingstrukBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Eleven child lookups run in field order; the first null breaks out with id on that view, and
    // the rest are skipped.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.adminppob;
      TextView adminppob = ViewBindings.findChildViewById(rootView, id);
      if (adminppob == null) {
        break missingId;
      }

      id = R.id.adminppobtext;
      TextView adminppobtext = ViewBindings.findChildViewById(rootView, id);
      if (adminppobtext == null) {
        break missingId;
      }

      id = R.id.editadminppob;
      ImageView editadminppob = ViewBindings.findChildViewById(rootView, id);
      if (editadminppob == null) {
        break missingId;
      }

      id = R.id.editkertas;
      ImageView editkertas = ViewBindings.findChildViewById(rootView, id);
      if (editkertas == null) {
        break missingId;
      }

      id = R.id.editprinter;
      ImageView editprinter = ViewBindings.findChildViewById(rootView, id);
      if (editprinter == null) {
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

      // The root cast comes after every lookup, so a tree missing a child reports that id first,
      // and a wrong root type only surfaces once all eleven children are found.
      ScrollView settingStruk = (ScrollView) rootView;

      return new SettingstrukBinding((ScrollView) rootView, JudulSection, adminppob, adminppobtext,
          editadminppob, editkertas, editprinter, kertas, kertastext, layoutData, printer,
          printertext, settingStruk);
    }
    // For example, without printertext the thrown NullPointerException reads "Missing required
    // view with ID: " plus that id's package:id/printertext name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
