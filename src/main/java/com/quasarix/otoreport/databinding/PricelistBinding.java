/*
 * Gives typed access to the views of the pricelist layout, including a spinner and a RecyclerView.
 * inflate inflates the layout and calls bind. bind looks up five children by id in a fixed order
 * and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The root view serves as both rootView and layoutPriceList.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class PricelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * Not looked up by id: it is the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPriceList;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final Spinner operator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind and every field has passed its null check.
   */
  private PricelistBinding(@NonNull LinearLayout rootView, @NonNull TextView JudulSection,
      @NonNull LinearLayout layoutPriceList, @NonNull LinearLayout layoututama,
      @NonNull TextView nodata, @NonNull Spinner operator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.layoutPriceList = layoutPriceList;
    this.layoututama = layoututama;
    this.nodata = nodata;
    this.operator = operator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, while attaching is done
    // separately below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pricelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricelistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    missingId: {
      // Checks run in this order, so if nodata and operator are both absent the message names
      // nodata.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after
      // JudulSection was found.
      LinearLayout layoutPriceList = (LinearLayout) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.operator;
      Spinner operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PricelistBinding((LinearLayout) rootView, JudulSection, layoutPriceList,
          layoututama, nodata, operator, recyclerView);
    }
    // Reached only through a break; id then holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
