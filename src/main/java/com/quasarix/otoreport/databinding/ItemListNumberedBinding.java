/*
 * Binds the item_list_numbered layout, a LinearLayout root with two required TextViews. Both
 * inflate overloads build the tree and pass it to bind, which returns a holder only when both text
 * views are found and throws otherwise.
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

public final class ItemListNumberedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvContent;

  public final TextView tvNumber;

  private ItemListNumberedBinding(LinearLayout rootView, TextView tvContent, TextView tvNumber) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNumberedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNumberedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is the separate step
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_numbered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNumberedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // tvContent is searched before tvNumber, so if both are missing the message names tvContent;
    // id is set before each search so it names whichever one failed.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type fails at this
      // line.
      return new ItemListNumberedBinding((LinearLayout) rootView, tvContent, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
