/*
 * Keeps typed references to the views of the R.layout.daftar layout, whose root is a
 * NestedScrollView, so callers can read them as final fields. Both inflate overloads inflate the
 * layout and pass the root to bind, and bind can also be called directly with a root that was
 * inflated elsewhere. bind looks up eleven child views by ID in a fixed order. It builds an
 * instance only when every lookup finds its view, and otherwise throws a NullPointerException that
 * names the first ID not found.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DaftarBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot, which returns this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnDaftar;

  @NonNull
  public final Button btnKembali;

  @NonNull
  public final TextInputEditText daftarAlamat;

  @NonNull
  public final TextInputEditText daftarHP;

  @NonNull
  public final TextInputEditText daftarNama;

  @NonNull
  public final TextInputEditText daftarUpline;

  @NonNull
  public final TextView keterangantdkwajib;

  @NonNull
  public final TextInputLayout layoutUpline;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final CheckBox syaratketentuan;

  @NonNull
  public final TextView txtsyaratketentuan;

  private DaftarBinding(@NonNull NestedScrollView rootView, @NonNull Button btnDaftar,
      @NonNull Button btnKembali, @NonNull TextInputEditText daftarAlamat,
      @NonNull TextInputEditText daftarHP, @NonNull TextInputEditText daftarNama,
      @NonNull TextInputEditText daftarUpline, @NonNull TextView keterangantdkwajib,
      @NonNull TextInputLayout layoutUpline, @NonNull LinearLayout layoututama,
      @NonNull CheckBox syaratketentuan, @NonNull TextView txtsyaratketentuan) {
    // This constructor is private, and in this class only bind calls it, after checking every view
    // for null, so the @NonNull fields hold on each instance.
    this.rootView = rootView;
    this.btnDaftar = btnDaftar;
    this.btnKembali = btnKembali;
    this.daftarAlamat = daftarAlamat;
    this.daftarHP = daftarHP;
    this.daftarNama = daftarNama;
    this.daftarUpline = daftarUpline;
    this.keterangantdkwajib = keterangantdkwajib;
    this.layoutUpline = layoutUpline;
    this.layoututama = layoututama;
    this.syaratketentuan = syaratketentuan;
    this.txtsyaratketentuan = txtsyaratketentuan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DaftarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaftarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand below means a given parent only supplies layout
    // parameters to the root during inflation.
    View root = inflater.inflate(R.layout.daftar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaftarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDaftar;
      // findChildViewById is generic, so its result is cast to Button at this assignment, and a
      // view of another type under this ID throws ClassCastException instead of breaking out.
      Button btnDaftar = ViewBindings.findChildViewById(rootView, id);
      if (btnDaftar == null) {
        // Leaves the labeled block and skips the return, while id still holds R.id.btnDaftar for
        // the error message after the block.
        break missingId;
      }

      id = R.id.btnKembali;
      Button btnKembali = ViewBindings.findChildViewById(rootView, id);
      if (btnKembali == null) {
        break missingId;
      }

      id = R.id.daftarAlamat;
      TextInputEditText daftarAlamat = ViewBindings.findChildViewById(rootView, id);
      if (daftarAlamat == null) {
        break missingId;
      }

      id = R.id.daftarHP;
      TextInputEditText daftarHP = ViewBindings.findChildViewById(rootView, id);
      if (daftarHP == null) {
        break missingId;
      }

      id = R.id.daftarNama;
      TextInputEditText daftarNama = ViewBindings.findChildViewById(rootView, id);
      if (daftarNama == null) {
        break missingId;
      }

      id = R.id.daftarUpline;
      TextInputEditText daftarUpline = ViewBindings.findChildViewById(rootView, id);
      if (daftarUpline == null) {
        break missingId;
      }

      id = R.id.keterangantdkwajib;
      TextView keterangantdkwajib = ViewBindings.findChildViewById(rootView, id);
      if (keterangantdkwajib == null) {
        break missingId;
      }

      id = R.id.layoutUpline;
      TextInputLayout layoutUpline = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpline == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.syaratketentuan;
      CheckBox syaratketentuan = ViewBindings.findChildViewById(rootView, id);
      if (syaratketentuan == null) {
        break missingId;
      }

      id = R.id.txtsyaratketentuan;
      TextView txtsyaratketentuan = ViewBindings.findChildViewById(rootView, id);
      if (txtsyaratketentuan == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found views; this cast throws ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new DaftarBinding((NestedScrollView) rootView, btnDaftar, btnKembali, daftarAlamat,
          daftarHP, daftarNama, daftarUpline, keterangantdkwajib, layoutUpline, layoututama,
          syaratketentuan, txtsyaratketentuan);
    }
    // Reached only through a break, so id holds the first ID not found in lookup order. For
    // example, if daftarHP is absent and the three views before it are present, getResourceName
    // returns a name ending in id/daftarHP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
