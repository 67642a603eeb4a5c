/*
 * Binds the historytrx layout, whose root is a LinearLayout containing two TextViews, an inner
 * LinearLayout and a ListView. The inflate overloads produce the tree and pass it to bind; bind
 * verifies the four required children one by one and throws for the first absent one, so a
 * returned holder always has every field set.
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

public final class HistorytrxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView JudulSection;

  public final TextView hasilpencarian;

  /**
   * The root view under a second name, obtained by a cast.
   */
  public final LinearLayout layoutHistoryTrx;

  public final LinearLayout layoututama;

  public final ListView list;

  private HistorytrxBinding(LinearLayout rootView, TextView JudulSection, TextView hasilpencarian,
      LinearLayout layoutHistoryTrx, LinearLayout layoututama, ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutHistoryTrx = layoutHistoryTrx;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorytrxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorytrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved; if attachToParent is true it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.historytrx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorytrxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor call and leads to the throw below with id naming the failed
    // lookup; when layoututama is missing, list is never searched.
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

      // Needs no check because it is the root itself, which lookups by ID do not include.
      LinearLayout layoutHistoryTrx = (LinearLayout) rootView;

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

      return new HistorytrxBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutHistoryTrx, layoututama, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
