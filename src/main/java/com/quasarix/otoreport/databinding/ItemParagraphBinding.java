/*
 * Wraps the item_paragraph layout, whose root is itself a TextView, so the binding exposes that
 * one view both as its root and as tvParagraph. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasarix.otoreport.R;

public final class ItemParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvParagraph;

  /**
   * When built by bind, both arguments are the same TextView object.
   */
  private ItemParagraphBinding(@NonNull TextView rootView, @NonNull TextView tvParagraph) {
    this.rootView = rootView;
    this.tvParagraph = tvParagraph;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The view is inflated with attachToRoot false
    // and added by hand afterward, so bind always gets the layout's own root. A non-null parent
    // still lets the inflater build that root's layout params.
    View root = inflater.inflate(R.layout.item_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParagraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    TextView tvParagraph = (TextView) rootView;

    return new ItemParagraphBinding((TextView) rootView, tvParagraph);
  }
}
