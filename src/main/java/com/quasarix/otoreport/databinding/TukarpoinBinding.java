/*
 * Collects typed references to the views of the tukarpoin layout, whose root is a
 * NestedScrollView. Instances come from bind, either directly or through inflate. bind looks up
 * eight child ids in order and throws naming the first one absent. layoutCekPoinHadiah is the root
 * itself rather than a looked-up child.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TukarpoinBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView kodeagen;

  /**
   * The same object as rootView, so it matches what getRoot() returns.
   */
  @NonNull
  public final NestedScrollView layoutCekPoinHadiah;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * Only located by bind; no adapter is set here, so its rows depend on what the caller attaches.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView poinagen;

  @NonNull
  public final TextView textkodeagen;

  @NonNull
  public final TextView textpoinagen;

  private TukarpoinBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull TextView keterangan, @NonNull TextView kodeagen,
      @NonNull NestedScrollView layoutCekPoinHadiah, @NonNull LinearLayout layoututama,
      @NonNull ListView list, @NonNull TextView poinagen, @NonNull TextView textkodeagen,
      @NonNull TextView textpoinagen) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.keterangan = keterangan;
    this.kodeagen = kodeagen;
    this.layoutCekPoinHadiah = layoutCekPoinHadiah;
    this.layoututama = layoututama;
    this.list = list;
    this.poinagen = poinagen;
    this.textkodeagen = textkodeagen;
    this.textpoinagen = textpoinagen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TukarpoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TukarpoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tukarpoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TukarpoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup records its id first, so a break leaves id naming the first missing view for the
    // message below.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.kodeagen;
      TextView kodeagen = ViewBindings.findChildViewById(rootView, id);
      if (kodeagen == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById skips the root itself. id
      // still holds R.id.kodeagen at this point, but a cast cannot yield null, so no break follows
      // from this step. A root of another type throws a ClassCastException here.
      NestedScrollView layoutCekPoinHadiah = (NestedScrollView) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      // A view under R.id.list that is not a ListView fails with a ClassCastException at this
      // assignment rather than through the missing-view message.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.poinagen;
      TextView poinagen = ViewBindings.findChildViewById(rootView, id);
      if (poinagen == null) {
        break missingId;
      }

      id = R.id.textkodeagen;
      TextView textkodeagen = ViewBindings.findChildViewById(rootView, id);
      if (textkodeagen == null) {
        break missingId;
      }

      id = R.id.textpoinagen;
      TextView textpoinagen = ViewBindings.findChildViewById(rootView, id);
      if (textpoinagen == null) {
        break missingId;
      }

      return new TukarpoinBinding((NestedScrollView) rootView, JudulSection, keterangan, kodeagen,
          layoutCekPoinHadiah, layoututama, list, poinagen, textkodeagen, textpoinagen);
    }
    // Converts the id left by the failing lookup into its package:type/name form so the exception
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
