/*
 * Connects the fragment_tab2 layout to typed fields. inflate builds the view tree from the layout
 * resource, then bind walks a fixed list of ids, finds each view beneath the root and hands them
 * all to the private constructor, which stores them in public final fields. Callers use getRoot
 * for the whole tree and the fields for single views, so no further lookups are needed. Binding is
 * all-or-nothing: the first id that cannot be found stops it with a NullPointerException naming
 * that id, and no partial binding is returned.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.R;

/**
 * Instances come only from inflate or bind, and every field is final, so one instance stays tied
 * to one inflated tree for its whole lifetime.
 */
public final class FragmentTab2Binding implements ViewBinding {
  /**
   * The same object as dashboard2. getRoot hands out this reference, typed as NestedScrollView
   * because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout banner499610;

  @NonNull
  public final RelativeLayout banner540878;

  @NonNull
  public final ViewPager carouselView540878;

  /**
   * Not looked up by id. bind casts the root view itself and stores it here, so this field always
   * refers to the same object as rootView.
   */
  @NonNull
  public final NestedScrollView dashboard2;

  @NonNull
  public final ImageView icon386456;

  @NonNull
  public final ImageView icon386459;

  @NonNull
  public final ImageView icon386465;

  @NonNull
  public final ImageView icon481909;

  @NonNull
  public final ImageView icon482638;

  @NonNull
  public final ImageView icon482639;

  @NonNull
  public final ImageView icon482640;

  @NonNull
  public final ImageView icon496448;

  @NonNull
  public final ImageView icon512523;

  @NonNull
  public final ImageView icon512524;

  @NonNull
  public final ImageView icon512525;

  @NonNull
  public final ImageView icon512526;

  @NonNull
  public final ImageView icon512528;

  @NonNull
  public final ImageView icon537553;

  @NonNull
  public final LinearLayout linearview;

  @NonNull
  public final LinearLayout menu386456;

  @NonNull
  public final LinearLayout menu386459;

  @NonNull
  public final LinearLayout menu386465;

  @NonNull
  public final LinearLayout menu481909;

  @NonNull
  public final LinearLayout menu482638;

  @NonNull
  public final LinearLayout menu482639;

  @NonNull
  public final LinearLayout menu482640;

  @NonNull
  public final LinearLayout menu496448;

  @NonNull
  public final LinearLayout menu512523;

  @NonNull
  public final LinearLayout menu512524;

  @NonNull
  public final LinearLayout menu512525;

  @NonNull
  public final LinearLayout menu512526;

  @NonNull
  public final LinearLayout menu512528;

  @NonNull
  public final LinearLayout menu537553;

  @NonNull
  public final RecyclerView recyclerBanner499610;

