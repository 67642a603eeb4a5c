/*
 * Binds the ceksaldo layout: a LinearLayout root holding two TextViews, an ImageView, another
 * LinearLayout and a ListView. bind looks up five children by ID and reuses the root itself for
 * layoutCekSaldo, so that field and getRoot return the same object. Any child that is not found
 * makes bind throw a NullPointerException naming its ID.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class CeksaldoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final ImageView btnqrcode;

  @NonNull
  public final TextView keterangan;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout layoutCekSaldo;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  private CeksaldoBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull ImageView btnqrcode, @NonNull TextView keterangan,
      @NonNull LinearLayout layoutCekSaldo, @NonNull LinearLayout layoututama,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnqrcode = btnqrcode;
    this.keterangan = keterangan;
    this.layoutCekSaldo = layoutCekSaldo;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeksaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeksaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but attached only by addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ceksaldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeksaldoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first null, so id then names that view, and
    // views after it are never looked up.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnqrcode;
      ImageView btnqrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnqrcode == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // The root itself is used for layoutCekSaldo, cast without a lookup, so this field cannot
      // trigger the missing-view error; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout layoutCekSaldo = (LinearLayout) rootView;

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

      return new CeksaldoBinding((LinearLayout) rootView, JudulSection, btnqrcode, keterangan,
          layoutCekSaldo, layoututama, list);
    }
    // Looks up the resource name for the numeric ID, e.g. one ending in id/list if only the
    // ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
