/*
 * Binds the transaksiproses layout: a ScrollView root with fifteen required descendants, twelve
 * TextViews and three LinearLayouts. inflate creates the view tree and passes its root to bind.
 * bind looks up each descendant by id in the order the fields are declared and stops at the first
 * missing one. A caller inflates or binds once and then works through the public final fields; the
 * binding keeps no other state.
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

public final class TransaksiprosesBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root has no lookup; bind receives it and only casts it to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView harga;

  @NonNull
  public final TextView hargatext;

  @NonNull
  public final LinearLayout infodetail;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final LinearLayout loadingPanel;

  @NonNull
  public final TextView notujuan;

  @NonNull
  public final TextView notujuantext;

  @NonNull
  public final TextView produk;

  @NonNull
  public final TextView produktext;

  @NonNull
  public final TextView statustrx;

  @NonNull
  public final TextView statustrxtext;

  @NonNull
  public final TextView tgltrx;

  @NonNull
  public final TextView tgltrxtext;

  /**
   * Private, so bind and the inflate methods that call it are the only ways to get an instance.
   * The argument order must match the call at the end of bind.
   */
  private TransaksiprosesBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull TextView harga, @NonNull TextView hargatext, @NonNull LinearLayout infodetail,
      @NonNull TextView keterangan, @NonNull LinearLayout layoututama,
      @NonNull LinearLayout loadingPanel, @NonNull TextView notujuan, @NonNull TextView notujuantext,
      @NonNull TextView produk, @NonNull TextView produktext, @NonNull TextView statustrx,
      @NonNull TextView statustrxtext, @NonNull TextView tgltrx, @NonNull TextView tgltrxtext) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.harga = harga;
    this.hargatext = hargatext;
    this.infodetail = infodetail;
    this.keterangan = keterangan;
    this.layoututama = layoututama;
    this.loadingPanel = loadingPanel;
    this.notujuan = notujuan;
    this.notujuantext = notujuantext;
    this.produk = produk;
    this.produktext = produktext;
    this.statustrx = statustrx;
    this.statustrxtext = statustrxtext;
    this.tgltrx = tgltrx;
    this.tgltrxtext = tgltrxtext;
  }

  /**
   * Returns the ScrollView that bind received, typed as ScrollView rather than plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TransaksiprosesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never forwarded to the inflater. The view is inflated detached and added
   * with addView afterwards, which needs a non-null parent.
   */
  @NonNull
  public static TransaksiprosesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaksiproses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaksiprosesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in sequence, and each writes id first, so a break leaves id set to the
    // failing one. If every view except tgltrx exists, the first thirteen lookups succeed and the
    // fourteenth breaks out with id equal to R.id.tgltrx, so tgltrxtext is never searched.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.harga;
      TextView harga = ViewBindings.findChildViewById(rootView, id);
      if (harga == null) {
        break missingId;
      }

      id = R.id.hargatext;
      TextView hargatext = ViewBindings.findChildViewById(rootView, id);
      if (hargatext == null) {
        break missingId;
      }

      id = R.id.infodetail;
      LinearLayout infodetail = ViewBindings.findChildViewById(rootView, id);
      if (infodetail == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      LinearLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.notujuan;
      TextView notujuan = ViewBindings.findChildViewById(rootView, id);
      if (notujuan == null) {
        break missingId;
      }

      id = R.id.notujuantext;
      TextView notujuantext = ViewBindings.findChildViewById(rootView, id);
      if (notujuantext == null) {
        break missingId;
      }

      id = R.id.produk;
      TextView produk = ViewBindings.findChildViewById(rootView, id);
      if (produk == null) {
        break missingId;
      }

      id = R.id.produktext;
      TextView produktext = ViewBindings.findChildViewById(rootView, id);
      if (produktext == null) {
        break missingId;
      }

      id = R.id.statustrx;
      TextView statustrx = ViewBindings.findChildViewById(rootView, id);
      if (statustrx == null) {
        break missingId;
      }

      id = R.id.statustrxtext;
      TextView statustrxtext = ViewBindings.findChildViewById(rootView, id);
      if (statustrxtext == null) {
        break missingId;
      }

      id = R.id.tgltrx;
      TextView tgltrx = ViewBindings.findChildViewById(rootView, id);
      if (tgltrx == null) {
        break missingId;
      }

      id = R.id.tgltrxtext;
      TextView tgltrxtext = ViewBindings.findChildViewById(rootView, id);
      if (tgltrxtext == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. A root that is not a ScrollView fails
      // here with ClassCastException.
      return new TransaksiprosesBinding((ScrollView) rootView, JudulSection, harga, hargatext,
          infodetail, keterangan, layoututama, loadingPanel, notujuan, notujuantext, produk,
          produktext, statustrx, statustrxtext, tgltrx, tgltrxtext);
    }
    // getResourceName turns the stored integer id into a package:id/entry string, and that name is
    // appended to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
