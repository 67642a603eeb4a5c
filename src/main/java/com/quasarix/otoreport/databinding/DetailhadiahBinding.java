/*
 * Holds typed references to the views of R.layout.detailhadiah, rooted at a NestedScrollView:
 * buttons, an image, a plain View and several TextViews. inflate produces the root and passes it
 * to bind, and bind may also receive a root that was inflated elsewhere. bind looks up eleven
 * children by ID in order, sets detailHadiah from the root itself, and builds an instance only if
 * every child is found. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DetailhadiahBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDisable;

  @NonNull
  public final Button btnTukarPoin;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final NestedScrollView detailHadiah;

  @NonNull
  public final ImageView gambarhadiah;

  /**
   * Typed as plain View, so any kind of view under this ID passes bind without a
   * ClassCastException.
   */
  @NonNull
  public final View garis;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView kodehadiah;

  @NonNull
  public final RelativeLayout layoututama;

  @NonNull
  public final TextView namahadiah;

  @NonNull
  public final TextView poinhadiah;

  @NonNull
  public final TextView textpoin;

  private DetailhadiahBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDisable, @NonNull Button btnTukarPoin,
      @NonNull NestedScrollView detailHadiah, @NonNull ImageView gambarhadiah, @NonNull View garis,
      @NonNull TextView keterangan, @NonNull TextView kodehadiah,
      @NonNull RelativeLayout layoututama, @NonNull TextView namahadiah,
      @NonNull TextView poinhadiah, @NonNull TextView textpoin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDisable = btnDisable;
    this.btnTukarPoin = btnTukarPoin;
    this.detailHadiah = detailHadiah;
    this.gambarhadiah = gambarhadiah;
    this.garis = garis;
    this.keterangan = keterangan;
    this.kodehadiah = kodehadiah;
    this.layoututama = layoututama;
    this.namahadiah = namahadiah;
    this.poinhadiah = poinhadiah;
    this.textpoin = textpoin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailhadiahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailhadiahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching is done below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.detailhadiah, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailhadiahBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The generic lookup is cast to Button on assignment, so a view of a different type under
      // this ID throws ClassCastException rather than taking the break.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDisable;
      Button btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btnTukarPoin;
      Button btnTukarPoin = ViewBindings.findChildViewById(rootView, id);
      if (btnTukarPoin == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is cast here instead, throwing
      // ClassCastException when it is not a NestedScrollView.
      NestedScrollView detailHadiah = (NestedScrollView) rootView;

      id = R.id.gambarhadiah;
      ImageView gambarhadiah = ViewBindings.findChildViewById(rootView, id);
      if (gambarhadiah == null) {
        break missingId;
      }

      id = R.id.garis;
      // Because the target type is View, this check can fail only when the ID is absent.
      View garis = ViewBindings.findChildViewById(rootView, id);
      if (garis == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.kodehadiah;
      TextView kodehadiah = ViewBindings.findChildViewById(rootView, id);
      if (kodehadiah == null) {
        break missingId;
      }

      id = R.id.layoututama;
      RelativeLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.namahadiah;
      TextView namahadiah = ViewBindings.findChildViewById(rootView, id);
      if (namahadiah == null) {
        break missingId;
      }

      id = R.id.poinhadiah;
      TextView poinhadiah = ViewBindings.findChildViewById(rootView, id);
      if (poinhadiah == null) {
        break missingId;
      }

      id = R.id.textpoin;
      TextView textpoin = ViewBindings.findChildViewById(rootView, id);
      if (textpoin == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed; rootView and detailHadiah are passed
      // as the same object.
      return new DetailhadiahBinding((NestedScrollView) rootView, btnCancel, btnDisable,
          btnTukarPoin, detailHadiah, gambarhadiah, garis, keterangan, kodehadiah, layoututama,
          namahadiah, poinhadiah, textpoin);
    }
    // id holds the first ID that was not found. If kodehadiah is missing while the six lookups
    // before it succeeded, the exception names the kodehadiah resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