  /**
   * Private, so the only way in is through bind, which calls it only after every lookup has
   * returned a non-null view; that is what backs the NonNull marks on the fields.
   */
  private FragmentTab2Binding(@NonNull NestedScrollView rootView, @NonNull LinearLayout banner499610,
      @NonNull RelativeLayout banner540878, @NonNull ViewPager carouselView540878,
      @NonNull NestedScrollView dashboard2, @NonNull ImageView icon386456,
      @NonNull ImageView icon386459, @NonNull ImageView icon386465, @NonNull ImageView icon481909,
      @NonNull ImageView icon482638, @NonNull ImageView icon482639, @NonNull ImageView icon482640,
      @NonNull ImageView icon496448, @NonNull ImageView icon512523, @NonNull ImageView icon512524,
      @NonNull ImageView icon512525, @NonNull ImageView icon512526, @NonNull ImageView icon512528,
      @NonNull ImageView icon537553, @NonNull LinearLayout linearview,
      @NonNull LinearLayout menu386456, @NonNull LinearLayout menu386459,
      @NonNull LinearLayout menu386465, @NonNull LinearLayout menu481909,
      @NonNull LinearLayout menu482638, @NonNull LinearLayout menu482639,
      @NonNull LinearLayout menu482640, @NonNull LinearLayout menu496448,
      @NonNull LinearLayout menu512523, @NonNull LinearLayout menu512524,
      @NonNull LinearLayout menu512525, @NonNull LinearLayout menu512526,
      @NonNull LinearLayout menu512528, @NonNull LinearLayout menu537553,
      @NonNull RecyclerView recyclerBanner499610) {
    this.rootView = rootView;
    this.banner499610 = banner499610;
    this.banner540878 = banner540878;
    this.carouselView540878 = carouselView540878;
    this.dashboard2 = dashboard2;
    this.icon386456 = icon386456;
    this.icon386459 = icon386459;
    this.icon386465 = icon386465;
    this.icon481909 = icon481909;
    this.icon482638 = icon482638;
    this.icon482639 = icon482639;
    this.icon482640 = icon482640;
    this.icon496448 = icon496448;
    this.icon512523 = icon512523;
    this.icon512524 = icon512524;
    this.icon512525 = icon512525;
    this.icon512526 = icon512526;
    this.icon512528 = icon512528;
    this.icon537553 = icon537553;
    this.linearview = linearview;
    this.menu386456 = menu386456;
    this.menu386459 = menu386459;
    this.menu386465 = menu386465;
    this.menu481909 = menu481909;
    this.menu482638 = menu482638;
    this.menu482639 = menu482639;
    this.menu482640 = menu482640;
    this.menu496448 = menu496448;
    this.menu512523 = menu512523;
    this.menu512524 = menu512524;
    this.menu512525 = menu512525;
    this.menu512526 = menu512526;
    this.menu512528 = menu512528;
    this.menu537553 = menu537553;
    this.recyclerBanner499610 = recyclerBanner499610;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build LayoutParams that suit
    // parent without adding the view. Attaching is then done by hand, so bind always receives the
    // layout's own root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Any break out of this block skips the return and falls through to the throw. The block
    // cannot end normally, because its last statement is a return.
    missingId: {
      // Each step assigns id before the lookup, so this order decides which id is reported. If
      // banner499610 is found but banner540878 is not, id still equals R.id.banner540878 at the
      // break, and that name appears in the exception.
      id = R.id.banner499610;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches. The result is typed by the local variable, so a view of another class under
      // this id fails with ClassCastException rather than null.
      LinearLayout banner499610 = ViewBindings.findChildViewById(rootView, id);
      if (banner499610 == null) {
        break missingId;
      }

      id = R.id.banner540878;
      RelativeLayout banner540878 = ViewBindings.findChildViewById(rootView, id);
      if (banner540878 == null) {
        break missingId;
      }

      id = R.id.carouselView540878;
      ViewPager carouselView540878 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView540878 == null) {
        break missingId;
      }

      // The root itself is the dashboard2 view, so it is cast rather than searched for. A root
      // that is not a NestedScrollView throws ClassCastException here, but only after the three
      // lookups above succeed.
      NestedScrollView dashboard2 = (NestedScrollView) rootView;

      // The ImageView lookups that follow share the same assign, find and check pattern, and none
      // of them is optional.
      id = R.id.icon386456;
      ImageView icon386456 = ViewBindings.findChildViewById(rootView, id);
      if (icon386456 == null) {
        break missingId;
      }

      id = R.id.icon386459;
      ImageView icon386459 = ViewBindings.findChildViewById(rootView, id);
      if (icon386459 == null) {
        break missingId;
      }

      id = R.id.icon386465;
      ImageView icon386465 = ViewBindings.findChildViewById(rootView, id);
      if (icon386465 == null) {
        break missingId;
      }

      id = R.id.icon481909;
      ImageView icon481909 = ViewBindings.findChildViewById(rootView, id);
      if (icon481909 == null) {
        break missingId;
      }

      id = R.id.icon482638;
      ImageView icon482638 = ViewBindings.findChildViewById(rootView, id);
      if (icon482638 == null) {
        break missingId;
      }

      id = R.id.icon482639;
      ImageView icon482639 = ViewBindings.findChildViewById(rootView, id);
      if (icon482639 == null) {
        break missingId;
      }

      id = R.id.icon482640;
      ImageView icon482640 = ViewBindings.findChildViewById(rootView, id);
      if (icon482640 == null) {
        break missingId;
      }

      id = R.id.icon496448;
      ImageView icon496448 = ViewBindings.findChildViewById(rootView, id);
      if (icon496448 == null) {
        break missingId;
      }

      id = R.id.icon512523;
      ImageView icon512523 = ViewBindings.findChildViewById(rootView, id);
      if (icon512523 == null) {
        break missingId;
      }

      id = R.id.icon512524;
      ImageView icon512524 = ViewBindings.findChildViewById(rootView, id);
      if (icon512524 == null) {
        break missingId;
      }

      id = R.id.icon512525;
      ImageView icon512525 = ViewBindings.findChildViewById(rootView, id);
      if (icon512525 == null) {
        break missingId;
      }

      id = R.id.icon512526;
      ImageView icon512526 = ViewBindings.findChildViewById(rootView, id);
      if (icon512526 == null) {
        break missingId;
      }

      id = R.id.icon512528;
      ImageView icon512528 = ViewBindings.findChildViewById(rootView, id);
      if (icon512528 == null) {
        break missingId;
      }

      id = R.id.icon537553;
      ImageView icon537553 = ViewBindings.findChildViewById(rootView, id);
      if (icon537553 == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      id = R.id.menu386456;
      LinearLayout menu386456 = ViewBindings.findChildViewById(rootView, id);
      if (menu386456 == null) {
        break missingId;
      }

      id = R.id.menu386459;
      LinearLayout menu386459 = ViewBindings.findChildViewById(rootView, id);
      if (menu386459 == null) {
        break missingId;
      }

      id = R.id.menu386465;
      LinearLayout menu386465 = ViewBindings.findChildViewById(rootView, id);
      if (menu386465 == null) {
        break missingId;
      }

      id = R.id.menu481909;
      LinearLayout menu481909 = ViewBindings.findChildViewById(rootView, id);
      if (menu481909 == null) {
        break missingId;
      }

      id = R.id.menu482638;
      LinearLayout menu482638 = ViewBindings.findChildViewById(rootView, id);
      if (menu482638 == null) {
        break missingId;
      }

      id = R.id.menu482639;
      LinearLayout menu482639 = ViewBindings.findChildViewById(rootView, id);
      if (menu482639 == null) {
        break missingId;
      }

      id = R.id.menu482640;
      LinearLayout menu482640 = ViewBindings.findChildViewById(rootView, id);
      if (menu482640 == null) {
        break missingId;
      }

      id = R.id.menu496448;
      LinearLayout menu496448 = ViewBindings.findChildViewById(rootView, id);
      if (menu496448 == null) {
        break missingId;
      }

      id = R.id.menu512523;
      LinearLayout menu512523 = ViewBindings.findChildViewById(rootView, id);
      if (menu512523 == null) {
        break missingId;
      }

      id = R.id.menu512524;
      LinearLayout menu512524 = ViewBindings.findChildViewById(rootView, id);
      if (menu512524 == null) {
        break missingId;
      }

      id = R.id.menu512525;
      LinearLayout menu512525 = ViewBindings.findChildViewById(rootView, id);
      if (menu512525 == null) {
        break missingId;
      }

      id = R.id.menu512526;
      LinearLayout menu512526 = ViewBindings.findChildViewById(rootView, id);
      if (menu512526 == null) {
        break missingId;
      }

      id = R.id.menu512528;
      LinearLayout menu512528 = ViewBindings.findChildViewById(rootView, id);
      if (menu512528 == null) {
        break missingId;
      }

      id = R.id.menu537553;
      LinearLayout menu537553 = ViewBindings.findChildViewById(rootView, id);
      if (menu537553 == null) {
        break missingId;
      }

      id = R.id.recyclerBanner499610;
      RecyclerView recyclerBanner499610 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner499610 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the constructor
      // and is the same object already held in dashboard2.
      return new FragmentTab2Binding((NestedScrollView) rootView, banner499610, banner540878,
          carouselView540878, dashboard2, icon386456, icon386459, icon386465, icon481909,
          icon482638, icon482639, icon482640, icon496448, icon512523, icon512524, icon512525,
          icon512526, icon512528, icon537553, linearview, menu386456, menu386459, menu386465,
          menu481909, menu482638, menu482639, menu482640, menu496448, menu512523, menu512524,
          menu512525, menu512526, menu512528, menu537553, recyclerBanner499610);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a failed
    // menu482640 lookup yields a message ending in id/menu482640. An id unknown to the resources
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind always ends here once the labeled block is left by break; the lookups above are not
    // retried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
