/*
 * Holds typed references to the views of R.layout.detailinbox, rooted at a ScrollView. inflate
 * inflates the layout and calls bind, and bind can also wrap a root that was inflated elsewhere.
 * bind looks up eight TextViews by ID in order and takes detailInbox from the root by a cast. A
 * missing view ends the lookups with a NullPointerException that names its ID.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DetailinboxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * The same view as rootView; bind assigns it from the root directly, without a lookup.
   */
  @NonNull
  public final ScrollView detailInbox;

  @NonNull
  public final TextView jenis;

  @NonNull
  public final TextView jenistext;

  @NonNull
  public final TextView pengirim;

  @NonNull
  public final TextView pengirimtext;

  @NonNull
  public final TextView pesan;

  @NonNull
  public final TextView tanggal;

  @NonNull
  public final TextView tanggaltext;

  private DetailinboxBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ScrollView detailInbox, @NonNull TextView jenis, @NonNull TextView jenistext,
      @NonNull TextView pengirim, @NonNull TextView pengirimtext, @NonNull TextView pesan,
      @NonNull TextView tanggal, @NonNull TextView tanggaltext) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.detailInbox = detailInbox;
    this.jenis = jenis;
    this.jenistext = jenistext;
    this.pengirim = pengirim;
    this.pengirimtext = pengirimtext;
    this.pesan = pesan;
    this.tanggal = tanggal;
    this.tanggaltext = tanggaltext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailinboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailinboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.detailinbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailinboxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is cast here, and a
      // non-ScrollView root throws ClassCastException.
      ScrollView detailInbox = (ScrollView) rootView;

      id = R.id.jenis;
      TextView jenis = ViewBindings.findChildViewById(rootView, id);
      if (jenis == null) {
        break missingId;
      }

      id = R.id.jenistext;
      TextView jenistext = ViewBindings.findChildViewById(rootView, id);
      if (jenistext == null) {
        break missingId;
      }

      id = R.id.pengirim;
      TextView pengirim = ViewBindings.findChildViewById(rootView, id);
      if (pengirim == null) {
        break missingId;
      }

      id = R.id.pengirimtext;
      TextView pengirimtext = ViewBindings.findChildViewById(rootView, id);
      if (pengirimtext == null) {
        break missingId;
      }

      id = R.id.pesan;
      TextView pesan = ViewBindings.findChildViewById(rootView, id);
      if (pesan == null) {
        break missingId;
      }

      id = R.id.tanggal;
      TextView tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      id = R.id.tanggaltext;
      TextView tanggaltext = ViewBindings.findChildViewById(rootView, id);
      if (tanggaltext == null) {
        break missingId;
      }

      // Reached only after all eight TextView lookups succeed; detailInbox and rootView are one
      // object.
      return new DetailinboxBinding((ScrollView) rootView, JudulSection, detailInbox, jenis,
          jenistext, pengirim, pengirimtext, pesan, tanggal, tanggaltext);
    }
    // For example, if pesan is absent while the five lookups before it succeeded, id is R.id.pesan
    // and getResourceName supplies its package:id/pesan form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
