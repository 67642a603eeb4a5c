/*
 * Binds the transaksidownline layout: a LinearLayout root containing two TextViews, an inner
 * LinearLayout and a ListView. The inflate overloads inflate that layout and pass the root to
 * bind. bind resolves the four children in declaration order and either returns a filled instance
 * or throws, naming the first absent id.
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

public final class TransaksidownlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * Refers to the root itself, so layoutTrxDownline and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTrxDownline;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  private TransaksidownlineBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull TextView hasilpencarian, @NonNull LinearLayout layoutTrxDownline,
      @NonNull LinearLayout layoututama, @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutTrxDownline = layoutTrxDownline;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransaksidownlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it after the
   * detached inflate.
   */
  @NonNull
  public static TransaksidownlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaksidownline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaksidownlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path, with id still
    // holding the id just searched for.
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

      // Taken by cast between the hasilpencarian and layoututama lookups. It has no null check, so
      // it can never be the id reported in the exception.
      LinearLayout layoutTrxDownline = (LinearLayout) rootView;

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

      return new TransaksidownlineBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutTrxDownline, layoututama, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
