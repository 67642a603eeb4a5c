/*
 * Binds the historymutasi layout, whose LinearLayout root holds two TextViews, an inner
 * LinearLayout and a ListView. Either inflate overload builds the tree and passes it to bind; bind
 * checks the four children in order and builds the holder only after all are found, otherwise
 * throwing for the first one missing.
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

public final class HistorymutasiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView JudulSection;

  public final TextView hasilpencarian;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  public final LinearLayout layoutHistoryMutasi;

  public final LinearLayout layoututama;

  public final ListView list;

  private HistorymutasiBinding(LinearLayout rootView, TextView JudulSection, TextView hasilpencarian,
      LinearLayout layoutHistoryMutasi, LinearLayout layoututama, ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutHistoryMutasi = layoutHistoryMutasi;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorymutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorymutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.historymutasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorymutasiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the throw, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      // Cast, not looked up, because the search covers only the root's descendants; this line
      // cannot fail unless the root is not a LinearLayout.
      LinearLayout layoutHistoryMutasi = (LinearLayout) rootView;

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

      return new HistorymutasiBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutHistoryMutasi, layoututama, list);
    }
    // For example, a missing list view gives a message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
