/*
 * Exposes the scan_qris layout's camera preview, overlay, progress bar, flash and gallery buttons,
 * and its header and bottom bars as typed final fields. inflate builds the tree, and bind verifies
 * each required child id in field order before calling the private constructor. The root
 * ConstraintLayout fills both rootView and layoututama. The overlay field is typed as
 * ScanOverlayView from the qrisscanner package, so the layout's view with that id must be of that
 * class.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.quasarix.otoreport.qrisscanner.ScanOverlayView;

public final class ScanQrisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoututama;

  /**
   * A CameraX PreviewView; this class attaches no camera or surface provider to it, which is left
   * to the caller.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScanOverlayView scanOverlay;

  private ScanQrisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFlash,
      @NonNull ImageButton btnGallery, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutHeader, @NonNull ConstraintLayout layoututama,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
      @NonNull ScanOverlayView scanOverlay) {
    this.rootView = rootView;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.layoutBottom = layoutBottom;
    this.layoutHeader = layoutHeader;
    this.layoututama = layoututama;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.scanOverlay = scanOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false, so the explicit addView below is the only way the root joins
    // parent.
    View root = inflater.inflate(R.layout.scan_qris, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrisBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The block exits early on the first null lookup, leaving id on that view so the resource name
    // below is accurate.
    missingId: {
      id = R.id.btnFlash;
      ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is assigned by cast between the header and preview lookups; if it is not a
      // ConstraintLayout, the ClassCastException occurs before previewView is looked up.
      ConstraintLayout layoututama = (ConstraintLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanOverlay;
      ScanOverlayView scanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanOverlay == null) {
        break missingId;
      }

      return new ScanQrisBinding((ConstraintLayout) rootView, btnFlash, btnGallery, layoutBottom,
          layoutHeader, layoututama, previewView, progressBar, scanOverlay);
    }
    // For example, a layout without progressBar produces "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
