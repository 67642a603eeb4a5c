/*
 * Holds typed references to every view of the transfersaldolintas layout: three EditText fields,
 * three Buttons, three ImageViews, a ListView, seven TextViews and several containers. inflate
 * builds the layout and passes its root to bind. bind checks each required id in turn and either
 * constructs the binding from the found views or throws a NullPointerException naming the first
 * absent id. The root must be a NestedScrollView, since it serves as both rootView and
 * layoutFormTransferSaldoLintas. Callers then read the public final fields or getRoot; no view is
 * looked up again after bind returns.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TransfersaldolintasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  /**
   * btnAddNo, btnScanner and btnVoice are typed ImageView, unlike the three Button fields. Code
   * that uses them gets only ImageView and View methods.
   */
  @NonNull
  public final ImageView btnAddNo;

  @NonNull
  public final Button btnBatalTransferSaldoLintas;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final Button btnShowTransferSaldoLintas;

  @NonNull
  public final Button btnSubmitTransferSaldoLintas;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final TextView formtransfersaldo;

  @NonNull
  public final TextView hasilpencarian;

  /**
   * idmember, jumlah and keteranganTrf are the only EditText fields, so they are the only views
   * here typed for text entry. The other fields are displays, controls or containers.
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
   * Refers to the same object as rootView. bind assigns it by casting the root instead of looking
   * it up by id.
   */
  @NonNull
  public final NestedScrollView layoutFormTransferSaldoLintas;

  /**
   * A plain ScrollView found by id below the root NestedScrollView; it is a separate view from the
   * root.
   */
  @NonNull
  public final ScrollView layoutFormTransferSaldoLintas2;

  @NonNull
  public final LinearLayout layoutbutton;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * The only ListView in the binding. It is bound like the other views, and nothing here gives it
   * an adapter or items.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textKeteranganTrf;

  @NonNull
  public final TextView textidmembernohp;

  /**
   * Private, so instances come only from bind, either directly or through inflate. bind passes a
   * non-null value for every argument.
   */
  private TransfersaldolintasBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView JudulSection, @NonNull ImageView btnAddNo,
      @NonNull Button btnBatalTransferSaldoLintas, @NonNull ImageView btnScanner,
      @NonNull Button btnShowTransferSaldoLintas, @NonNull Button btnSubmitTransferSaldoLintas,
      @NonNull ImageView btnVoice, @NonNull TextView formtransfersaldo,
      @NonNull TextView hasilpencarian, @NonNull EditText idmember, @NonNull EditText jumlah,
      @NonNull TextView keterangan, @NonNull EditText keteranganTrf,
      @NonNull TextView keterangantdkwajib,
      @NonNull NestedScrollView layoutFormTransferSaldoLintas,
      @NonNull ScrollView layoutFormTransferSaldoLintas2, @NonNull LinearLayout layoutbutton,
      @NonNull LinearLayout layoutform, @NonNull LinearLayout layoututama, @NonNull ListView list,
      @NonNull TextView textKeteranganTrf, @NonNull TextView textidmembernohp) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnAddNo = btnAddNo;
    this.btnBatalTransferSaldoLintas = btnBatalTransferSaldoLintas;
    this.btnScanner = btnScanner;
    this.btnShowTransferSaldoLintas = btnShowTransferSaldoLintas;
    this.btnSubmitTransferSaldoLintas = btnSubmitTransferSaldoLintas;
    this.btnVoice = btnVoice;
    this.formtransfersaldo = formtransfersaldo;
    this.hasilpencarian = hasilpencarian;
    this.idmember = idmember;
    this.jumlah = jumlah;
    this.keterangan = keterangan;
    this.keteranganTrf = keteranganTrf;
    this.keterangantdkwajib = keterangantdkwajib;
    this.layoutFormTransferSaldoLintas = layoutFormTransferSaldoLintas;
    this.layoutFormTransferSaldoLintas2 = layoutFormTransferSaldoLintas2;
    this.layoutbutton = layoutbutton;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.list = list;
    this.textKeteranganTrf = textKeteranganTrf;
    this.textidmembernohp = textidmembernohp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfersaldolintasBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and does not attach it; the caller is left to place
    // getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfersaldolintasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params without attaching the view.
    // addView below performs the attachment, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.transfersaldolintas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersaldolintasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each of the 21 lookups below either finds its view or breaks out of this block with id left
    // at the failing value. Views checked after a failure are never searched.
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

      id = R.id.btnBatalTransferSaldoLintas;
      Button btnBatalTransferSaldoLintas = ViewBindings.findChildViewById(rootView, id);
      if (btnBatalTransferSaldoLintas == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.btnShowTransferSaldoLintas;
      Button btnShowTransferSaldoLintas = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTransferSaldoLintas == null) {
        break missingId;
      }

      id = R.id.btnSubmitTransferSaldoLintas;
      Button btnSubmitTransferSaldoLintas = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTransferSaldoLintas == null) {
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

      // No lookup happens for this view because it is the root itself. A root of any other type
      // fails at this cast with a ClassCastException instead of the missing-view exception.
      NestedScrollView layoutFormTransferSaldoLintas = (NestedScrollView) rootView;

      id = R.id.layoutFormTransferSaldoLintas2;
      ScrollView layoutFormTransferSaldoLintas2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormTransferSaldoLintas2 == null) {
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

      // Reached only when all 21 lookups found their views. The root is passed twice, once as
      // rootView and once as layoutFormTransferSaldoLintas, in the order the constructor expects.
      return new TransfersaldolintasBinding((NestedScrollView) rootView, JudulSection, btnAddNo,
          btnBatalTransferSaldoLintas, btnScanner, btnShowTransferSaldoLintas,
          btnSubmitTransferSaldoLintas, btnVoice, formtransfersaldo, hasilpencarian, idmember,
          jumlah, keterangan, keteranganTrf, keterangantdkwajib, layoutFormTransferSaldoLintas,
          layoutFormTransferSaldoLintas2, layoutbutton, layoutform, layoututama, list,
          textKeteranganTrf, textidmembernohp);
    }
    // Example: if hasilpencarian were absent, the eight earlier lookups succeed and the ninth
    // breaks with id equal to R.id.hasilpencarian. The message then ends with that id's full
    // resource name, and idmember and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
