/*
 * Binds the fragment_tabnews layout, whose root is a LinearLayout holding a TextView and a
 * RecyclerView. The inflate overloads produce the tree and hand it to bind, which looks up both
 * children by ID and builds the holder only when both are found, throwing otherwise.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class FragmentTabnewsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not looked up: it is the root cast to LinearLayout, so dashboard and getRoot() return the same
   * view.
   */
  public final LinearLayout dashboard;

  public final TextView hasilpencarian;

  public final RecyclerView list;

  private FragmentTabnewsBinding(LinearLayout rootView, LinearLayout dashboard,
      TextView hasilpencarian, RecyclerView list) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.hasilpencarian = hasilpencarian;
    this.list = list;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the parent only supplies layout
    // parameters during inflation.
    View root = inflater.inflate(R.layout.fragment_tabnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabnewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout dashboard = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so the code after the labeled block can report it;
    // with hasilpencarian found but list missing, it names list.
    int id;
    missingId: {
      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentTabnewsBinding((LinearLayout) rootView, dashboard, hasilpencarian, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
