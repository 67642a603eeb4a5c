/*
 * Holds typed references to the views of the dialog_jadwaltrxedit layout, so callers reach them
 * through fields instead of repeated findViewById calls. Callers either use one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or call bind directly on a root
 * they already inflated. bind looks up every required child by its R.id in a fixed order. Only if
 * all are found does it pass them to the private constructor, which stores them in final fields.
 * If any lookup fails, no instance is created and a NullPointerException naming the first missing
 * id is thrown. The class keeps no other state and sets no listeners, adapters or text on the
 * views.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new binding.
 */
public final class DialogJadwaltrxeditBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root view to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three formset layouts are looked up separately, and bind changes no visibility, so
   * whatever the XML sets stays until other code changes it.
   */
  @NonNull
  public final LinearLayout formsetbulanan;

  @NonNull
  public final LinearLayout formsetharian;

  @NonNull
  public final LinearLayout formsetmingguan;

  @NonNull
  public final LinearLayout infonotujuan;

  /**
   * jam, jambulanan, jamharian and jammingguan are four distinct EditText views, each with its own
   * id; bind neither reads nor writes their text.
   */
  @NonNull
  public final EditText jam;

  @NonNull
  public final EditText jambulanan;

  @NonNull
  public final EditText jamharian;

  @NonNull
  public final EditText jammingguan;

  @NonNull
  public final TextView jumlahqty;

  @NonNull
  public final TextView keteranganproduk;

  @NonNull
  public final TextView kodeproduk;

  @NonNull
  public final TextView nomordipilih;

  @NonNull
  public final TextView nomorenduser;

  @NonNull
  public final TextView operator;

  @NonNull
  public final LinearLayout pesanjadwal;

  /**
   * radioBerulang and radioSekali are found by id across the whole tree, not inside
   * radioJenisjadwal; bind does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton radioBerulang;

  @NonNull
  public final RadioGroup radioJenisjadwal;

  @NonNull
  public final RadioButton radioSekali;

  /**
   * bind attaches no adapter, so the list shows nothing until one is set on this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout setberulang;

  @NonNull
  public final LinearLayout setsekali;

  @NonNull
  public final LinearLayout settombol;

  /**
   * bind gives spinner and spinnertgl no adapter; until one is set, getSelectedItem on either
   * returns null.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnertgl;

  @NonNull
  public final LinearLayout tampilenduser;

  @NonNull
  public final LinearLayout tampilqty;

  /**
   * Like the jam fields, tanggal gets no input filters or text watchers from bind.
   */
  @NonNull
  public final EditText tanggal;

  @NonNull
  public final TextView textenduser;

  @NonNull
  public final TextView textmasukkannomor;

  @NonNull
  public final TextView textqty;

  @NonNull
  public final TextView txtpilihbulanan;

  @NonNull
  public final TextView txtpilihfrekuensi;

  @NonNull
  public final TextView txtpilihhari;

  @NonNull
  public final TextView txtpilihharian;

  @NonNull
  public final TextView txtpilihjam;

  @NonNull
  public final TextView txtpilihjambulanan;

  @NonNull
  public final TextView txtpilihjammingguan;

  @NonNull
  public final TextView txtpilihjenis;

  @NonNull
  public final TextView txtpilihmingguan;

  @NonNull
  public final TextView txtpilihtgl;

  @NonNull
  public final TextView txtpilihtglbulanan;

  /**
   * Private so that instances come only from bind, and it does no lookups or checks of its own.
   * Many parameters share a type, so swapping two TextView arguments in the call from bind would
   * compile but bind fields to the wrong views.
   */
  private DialogJadwaltrxeditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull LinearLayout formsetbulanan, @NonNull LinearLayout formsetharian,
      @NonNull LinearLayout formsetmingguan, @NonNull LinearLayout infonotujuan,
      @NonNull EditText jam, @NonNull EditText jambulanan, @NonNull EditText jamharian,
      @NonNull EditText jammingguan, @NonNull TextView jumlahqty,
      @NonNull TextView keteranganproduk, @NonNull TextView kodeproduk,
      @NonNull TextView nomordipilih, @NonNull TextView nomorenduser, @NonNull TextView operator,
      @NonNull LinearLayout pesanjadwal, @NonNull RadioButton radioBerulang,
      @NonNull RadioGroup radioJenisjadwal, @NonNull RadioButton radioSekali,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout setberulang, @NonNull LinearLayout setsekali,
      @NonNull LinearLayout settombol, @NonNull Spinner spinner, @NonNull Spinner spinnertgl,
      @NonNull LinearLayout tampilenduser, @NonNull LinearLayout tampilqty,
      @NonNull EditText tanggal, @NonNull TextView textenduser,
      @NonNull TextView textmasukkannomor, @NonNull TextView textqty,
      @NonNull TextView txtpilihbulanan, @NonNull TextView txtpilihfrekuensi,
      @NonNull TextView txtpilihhari, @NonNull TextView txtpilihharian,
      @NonNull TextView txtpilihjam, @NonNull TextView txtpilihjambulanan,
      @NonNull TextView txtpilihjammingguan, @NonNull TextView txtpilihjenis,
      @NonNull TextView txtpilihmingguan, @NonNull TextView txtpilihtgl,
      @NonNull TextView txtpilihtglbulanan) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.formsetbulanan = formsetbulanan;
    this.formsetharian = formsetharian;
    this.formsetmingguan = formsetmingguan;
    this.infonotujuan = infonotujuan;
    this.jam = jam;
    this.jambulanan = jambulanan;
    this.jamharian = jamharian;
    this.jammingguan = jammingguan;
    this.jumlahqty = jumlahqty;
    this.keteranganproduk = keteranganproduk;
    this.kodeproduk = kodeproduk;
    this.nomordipilih = nomordipilih;
    this.nomorenduser = nomorenduser;
    this.operator = operator;
    this.pesanjadwal = pesanjadwal;
    this.radioBerulang = radioBerulang;
    this.radioJenisjadwal = radioJenisjadwal;
    this.radioSekali = radioSekali;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.setberulang = setberulang;
    this.setsekali = setsekali;
    this.settombol = settombol;
    this.spinner = spinner;
    this.spinnertgl = spinnertgl;
    this.tampilenduser = tampilenduser;
    this.tampilqty = tampilqty;
    this.tanggal = tanggal;
    this.textenduser = textenduser;
    this.textmasukkannomor = textmasukkannomor;
    this.textqty = textqty;
    this.txtpilihbulanan = txtpilihbulanan;
    this.txtpilihfrekuensi = txtpilihfrekuensi;
    this.txtpilihhari = txtpilihhari;
    this.txtpilihharian = txtpilihharian;
    this.txtpilihjam = txtpilihjam;
    this.txtpilihjambulanan = txtpilihjambulanan;
    this.txtpilihjammingguan = txtpilihjammingguan;
    this.txtpilihjenis = txtpilihjenis;
    this.txtpilihmingguan = txtpilihmingguan;
    this.txtpilihtgl = txtpilihtgl;
    this.txtpilihtglbulanan = txtpilihtglbulanan;
  }

  /**
   * Returns the exact view that was given to bind; every field refers to a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters have no container to resolve against
   * and nothing is attached; delegates to the three-argument form.
   */
  @NonNull
  public static DialogJadwaltrxeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJadwaltrxeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: parent only supplies LayoutParams
    // for root, and the inflater returns root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_jadwaltrxedit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      // root is added before bind runs, so if bind then throws, root stays attached.
      parent.addView(root);
    }
    // bind's NullPointerException propagates, so a layout missing any required id makes inflate
    // fail too.
    return bind(root);
  }

  /**
   * Works on any already inflated root, as long as every required id appears among its descendants
   * and the root is a ConstraintLayout.
   */
  @NonNull
  public static DialogJadwaltrxeditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The block's last statement returns, so control can leave it only by break; the lines after
    // the block therefore run only when a lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first null, so with both JudulSection and
      // btnCancel missing only JudulSection is reported. findChildViewById searches the root's
      // descendants, not the root itself.
      id = R.id.JudulSection;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException here instead of reaching the missing-id error.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.formsetbulanan;
      LinearLayout formsetbulanan = ViewBindings.findChildViewById(rootView, id);
      if (formsetbulanan == null) {
        break missingId;
      }

      id = R.id.formsetharian;
      LinearLayout formsetharian = ViewBindings.findChildViewById(rootView, id);
      if (formsetharian == null) {
        break missingId;
      }

      id = R.id.formsetmingguan;
      LinearLayout formsetmingguan = ViewBindings.findChildViewById(rootView, id);
      if (formsetmingguan == null) {
        break missingId;
      }

      id = R.id.infonotujuan;
      LinearLayout infonotujuan = ViewBindings.findChildViewById(rootView, id);
      if (infonotujuan == null) {
        break missingId;
      }

      id = R.id.jam;
      EditText jam = ViewBindings.findChildViewById(rootView, id);
      if (jam == null) {
        break missingId;
      }

      id = R.id.jambulanan;
      EditText jambulanan = ViewBindings.findChildViewById(rootView, id);
      if (jambulanan == null) {
        break missingId;
      }

      id = R.id.jamharian;
      EditText jamharian = ViewBindings.findChildViewById(rootView, id);
      if (jamharian == null) {
        break missingId;
      }

      id = R.id.jammingguan;
      EditText jammingguan = ViewBindings.findChildViewById(rootView, id);
      if (jammingguan == null) {
        break missingId;
      }

      id = R.id.jumlahqty;
      TextView jumlahqty = ViewBindings.findChildViewById(rootView, id);
      if (jumlahqty == null) {
        break missingId;
      }

      id = R.id.keteranganproduk;
      TextView keteranganproduk = ViewBindings.findChildViewById(rootView, id);
      if (keteranganproduk == null) {
        break missingId;
      }

      id = R.id.kodeproduk;
      TextView kodeproduk = ViewBindings.findChildViewById(rootView, id);
      if (kodeproduk == null) {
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

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.pesanjadwal;
      LinearLayout pesanjadwal = ViewBindings.findChildViewById(rootView, id);
      if (pesanjadwal == null) {
        break missingId;
      }

      // The field name radioBerulang is derived from the id radio_berulang; lookups and the error
      // message use the id form, so a failure reports radio_berulang.
      id = R.id.radio_berulang;
      RadioButton radioBerulang = ViewBindings.findChildViewById(rootView, id);
      if (radioBerulang == null) {
        break missingId;
      }

      id = R.id.radio_jenisjadwal;
      RadioGroup radioJenisjadwal = ViewBindings.findChildViewById(rootView, id);
      if (radioJenisjadwal == null) {
        break missingId;
      }

      id = R.id.radio_sekali;
      RadioButton radioSekali = ViewBindings.findChildViewById(rootView, id);
      if (radioSekali == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setberulang;
      LinearLayout setberulang = ViewBindings.findChildViewById(rootView, id);
      if (setberulang == null) {
        break missingId;
      }

      id = R.id.setsekali;
      LinearLayout setsekali = ViewBindings.findChildViewById(rootView, id);
      if (setsekali == null) {
        break missingId;
      }

      id = R.id.settombol;
      LinearLayout settombol = ViewBindings.findChildViewById(rootView, id);
      if (settombol == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnertgl;
      Spinner spinnertgl = ViewBindings.findChildViewById(rootView, id);
      if (spinnertgl == null) {
        break missingId;
      }

      id = R.id.tampilenduser;
      LinearLayout tampilenduser = ViewBindings.findChildViewById(rootView, id);
      if (tampilenduser == null) {
        break missingId;
      }

      id = R.id.tampilqty;
      LinearLayout tampilqty = ViewBindings.findChildViewById(rootView, id);
      if (tampilqty == null) {
        break missingId;
      }

      id = R.id.tanggal;
      EditText tanggal = ViewBindings.findChildViewById(rootView, id);
      if (tanggal == null) {
        break missingId;
      }

      id = R.id.textenduser;
      TextView textenduser = ViewBindings.findChildViewById(rootView, id);
      if (textenduser == null) {
        break missingId;
      }

      id = R.id.textmasukkannomor;
      TextView textmasukkannomor = ViewBindings.findChildViewById(rootView, id);
      if (textmasukkannomor == null) {
        break missingId;
      }

      id = R.id.textqty;
      TextView textqty = ViewBindings.findChildViewById(rootView, id);
      if (textqty == null) {
        break missingId;
      }

      id = R.id.txtpilihbulanan;
      TextView txtpilihbulanan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihbulanan == null) {
        break missingId;
      }

      id = R.id.txtpilihfrekuensi;
      TextView txtpilihfrekuensi = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihfrekuensi == null) {
        break missingId;
      }

      id = R.id.txtpilihhari;
      TextView txtpilihhari = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihhari == null) {
        break missingId;
      }

      id = R.id.txtpilihharian;
      TextView txtpilihharian = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihharian == null) {
        break missingId;
      }

      id = R.id.txtpilihjam;
      TextView txtpilihjam = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihjam == null) {
        break missingId;
      }

      id = R.id.txtpilihjambulanan;
      TextView txtpilihjambulanan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihjambulanan == null) {
        break missingId;
      }

      id = R.id.txtpilihjammingguan;
      TextView txtpilihjammingguan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihjammingguan == null) {
        break missingId;
      }

      id = R.id.txtpilihjenis;
      TextView txtpilihjenis = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihjenis == null) {
        break missingId;
      }

      id = R.id.txtpilihmingguan;
      TextView txtpilihmingguan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihmingguan == null) {
        break missingId;
      }

      id = R.id.txtpilihtgl;
      TextView txtpilihtgl = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihtgl == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all 45 views were found, and the
      // constructor call below is reached.
      id = R.id.txtpilihtglbulanan;
      TextView txtpilihtglbulanan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihtglbulanan == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded, so a root of another class that holds
      // all ids fails with ClassCastException rather than the missing-view error.
      return new DialogJadwaltrxeditBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, formsetbulanan, formsetharian, formsetmingguan, infonotujuan, jam, jambulanan,
          jamharian, jammingguan, jumlahqty, keteranganproduk, kodeproduk, nomordipilih,
          nomorenduser, operator, pesanjadwal, radioBerulang, radioJenisjadwal, radioSekali,
          recyclerView, scroll, setberulang, setsekali, settombol, spinner, spinnertgl,
          tampilenduser, tampilqty, tanggal, textenduser, textmasukkannomor, textqty,
          txtpilihbulanan, txtpilihfrekuensi, txtpilihhari, txtpilihharian, txtpilihjam,
          txtpilihjambulanan, txtpilihjammingguan, txtpilihjenis, txtpilihmingguan, txtpilihtgl,
          txtpilihtglbulanan);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing btnCancel
    // gives a name ending in :id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; once it is added to the layout, a later run may stop at
    // another missing one further down the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
