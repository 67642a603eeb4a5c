/*
 * Binds the strukmutasi layout, whose root is a NestedScrollView, to typed references for its
 * buttons, header and footer texts, list, logo and zigzag edges. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each required child by id in a fixed order
 * and returns a binding only when every one is found. Callers then read the public final fields,
 * which stay fixed for the binding's life, and show the tree through getRoot.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.button.MaterialButton;

import ir.beigirad.zigzagview.ZigzagView;

public final class StrukmutasiBinding implements ViewBinding {
  /**
   * Holds the same object as strukMutasi, since bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSaveShare;

  @NonNull
  public final MaterialButton btnsetting;

  @NonNull
  public final TextView customfooter;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView kodedata;

  @NonNull
  public final TextView kodedatatxt;

  @NonNull
  public final LinearLayout kotakstruk;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * This class attaches no adapter; it only keeps the RecyclerView reference.
   */
  @NonNull
  public final RecyclerView listbody;

  @NonNull
  public final ImageView previewlogo;

  /**
   * This is the root itself rather than a child; bind takes it by casting the root, with no
   * lookup.
   */
  @NonNull
  public final NestedScrollView strukMutasi;

  /**
   * Both ZigzagView fields are checked last in bind, after the root cast.
   */
  @NonNull
  public final ZigzagView zigzagatas;

  @NonNull
  public final ZigzagView zigzagbawah;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private StrukmutasiBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnPrint, @NonNull Button btnSaveShare, @NonNull MaterialButton btnsetting,
      @NonNull TextView customfooter, @NonNull TextView footer, @NonNull TextView header1,
      @NonNull TextView header2, @NonNull TextView header3, @NonNull TextView header4,
      @NonNull TextView kodedata, @NonNull TextView kodedatatxt, @NonNull LinearLayout kotakstruk,
      @NonNull LinearLayout layoututama, @NonNull RecyclerView listbody,
      @NonNull ImageView previewlogo, @NonNull NestedScrollView strukMutasi,
      @NonNull ZigzagView zigzagatas, @NonNull ZigzagView zigzagbawah) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnPrint = btnPrint;
    this.btnSaveShare = btnSaveShare;
    this.btnsetting = btnsetting;
    this.customfooter = customfooter;
    this.footer = footer;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.kodedata = kodedata;
    this.kodedatatxt = kodedatatxt;
    this.kotakstruk = kotakstruk;
    this.layoututama = layoututama;
    this.listbody = listbody;
    this.previewlogo = previewlogo;
    this.strukMutasi = strukMutasi;
    this.zigzagatas = zigzagatas;
    this.zigzagbawah = zigzagbawah;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrukmutasiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrukmutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with the parent lets it supply layout parameters without attaching. The view
    // is added afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.strukmutasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup calls ViewBindings.findChildViewById, which searches the root's descendants and
   * returns null when none carries the id. A view of the wrong class throws ClassCastException at
   * its assignment instead of reaching the missing-id path.
   */
  @NonNull
  public static StrukmutasiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in this order and only the first missing one is reported. If both btnPrint
      // and footer are absent, the error names btnPrint and footer is never looked up.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnSaveShare;
      Button btnSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveShare == null) {
        break missingId;
      }

      id = R.id.btnsetting;
      MaterialButton btnsetting = ViewBindings.findChildViewById(rootView, id);
      if (btnsetting == null) {
        break missingId;
      }

      id = R.id.customfooter;
      TextView customfooter = ViewBindings.findChildViewById(rootView, id);
      if (customfooter == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.kodedata;
      TextView kodedata = ViewBindings.findChildViewById(rootView, id);
      if (kodedata == null) {
        break missingId;
      }

      id = R.id.kodedatatxt;
      TextView kodedatatxt = ViewBindings.findChildViewById(rootView, id);
      if (kodedatatxt == null) {
        break missingId;
      }

      id = R.id.kotakstruk;
      LinearLayout kotakstruk = ViewBindings.findChildViewById(rootView, id);
      if (kotakstruk == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.listbody;
      RecyclerView listbody = ViewBindings.findChildViewById(rootView, id);
      if (listbody == null) {
        break missingId;
      }

      id = R.id.previewlogo;
      ImageView previewlogo = ViewBindings.findChildViewById(rootView, id);
      if (previewlogo == null) {
        break missingId;
      }

      // The root is cast here without a lookup. A root that is not a NestedScrollView throws
      // ClassCastException, but only after the earlier lookups have passed.
      NestedScrollView strukMutasi = (NestedScrollView) rootView;

      id = R.id.zigzagatas;
      ZigzagView zigzagatas = ViewBindings.findChildViewById(rootView, id);
      if (zigzagatas == null) {
        break missingId;
      }

      id = R.id.zigzagbawah;
      ZigzagView zigzagbawah = ViewBindings.findChildViewById(rootView, id);
      if (zigzagbawah == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as strukMutasi.
      return new StrukmutasiBinding((NestedScrollView) rootView, JudulSection, btnPrint,
          btnSaveShare, btnsetting, customfooter, footer, header1, header2, header3, header4,
          kodedata, kodedatatxt, kotakstruk, layoututama, listbody, previewlogo, strukMutasi,
          zigzagatas, zigzagbawah);
    }
    // getResourceName expands the failing id to the full package:type/entry name, so the message
    // ends in something like id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
