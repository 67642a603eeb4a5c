/*
 * Binds the tiketkomplain layout, whose root is a LinearLayout, exposing two TextViews, a
 * ListView, an inner LinearLayout and the root again as layoutTiketKomplain. inflate builds the
 * tree and defers to bind, which finds four children by id and throws a NullPointerException
 * naming the first missing one.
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

public final class TiketkomplainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutTiketKomplain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutTiketKomplain;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  /**
   * Private. It is reached only through bind once every child has been found non-null.
   */
  private TiketkomplainBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull TextView hasilpencarian, @NonNull LinearLayout layoutTiketKomplain,
      @NonNull LinearLayout layoututama, @NonNull ListView list) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.hasilpencarian = hasilpencarian;
    this.layoutTiketKomplain = layoutTiketKomplain;
    this.layoututama = layoututama;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiketkomplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container's layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiketkomplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The inflater never attaches, and addView below
    // does so when asked.
    View root = inflater.inflate(R.layout.tiketkomplain, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiketkomplainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // id is set before each lookup so that a failing lookup reports its own id. For example, if
      // list is missing, id holds R.id.list when the block breaks.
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

      // A root that is not a LinearLayout throws a ClassCastException here, after two lookups have
      // passed.
      LinearLayout layoutTiketKomplain = (LinearLayout) rootView;

      id = R.id.layoututama;
      // The found view is assigned as a LinearLayout. In TiketkomplaindetailBinding the same id is
      // taken as a RelativeLayout, so each layout must use the type its binding expects.
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new TiketkomplainBinding((LinearLayout) rootView, JudulSection, hasilpencarian,
          layoutTiketKomplain, layoututama, list);
    }
    // The String reuses the label's name, which labels' separate namespace allows. getResourceName
    // gives the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
