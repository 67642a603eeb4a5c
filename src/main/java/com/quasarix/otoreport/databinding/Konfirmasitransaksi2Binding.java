/*
 * Wraps the view tree of the konfirmasitransaksi2 layout in an object with one final field per
 * named view, so screen code reaches buttons, text fields, images and lists without its own
 * lookups. Construction always runs through bind, whether the caller starts from one of the two
 * inflate methods or from a tree it already holds. bind searches the root for 38 ids in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it. Otherwise it
 * returns an instance with all 39 public fields set. The root must be a LinearLayout, stored both
 * as rootView and as layoutRootKonfirmasi.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * The private constructor leaves bind as the only factory, so any instance has passed all of
 * bind's checks and no field needs a null check before use.
 */
public final class Konfirmasitransaksi2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutRootKonfirmasi, since bind passes the cast root
   * to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnJadwalkan;

  @NonNull
  public final Button btnLanjutkan;

  @NonNull
  public final Button btnSubmitPulsa;

  /**
   * Declared as a plain EditText, so bind accepts any EditText subclass with this id.
   */
  @NonNull
  public final EditText hargakekonsumen;

  @NonNull
  public final LinearLayout hasilcek;

  @NonNull
  public final ImageView iconqris;

  /**
   * iconqris and imagefooter are the two ImageView fields; bind checks only that they exist, not
   * what they show.
   */
  @NonNull
  public final ImageView imagefooter;

  @NonNull
  public final TextView jumlahqty;

  /**
   * One of three RecyclerView fields, with list and opsiproduk; bind only finds them, so the
   * caller must set adapters and layout managers before they display items.
   */
  @NonNull
  public final RecyclerView kategoriopt;

  @NonNull
  public final TextView keteranganatas;

  @NonNull
  public final TextView keteranganbawah;

  @NonNull
  public final LinearLayout layoutFormIsiPulsa;

  /**
   * Filled by casting the root rather than by an id lookup, so it does not depend on the root
   * carrying an id, and it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutRootKonfirmasi;

  @NonNull
  public final RecyclerView list;

  /**
   * loadingPanel and loadingprogress are separate LinearLayouts found by their own ids; the
   * binding keeps no link between them, and their visibility is left to the caller.
   */
  @NonNull
  public final LinearLayout loadingPanel;

  @NonNull
  public final LinearLayout loadingprogress;

  /**
   * nodata and nodata2 are distinct required ids; bind fails if either one is absent, even on a
   * screen that uses only one.
   */
  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView nodata2;

  @NonNull
  public final TextView nomordipilih;

  @NonNull
  public final TextView nomorenduser;

  @NonNull
  public final RecyclerView opsiproduk;

  @NonNull
  public final TextView produkdipilih;

  @NonNull
  public final TextView proyeksikeuntungan;

  @NonNull
  public final TextView replycek;

  @NonNull
  public final LinearLayout tampilenduser;

  @NonNull
  public final LinearLayout tampilgambar;

  @NonNull
  public final LinearLayout tampilhargakekonsumen;

  @NonNull
  public final LinearLayout tampilkeuntungan;

  @NonNull
  public final LinearLayout tampilqty;

  @NonNull
  public final LinearLayout tampilsetharga;

  @NonNull
  public final LinearLayout textenduser;

  @NonNull
  public final TextView textfooter1;

  @NonNull
  public final TextView textfooter2;

  @NonNull
  public final TextView texthargakekonsumen;

  @NonNull
  public final TextView textproyeksikeuntungan;

  @NonNull
  public final TextView textqty;

  @NonNull
  public final TextView textsilakanpilih;

  /**
   * Stores the arguments in parameter order, and bind must pass them in exactly that order; with
   * 17 TextView parameters sharing one type, a swapped pair would still compile and put the wrong
   * view in a field.
   */
  private Konfirmasitransaksi2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnJadwalkan,
      @NonNull Button btnLanjutkan, @NonNull Button btnSubmitPulsa,
      @NonNull EditText hargakekonsumen, @NonNull LinearLayout hasilcek,
      @NonNull ImageView iconqris, @NonNull ImageView imagefooter, @NonNull TextView jumlahqty,
      @NonNull RecyclerView kategoriopt, @NonNull TextView keteranganatas,
      @NonNull TextView keteranganbawah, @NonNull LinearLayout layoutFormIsiPulsa,
      @NonNull LinearLayout layoutRootKonfirmasi, @NonNull RecyclerView list,
      @NonNull LinearLayout loadingPanel, @NonNull LinearLayout loadingprogress,
      @NonNull TextView nodata, @NonNull TextView nodata2, @NonNull TextView nomordipilih,
      @NonNull TextView nomorenduser, @NonNull RecyclerView opsiproduk,
      @NonNull TextView produkdipilih, @NonNull TextView proyeksikeuntungan,
      @NonNull TextView replycek, @NonNull LinearLayout tampilenduser,
      @NonNull LinearLayout tampilgambar, @NonNull LinearLayout tampilhargakekonsumen,
      @NonNull LinearLayout tampilkeuntungan, @NonNull LinearLayout tampilqty,
      @NonNull LinearLayout tampilsetharga, @NonNull LinearLayout textenduser,
      @NonNull TextView textfooter1, @NonNull TextView textfooter2,
      @NonNull TextView texthargakekonsumen, @NonNull TextView textproyeksikeuntungan,
      @NonNull TextView textqty, @NonNull TextView textsilakanpilih) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnJadwalkan = btnJadwalkan;
    this.btnLanjutkan = btnLanjutkan;
    this.btnSubmitPulsa = btnSubmitPulsa;
    this.hargakekonsumen = hargakekonsumen;
    this.hasilcek = hasilcek;
    this.iconqris = iconqris;
    this.imagefooter = imagefooter;
    this.jumlahqty = jumlahqty;
    this.kategoriopt = kategoriopt;
    this.keteranganatas = keteranganatas;
    this.keteranganbawah = keteranganbawah;
    this.layoutFormIsiPulsa = layoutFormIsiPulsa;
    this.layoutRootKonfirmasi = layoutRootKonfirmasi;
    this.list = list;
    this.loadingPanel = loadingPanel;
    this.loadingprogress = loadingprogress;
    this.nodata = nodata;
    this.nodata2 = nodata2;
    this.nomordipilih = nomordipilih;
    this.nomorenduser = nomorenduser;
    this.opsiproduk = opsiproduk;
    this.produkdipilih = produkdipilih;
    this.proyeksikeuntungan = proyeksikeuntungan;
    this.replycek = replycek;
    this.tampilenduser = tampilenduser;
    this.tampilgambar = tampilgambar;
    this.tampilhargakekonsumen = tampilhargakekonsumen;
    this.tampilkeuntungan = tampilkeuntungan;
    this.tampilqty = tampilqty;
    this.tampilsetharga = tampilsetharga;
    this.textenduser = textenduser;
    this.textfooter1 = textfooter1;
    this.textfooter2 = textfooter2;
    this.texthargakekonsumen = texthargakekonsumen;
    this.textproyeksikeuntungan = textproyeksikeuntungan;
    this.textqty = textqty;
    this.textsilakanpilih = textsilakanpilih;
  }

  /**
   * Typed as LinearLayout rather than View, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the returned root has no parent, and its layout_
   * attributes get no container to build LayoutParams from until the caller adds it somewhere.
   */
  @NonNull
  public static Konfirmasitransaksi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Konfirmasitransaksi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root and not parent; a parent, when
    // given, still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.konfirmasitransaksi2, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs, so
    // if bind throws, parent already holds the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as an included layout, provided rootView is the top
   * LinearLayout of konfirmasitransaksi2 and holds every required id beneath it.
   */
  @NonNull
  public static Konfirmasitransaksi2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.JudulSection;
      // Each lookup is assigned to a typed local, which casts the generic result; a view with the
      // right id but a different class throws ClassCastException at that point instead of reaching
      // the missing-view message.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJadwalkan;
      Button btnJadwalkan = ViewBindings.findChildViewById(rootView, id);
      if (btnJadwalkan == null) {
        break missingId;
      }

      id = R.id.btnLanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.btnSubmitPulsa;
      Button btnSubmitPulsa = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPulsa == null) {
        break missingId;
      }

      id = R.id.hargakekonsumen;
      EditText hargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (hargakekonsumen == null) {
        break missingId;
      }

      id = R.id.hasilcek;
      LinearLayout hasilcek = ViewBindings.findChildViewById(rootView, id);
      if (hasilcek == null) {
        break missingId;
      }

      id = R.id.iconqris;
      ImageView iconqris = ViewBindings.findChildViewById(rootView, id);
      if (iconqris == null) {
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

      id = R.id.kategoriopt;
      RecyclerView kategoriopt = ViewBindings.findChildViewById(rootView, id);
      if (kategoriopt == null) {
        break missingId;
      }

      id = R.id.keteranganatas;
      TextView keteranganatas = ViewBindings.findChildViewById(rootView, id);
      if (keteranganatas == null) {
        break missingId;
      }

      id = R.id.keteranganbawah;
      TextView keteranganbawah = ViewBindings.findChildViewById(rootView, id);
      if (keteranganbawah == null) {
        break missingId;
      }

      id = R.id.layoutFormIsiPulsa;
      LinearLayout layoutFormIsiPulsa = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormIsiPulsa == null) {
        break missingId;
      }

      // Cast only after the 14 lookups above succeed, so a root of another type first fails on any
      // missing id among them and otherwise throws ClassCastException here; id is left alone
      // because the root needs no search.
      LinearLayout layoutRootKonfirmasi = (LinearLayout) rootView;

      // Lookups follow the field order, and the failure message depends on that order: if both
      // list and nodata are missing, only list is reported.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      LinearLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.loadingprogress;
      LinearLayout loadingprogress = ViewBindings.findChildViewById(rootView, id);
      if (loadingprogress == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.nodata2;
      TextView nodata2 = ViewBindings.findChildViewById(rootView, id);
      if (nodata2 == null) {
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

      id = R.id.opsiproduk;
      RecyclerView opsiproduk = ViewBindings.findChildViewById(rootView, id);
      if (opsiproduk == null) {
        break missingId;
      }

      id = R.id.produkdipilih;
      TextView produkdipilih = ViewBindings.findChildViewById(rootView, id);
      if (produkdipilih == null) {
        break missingId;
      }

      id = R.id.proyeksikeuntungan;
      TextView proyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (proyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.replycek;
      TextView replycek = ViewBindings.findChildViewById(rootView, id);
      if (replycek == null) {
        break missingId;
      }

      id = R.id.tampilenduser;
      LinearLayout tampilenduser = ViewBindings.findChildViewById(rootView, id);
      if (tampilenduser == null) {
        break missingId;
      }

      id = R.id.tampilgambar;
      LinearLayout tampilgambar = ViewBindings.findChildViewById(rootView, id);
      if (tampilgambar == null) {
        break missingId;
      }

      id = R.id.tampilhargakekonsumen;
      LinearLayout tampilhargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargakekonsumen == null) {
        break missingId;
      }

      id = R.id.tampilkeuntungan;
      LinearLayout tampilkeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (tampilkeuntungan == null) {
        break missingId;
      }

      id = R.id.tampilqty;
      LinearLayout tampilqty = ViewBindings.findChildViewById(rootView, id);
      if (tampilqty == null) {
        break missingId;
      }

      id = R.id.tampilsetharga;
      LinearLayout tampilsetharga = ViewBindings.findChildViewById(rootView, id);
      if (tampilsetharga == null) {
        break missingId;
      }

      id = R.id.textenduser;
      LinearLayout textenduser = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.texthargakekonsumen;
      TextView texthargakekonsumen = ViewBindings.findChildViewById(rootView, id);
      if (texthargakekonsumen == null) {
        break missingId;
      }

      id = R.id.textproyeksikeuntungan;
      TextView textproyeksikeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (textproyeksikeuntungan == null) {
        break missingId;
      }

      id = R.id.textqty;
      TextView textqty = ViewBindings.findChildViewById(rootView, id);
      if (textqty == null) {
        break missingId;
      }

      id = R.id.textsilakanpilih;
      TextView textsilakanpilih = ViewBindings.findChildViewById(rootView, id);
      if (textsilakanpilih == null) {
        break missingId;
      }

      // Every local is non-null here because each failed lookup has already left the block; the
      // root is cast a second time for the rootView argument.
      return new Konfirmasitransaksi2Binding((LinearLayout) rootView, JudulSection, btnCancel,
          btnJadwalkan, btnLanjutkan, btnSubmitPulsa, hargakekonsumen, hasilcek, iconqris,
          imagefooter, jumlahqty, kategoriopt, keteranganatas, keteranganbawah, layoutFormIsiPulsa,
          layoutRootKonfirmasi, list, loadingPanel, loadingprogress, nodata, nodata2, nomordipilih,
          nomorenduser, opsiproduk, produkdipilih, proyeksikeuntungan, replycek, tampilenduser,
          tampilgambar, tampilhargakekonsumen, tampilkeuntungan, tampilqty, tampilsetharga,
          textenduser, textfooter1, textfooter2, texthargakekonsumen, textproyeksikeuntungan,
          textqty, textsilakanpilih);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order,
    // even when several are missing. For example, a missing btnJadwalkan gives "Missing required
    // view with ID: com.quasarix.otoreport:id/btnJadwalkan".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of either inflate method need no
    // catch clause, and the failure propagates straight out of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
