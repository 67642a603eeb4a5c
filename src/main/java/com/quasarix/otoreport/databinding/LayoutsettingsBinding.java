/*
 * Holds typed references to the layoutsettings layout: a LinearLayout root with a FrameLayout and
 * another LinearLayout looked up below it by id. The inflate overloads build the tree and pass it
 * to bind. bind resolves idFrameSettings and then layoututama, throws a NullPointerException
 * naming the first one it cannot find, and otherwise calls the private constructor.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class LayoutsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFrameSettings;

  /**
   * Not a separate view: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutFormRequest;

  @NonNull
  public final LinearLayout layoututama;

  private LayoutsettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFrameSettings, @NonNull LinearLayout layoutFormRequest,
      @NonNull LinearLayout layoututama) {
    this.rootView = rootView;
    this.idFrameSettings = idFrameSettings;
    this.layoutFormRequest = layoutFormRequest;
    this.layoututama = layoututama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.layoutsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutsettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.idFrameSettings;
      FrameLayout idFrameSettings = ViewBindings.findChildViewById(rootView, id);
      if (idFrameSettings == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If the root is not a LinearLayout, it throws a
      // ClassCastException only once idFrameSettings has been found. If idFrameSettings is
      // missing, the NullPointerException comes first, and layoututama is never looked up.
      LinearLayout layoutFormRequest = (LinearLayout) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      return new LayoutsettingsBinding((LinearLayout) rootView, idFrameSettings, layoutFormRequest,
          layoututama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
