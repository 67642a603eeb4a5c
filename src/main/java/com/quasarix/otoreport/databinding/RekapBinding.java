/*
 * Wraps the rekap layout so callers reach its charts, lists, buttons and text views through final
 * fields instead of repeated id lookups. The inflate overloads build the view tree and hand its
 * root to bind, which finds each child by id in a fixed order and only then calls the private
 * constructor. Every instance therefore holds one fully resolved view tree whose root must be a
 * NestedScrollView. A child id that cannot be found ends bind with a NullPointerException naming
 * that id's resource, and no binding is created.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Immutable holder: its fields are set once in the constructor and each instance belongs to
 * exactly one inflated tree, so a new tree needs a new bind call.
 */
public final class RekapBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root here and to layoutRekap, so both fields refer to
   * one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field can be marked non-null because bind reaches the constructor only after each
   * lookup returned a view.
   */
  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnPilihPeriodeRekap;

  @NonNull
  public final LinearLayout cardkeuntungan;

  @NonNull
  public final LinearLayout cardomzet;

  @NonNull
  public final CombinedChart combinedchart;

  @NonNull
  public final ImageView ickeuntungan;

  @NonNull
  public final ImageView icomzet;

  @NonNull
  public final LinearLayout infoMutasiSaldo;

  @NonNull
  public final LinearLayout infoPenjualan;

  @NonNull
  public final LinearLayout infoPoin;

  @NonNull
  public final LinearLayout infoProfitHarian;

  @NonNull
  public final LinearLayout infoTransaksi;

  @NonNull
  public final LinearLayout infocard;

  @NonNull
  public final ImageView ivArrowMutasiSaldo;

  @NonNull
  public final ImageView ivArrowPenjualan;

  @NonNull
  public final ImageView ivArrowPoin;

  @NonNull
  public final ImageView ivArrowProfitHarian;

  @NonNull
  public final ImageView ivArrowTransaksi;

  @NonNull
  public final TextView judulinfopoin;

  @NonNull
  public final TextView judulmutasisaldo;

  @NonNull
  public final TextView judulpenjualan;

  @NonNull
  public final TextView judultransaksi;

  /**
   * Not found by id: bind assigns the root view itself here, so layoutRekap == getRoot() for every
   * instance.
   */
  @NonNull
  public final NestedScrollView layoutRekap;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final RecyclerView listmutasi;

  @NonNull
  public final RecyclerView listpenjualan;

  @NonNull
  public final RecyclerView listpoin;

  @NonNull
  public final RecyclerView listtrx;

  @NonNull
  public final TextView nominalkeuntungan;

  @NonNull
  public final TextView nominalomzet;

  @NonNull
  public final TextView omzetpenjualan;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Button pilihtanggal;

  @NonNull
  public final RecyclerView rvRincianProfitHarian;

  @NonNull
  public final LinearLayout titleMutasiSaldo;

  @NonNull
  public final LinearLayout titlePenjualan;

  @NonNull
  public final LinearLayout titlePoin;

  @NonNull
  public final LinearLayout titleProfitHarian;

  @NonNull
  public final LinearLayout titleTransaksi;

  @NonNull
  public final TextView titledailyprofit;

  @NonNull
  public final TextView totalkeuntungan;

  /**
   * Private so that bind is the only way in, which guarantees the non-null fields; the parameter
   * order must match the argument list at the return in bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private RekapBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnPilihPeriodeRekap, @NonNull LinearLayout cardkeuntungan,
      @NonNull LinearLayout cardomzet, @NonNull CombinedChart combinedchart,
      @NonNull ImageView ickeuntungan, @NonNull ImageView icomzet,
      @NonNull LinearLayout infoMutasiSaldo, @NonNull LinearLayout infoPenjualan,
      @NonNull LinearLayout infoPoin, @NonNull LinearLayout infoProfitHarian,
      @NonNull LinearLayout infoTransaksi, @NonNull LinearLayout infocard,
      @NonNull ImageView ivArrowMutasiSaldo, @NonNull ImageView ivArrowPenjualan,
      @NonNull ImageView ivArrowPoin, @NonNull ImageView ivArrowProfitHarian,
      @NonNull ImageView ivArrowTransaksi, @NonNull TextView judulinfopoin,
      @NonNull TextView judulmutasisaldo, @NonNull TextView judulpenjualan,
      @NonNull TextView judultransaksi, @NonNull NestedScrollView layoutRekap,
      @NonNull LinearLayout layoututama, @NonNull RecyclerView listmutasi,
      @NonNull RecyclerView listpenjualan, @NonNull RecyclerView listpoin,
      @NonNull RecyclerView listtrx, @NonNull TextView nominalkeuntungan,
      @NonNull TextView nominalomzet, @NonNull TextView omzetpenjualan,
      @NonNull PieChart pieChart, @NonNull Button pilihtanggal,
      @NonNull RecyclerView rvRincianProfitHarian, @NonNull LinearLayout titleMutasiSaldo,
      @NonNull LinearLayout titlePenjualan, @NonNull LinearLayout titlePoin,
      @NonNull LinearLayout titleProfitHarian, @NonNull LinearLayout titleTransaksi,
      @NonNull TextView titledailyprofit, @NonNull TextView totalkeuntungan) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnPilihPeriodeRekap = btnPilihPeriodeRekap;
    this.cardkeuntungan = cardkeuntungan;
    this.cardomzet = cardomzet;
    this.combinedchart = combinedchart;
    this.ickeuntungan = ickeuntungan;
    this.icomzet = icomzet;
    this.infoMutasiSaldo = infoMutasiSaldo;
    this.infoPenjualan = infoPenjualan;
    this.infoPoin = infoPoin;
    this.infoProfitHarian = infoProfitHarian;
    this.infoTransaksi = infoTransaksi;
    this.infocard = infocard;
    this.ivArrowMutasiSaldo = ivArrowMutasiSaldo;
    this.ivArrowPenjualan = ivArrowPenjualan;
    this.ivArrowPoin = ivArrowPoin;
    this.ivArrowProfitHarian = ivArrowProfitHarian;
    this.ivArrowTransaksi = ivArrowTransaksi;
    this.judulinfopoin = judulinfopoin;
    this.judulmutasisaldo = judulmutasisaldo;
    this.judulpenjualan = judulpenjualan;
    this.judultransaksi = judultransaksi;
    this.layoutRekap = layoutRekap;
    this.layoututama = layoututama;
    this.listmutasi = listmutasi;
    this.listpenjualan = listpenjualan;
    this.listpoin = listpoin;
    this.listtrx = listtrx;
    this.nominalkeuntungan = nominalkeuntungan;
    this.nominalomzet = nominalomzet;
    this.omzetpenjualan = omzetpenjualan;
    this.pieChart = pieChart;
    this.pilihtanggal = pilihtanggal;
    this.rvRincianProfitHarian = rvRincianProfitHarian;
    this.titleMutasiSaldo = titleMutasiSaldo;
    this.titlePenjualan = titlePenjualan;
    this.titlePoin = titlePoin;
    this.titleProfitHarian = titleProfitHarian;
    this.titleTransaksi = titleTransaksi;
    this.titledailyprofit = titledailyprofit;
    this.totalkeuntungan = totalkeuntungan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view given to bind, which is the view the caller adds to a window or
    // parent.
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is left unattached and the caller must add getRoot()
   * somewhere itself.
   */
  @NonNull
  public static RekapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RekapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which bind needs to find children. The parent is still passed so it can supply
    // layout params for that root.
    View root = inflater.inflate(R.layout.rekap, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and pre-existing trees go through the same
    // checks.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example by a fragment or adapter, as long as its root
   * is a NestedScrollView; any other root type makes the cast below throw ClassCastException.
   */
  @NonNull
  public static RekapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // The labelled block turns each failed lookup into a jump to the throw after it, while full
    // success returns from inside, so the code after the block runs only on failure. Example: if
    // cardomzet is absent but the three views before it exist, the break happens with id =
    // R.id.cardomzet and the lookups after it never run.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnPilihPeriodeRekap;
      Button btnPilihPeriodeRekap = ViewBindings.findChildViewById(rootView, id);
      if (btnPilihPeriodeRekap == null) {
        break missingId;
      }

      id = R.id.cardkeuntungan;
      LinearLayout cardkeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (cardkeuntungan == null) {
        break missingId;
      }

      id = R.id.cardomzet;
      LinearLayout cardomzet = ViewBindings.findChildViewById(rootView, id);
      if (cardomzet == null) {
        break missingId;
      }

      id = R.id.combinedchart;
      CombinedChart combinedchart = ViewBindings.findChildViewById(rootView, id);
      if (combinedchart == null) {
        break missingId;
      }

      id = R.id.ickeuntungan;
      ImageView ickeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (ickeuntungan == null) {
        break missingId;
      }

      id = R.id.icomzet;
      ImageView icomzet = ViewBindings.findChildViewById(rootView, id);
      if (icomzet == null) {
        break missingId;
      }

      id = R.id.infoMutasiSaldo;
      LinearLayout infoMutasiSaldo = ViewBindings.findChildViewById(rootView, id);
      if (infoMutasiSaldo == null) {
        break missingId;
      }

      id = R.id.infoPenjualan;
      LinearLayout infoPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (infoPenjualan == null) {
        break missingId;
      }

      id = R.id.infoPoin;
      LinearLayout infoPoin = ViewBindings.findChildViewById(rootView, id);
      if (infoPoin == null) {
        break missingId;
      }

      id = R.id.infoProfitHarian;
      LinearLayout infoProfitHarian = ViewBindings.findChildViewById(rootView, id);
      if (infoProfitHarian == null) {
        break missingId;
      }

      id = R.id.infoTransaksi;
      LinearLayout infoTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (infoTransaksi == null) {
        break missingId;
      }

      id = R.id.infocard;
      LinearLayout infocard = ViewBindings.findChildViewById(rootView, id);
      if (infocard == null) {
        break missingId;
      }

      id = R.id.ivArrowMutasiSaldo;
      ImageView ivArrowMutasiSaldo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMutasiSaldo == null) {
        break missingId;
      }

      id = R.id.ivArrowPenjualan;
      ImageView ivArrowPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPenjualan == null) {
        break missingId;
      }

      id = R.id.ivArrowPoin;
      ImageView ivArrowPoin = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPoin == null) {
        break missingId;
      }

      id = R.id.ivArrowProfitHarian;
      ImageView ivArrowProfitHarian = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowProfitHarian == null) {
        break missingId;
      }

      id = R.id.ivArrowTransaksi;
      ImageView ivArrowTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTransaksi == null) {
        break missingId;
      }

      id = R.id.judulinfopoin;
      TextView judulinfopoin = ViewBindings.findChildViewById(rootView, id);
      if (judulinfopoin == null) {
        break missingId;
      }

      id = R.id.judulmutasisaldo;
      TextView judulmutasisaldo = ViewBindings.findChildViewById(rootView, id);
      if (judulmutasisaldo == null) {
        break missingId;
      }

      id = R.id.judulpenjualan;
      TextView judulpenjualan = ViewBindings.findChildViewById(rootView, id);
      if (judulpenjualan == null) {
        break missingId;
      }

      id = R.id.judultransaksi;
      TextView judultransaksi = ViewBindings.findChildViewById(rootView, id);
      if (judultransaksi == null) {
        break missingId;
      }

      // Needs no id or null check because it is the root itself; the cast throws
      // ClassCastException here if the root is not a NestedScrollView. A missing view earlier in
      // the order is reported first, as a NullPointerException.
      NestedScrollView layoutRekap = (NestedScrollView) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.listmutasi;
      RecyclerView listmutasi = ViewBindings.findChildViewById(rootView, id);
      if (listmutasi == null) {
        break missingId;
      }

      id = R.id.listpenjualan;
      RecyclerView listpenjualan = ViewBindings.findChildViewById(rootView, id);
      if (listpenjualan == null) {
        break missingId;
      }

      id = R.id.listpoin;
      RecyclerView listpoin = ViewBindings.findChildViewById(rootView, id);
      if (listpoin == null) {
        break missingId;
      }

      id = R.id.listtrx;
      RecyclerView listtrx = ViewBindings.findChildViewById(rootView, id);
      if (listtrx == null) {
        break missingId;
      }

      id = R.id.nominalkeuntungan;
      TextView nominalkeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (nominalkeuntungan == null) {
        break missingId;
      }

      id = R.id.nominalomzet;
      TextView nominalomzet = ViewBindings.findChildViewById(rootView, id);
      if (nominalomzet == null) {
        break missingId;
      }

      id = R.id.omzetpenjualan;
      TextView omzetpenjualan = ViewBindings.findChildViewById(rootView, id);
      if (omzetpenjualan == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pilihtanggal;
      Button pilihtanggal = ViewBindings.findChildViewById(rootView, id);
      if (pilihtanggal == null) {
        break missingId;
      }

      id = R.id.rvRincianProfitHarian;
      RecyclerView rvRincianProfitHarian = ViewBindings.findChildViewById(rootView, id);
      if (rvRincianProfitHarian == null) {
        break missingId;
      }

      id = R.id.titleMutasiSaldo;
      LinearLayout titleMutasiSaldo = ViewBindings.findChildViewById(rootView, id);
      if (titleMutasiSaldo == null) {
        break missingId;
      }

      id = R.id.titlePenjualan;
      LinearLayout titlePenjualan = ViewBindings.findChildViewById(rootView, id);
      if (titlePenjualan == null) {
        break missingId;
      }

      id = R.id.titlePoin;
      LinearLayout titlePoin = ViewBindings.findChildViewById(rootView, id);
      if (titlePoin == null) {
        break missingId;
      }

      id = R.id.titleProfitHarian;
      LinearLayout titleProfitHarian = ViewBindings.findChildViewById(rootView, id);
      if (titleProfitHarian == null) {
        break missingId;
      }

      id = R.id.titleTransaksi;
      LinearLayout titleTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (titleTransaksi == null) {
        break missingId;
      }

      id = R.id.titledailyprofit;
      TextView titledailyprofit = ViewBindings.findChildViewById(rootView, id);
      if (titledailyprofit == null) {
        break missingId;
      }

      id = R.id.totalkeuntungan;
      TextView totalkeuntungan = ViewBindings.findChildViewById(rootView, id);
      if (totalkeuntungan == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for rootView,
      // giving the same object as layoutRekap.
      return new RekapBinding((NestedScrollView) rootView, JudulSection, btnPilihPeriodeRekap,
          cardkeuntungan, cardomzet, combinedchart, ickeuntungan, icomzet, infoMutasiSaldo,
          infoPenjualan, infoPoin, infoProfitHarian, infoTransaksi, infocard, ivArrowMutasiSaldo,
          ivArrowPenjualan, ivArrowPoin, ivArrowProfitHarian, ivArrowTransaksi, judulinfopoin,
          judulmutasisaldo, judulpenjualan, judultransaksi, layoutRekap, layoututama, listmutasi,
          listpenjualan, listpoin, listtrx, nominalkeuntungan, nominalomzet, omzetpenjualan,
          pieChart, pilihtanggal, rvRincianProfitHarian, titleMutasiSaldo, titlePenjualan,
          titlePoin, titleProfitHarian, titleTransaksi, titledailyprofit, totalkeuntungan);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing required view as a null failure at
    // bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
