/*
 * Gives typed access to the item_snap_banner_no_margins layout: a ConstraintLayout root and the
 * ShapeableImageView with id image inside it. inflate builds the view tree and passes it to bind,
 * which does the single id lookup and either wraps both views or throws. The structure matches the
 * plain snap banner binding; only the inflated layout resource differs.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSnapBannerNoMarginsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  private ItemSnapBannerNoMarginsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnapBannerNoMarginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnapBannerNoMarginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment, when requested, happens through
    // addView, so bind always receives the layout's own root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_snap_banner_no_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnapBannerNoMarginsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Reaching the break means image was not found, so id still holds R.id.image when the message
    // is built.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSnapBannerNoMarginsBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
