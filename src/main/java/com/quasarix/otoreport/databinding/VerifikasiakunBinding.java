/*
 * Binds the verifikasiakun layout to typed fields: a LinearLayout root containing a title text, an
 * inner linear layout and a ListView. inflate passes the fresh root to bind, which looks up three
 * children by id and reuses the root for layoutFormVerifikasiAkun. If a lookup returns null, bind
 * throws naming the first missing id.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class VerifikasiakunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * Not looked up: bind stores the root itself here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutFormVerifikasiAkun;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  private VerifikasiakunBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull LinearLayout layoutFormVerifikasiAkun, @NonNull LinearLayout layoututama,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.layoutFormVerifikasiAkun = layoutFormVerifikasiAkun;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifikasiakunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifikasiakunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.verifikasiakun, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifikasiakunBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after JudulSection was
      // found.
      LinearLayout layoutFormVerifikasiAkun = (LinearLayout) rootView;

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

      return new VerifikasiakunBinding((LinearLayout) rootView, JudulSection,
          layoutFormVerifikasiAkun, layoututama, list);
    }
    // If both layoututama and list are absent, id still holds R.id.layoututama, so that name, e.g.
    // com.quasarix.otoreport:id/layoututama, is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
