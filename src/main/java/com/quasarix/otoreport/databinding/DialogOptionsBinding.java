/*
 * Binds the dialog_options layout, a LinearLayout root holding a title_list TextView, two plain
 * View dividers, the listoptions ListView and a cancel TextView. bind resolves the five ids in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first id that is missing. The inflate overloads build the tree and delegate to bind.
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

public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as plain View, so any widget may carry this id; bind checks only that it is present, not
   * its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ListView listoptions;

  @NonNull
  public final TextView titleList;

  private DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull View dividerTop, @NonNull ListView listoptions,
      @NonNull TextView titleList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.listoptions = listoptions;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The layout id is divider_top while the field is dividerTop; title_list and titleList
      // follow the same pattern.
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.listoptions;
      // The result is cast to ListView on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ListView listoptions = ViewBindings.findChildViewById(rootView, id);
      if (listoptions == null) {
        break missingId;
      }

      id = R.id.title_list;
      TextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException after
      // all five children are found.
      return new DialogOptionsBinding((LinearLayout) rootView, cancel, divider, dividerTop,
          listoptions, titleList);
    }
    // Reports the missing view by resource name, e.g. `com.quasarix.otoreport:id/listoptions`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
