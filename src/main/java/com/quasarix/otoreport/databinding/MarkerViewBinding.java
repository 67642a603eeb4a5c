/*
 * Binds the three text views of the marker_view layout to typed fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks txtDay, txtJumlah and txtNominal in
 * that order and throws if one is missing, so a returned binding always holds all three.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtJumlah;

  @NonNull
  public final TextView txtNominal;

  private MarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDay,
      @NonNull TextView txtJumlah, @NonNull TextView txtNominal) {
    this.rootView = rootView;
    this.txtDay = txtDay;
    this.txtJumlah = txtJumlah;
    this.txtNominal = txtNominal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to addView below;
    // attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast needs a LinearLayout root; if both txtDay and txtNominal are missing, only txtDay is
   * reported, because the block exits at the first failed lookup.
   */
  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtJumlah;
      TextView txtJumlah = ViewBindings.findChildViewById(rootView, id);
      if (txtJumlah == null) {
        break missingId;
      }

      id = R.id.txtNominal;
      TextView txtNominal = ViewBindings.findChildViewById(rootView, id);
      if (txtNominal == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new MarkerViewBinding((LinearLayout) rootView, txtDay, txtJumlah, txtNominal);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing txtNominal gives a message ending in "com.quasarix.otoreport:id/txtNominal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
