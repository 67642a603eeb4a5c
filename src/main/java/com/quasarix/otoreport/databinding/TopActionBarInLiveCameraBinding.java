/*
 * Binds the top_action_bar_in_live_camera layout: a RelativeLayout root holding two required
 * ImageViews, closeButton and flashButton. inflate builds the layout and delegates to bind, which
 * finds each image by id and either returns the binding or throws.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  private TopActionBarInLiveCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView flashButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so the view is created with the parent's layout parameters but
   * left detached. It is attached here only on request, and that needs a non-null parent.
   */
  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up close_button before flash_button. If both are missing, only close_button is
    // reported, because the first failed lookup breaks out of the block.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id NullPointerException.
      return new TopActionBarInLiveCameraBinding((RelativeLayout) rootView, closeButton,
          flashButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
