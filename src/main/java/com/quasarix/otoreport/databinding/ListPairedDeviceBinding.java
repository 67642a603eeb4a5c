/*
 * Holds direct references to the views of the list_paired_device layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout detached and pass its root
 * to bind. bind is the only way to get an instance: it searches for each required child by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayout, and it is stored twice, as rootView and as layoutListPengirim.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ListPairedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final MaterialButton btnAddDevice;

  @NonNull
  public final MaterialCardView cardview;

  /**
   * Same object as rootView: bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutListPengirim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtPLdesccardinfo;

  @NonNull
  public final TextView txtPLinfohalaman;

  @NonNull
  public final TextView txtPLtitlecardinfo;

  @NonNull
  public final TextView txtnodata;

  private ListPairedDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull MaterialButton btnAddDevice, @NonNull MaterialCardView cardview,
      @NonNull LinearLayout layoutListPengirim, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtPLdesccardinfo, @NonNull TextView txtPLinfohalaman,
      @NonNull TextView txtPLtitlecardinfo, @NonNull TextView txtnodata) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAddDevice = btnAddDevice;
    this.cardview = cardview;
    this.layoutListPengirim = layoutListPengirim;
    this.recyclerView = recyclerView;
    this.txtPLdesccardinfo = txtPLdesccardinfo;
    this.txtPLinfohalaman = txtPLinfohalaman;
    this.txtPLtitlecardinfo = txtPLtitlecardinfo;
    this.txtnodata = txtnodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPairedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the binding comes back detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPairedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than parent; here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_paired_device, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPairedDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block means a lookup returned null, and id still holds that view's id.
    // If recyclerView and txtnodata were both absent, only recyclerView would be reported.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnAddDevice;
      MaterialButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view error.
      LinearLayout layoutListPengirim = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtPLdesccardinfo;
      TextView txtPLdesccardinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPLdesccardinfo == null) {
        break missingId;
      }

      id = R.id.txtPLinfohalaman;
      TextView txtPLinfohalaman = ViewBindings.findChildViewById(rootView, id);
      if (txtPLinfohalaman == null) {
        break missingId;
      }

      id = R.id.txtPLtitlecardinfo;
      TextView txtPLtitlecardinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPLtitlecardinfo == null) {
        break missingId;
      }

      id = R.id.txtnodata;
      TextView txtnodata = ViewBindings.findChildViewById(rootView, id);
      if (txtnodata == null) {
        break missingId;
      }

      return new ListPairedDeviceBinding((LinearLayout) rootView, JudulSection, btnAddDevice,
          cardview, layoutListPengirim, recyclerView, txtPLdesccardinfo, txtPLinfohalaman,
          txtPLtitlecardinfo, txtnodata);
    }
    // Reached only by a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
