/*
 * Binds the struktransaksi layout, rooted in a NestedScrollView, to typed references for its
 * texts, editable fields, images, buttons, containers, list and zigzag edges. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only if all are present; otherwise it throws, naming the
 * first missing id. The result exposes every view as a public final field set once in the private
 * constructor. getRoot returns the scroll view that also backs strukTransaksi.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class StruktransaksiBinding implements ViewBinding {
  /**
   * Holds the same object as strukTransaksi; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView adminoutlet;

  @NonNull
  public final TextView adminppob;

  @NonNull
  public final TextView adminppobtext;

  @NonNull
  public final ImageView barqrcode;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSaveShare;

  @NonNull
  public final MaterialButton btnsetting;

  @NonNull
  public final TextView customfooter;

  /**
   * Typed as EditText rather than TextView, so callers get its Editable text directly.
   */
  @NonNull
  public final EditText editadminoutlet;

  /**
   * Declared as ImageView, matching the type bind requests for this id. A different view class
   * under that id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView editadminppob;

  @NonNull
  public final TextView footer;

  /**
   * bind requests this id as EditText, so a plain TextView with this id fails the cast.
   */
  @NonNull
  public final EditText hargajual;

  @NonNull
  public final TextView hargajualtext;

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

  @NonNull
  public final LinearLayout linear1;

  /**
   * No adapter is set by this class; the binding only holds the RecyclerView reference.
   */
  @NonNull
  public final RecyclerView listbody;

  @NonNull
  public final ImageView previewlogo;

  @NonNull
  public final TextView snvoucher1;

  @NonNull
  public final TextView snvoucher1a;

  @NonNull
  public final TextView snvoucher1b;

  @NonNull
  public final TextView snvoucher2;

  @NonNull
  public final TextView snvoucher2a;

  @NonNull
  public final TextView snvoucher2b;

  /**
   * This is the root scroll view itself, not a child found by id.
   */
  @NonNull
  public final NestedScrollView strukTransaksi;

  @NonNull
  public final LinearLayout tampiladmin;

  @NonNull
  public final LinearLayout tampiladminoutlet;

  @NonNull
  public final LinearLayout tampilhargajual;

  /**
   * Both zigzag edges are ZigzagView instances and are the last lookups in bind.
   */
  @NonNull
  public final ZigzagView zigzagatas;

  @NonNull
  public final ZigzagView zigzagbawah;

  /**
   * Private, so bindings come only from bind, which has already rejected every null argument.
   */
  private StruktransaksiBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull TextView adminoutlet, @NonNull TextView adminppob, @NonNull TextView adminppobtext,
      @NonNull ImageView barqrcode, @NonNull Button btnPrint, @NonNull Button btnSaveShare,
      @NonNull MaterialButton btnsetting, @NonNull TextView customfooter,
      @NonNull EditText editadminoutlet, @NonNull ImageView editadminppob,
      @NonNull TextView footer, @NonNull EditText hargajual, @NonNull TextView hargajualtext,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull TextView header4, @NonNull TextView kodedata, @NonNull TextView kodedatatxt,
      @NonNull LinearLayout kotakstruk, @NonNull LinearLayout layoututama,
      @NonNull LinearLayout linear1, @NonNull RecyclerView listbody,
      @NonNull ImageView previewlogo, @NonNull TextView snvoucher1,
      @NonNull TextView snvoucher1a, @NonNull TextView snvoucher1b,
      @NonNull TextView snvoucher2, @NonNull TextView snvoucher2a,
      @NonNull TextView snvoucher2b, @NonNull NestedScrollView strukTransaksi,
      @NonNull LinearLayout tampiladmin, @NonNull LinearLayout tampiladminoutlet,
      @NonNull LinearLayout tampilhargajual, @NonNull ZigzagView zigzagatas,
      @NonNull ZigzagView zigzagbawah) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.adminoutlet = adminoutlet;
    this.adminppob = adminppob;
    this.adminppobtext = adminppobtext;
    this.barqrcode = barqrcode;
    this.btnPrint = btnPrint;
    this.btnSaveShare = btnSaveShare;
    this.btnsetting = btnsetting;
    this.customfooter = customfooter;
    this.editadminoutlet = editadminoutlet;
    this.editadminppob = editadminppob;
    this.footer = footer;
    this.hargajual = hargajual;
    this.hargajualtext = hargajualtext;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.kodedata = kodedata;
    this.kodedatatxt = kodedatatxt;
    this.kotakstruk = kotakstruk;
    this.layoututama = layoututama;
    this.linear1 = linear1;
    this.listbody = listbody;
    this.previewlogo = previewlogo;
    this.snvoucher1 = snvoucher1;
    this.snvoucher1a = snvoucher1a;
    this.snvoucher1b = snvoucher1b;
    this.snvoucher2 = snvoucher2;
    this.snvoucher2a = snvoucher2a;
    this.snvoucher2b = snvoucher2b;
    this.strukTransaksi = strukTransaksi;
    this.tampiladmin = tampiladmin;
    this.tampiladminoutlet = tampiladminoutlet;
    this.tampilhargajual = tampilhargajual;
    this.zigzagatas = zigzagatas;
    this.zigzagbawah = zigzagbawah;
  }

  /**
   * Returns NestedScrollView rather than View, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StruktransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StruktransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. Attachment happens below when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.struktransaksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so its id checks also catch a layout that lacks a
    // required view.
    return bind(root);
  }

  /**
   * Each lookup calls ViewBindings.findChildViewById, which searches the root's descendants and
   * gives null when none has the id. The generic result is cast to the declared local type, so a
   * view of the wrong class throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static StruktransaksiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If adminoutlet and hargajual are
      // both missing, the block exits at adminoutlet and hargajual is never looked up.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.adminoutlet;
      TextView adminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (adminoutlet == null) {
        break missingId;
      }

      id = R.id.adminppob;
      TextView adminppob = ViewBindings.findChildViewById(rootView, id);
      if (adminppob == null) {
        break missingId;
      }

      id = R.id.adminppobtext;
      TextView adminppobtext = ViewBindings.findChildViewById(rootView, id);
      if (adminppobtext == null) {
        break missingId;
      }

      id = R.id.barqrcode;
      ImageView barqrcode = ViewBindings.findChildViewById(rootView, id);
      if (barqrcode == null) {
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

      id = R.id.editadminoutlet;
      // Requested as EditText, so the view with this id must be an EditText or a subclass of it.
      EditText editadminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (editadminoutlet == null) {
        break missingId;
      }

      id = R.id.editadminppob;
      ImageView editadminppob = ViewBindings.findChildViewById(rootView, id);
      if (editadminppob == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hargajual;
      // hargajual is looked up as EditText, while hargajualtext right after it is a plain
      // TextView.
      EditText hargajual = ViewBindings.findChildViewById(rootView, id);
      if (hargajual == null) {
        break missingId;
      }

      id = R.id.hargajualtext;
      TextView hargajualtext = ViewBindings.findChildViewById(rootView, id);
      if (hargajualtext == null) {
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

      id = R.id.linear1;
      // linear1 is required like the other containers; if the layout lacks it, bind throws.
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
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

      // Each of the six snvoucher views is required. Any one that is absent fails the whole bind
      // rather than leaving that field null.
      id = R.id.snvoucher1;
      TextView snvoucher1 = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher1 == null) {
        break missingId;
      }

      id = R.id.snvoucher1a;
      TextView snvoucher1a = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher1a == null) {
        break missingId;
      }

      id = R.id.snvoucher1b;
      TextView snvoucher1b = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher1b == null) {
        break missingId;
      }

      id = R.id.snvoucher2;
      TextView snvoucher2 = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher2 == null) {
        break missingId;
      }

      id = R.id.snvoucher2a;
      TextView snvoucher2a = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher2a == null) {
        break missingId;
      }

      id = R.id.snvoucher2b;
      TextView snvoucher2b = ViewBindings.findChildViewById(rootView, id);
      if (snvoucher2b == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after the lookups above have already succeeded.
      NestedScrollView strukTransaksi = (NestedScrollView) rootView;

      // These remaining checks run after the root cast. With a wrong root type, a later missing
      // view such as zigzagbawah is never reported.
      id = R.id.tampiladmin;
      LinearLayout tampiladmin = ViewBindings.findChildViewById(rootView, id);
      if (tampiladmin == null) {
        break missingId;
      }

      id = R.id.tampiladminoutlet;
      LinearLayout tampiladminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (tampiladminoutlet == null) {
        break missingId;
      }

      id = R.id.tampilhargajual;
      LinearLayout tampilhargajual = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargajual == null) {
        break missingId;
      }

      id = R.id.zigzagatas;
      ZigzagView zigzagatas = ViewBindings.findChildViewById(rootView, id);
      if (zigzagatas == null) {
        break missingId;
      }

      // This is the last check; passing it means every required child exists.
      id = R.id.zigzagbawah;
      ZigzagView zigzagbawah = ViewBindings.findChildViewById(rootView, id);
      if (zigzagbawah == null) {
        break missingId;
      }

      // Reached only with every local non-null. The root is passed both as rootView and as
      // strukTransaksi.
      return new StruktransaksiBinding((NestedScrollView) rootView, JudulSection, adminoutlet,
          adminppob, adminppobtext, barqrcode, btnPrint, btnSaveShare, btnsetting, customfooter,
          editadminoutlet, editadminppob, footer, hargajual, hargajualtext, header1, header2,
          header3, header4, kodedata, kodedatatxt, kotakstruk, layoututama, linear1, listbody,
          previewlogo, snvoucher1, snvoucher1a, snvoucher1b, snvoucher2, snvoucher2a, snvoucher2b,
          strukTransaksi, tampiladmin, tampiladminoutlet, tampilhargajual, zigzagatas, zigzagbawah);
    }
    // getResourceName expands the failing id to the full package:type/entry name, so the message
    // ends in something like id/hargajual.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying that name and receive no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
