/*
 * Gives typed, ready-made references to the child views of the dialog_jadwaltrx layout, so calling
 * code need not look each view up by ID. Either inflate overload inflates the layout, may add the
 * result to a parent, and then passes the root to bind. bind finds every required child under that
 * root and hands them to the private constructor, which stores them in final fields. Because
 * construction goes only through bind, a binding either has every view or is never created.
 * getRoot returns the top-level ConstraintLayout so a caller can use it as dialog content or add
 * it to a view hierarchy.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view field is
 * public and final and is set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class DialogJadwaltrxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name keeps the capital letter of its layout ID, R.id.JudulSection, as it stands.
   */
  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three formset LinearLayouts are plain references; this class never changes their
   * visibility or contents.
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
   * Four separate EditText fields are bound here, each to its own layout ID; reading or validating
   * their text is left to the code that uses the binding.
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
  public final TextView nomordipilih;

  @NonNull
  public final TextView nomorenduser;

  /**
   * Layout IDs containing underscores, such as radio_berulang, are bound to camel-cased fields,
   * such as radioBerulang; the other IDs keep their spelling as field names.
   */
  @NonNull
  public final RadioButton radioBerulang;

  /**
   * radioJenisjadwal is bound as its own field, apart from the two RadioButton fields, so callers
   * can read the checked state from the group or from either button.
   */
  @NonNull
  public final RadioGroup radioJenisjadwal;

  @NonNull
  public final RadioButton radioSekali;

  /**
   * Both RecyclerView fields come without an adapter or layout manager; the caller must attach
   * those before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewProduk;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout setberulang;

  @NonNull
  public final LinearLayout setsekali;

  @NonNull
  public final LinearLayout settombol;

  /**
   * The two spinners are bound with no adapter, so they show no entries until the caller supplies
   * one.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnertgl;

  @NonNull
  public final LinearLayout tampilenduser;

  @NonNull
  public final LinearLayout tampilqty;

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
   * Private so the only way in is bind, which has already checked every argument for null.
   * Parameter order must match the argument order in the call inside bind exactly, since many
   * parameters share a type and a swap would still compile.
   */
  private DialogJadwaltrxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView JudulSection,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull LinearLayout formsetbulanan,
      @NonNull LinearLayout formsetharian, @NonNull LinearLayout formsetmingguan,
      @NonNull LinearLayout infonotujuan, @NonNull EditText jam, @NonNull EditText jambulanan,
      @NonNull EditText jamharian, @NonNull EditText jammingguan, @NonNull TextView jumlahqty,
      @NonNull TextView nomordipilih, @NonNull TextView nomorenduser,
      @NonNull RadioButton radioBerulang, @NonNull RadioGroup radioJenisjadwal,
      @NonNull RadioButton radioSekali, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewProduk, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout setberulang, @NonNull LinearLayout setsekali,
      @NonNull LinearLayout settombol, @NonNull Spinner spinner, @NonNull Spinner spinnertgl,
      @NonNull LinearLayout tampilenduser, @NonNull LinearLayout tampilqty,
      @NonNull EditText tanggal, @NonNull TextView textenduser, @NonNull TextView textmasukkannomor,
      @NonNull TextView textqty, @NonNull TextView txtpilihbulanan,
      @NonNull TextView txtpilihfrekuensi, @NonNull TextView txtpilihhari,
      @NonNull TextView txtpilihharian, @NonNull TextView txtpilihjam,
      @NonNull TextView txtpilihjambulanan, @NonNull TextView txtpilihjammingguan,
      @NonNull TextView txtpilihjenis, @NonNull TextView txtpilihmingguan,
      @NonNull TextView txtpilihtgl, @NonNull TextView txtpilihtglbulanan) {
    // Straight field assignment, with no copying or validation; the views stay owned by the
    // inflated hierarchy.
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
    this.nomordipilih = nomordipilih;
    this.nomorenduser = nomorenduser;
    this.radioBerulang = radioBerulang;
    this.radioJenisjadwal = radioJenisjadwal;
    this.radioSekali = radioSekali;
    this.recyclerView = recyclerView;
    this.recyclerViewProduk = recyclerViewProduk;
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
   * Returns the same ConstraintLayout that bind received, not a copy, so changes made to it show
   * up in the on-screen dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no LayoutParams from a parent; the
   * caller must supply them when adding it somewhere.
   */
  @NonNull
  public static DialogJadwaltrxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJadwaltrxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with true returns the
    // parent, not the inflated view. Passing the parent still lets the inflater build LayoutParams
    // for the root from the parent's type.
    View root = inflater.inflate(R.layout.dialog_jadwaltrx, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must not be
    // null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * rootView must be the root inflated from dialog_jadwaltrx, or an equal hierarchy, whose top
   * view is a ConstraintLayout. Otherwise this throws either the missing-view exception or a
   * ClassCastException.
   */
  @NonNull
  public static DialogJadwaltrxBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported by ID.
    int id;
    // A labelled block acts as a single exit for failures. break missingId skips the rest of the
    // lookups and the return, landing at the throw with id still holding the ID that failed. For
    // example, if the tree lacks btnCancel, id is R.id.btnCancel when control reaches the throw,
    // and the lookups from btnSubmit on are never run.
    missingId: {
      id = R.id.JudulSection;
      // findChildViewById returns null when no view with this ID is found below rootView. Its
      // generic return type is cast to the local variable's type, so a view of another class under
      // this ID fails with ClassCastException, not the missing-view message.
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

      id = R.id.radio_berulang;
      RadioButton radioBerulang = ViewBindings.findChildViewById(rootView, id);
      if (radioBerulang == null) {
        break missingId;
      }

      // The group is looked up on its own, separate from the radio buttons, so the layout only
      // needs each ID to exist somewhere below rootView.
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

      // Two different IDs, recyclerView and recyclerViewProduk, give two independent lists; mixing
      // up the fields would bind data to the wrong list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewProduk;
      RecyclerView recyclerViewProduk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduk == null) {
        break missingId;
      }

      // The scroll container is required like any other view, even though its children are found
      // directly from rootView rather than through it.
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

      // The last lookup; reaching the return below means all forty-two child views were found.
      id = R.id.txtpilihtglbulanan;
      TextView txtpilihtglbulanan = ViewBindings.findChildViewById(rootView, id);
      if (txtpilihtglbulanan == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a root of
      // another class fails here with ClassCastException.
      return new DialogJadwaltrxBinding((ConstraintLayout) rootView, JudulSection, btnCancel,
          btnSubmit, formsetbulanan, formsetharian, formsetmingguan, infonotujuan, jam, jambulanan,
          jamharian, jammingguan, jumlahqty, nomordipilih, nomorenduser, radioBerulang,
          radioJenisjadwal, radioSekali, recyclerView, recyclerViewProduk, scroll, setberulang,
          setsekali, settombol, spinner, spinnertgl, tampilenduser, tampilqty, tanggal, textenduser,
          textmasukkannomor, textqty, txtpilihbulanan, txtpilihfrekuensi, txtpilihhari,
          txtpilihharian, txtpilihjam, txtpilihjambulanan, txtpilihjammingguan, txtpilihjenis,
          txtpilihmingguan, txtpilihtgl, txtpilihtglbulanan);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never have to check for a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
