/*
 * Keeps typed references to the views of R.layout.daftarkanagen, whose root is a NestedScrollView,
 * for the screen's form fields, buttons, labels and list. inflate inflates the layout and hands
 * the root to bind, or bind takes a root that was inflated elsewhere. bind checks fifteen child
 * IDs in a fixed order and takes one more reference, layoutFormDaftarkanAgen, straight from the
 * root. It returns an instance only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing ID, and the IDs after it are never checked.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DaftarkanagenBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as layoutFormDaftarkanAgen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final EditText alamat;

  @NonNull
  public final Button btnBatalDaftarkanAgen;

  @NonNull
  public final Button btnShowDaftarkanAgen;

  @NonNull
  public final Button btnSubmitDaftarkanAgen;

  @NonNull
  public final TextView formdaftarkanagen;

  @NonNull
  public final TextView hasilpencarian;

  @NonNull
  public final TextView keterangan;

  /**
   * Not looked up by ID: bind sets this by casting the root, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView layoutFormDaftarkanAgen;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText markup;

  @NonNull
  public final EditText nama;

  @NonNull
  public final EditText nohp;

  /**
   * bind passes the same view as rootView and as layoutFormDaftarkanAgen; the constructor stores
   * both references as given.
   */
  private DaftarkanagenBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull EditText alamat, @NonNull Button btnBatalDaftarkanAgen,
      @NonNull Button btnShowDaftarkanAgen, @NonNull Button btnSubmitDaftarkanAgen,
      @NonNull TextView formdaftarkanagen, @NonNull TextView hasilpencarian,
      @NonNull TextView keterangan, @NonNull NestedScrollView layoutFormDaftarkanAgen,
      @NonNull LinearLayout layoutbutton, @NonNull LinearLayout layoutform,
      @NonNull LinearLayout layoututama, @NonNull ListView list, @NonNull EditText markup,
      @NonNull EditText nama, @NonNull EditText nohp) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.alamat = alamat;
    this.btnBatalDaftarkanAgen = btnBatalDaftarkanAgen;
    this.btnShowDaftarkanAgen = btnShowDaftarkanAgen;
    this.btnSubmitDaftarkanAgen = btnSubmitDaftarkanAgen;
    this.formdaftarkanagen = formdaftarkanagen;
    this.hasilpencarian = hasilpencarian;
    this.keterangan = keterangan;
    this.layoutFormDaftarkanAgen = layoutFormDaftarkanAgen;
    this.layoutbutton = layoutbutton;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.list = list;
    this.markup = markup;
    this.nama = nama;
    this.nohp = nohp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarkanagenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarkanagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the root's layout parameters here; attaching happens
    // separately below so that bind always receives the root view itself.
    View root = inflater.inflate(R.layout.daftarkanagen, parent, false);
    // A true attachToParent with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarkanagenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.JudulSection;
      // The generic result is cast to TextView on assignment, so a view of a different type under
      // this ID throws ClassCastException rather than counting as missing.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        // Skips the return and goes to the code after the block, with id still set to
        // R.id.JudulSection for the message.
        break missingId;
      }

      id = R.id.alamat;
      EditText alamat = ViewBindings.findChildViewById(rootView, id);
      if (alamat == null) {
        break missingId;
      }

      id = R.id.btnBatalDaftarkanAgen;
      Button btnBatalDaftarkanAgen = ViewBindings.findChildViewById(rootView, id);
      if (btnBatalDaftarkanAgen == null) {
        break missingId;
      }

      id = R.id.btnShowDaftarkanAgen;
      Button btnShowDaftarkanAgen = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDaftarkanAgen == null) {
        break missingId;
      }

      id = R.id.btnSubmitDaftarkanAgen;
      Button btnSubmitDaftarkanAgen = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDaftarkanAgen == null) {
        break missingId;
      }

      id = R.id.formdaftarkanagen;
      TextView formdaftarkanagen = ViewBindings.findChildViewById(rootView, id);
      if (formdaftarkanagen == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the
      // root-level view is taken by casting rootView. This needs no null check, and it throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView layoutFormDaftarkanAgen = (NestedScrollView) rootView;

      // No break can happen between the last assignment of id and this one, so the cast above
      // never changes which ID gets reported.
      id = R.id.layoutbutton;
      LinearLayout layoutbutton = ViewBindings.findChildViewById(rootView, id);
      if (layoutbutton == null) {
        break missingId;
      }

      id = R.id.layoutform;
      LinearLayout layoutform = ViewBindings.findChildViewById(rootView, id);
      if (layoutform == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.markup;
      EditText markup = ViewBindings.findChildViewById(rootView, id);
      if (markup == null) {
        break missingId;
      }

      id = R.id.nama;
      EditText nama = ViewBindings.findChildViewById(rootView, id);
      if (nama == null) {
        break missingId;
      }

      id = R.id.nohp;
      EditText nohp = ViewBindings.findChildViewById(rootView, id);
      if (nohp == null) {
        break missingId;
      }

      // Reached only after all fifteen child lookups succeed; the second cast of rootView yields
      // the same object as layoutFormDaftarkanAgen.
      return new DaftarkanagenBinding((NestedScrollView) rootView, JudulSection, alamat,
          btnBatalDaftarkanAgen, btnShowDaftarkanAgen, btnSubmitDaftarkanAgen, formdaftarkanagen,
          hasilpencarian, keterangan, layoutFormDaftarkanAgen, layoutbutton, layoutform,
          layoututama, list, markup, nama, nohp);
    }
    // id holds the first ID that was not found. If hasilpencarian is absent and the six lookups
    // before it succeeded, the message ends with a resource name of the form
    // package:id/hasilpencarian.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
