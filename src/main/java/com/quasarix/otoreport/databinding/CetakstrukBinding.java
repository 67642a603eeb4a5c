/*
 * Gives typed access to the cetakstruk layout, whose root is a ScrollView holding five TextViews,
 * two Buttons, two EditTexts, two LinearLayouts and a ListView. Both inflate overloads create the
 * view tree and pass it to bind. bind finds twelve children by ID in field order, takes the root
 * itself for layoutFormCetakStruk, then calls the private constructor. A missing child makes bind
 * throw a NullPointerException naming it, so a returned binding holds no null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class CetakstrukBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView descstruk;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * Refers to the same ScrollView as rootView, so it and getRoot return one object.
   */
  @NonNull
  public final ScrollView layoutFormCetakStruk;

  @NonNull
  public final LinearLayout layoutFormCetakStruk2;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText tanggal;

  @NonNull
  public final TextView tanggaltext;

  @NonNull
  public final EditText tujuan;

  @NonNull
  public final TextView tujuantxt;

  /**
   * Private so that only bind, once every view is in hand, can create an instance; rootView and
   * layoutFormCetakStruk receive the same object.
   */
  private CetakstrukBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextView descstruk,
      @NonNull TextView hasilpencarian, @NonNull ScrollView layoutFormCetakStruk,
      @NonNull LinearLayout layoutFormCetakStruk2, @NonNull LinearLayout layoututama,
      @NonNull ListView list, @NonNull EditText tanggal, @NonNull TextView tanggaltext,
      @NonNull EditText tujuan, @NonNull TextView tujuantxt) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.descstruk = descstruk;
    this.hasilpencarian = hasilpencarian;
    this.layoutFormCetakStruk = layoutFormCetakStruk;
    this.layoutFormCetakStruk2 = layoutFormCetakStruk2;
    this.layoututama = layoututama;
    this.list = list;
    this.tanggal = tanggal;
    this.tanggaltext = tanggaltext;
    this.tujuan = tujuan;
    this.tujuantxt = tujuantxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CetakstrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CetakstrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches the root, and only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.cetakstruk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CetakstrukBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the first view not found; e.g. if
    // tanggal is absent, the later IDs tanggaltext, tujuan and tujuantxt are never checked and the
    // message names tanggal.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.descstruk;
      TextView descstruk = ViewBindings.findChildViewById(rootView, id);
      if (descstruk == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this field cannot cause the missing-view error,
      // though a root that is not a ScrollView throws ClassCastException here.
      ScrollView layoutFormCetakStruk = (ScrollView) rootView;

      id = R.id.layoutFormCetakStruk2;
      LinearLayout layoutFormCetakStruk2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormCetakStruk2 == null) {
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

      id = R.id.tanggal;
      EditText tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      id = R.id.tanggaltext;
      TextView tanggaltext = ViewBindings.findChildViewById(rootView, id);
      if (tanggaltext == null) {
        break missingId;
      }

      id = R.id.tujuan;
      EditText tujuan = ViewBindings.findChildViewById(rootView, id);
      if (tujuan == null) {
        break missingId;
      }

      id = R.id.tujuantxt;
      TextView tujuantxt = ViewBindings.findChildViewById(rootView, id);
      if (tujuantxt == null) {
        break missingId;
      }

      // The same root appears twice in this call, as rootView and as layoutFormCetakStruk.
      return new CetakstrukBinding((ScrollView) rootView, JudulSection, btnCancel, btnSubmit,
          descstruk, hasilpencarian, layoutFormCetakStruk, layoutFormCetakStruk2, layoututama, list,
          tanggal, tanggaltext, tujuan, tujuantxt);
    }
    // getResourceName maps the ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
