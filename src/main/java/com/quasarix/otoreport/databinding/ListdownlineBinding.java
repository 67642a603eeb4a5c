/*
 * Binds the views of the listdownline layout to final fields so callers can reach them directly.
 * Either inflate overload inflates the layout detached and hands the root to bind. bind looks up
 * the required children in order and throws a NullPointerException naming the first missing id.
 * The root must be a LinearLayout, and it also serves as layoutListDownline.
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

public final class ListdownlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * Refers to the root itself, so this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout layoutListDownline;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  private ListdownlineBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull TextView hasilpencarian, @NonNull LinearLayout layoutListDownline,
      @NonNull LinearLayout layoututama, @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutListDownline = layoutListDownline;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListdownlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListdownlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; only the explicit addView below does, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listdownline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListdownlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // Cast rather than looked up, so it cannot trigger the missing-view exception; a root that
      // is not a LinearLayout throws a ClassCastException instead.
      LinearLayout layoutListDownline = (LinearLayout) rootView;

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

      return new ListdownlineBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutListDownline, layoututama, list);
    }
    // Only reached via a break. A layout lacking both layoututama and list would report
    // layoututama, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
