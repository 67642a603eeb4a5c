/*
 * Binds komplencso_row, a RelativeLayout row holding three LinearLayouts and four TextViews, and
 * exposes the root again as parentlist. bind checks seven child ids in the order content, idpesan,
 * infotgl, isipesan, layoutfailed, pesan, title. The first one not found stops binding and is
 * named in the thrown NullPointerException. Either inflate overload ends in bind, so callers get
 * either a binding with every field set or an exception.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class KomplencsoRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView idpesan;

  @NonNull
  public final TextView infotgl;

  @NonNull
  public final TextView isipesan;

  @NonNull
  public final LinearLayout layoutfailed;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final LinearLayout pesan;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind can create instances, once every view has been resolved.
   */
  private KomplencsoRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView idpesan, @NonNull TextView infotgl, @NonNull TextView isipesan,
      @NonNull LinearLayout layoutfailed, @NonNull RelativeLayout parentlist,
      @NonNull LinearLayout pesan, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.idpesan = idpesan;
    this.infotgl = infotgl;
    this.isipesan = isipesan;
    this.layoutfailed = layoutfailed;
    this.parentlist = parentlist;
    this.pesan = pesan;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KomplencsoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KomplencsoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the row's own root. A true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.komplencso_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KomplencsoRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing. For example, an absent layoutfailed produces a message with its resource name even
    // though content through isipesan were found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.idpesan;
      TextView idpesan = ViewBindings.findChildViewById(rootView, id);
      if (idpesan == null) {
        break missingId;
      }

      id = R.id.infotgl;
      TextView infotgl = ViewBindings.findChildViewById(rootView, id);
      if (infotgl == null) {
        break missingId;
      }

      id = R.id.isipesan;
      TextView isipesan = ViewBindings.findChildViewById(rootView, id);
      if (isipesan == null) {
        break missingId;
      }

      id = R.id.layoutfailed;
      LinearLayout layoutfailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutfailed == null) {
        break missingId;
      }

      // The root doubles as parentlist without an id lookup. This cast throws ClassCastException
      // if rootView is not a RelativeLayout. Because it sits between lookups, a missing view among
      // content through layoutfailed is reported before the cast runs.
      RelativeLayout parentlist = (RelativeLayout) rootView;

      id = R.id.pesan;
      LinearLayout pesan = ViewBindings.findChildViewById(rootView, id);
      if (pesan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KomplencsoRowBinding((RelativeLayout) rootView, content, idpesan, infotgl, isipesan,
          layoutfailed, parentlist, pesan, title);
    }
    // The id here is the last one assigned; the parentlist step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
