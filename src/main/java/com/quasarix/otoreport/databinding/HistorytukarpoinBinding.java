/*
 * Provides typed fields for the historytukarpoin layout: a LinearLayout root holding two
 * TextViews, an inner LinearLayout and a ListView. Inflating goes through bind, which searches the
 * children in declaration order and constructs the holder only when every search succeeds;
 * otherwise it throws naming the first missing view.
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

public final class HistorytukarpoinBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView JudulSection;

  public final TextView hasilpencarian;

  /**
   * Identical to rootView; bind fills it from the root by a cast.
   */
  public final LinearLayout layoutHistoryTukarPoin;

  public final LinearLayout layoututama;

  public final ListView list;

  private HistorytukarpoinBinding(LinearLayout rootView, TextView JudulSection,
      TextView hasilpencarian, LinearLayout layoutHistoryTukarPoin, LinearLayout layoututama,
      ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutHistoryTukarPoin = layoutHistoryTukarPoin;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorytukarpoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorytukarpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and the parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.historytukarpoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorytukarpoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any null lookup the break jumps past the return, so id holds that lookup's ID; e.g. if
    // hasilpencarian is absent, the message names it and layoututama and list are never checked.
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

      // Lookups cover only views beneath the root, so the root is cast directly and must be a
      // LinearLayout.
      LinearLayout layoutHistoryTukarPoin = (LinearLayout) rootView;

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

      return new HistorytukarpoinBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutHistoryTukarPoin, layoututama, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
