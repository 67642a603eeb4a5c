/*
 * Binds the views of the listinbox_row layout: a RelativeLayout root plus three LinearLayout
 * containers and four text views found by id. The inflate overloads inflate the row without
 * attaching it, add it to the parent only when asked, and pass the root to bind. bind looks up
 * each child in order and aborts with a NullPointerException that names the first missing
 * resource. parentlist is the root itself, not a lookup result.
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

public final class ListinboxRowBinding implements ViewBinding {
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
   * Alias of rootView, filled in by casting the root during bind.
   */
  @NonNull
  public final RelativeLayout parentlist;

  @NonNull
  public final LinearLayout pesan;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes rootView and parentlist as the same object.
   */
  private ListinboxRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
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
  public static ListinboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListinboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.listinbox_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListinboxRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was null. With content and title both absent, only content is reported.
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

      // Cannot break out of the block; a root that is not a RelativeLayout raises a
      // ClassCastException instead.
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

      return new ListinboxRowBinding((RelativeLayout) rootView, content, idpesan, infotgl, isipesan,
          layoutfailed, parentlist, pesan, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
