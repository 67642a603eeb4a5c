/*
 * Wraps the tombolopsiqty layout: a RelativeLayout root holding two required TextViews, iddata and
 * nominal. The inflate overloads create the layout and pass its root to bind. bind resolves the
 * two children in order and fails on the first one that is absent.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TombolopsiqtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iddata;

  @NonNull
  public final TextView nominal;

  /**
   * Same object as the root view; bind takes it by casting, not by searching, so it is never
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout parentlist;

  private TombolopsiqtyBinding(@NonNull RelativeLayout rootView, @NonNull TextView iddata,
      @NonNull TextView nominal, @NonNull RelativeLayout parentlist) {
    this.rootView = rootView;
    this.iddata = iddata;
    this.nominal = nominal;
    this.parentlist = parentlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TombolopsiqtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TombolopsiqtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tombolopsiqty, parent, false);
    // Checked only after the detached inflate; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TombolopsiqtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set ahead of each lookup so that, after a break, the code below can name the missing
    // view. With iddata present and nominal absent, the thrown message names nominal's resource.
    missingId: {
      id = R.id.iddata;
      TextView iddata = ViewBindings.findChildViewById(rootView, id);
      if (iddata == null) {
        break missingId;
      }

      id = R.id.nominal;
      TextView nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      RelativeLayout parentlist = (RelativeLayout) rootView;

      return new TombolopsiqtyBinding((RelativeLayout) rootView, iddata, nominal, parentlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
