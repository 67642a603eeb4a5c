/*
 * Collects typed references to the views of the trxbulk layout so callers read fields instead of
 * searching the view tree themselves. Both inflate overloads inflate R.layout.trxbulk and hand the
 * result to bind, and bind can also be called on a view that is already inflated, so every path to
 * an instance goes through bind. bind looks up 33 child ids in a fixed order. It either returns a
 * fully populated binding whose fields never change, or throws naming the first id it could not
 * find. getRoot hands back the top ScrollView for use as an activity's or fragment's content.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TrxbulkBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Because bind casts the view it receives to
   * ScrollView, the layout's top element has to be a ScrollView or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final ImageView btnScanner;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final EditText bulkakhir;

  @NonNull
  public final EditText bulkawal;

  @NonNull
  public final EditText hargakekonsumen;

  @NonNull
  public final TextView hargapervoucher;

  @NonNull
  public final TextView hitunghargajual;

  @NonNull
  public final ImageView imagefooter;

  @NonNull
  public final LinearLayout infoharga;

  @NonNull
  public final LinearLayout infohargapervoucher;

  @NonNull
  public final EditText jmlvoucher;

  @NonNull
  public final LinearLayout layoutFormIsiBulk;

  /**
   * Declared as plain View, so the lookup accepts whatever widget carries this id; callers needing
   * a specific widget type must cast it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView proyeksikeuntungan;

  /**
   * Only located here; this binding sets no adapter or layout manager on the list, so whatever it
   * shows is configured by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final LinearLayout tampilhargakekonsumen;

  @NonNull
  public final LinearLayout tampilhargakekonsumen2;

  @NonNull
  public final TextView textfooter1;

  @NonNull
  public final TextView textfooter2;

  @NonNull
  public final TextView textharga;

  @NonNull
  public final TextView texthargajual;

  @NonNull
  public final TextView texthargakekonsumen;

  @NonNull
  public final TextView texthargapervoucher;

  @NonNull
  public final TextView textjmlvoucher;

  @NonNull
  public final TextView textproyeksikeuntungan;

  @NonNull
  public final TextView textsaldo;

  @NonNull
  public final TextView textvoucherakhir;

  @NonNull
  public final TextView textvoucherawal;

  @NonNull
  public final TextView totalharga;

  @NonNull
  public final LinearLayout viewsaldo;

  /**
   * Private so that instances come only from bind, which has already found every argument before
   * calling it.
   */
  private TrxbulkBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull ImageView btnScanner, @NonNull Button btnSubmit, @NonNull ImageView btnVoice,
      @NonNull EditText bulkakhir, @NonNull EditText bulkawal, @NonNull EditText hargakekonsumen,
      @NonNull TextView hargapervoucher, @NonNull TextView hitunghargajual,
      @NonNull ImageView imagefooter, @NonNull LinearLayout infoharga,
      @NonNull LinearLayout infohargapervoucher, @NonNull EditText jmlvoucher,
      @NonNull LinearLayout layoutFormIsiBulk, @NonNull View line,
      @NonNull TextView proyeksikeuntungan, @NonNull RecyclerView recyclerView,
      @NonNull TextView saldo, @NonNull LinearLayout tampilhargakekonsumen,
      @NonNull LinearLayout tampilhargakekonsumen2, @NonNull TextView textfooter1,
      @NonNull TextView textfooter2, @NonNull TextView textharga, @NonNull TextView texthargajual,
      @NonNull TextView texthargakekonsumen, @NonNull TextView texthargapervoucher,
      @NonNull TextView textjmlvoucher, @NonNull TextView textproyeksikeuntungan,
      @NonNull TextView textsaldo, @NonNull TextView textvoucherakhir,
      @NonNull TextView textvoucherawal, @NonNull TextView totalharga,
      @NonNull LinearLayout viewsaldo) {
    // The assignments are unchecked; the non-null annotations on the fields hold because bind
    // leaves through its failure path on any missing view and never reaches this constructor in
    // that case.
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnScanner = btnScanner;
    this.btnSubmit = btnSubmit;
    this.btnVoice = btnVoice;
    this.bulkakhir = bulkakhir;
    this.bulkawal = bulkawal;
    this.hargakekonsumen = hargakekonsumen;
    this.hargapervoucher = hargapervoucher;
    this.hitunghargajual = hitunghargajual;
    this.imagefooter = imagefooter;
    this.infoharga = infoharga;
    this.infohargapervoucher = infohargapervoucher;
    this.jmlvoucher = jmlvoucher;
    this.layoutFormIsiBulk = layoutFormIsiBulk;
    this.line = line;
    this.proyeksikeuntungan = proyeksikeuntungan;
    this.recyclerView = recyclerView;
    this.saldo = saldo;
    this.tampilhargakekonsumen = tampilhargakekonsumen;
    this.tampilhargakekonsumen2 = tampilhargakekonsumen2;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.textharga = textharga;
    this.texthargajual = texthargajual;
    this.texthargakekonsumen = texthargakekonsumen;
    this.texthargapervoucher = texthargapervoucher;
    this.textjmlvoucher = textjmlvoucher;
    this.textproyeksikeuntungan = textproyeksikeuntungan;
    this.textsaldo = textsaldo;
    this.textvoucherakhir = textvoucherakhir;
    this.textvoucherawal = textvoucherawal;
    this.totalharga = totalharga;
    this.viewsaldo = viewsaldo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the view that bind received, so after inflate it is the freshly inflated ScrollView,
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static TrxbulkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrxbulkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching it. Attaching is always
    // left to the explicit addView below, so the inflater returns the layout's root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.trxbulk, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException. The view is added before bind runs, so if an id is missing the view
    // stays attached when the exception escapes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrxbulkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so a break leaves id holding exactly the view
    // that was absent. For example, if JudulSection is found but btnScanner is not, id equals
    // R.id.btnScanner and the message names that entry.
    missingId: {
      id = R.id.JudulSection;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A view of a different type under this id fails with a
      // ClassCastException at this assignment instead of reaching the missing-view message.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnScanner;
      ImageView btnScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnScanner == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.bulkakhir;
      EditText bulkakhir = ViewBindings.findChildViewById(rootView, id);
      if (bulkakhir == null) {
        break missingId;
      }

      id = R.id.bulkawal;
      EditText bulkawal = ViewBindings.findChildViewById(rootView, id);
      if (bulkawal == null) {
        break missingId;
      }

      id = R.id.hargakekonsumen;
      EditText hargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (hargakekonsumen == null) {
        break missingId;
      }

      id = R.id.hargapervoucher;
      TextView hargapervoucher = ViewBindings.findChildViewById(rootView, id);
      if (hargapervoucher == null) {
        break missingId;
      }

      id = R.id.hitunghargajual;
      TextView hitunghargajual = ViewBindings.findChildViewById(rootView, id);
      if (hitunghargajual == null) {
        break missingId;
      }

      id = R.id.imagefooter;
      ImageView imagefooter = ViewBindings.findChildViewById(rootView, id);
      if (imagefooter == null) {
        break missingId;
      }

      id = R.id.infoharga;
      LinearLayout infoharga = ViewBindings.findChildViewById(rootView, id);
      if (infoharga == null) {
        break missingId;
      }

      id = R.id.infohargapervoucher;
      LinearLayout infohargapervoucher = ViewBindings.findChildViewById(rootView, id);
      if (infohargapervoucher == null) {
        break missingId;
      }

      id = R.id.jmlvoucher;
      EditText jmlvoucher = ViewBindings.findChildViewById(rootView, id);
      if (jmlvoucher == null) {
        break missingId;
      }

      id = R.id.layoutFormIsiBulk;
      LinearLayout layoutFormIsiBulk = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormIsiBulk == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.proyeksikeuntungan;
      TextView proyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (proyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The order of these lookups only decides which id is reported when several are absent; all
      // 33 must be present for a binding to be returned.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.tampilhargakekonsumen;
      LinearLayout tampilhargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargakekonsumen == null) {
        break missingId;
      }

      id = R.id.tampilhargakekonsumen2;
      LinearLayout tampilhargakekonsumen2 = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargakekonsumen2 == null) {
        break missingId;
      }

      id = R.id.textfooter1;
      TextView textfooter1 = ViewBindings.findChildViewById(rootView, id);
      if (textfooter1 == null) {
        break missingId;
      }

      id = R.id.textfooter2;
      TextView textfooter2 = ViewBindings.findChildViewById(rootView, id);
      if (textfooter2 == null) {
        break missingId;
      }

      id = R.id.textharga;
      TextView textharga = ViewBindings.findChildViewById(rootView, id);
      if (textharga == null) {
        break missingId;
      }

      id = R.id.texthargajual;
      TextView texthargajual = ViewBindings.findChildViewById(rootView, id);
      if (texthargajual == null) {
        break missingId;
      }

      id = R.id.texthargakekonsumen;
      TextView texthargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (texthargakekonsumen == null) {
        break missingId;
      }

      id = R.id.texthargapervoucher;
      TextView texthargapervoucher = ViewBindings.findChildViewById(rootView, id);
      if (texthargapervoucher == null) {
        break missingId;
      }

      id = R.id.textjmlvoucher;
      TextView textjmlvoucher = ViewBindings.findChildViewById(rootView, id);
      if (textjmlvoucher == null) {
        break missingId;
      }

      id = R.id.textproyeksikeuntungan;
      TextView textproyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (textproyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.textsaldo;
      TextView textsaldo = ViewBindings.findChildViewById(rootView, id);
      if (textsaldo == null) {
        break missingId;
      }

      id = R.id.textvoucherakhir;
      TextView textvoucherakhir = ViewBindings.findChildViewById(rootView, id);
      if (textvoucherakhir == null) {
        break missingId;
      }

      id = R.id.textvoucherawal;
      TextView textvoucherawal = ViewBindings.findChildViewById(rootView, id);
      if (textvoucherawal == null) {
        break missingId;
      }

      id = R.id.totalharga;
      TextView totalharga = ViewBindings.findChildViewById(rootView, id);
      if (totalharga == null) {
        break missingId;
      }

      id = R.id.viewsaldo;
      LinearLayout viewsaldo = ViewBindings.findChildViewById(rootView, id);
      if (viewsaldo == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The ScrollView cast is the last check and
      // throws a ClassCastException if the layout's root is some other container.
      return new TrxbulkBinding((ScrollView) rootView, JudulSection, btnScanner, btnSubmit,
          btnVoice, bulkakhir, bulkawal, hargakekonsumen, hargapervoucher, hitunghargajual,
          imagefooter, infoharga, infohargapervoucher, jmlvoucher, layoutFormIsiBulk, line,
          proyeksikeuntungan, recyclerView, saldo, tampilhargakekonsumen, tampilhargakekonsumen2,
          textfooter1, textfooter2, textharga, texthargajual, texthargakekonsumen,
          texthargapervoucher, textjmlvoucher, textproyeksikeuntungan, textsaldo, textvoucherakhir,
          textvoucherawal, totalharga, viewsaldo);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable; the id is always one of the R.id values tried above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; neither inflate nor bind catches it, so
    // it reaches their caller directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
