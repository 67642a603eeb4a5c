/*
 * Wraps the inflated detailtukarhadiah layout, a ScrollView root, in one object with a typed final
 * field for each required child view. The inflate methods build the view tree and hand its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves every child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find, so an
 * instance only exists once all its views are present.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DetailtukarhadiahBinding implements ViewBinding {
  /**
   * Same object as detailInbox, since bind takes both from the root; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * Not found by ID: bind sets it to the root itself.
   */
  @NonNull
  public final ScrollView detailInbox;

  @NonNull
  public final TextView hadiah;

  @NonNull
  public final TextView jumlahtext;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView poinhadiah;

  @NonNull
  public final TextView pointext;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statustext;

  @NonNull
  public final TextView tanggal;

  @NonNull
  public final TextView tgldiproses;

  @NonNull
  public final TextView tgldiprosestext;

  private DetailtukarhadiahBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ScrollView detailInbox, @NonNull TextView hadiah, @NonNull TextView jumlahtext,
      @NonNull LinearLayout layoututama, @NonNull TextView poinhadiah, @NonNull TextView pointext,
      @NonNull TextView status, @NonNull TextView statustext, @NonNull TextView tanggal,
      @NonNull TextView tgldiproses, @NonNull TextView tgldiprosestext) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.detailInbox = detailInbox;
    this.hadiah = hadiah;
    this.jumlahtext = jumlahtext;
    this.layoututama = layoututama;
    this.poinhadiah = poinhadiah;
    this.pointext = pointext;
    this.status = status;
    this.statustext = statustext;
    this.tanggal = tanggal;
    this.tgldiproses = tgldiproses;
    this.tgldiprosestext = tgldiprosestext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailtukarhadiahBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailtukarhadiahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root rather than the parent; a
    // non-null parent still supplies the root's layout parameters, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.detailtukarhadiah, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailtukarhadiahBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks out of this block to the error path, and id still holds the ID
    // being looked up, which is the one reported.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      // If the root is not a ScrollView, this cast throws ClassCastException instead of the
      // missing-view error.
      ScrollView detailInbox = (ScrollView) rootView;

      id = R.id.hadiah;
      TextView hadiah = ViewBindings.findChildViewById(rootView, id);
      if (hadiah == null) {
        break missingId;
      }

      id = R.id.jumlahtext;
      TextView jumlahtext = ViewBindings.findChildViewById(rootView, id);
      if (jumlahtext == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.poinhadiah;
      TextView poinhadiah = ViewBindings.findChildViewById(rootView, id);
      if (poinhadiah == null) {
        break missingId;
      }

      id = R.id.pointext;
      TextView pointext = ViewBindings.findChildViewById(rootView, id);
      if (pointext == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statustext;
      TextView statustext = ViewBindings.findChildViewById(rootView, id);
      if (statustext == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      id = R.id.tgldiproses;
      TextView tgldiproses = ViewBindings.findChildViewById(rootView, id);
      if (tgldiproses == null) {
        break missingId;
      }

      id = R.id.tgldiprosestext;
      TextView tgldiprosestext = ViewBindings.findChildViewById(rootView, id);
      if (tgldiprosestext == null) {
        break missingId;
      }

      return new DetailtukarhadiahBinding((ScrollView) rootView, JudulSection, detailInbox, hadiah,
          jumlahtext, layoututama, poinhadiah, pointext, status, statustext, tanggal, tgldiproses,
          tgldiprosestext);
    }
    // getResourceName gives the package:type/entry form, so a missing hadiah view yields a message
    // ending in :id/hadiah.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
