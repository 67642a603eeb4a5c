/*
 * Holds typed references to the views of the konfirmasitransaksi layout, whose root is a
 * ScrollView, so callers reach them as fields instead of repeating id lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each child id and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes every view to the
 * private constructor. Because the constructor is private, instances come only from bind, with
 * every looked-up view already checked for null. All fields are final, so one binding stays tied
 * to one view tree for its whole life.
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

public final class KonfirmasitransaksiBinding implements ViewBinding {
  /**
   * The root of the tree and the value getRoot returns. bind fills it by casting the view it was
   * given to ScrollView, so a root of another type fails with a ClassCastException, and only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnJadwalkan;

  @NonNull
  public final Button btnSubmitPulsa;

  @NonNull
  public final TextView hargabulk;

  @NonNull
  public final TextView hargajualkekonsumen;

  /**
   * The only editable field in this binding; every other text field is a plain TextView, so input
   * typed by the user can be read only from this view.
   */
  @NonNull
  public final EditText hargakekonsumen;

  @NonNull
  public final ImageView imagefooter;

  @NonNull
  public final TextView jumlahqty;

  /**
   * Like the other LinearLayout fields, this is a container fetched by id; nothing in this class
   * changes its visibility or its children, so that is left to the code holding the binding.
   */
  @NonNull
  public final LinearLayout layoutFormIsiPulsa;

  @NonNull
  public final TextView nomordipilih;

  @NonNull
  public final TextView nomorenduser;

  @NonNull
  public final TextView proyeksikeuntungan;

  @NonNull
  public final TextView proyeksikeuntunganbulk;

  /**
   * Only the RecyclerView instance is kept here; no adapter or layout manager is set anywhere in
   * this class, so the caller must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tampilenduser;

  @NonNull
  public final LinearLayout tampilhargajualbulk;

  @NonNull
  public final LinearLayout tampilhargakekonsumen;

  @NonNull
  public final LinearLayout tampilqty;

  @NonNull
  public final TextView textenduser;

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
  public final TextView textmasukkannomor;

  @NonNull
  public final TextView textproyeksikeuntungan;

  @NonNull
  public final TextView textproyeksikeuntunganbulk;

  @NonNull
  public final TextView textqty;

  /**
   * Stores each argument unchanged. It is private so that bind, after its null checks, is the only
   * place that builds an instance.
   */
  private KonfirmasitransaksiBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnJadwalkan, @NonNull Button btnSubmitPulsa, @NonNull TextView hargabulk,
      @NonNull TextView hargajualkekonsumen, @NonNull EditText hargakekonsumen,
      @NonNull ImageView imagefooter, @NonNull TextView jumlahqty,
      @NonNull LinearLayout layoutFormIsiPulsa, @NonNull TextView nomordipilih,
      @NonNull TextView nomorenduser, @NonNull TextView proyeksikeuntungan,
      @NonNull TextView proyeksikeuntunganbulk, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tampilenduser, @NonNull LinearLayout tampilhargajualbulk,
      @NonNull LinearLayout tampilhargakekonsumen, @NonNull LinearLayout tampilqty,
      @NonNull TextView textenduser, @NonNull TextView textfooter1, @NonNull TextView textfooter2,
      @NonNull TextView textharga, @NonNull TextView texthargajual,
      @NonNull TextView texthargakekonsumen, @NonNull TextView textmasukkannomor,
      @NonNull TextView textproyeksikeuntungan, @NonNull TextView textproyeksikeuntunganbulk,
      @NonNull TextView textqty) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnJadwalkan = btnJadwalkan;
    this.btnSubmitPulsa = btnSubmitPulsa;
    this.hargabulk = hargabulk;
    this.hargajualkekonsumen = hargajualkekonsumen;
    this.hargakekonsumen = hargakekonsumen;
    this.imagefooter = imagefooter;
    this.jumlahqty = jumlahqty;
    this.layoutFormIsiPulsa = layoutFormIsiPulsa;
    this.nomordipilih = nomordipilih;
    this.nomorenduser = nomorenduser;
    this.proyeksikeuntungan = proyeksikeuntungan;
    this.proyeksikeuntunganbulk = proyeksikeuntunganbulk;
    this.recyclerView = recyclerView;
    this.tampilenduser = tampilenduser;
    this.tampilhargajualbulk = tampilhargajualbulk;
    this.tampilhargakekonsumen = tampilhargakekonsumen;
    this.tampilqty = tampilqty;
    this.textenduser = textenduser;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.textharga = textharga;
    this.texthargajual = texthargajual;
    this.texthargakekonsumen = texthargakekonsumen;
    this.textmasukkannomor = textmasukkannomor;
    this.textproyeksikeuntungan = textproyeksikeuntungan;
    this.textproyeksikeuntunganbulk = textproyeksikeuntunganbulk;
    this.textqty = textqty;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KonfirmasitransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must attach the returned root
    // itself, and the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KonfirmasitransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with false, so the parent only supplies layout
    // parameters. Attachment happens in the next step, which keeps the inflated value the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.konfirmasitransaksi, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that has already been inflated from this layout; it only looks views up
   * and never inflates anything.
   */
  @NonNull
  public static KonfirmasitransaksiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block stands in for early returns. Each failed lookup leaves the block with
    // break, which skips the constructor call, and the shared id variable carries the failed
    // lookup to the code after the block.
    missingId: {
      id = R.id.JudulSection;
      // The generic return type of findChildViewById is inferred from the assignment, so no cast
      // is written here; a view of another class under this id would still fail with a
      // ClassCastException on this line.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnJadwalkan;
      Button btnJadwalkan = ViewBindings.findChildViewById(rootView, id);
      if (btnJadwalkan == null) {
        break missingId;
      }

      id = R.id.btnSubmitPulsa;
      Button btnSubmitPulsa = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPulsa == null) {
        break missingId;
      }

      id = R.id.hargabulk;
      TextView hargabulk = ViewBindings.findChildViewById(rootView, id);
      if (hargabulk == null) {
        break missingId;
      }

      id = R.id.hargajualkekonsumen;
      TextView hargajualkekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (hargajualkekonsumen == null) {
        break missingId;
      }

      id = R.id.hargakekonsumen;
      EditText hargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (hargakekonsumen == null) {
        break missingId;
      }

      id = R.id.imagefooter;
      ImageView imagefooter = ViewBindings.findChildViewById(rootView, id);
      if (imagefooter == null) {
        break missingId;
      }

      id = R.id.jumlahqty;
      TextView jumlahqty = ViewBindings.findChildViewById(rootView, id);
      if (jumlahqty == null) {
        break missingId;
      }

      id = R.id.layoutFormIsiPulsa;
      LinearLayout layoutFormIsiPulsa = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormIsiPulsa == null) {
        break missingId;
      }

      id = R.id.nomordipilih;
      TextView nomordipilih = ViewBindings.findChildViewById(rootView, id);
      if (nomordipilih == null) {
        break missingId;
      }

      id = R.id.nomorenduser;
      TextView nomorenduser = ViewBindings.findChildViewById(rootView, id);
      if (nomorenduser == null) {
        break missingId;
      }

      id = R.id.proyeksikeuntungan;
      TextView proyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (proyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.proyeksikeuntunganbulk;
      TextView proyeksikeuntunganbulk = ViewBindings.findChildViewById(rootView, id);
      if (proyeksikeuntunganbulk == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tampilenduser;
      LinearLayout tampilenduser = ViewBindings.findChildViewById(rootView, id);
      if (tampilenduser == null) {
        break missingId;
      }

      id = R.id.tampilhargajualbulk;
      LinearLayout tampilhargajualbulk = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargajualbulk == null) {
        break missingId;
      }

      id = R.id.tampilhargakekonsumen;
      LinearLayout tampilhargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargakekonsumen == null) {
        break missingId;
      }

      id = R.id.tampilqty;
      LinearLayout tampilqty = ViewBindings.findChildViewById(rootView, id);
      if (tampilqty == null) {
        break missingId;
      }

      id = R.id.textenduser;
      TextView textenduser = ViewBindings.findChildViewById(rootView, id);
      if (textenduser == null) {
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

      id = R.id.textmasukkannomor;
      TextView textmasukkannomor = ViewBindings.findChildViewById(rootView, id);
      if (textmasukkannomor == null) {
        break missingId;
      }

      id = R.id.textproyeksikeuntungan;
      TextView textproyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (textproyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.textproyeksikeuntunganbulk;
      TextView textproyeksikeuntunganbulk = ViewBindings.findChildViewById(rootView, id);
      if (textproyeksikeuntunganbulk == null) {
        break missingId;
      }

      id = R.id.textqty;
      TextView textqty = ViewBindings.findChildViewById(rootView, id);
      if (textqty == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view. The ScrollView cast here is the only
      // check on the type of the root itself.
      return new KonfirmasitransaksiBinding((ScrollView) rootView, JudulSection, btnJadwalkan,
          btnSubmitPulsa, hargabulk, hargajualkekonsumen, hargakekonsumen, imagefooter, jumlahqty,
          layoutFormIsiPulsa, nomordipilih, nomorenduser, proyeksikeuntungan,
          proyeksikeuntunganbulk, recyclerView, tampilenduser, tampilhargajualbulk,
          tampilhargakekonsumen, tampilqty, textenduser, textfooter1, textfooter2, textharga,
          texthargajual, texthargakekonsumen, textmasukkannomor, textproyeksikeuntungan,
          textproyeksikeuntunganbulk, textqty);
    }
    // Reached only through a break. id then holds the first id in lookup order that was not found,
    // so when several views are missing only one is reported. The resource name makes the message
    // readable, e.g. "Missing required view with ID: com.quasarix.otoreport:id/textqty".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, and therefore also out of both inflate overloads, which do not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
