/*
 * Gives typed access to the dialog_download layout: a LinearLayout root holding a ProgressBar and
 * two TextViews. inflate builds the tree and delegates to bind, which looks up the three children
 * by ID and throws a NullPointerException naming the first one missing.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textbody;

  @NonNull
  public final TextView texttitle;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textbody, @NonNull TextView texttitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textbody = textbody;
    this.texttitle = texttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A null lookup breaks out here with id still set to the ID that failed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textbody;
      TextView textbody = ViewBindings.findChildViewById(rootView, id);
      if (textbody == null) {
        break missingId;
      }

      id = R.id.texttitle;
      TextView texttitle = ViewBindings.findChildViewById(rootView, id);
      if (texttitle == null) {
        break missingId;
      }

      // The root is cast after the lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogDownloadBinding((LinearLayout) rootView, progressBar, textbody, texttitle);
    }
    // The name comes back as package:id/entry, for example ending in :id/textbody when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
