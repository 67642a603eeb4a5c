/*
 * Wraps the rekappiutang layout so callers reach each of its views through a typed final field
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind checks every required child id in field order, casts the root and only then calls the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Once built,
 * the object holds fixed references, and getRoot returns the NestedScrollView that the
 * layoutRekapPiutang field also points to.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

/**
 * Instances come only from bind, so every field is non-null from construction on and none is ever
 * reassigned.
 */
public final class RekappiutangBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView idmember;

  @NonNull
  public final TextView idmembertext;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final NestedScrollView layoutRekapPiutang;

  @NonNull
  public final LinearLayout layoututama;

  /**
   * Neither list nor listmutasi gets an adapter or layout manager from this class; callers must
   * set those themselves.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listmutasi;

  @NonNull
  public final TextView piutangtrfsaldotext;

  @NonNull
  public final TextView piutangtrxtext;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final TextView saldotext;

  @NonNull
  public final LinearLayout showinfoakun;

  @NonNull
  public final TextView totalpiutang;

  @NonNull
  public final TextView totalpiutangtext;

  @NonNull
  public final TextView totalpiutangtrfsaldo;

  @NonNull
  public final TextView totalpiutangtrx;

  /**
   * Stores views that bind has already checked; being private, it cannot be reached with a null
   * argument from outside.
   */
  private RekappiutangBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull TextView idmember, @NonNull TextView idmembertext, @NonNull TextView keterangan,
      @NonNull NestedScrollView layoutRekapPiutang, @NonNull LinearLayout layoututama,
      @NonNull RecyclerView list, @NonNull RecyclerView listmutasi,
      @NonNull TextView piutangtrfsaldotext, @NonNull TextView piutangtrxtext,
      @NonNull TextView saldo, @NonNull TextView saldotext, @NonNull LinearLayout showinfoakun,
      @NonNull TextView totalpiutang, @NonNull TextView totalpiutangtext,
      @NonNull TextView totalpiutangtrfsaldo, @NonNull TextView totalpiutangtrx) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.idmember = idmember;
    this.idmembertext = idmembertext;
    this.keterangan = keterangan;
    this.layoutRekapPiutang = layoutRekapPiutang;
    this.layoututama = layoututama;
    this.list = list;
    this.listmutasi = listmutasi;
    this.piutangtrfsaldotext = piutangtrfsaldotext;
    this.piutangtrxtext = piutangtrxtext;
    this.saldo = saldo;
    this.saldotext = saldotext;
    this.showinfoakun = showinfoakun;
    this.totalpiutang = totalpiutang;
    this.totalpiutangtext = totalpiutangtext;
    this.totalpiutangtrfsaldo = totalpiutangtrfsaldo;
    this.totalpiutangtrx = totalpiutangtrx;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RekappiutangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RekappiutangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; the add happens explicitly below, only when asked.
    View root = inflater.inflate(R.layout.rekappiutang, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RekappiutangBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block with id still set to the failing resource, skipping
    // construction and landing on the throw below.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.idmember;
      TextView idmember = ViewBindings.findChildViewById(rootView, id);
      if (idmember == null) {
        break missingId;
      }

      id = R.id.idmembertext;
      TextView idmembertext = ViewBindings.findChildViewById(rootView, id);
      if (idmembertext == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's children; a root that is not a NestedScrollView throws ClassCastException here
      // instead of the missing-view exception.
      NestedScrollView layoutRekapPiutang = (NestedScrollView) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listmutasi;
      RecyclerView listmutasi = ViewBindings.findChildViewById(rootView, id);
      if (listmutasi == null) {
        break missingId;
      }

      id = R.id.piutangtrfsaldotext;
      TextView piutangtrfsaldotext = ViewBindings.findChildViewById(rootView, id);
      if (piutangtrfsaldotext == null) {
        break missingId;
      }

      id = R.id.piutangtrxtext;
      TextView piutangtrxtext = ViewBindings.findChildViewById(rootView, id);
      if (piutangtrxtext == null) {
        break missingId;
      }

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.saldotext;
      TextView saldotext = ViewBindings.findChildViewById(rootView, id);
      if (saldotext == null) {
        break missingId;
      }

      id = R.id.showinfoakun;
      LinearLayout showinfoakun = ViewBindings.findChildViewById(rootView, id);
      if (showinfoakun == null) {
        break missingId;
      }

      id = R.id.totalpiutang;
      TextView totalpiutang = ViewBindings.findChildViewById(rootView, id);
      if (totalpiutang == null) {
        break missingId;
      }

      id = R.id.totalpiutangtext;
      TextView totalpiutangtext = ViewBindings.findChildViewById(rootView, id);
      if (totalpiutangtext == null) {
        break missingId;
      }

      id = R.id.totalpiutangtrfsaldo;
      TextView totalpiutangtrfsaldo = ViewBindings.findChildViewById(rootView, id);
      if (totalpiutangtrfsaldo == null) {
        break missingId;
      }

      id = R.id.totalpiutangtrx;
      TextView totalpiutangtrx = ViewBindings.findChildViewById(rootView, id);
      if (totalpiutangtrx == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null views.
      return new RekappiutangBinding((NestedScrollView) rootView, JudulSection, idmember,
          idmembertext, keterangan, layoutRekapPiutang, layoututama, list, listmutasi,
          piutangtrfsaldotext, piutangtrxtext, saldo, saldotext, showinfoakun, totalpiutang,
          totalpiutangtext, totalpiutangtrfsaldo, totalpiutangtrx);
    }
    // getResourceName gives the package:type/entry form, so a tree missing saldo yields a message
    // ending in the package:id/saldo name; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
