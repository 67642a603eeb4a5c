/*
 * Wraps one inflated listpengirim layout and exposes its LinearLayout root, two TextViews, an
 * inner LinearLayout and a ListView. Both inflate overloads pass the inflated root to bind. bind
 * collects the children in order and constructs an instance only when all of them are present,
 * throwing with the first missing id otherwise.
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

public final class ListpengirimBinding implements ViewBinding {
  /**
   * Same reference as layoutListPengirim; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView hasilpencarian;

  @NonNull
  public final LinearLayout layoutListPengirim;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ListpengirimBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull TextView hasilpencarian, @NonNull LinearLayout layoutListPengirim,
      @NonNull LinearLayout layoututama, @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutListPengirim = layoutListPengirim;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListpengirimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListpengirimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root, which bind needs.
    // Attaching happens by hand below, and a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.listpengirim, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, otherwise NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListpengirimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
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

      // layoutListPengirim is the root itself, not a looked-up child, while layoututama below is
      // found under the root. A root that is not a LinearLayout throws ClassCastException here,
      // before layoututama and list are checked.
      LinearLayout layoutListPengirim = (LinearLayout) rootView;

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

      return new ListpengirimBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutListPengirim, layoututama, list);
    }
    // Example: if JudulSection, hasilpencarian and layoututama are found but list is not, id holds
    // R.id.list and the message ends with id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
