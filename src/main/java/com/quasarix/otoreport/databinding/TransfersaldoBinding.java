/*
 * Binds the transfersaldo layout, whose root is a NestedScrollView, and exposes twenty-two public
 * view fields. These are three EditTexts, three Buttons, three ImageViews, seven TextViews, four
 * LinearLayouts, one ListView and the root itself again as layoutFormTransferSaldo. inflate builds
 * the tree and hands the root to bind. bind runs twenty-one id lookups in field order and stops at
 * the first absent view with a NullPointerException naming it. Once built, the instance only holds
 * these references; reading or changing what the views show is left to callers.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TransfersaldoBinding implements ViewBinding {
  /**
   * The NestedScrollView returned by getRoot; layoutFormTransferSaldo points to this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * Typed as ImageView although named like a button, so callers get View-level click handling from
   * it, not Button methods; btnScanner and btnVoice are the same.
   */
  @NonNull
  public final ImageView btnAddNo;

  @NonNull
  public final Button btnBatalTransferSaldo;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final Button btnShowTransferSaldo;

  @NonNull
  public final Button btnSubmitTransferSaldo;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView formtransfersaldo;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * One of three EditText fields, with jumlah and keteranganTrf; bind only checks that each
   * exists, not what it holds.
   */
  @NonNull
  public final EditText idmember;

  @NonNull
  public final EditText jumlah;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final EditText keteranganTrf;

  @NonNull
  public final TextView keterangantdkwajib;

  /**
   * Not found by id: bind sets it from the root by a cast, so it equals getRoot and is never
   * reported as missing.
   */
  @NonNull
  public final NestedScrollView layoutFormTransferSaldo;

  @NonNull
  public final LinearLayout layoutFormTransferSaldo2;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textKeteranganTrf;

  @NonNull
  public final TextView textidmembernohp;

  /**
   * Parameter order mirrors the field order and the argument list at the end of bind. Adding a
   * view means changing the field, this signature and that call together.
   */
  private TransfersaldoBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ImageView btnAddNo, @NonNull Button btnBatalTransferSaldo,
      @NonNull ImageView btnScanner, @NonNull Button btnShowTransferSaldo,
      @NonNull Button btnSubmitTransferSaldo, @NonNull ImageView btnVoice,
      @NonNull TextView formtransfersaldo, @NonNull TextView hasilpencarian,
      @NonNull EditText idmember, @NonNull EditText jumlah, @NonNull TextView keterangan,
      @NonNull EditText keteranganTrf, @NonNull TextView keterangantdkwajib,
      @NonNull NestedScrollView layoutFormTransferSaldo,
      @NonNull LinearLayout layoutFormTransferSaldo2, @NonNull LinearLayout layoutbutton,
      @NonNull LinearLayout layoutform, @NonNull LinearLayout layoututama, @NonNull ListView list,
      @NonNull TextView textKeteranganTrf, @NonNull TextView textidmembernohp) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAddNo = btnAddNo;
    this.btnBatalTransferSaldo = btnBatalTransferSaldo;
    this.btnScanner = btnScanner;
    this.btnShowTransferSaldo = btnShowTransferSaldo;
    this.btnSubmitTransferSaldo = btnSubmitTransferSaldo;
    this.btnVoice = btnVoice;
    this.formtransfersaldo = formtransfersaldo;
    this.hasilpencarian = hasilpencarian;
    this.idmember = idmember;
    this.jumlah = jumlah;
    this.keterangan = keterangan;
    this.keteranganTrf = keteranganTrf;
    this.keterangantdkwajib = keterangantdkwajib;
    this.layoutFormTransferSaldo = layoutFormTransferSaldo;
    this.layoutFormTransferSaldo2 = layoutFormTransferSaldo2;
    this.layoutbutton = layoutbutton;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.list = list;
    this.textKeteranganTrf = textKeteranganTrf;
    this.textidmembernohp = textidmembernohp;
  }

  /**
   * Typed as NestedScrollView, so callers can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static TransfersaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached (third argument false). Attachment, when requested, is a separate
   * addView call, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static TransfersaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfersaldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersaldoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before every lookup, so when a check breaks out it still holds the id
    // of the view that failed. Order matters: with both idmember and list missing, idmember is
    // reported, because its lookup is the tenth and list's is the nineteenth.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnAddNo;
      ImageView btnAddNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNo == null) {
        break missingId;
      }

      id = R.id.btnBatalTransferSaldo;
      Button btnBatalTransferSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnBatalTransferSaldo == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.btnShowTransferSaldo;
      Button btnShowTransferSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTransferSaldo == null) {
        break missingId;
      }

      id = R.id.btnSubmitTransferSaldo;
      Button btnSubmitTransferSaldo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTransferSaldo == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.formtransfersaldo;
      TextView formtransfersaldo = ViewBindings.findChildViewById(rootView, id);
      if (formtransfersaldo == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      id = R.id.idmember;
      EditText idmember = ViewBindings.findChildViewById(rootView, id);
      if (idmember == null) {
        break missingId;
      }

      id = R.id.jumlah;
      EditText jumlah = ViewBindings.findChildViewById(rootView, id);
      if (jumlah == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.keteranganTrf;
      EditText keteranganTrf = ViewBindings.findChildViewById(rootView, id);
      if (keteranganTrf == null) {
        break missingId;
      }

      id = R.id.keterangantdkwajib;
      TextView keterangantdkwajib = ViewBindings.findChildViewById(rootView, id);
      if (keterangantdkwajib == null) {
        break missingId;
      }

      // Assigned between the keterangantdkwajib and layoutFormTransferSaldo2 lookups with no null
      // check. A root of another type throws ClassCastException here, before the remaining seven
      // lookups run.
      NestedScrollView layoutFormTransferSaldo = (NestedScrollView) rootView;

      id = R.id.layoutFormTransferSaldo2;
      LinearLayout layoutFormTransferSaldo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormTransferSaldo2 == null) {
        break missingId;
      }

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

      // textKeteranganTrf is a TextView while keteranganTrf is an EditText; they are separate ids
      // and each must be present.
      id = R.id.textKeteranganTrf;
      TextView textKeteranganTrf = ViewBindings.findChildViewById(rootView, id);
      if (textKeteranganTrf == null) {
        break missingId;
      }

      id = R.id.textidmembernohp;
      TextView textidmembernohp = ViewBindings.findChildViewById(rootView, id);
      if (textidmembernohp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast again for the
      // rootView argument, which gives the same object as layoutFormTransferSaldo.
      return new TransfersaldoBinding((NestedScrollView) rootView, JudulSection, btnAddNo,
          btnBatalTransferSaldo, btnScanner, btnShowTransferSaldo, btnSubmitTransferSaldo, btnVoice,
          formtransfersaldo, hasilpencarian, idmember, jumlah, keterangan, keteranganTrf,
          keterangantdkwajib, layoutFormTransferSaldo, layoutFormTransferSaldo2, layoutbutton,
          layoutform, layoututama, list, textKeteranganTrf, textidmembernohp);
    }
    // Converts the saved integer id into its package:id/entry resource name, for example ending in
    // id/list when list was the first missing view. That name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
