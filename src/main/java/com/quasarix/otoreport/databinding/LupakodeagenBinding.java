/*
 * Binds the views of the lupakodeagen layout to typed fields, so callers reach each child without
 * their own id lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind finds every required child by id in a fixed order and builds the
 * holder through the private constructor. The root must be a NestedScrollView, and bind throws
 * rather than return a partial object if any child is missing. getRoot returns that root, ready to
 * be set as content or added to a container.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * Holds one reference per required view; every field is final and set once in the constructor, so
 * a binding always describes the single tree it was built from.
 */
public final class LupakodeagenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCancel2;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final Button btnKirimSMS;

  @NonNull
  public final Button btnKirimWA;

  @NonNull
  public final LinearLayout grupbtn1;

  @NonNull
  public final LinearLayout grupbtn2;

  @NonNull
  public final EditText inputnohp;

  @NonNull
  public final TextView keteranganatas;

  @NonNull
  public final TextView keteranganbawah;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the eleven
   * views is null.
   */
  private LupakodeagenBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnCancel2, @NonNull Button btnKirim, @NonNull Button btnKirimSMS,
      @NonNull Button btnKirimWA, @NonNull LinearLayout grupbtn1, @NonNull LinearLayout grupbtn2,
      @NonNull EditText inputnohp, @NonNull TextView keteranganatas,
      @NonNull TextView keteranganbawah, @NonNull LinearLayout layoututama) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancel2 = btnCancel2;
    this.btnKirim = btnKirim;
    this.btnKirimSMS = btnKirimSMS;
    this.btnKirimWA = btnKirimWA;
    this.grupbtn1 = grupbtn1;
    this.grupbtn2 = grupbtn2;
    this.inputnohp = inputnohp;
    this.keteranganatas = keteranganatas;
    this.keteranganbawah = keteranganbawah;
    this.layoututama = layoututama;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static LupakodeagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LupakodeagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by addView below, so both paths reach bind with the same tree.
    View root = inflater.inflate(R.layout.lupakodeagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout elsewhere; the cast to NestedScrollView
   * throws ClassCastException if the root is of another type.
   */
  @NonNull
  public static LupakodeagenBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup leaves this block at the first missing child, so with several missing only the
    // earliest in this order is reported: if both btnKirim and inputnohp are absent, the message
    // names btnKirim.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancel2;
      Button btnCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel2 == null) {
        break missingId;
      }

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.btnKirimSMS;
      Button btnKirimSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimSMS == null) {
        break missingId;
      }

      id = R.id.btnKirimWA;
      Button btnKirimWA = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimWA == null) {
        break missingId;
      }

      id = R.id.grupbtn1;
      LinearLayout grupbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (grupbtn1 == null) {
        break missingId;
      }

      id = R.id.grupbtn2;
      LinearLayout grupbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (grupbtn2 == null) {
        break missingId;
      }

      id = R.id.inputnohp;
      EditText inputnohp = ViewBindings.findChildViewById(rootView, id);
      if (inputnohp == null) {
        break missingId;
      }

      id = R.id.keteranganatas;
      TextView keteranganatas = ViewBindings.findChildViewById(rootView, id);
      if (keteranganatas == null) {
        break missingId;
      }

      id = R.id.keteranganbawah;
      TextView keteranganbawah = ViewBindings.findChildViewById(rootView, id);
      if (keteranganbawah == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new LupakodeagenBinding((NestedScrollView) rootView, btnCancel, btnCancel2, btnKirim,
          btnKirimSMS, btnKirimWA, grupbtn1, grupbtn2, inputnohp, keteranganatas, keteranganbawah,
          layoututama);
    }
    // Runs only after a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, so a missing btnKirimWA reads "Missing required
    // view with ID: com.quasarix.otoreport:id/btnKirimWA".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
