/*
 * Holds typed references to the views of the item_paralel_login layout: a LinearLayout root, a
 * MaterialButton, a MaterialCardView, an AppCompatImageView and three TextViews. inflate creates
 * the layout and hands it to bind. bind looks up six child views by id in a fixed order. It either
 * returns a binding with every field set or throws on the first view it cannot find. The fields
 * are final and set once, so a binding stays tied to the view tree it was bound to.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemParalelLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLogoutkan;

  @NonNull
  public final MaterialCardView cardbg;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final TextView tvDeviceInfo1;

  @NonNull
  public final TextView tvDeviceInfo2;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so instances come only from bind, and only after every lookup there has succeeded.
   */
  private ItemParalelLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogoutkan, @NonNull MaterialCardView cardbg,
      @NonNull AppCompatImageView imgDevice, @NonNull TextView tvDeviceInfo1,
      @NonNull TextView tvDeviceInfo2, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnLogoutkan = btnLogoutkan;
    this.cardbg = cardbg;
    this.imgDevice = imgDevice;
    this.tvDeviceInfo1 = tvDeviceInfo1;
    this.tvDeviceInfo2 = tvDeviceInfo2;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParalelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParalelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives one path for both cases. With a non-null
    // parent, the inflater still uses it for the root's layout params. A true attachToParent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_paralel_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParalelLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block jumps straight to the error report below, with id still set
    // to the view that failed. For example, if imgDevice is absent, id holds R.id.imgDevice and
    // the two views already found are dropped.
    missingId: {
      id = R.id.btnLogoutkan;
      MaterialButton btnLogoutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutkan == null) {
        break missingId;
      }

      id = R.id.cardbg;
      MaterialCardView cardbg = ViewBindings.findChildViewById(rootView, id);
      if (cardbg == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo1;
      TextView tvDeviceInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo1 == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo2;
      TextView tvDeviceInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo2 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemParalelLoginBinding((LinearLayout) rootView, btnLogoutkan, cardbg, imgDevice,
          tvDeviceInfo1, tvDeviceInfo2, tvDeviceName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
