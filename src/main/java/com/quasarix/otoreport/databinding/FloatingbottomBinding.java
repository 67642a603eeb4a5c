/*
 * Gives typed, direct access to the views of the floatingbottom layout so callers avoid repeated
 * lookups by ID. Callers get an instance from one of the static inflate methods, which inflate the
 * layout and pass its root to bind, or from bind alone when the view tree already exists. bind
 * looks up each required child by ID in a fixed order and builds the object only when all of them
 * are found; otherwise it throws, naming the first ID it could not find. The root must itself be a
 * LinearLayout, and it is stored both as rootView and as floatingBottom.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class FloatingbottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childbottom2;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both rather than
   * looking this view up.
   */
  @NonNull
  public final LinearLayout floatingBottom;

  /**
   * Each floatingmenu and iconfloating field is filled by bind from the view ID of the same name,
   * so renaming or removing one of them in the layout fails at runtime with the missing-ID
   * exception.
   */
  @NonNull
  public final LinearLayout floatingmenu11306;

  @NonNull
  public final LinearLayout floatingmenu11308;

  @NonNull
  public final LinearLayout floatingmenu11323;

  @NonNull
  public final LinearLayout floatingmenu11324;

  @NonNull
  public final LinearLayout floatingmenu15128;

  @NonNull
  public final ImageView iconfloating11306;

  @NonNull
  public final ImageView iconfloating11308;

  @NonNull
  public final ImageView iconfloating11323;

  @NonNull
  public final ImageView iconfloating11324;

  @NonNull
  public final ImageView iconfloating15128;

  /**
   * Private so that instances come only through bind, which passes a constructor argument only
   * after its lookup returned non-null.
   */
  private FloatingbottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childbottom2, @NonNull LinearLayout floatingBottom,
      @NonNull LinearLayout floatingmenu11306, @NonNull LinearLayout floatingmenu11308,
      @NonNull LinearLayout floatingmenu11323, @NonNull LinearLayout floatingmenu11324,
      @NonNull LinearLayout floatingmenu15128, @NonNull ImageView iconfloating11306,
      @NonNull ImageView iconfloating11308, @NonNull ImageView iconfloating11323,
      @NonNull ImageView iconfloating11324, @NonNull ImageView iconfloating15128) {
    this.rootView = rootView;
    this.childbottom2 = childbottom2;
    this.floatingBottom = floatingBottom;
    this.floatingmenu11306 = floatingmenu11306;
    this.floatingmenu11308 = floatingmenu11308;
    this.floatingmenu11323 = floatingmenu11323;
    this.floatingmenu11324 = floatingmenu11324;
    this.floatingmenu15128 = floatingmenu15128;
    this.iconfloating11306 = iconfloating11306;
    this.iconfloating11308 = iconfloating11308;
    this.iconfloating11323 = iconfloating11323;
    this.iconfloating11324 = iconfloating11324;
    this.iconfloating15128 = iconfloating15128;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingbottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so parent only
    // supplies layout parameters; the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.floatingbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingbottomBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup tried last, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw below;
    // the success path returns from inside the block.
    missingId: {
      id = R.id.childbottom2;
      LinearLayout childbottom2 = ViewBindings.findChildViewById(rootView, id);
      if (childbottom2 == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException instead of the missing-ID exception.
      LinearLayout floatingBottom = (LinearLayout) rootView;

      id = R.id.floatingmenu11306;
      LinearLayout floatingmenu11306 = ViewBindings.findChildViewById(rootView, id);
      if (floatingmenu11306 == null) {
        break missingId;
      }

      id = R.id.floatingmenu11308;
      LinearLayout floatingmenu11308 = ViewBindings.findChildViewById(rootView, id);
      if (floatingmenu11308 == null) {
        break missingId;
      }

      id = R.id.floatingmenu11323;
      LinearLayout floatingmenu11323 = ViewBindings.findChildViewById(rootView, id);
      if (floatingmenu11323 == null) {
        break missingId;
      }

      id = R.id.floatingmenu11324;
      LinearLayout floatingmenu11324 = ViewBindings.findChildViewById(rootView, id);
      if (floatingmenu11324 == null) {
        break missingId;
      }

      id = R.id.floatingmenu15128;
      LinearLayout floatingmenu15128 = ViewBindings.findChildViewById(rootView, id);
      if (floatingmenu15128 == null) {
        break missingId;
      }

      id = R.id.iconfloating11306;
      ImageView iconfloating11306 = ViewBindings.findChildViewById(rootView, id);
      if (iconfloating11306 == null) {
        break missingId;
      }

      id = R.id.iconfloating11308;
      ImageView iconfloating11308 = ViewBindings.findChildViewById(rootView, id);
      if (iconfloating11308 == null) {
        break missingId;
      }

      id = R.id.iconfloating11323;
      ImageView iconfloating11323 = ViewBindings.findChildViewById(rootView, id);
      if (iconfloating11323 == null) {
        break missingId;
      }

      id = R.id.iconfloating11324;
      ImageView iconfloating11324 = ViewBindings.findChildViewById(rootView, id);
      if (iconfloating11324 == null) {
        break missingId;
      }

      id = R.id.iconfloating15128;
      ImageView iconfloating15128 = ViewBindings.findChildViewById(rootView, id);
      if (iconfloating15128 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for rootView, giving the
      // same object that floatingBottom holds.
      return new FloatingbottomBinding((LinearLayout) rootView, childbottom2, floatingBottom,
          floatingmenu11306, floatingmenu11308, floatingmenu11323, floatingmenu11324,
          floatingmenu15128, iconfloating11306, iconfloating11308, iconfloating11323,
          iconfloating11324, iconfloating15128);
    }
    // Converts the numeric ID into its resource name for the message; for example, if childbottom2
    // is absent the message names it, and no later view is checked because lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
