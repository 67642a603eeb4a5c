/*
 * Wraps the view tree of the konfirmasi_qris layout in an object whose final fields point at its
 * named child views, so callers reach each view without repeated lookups. Callers use one of the
 * two inflate methods or call bind on a tree they already hold, and inflate always ends in bind.
 * bind looks up each required id under the root in a fixed order. It either returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * root must be a NestedScrollView, and it is stored twice, as rootView and as
 * layoutKonfirmasiQris.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so every field is
 * non-null whenever an instance exists.
 */
public final class KonfirmasiQrisBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to layoutKonfirmasiQris, so both
   * refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnBayar;

  @NonNull
  public final Button btnScanAgain;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final NestedScrollView layoutKonfirmasiQris;

  @NonNull
  public final LinearLayout layoutTransactionId;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView nilaiFee;

  @NonNull
  public final TextView nilaiTotalBayar;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAquirer;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvMerchantCity;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPan;

  @NonNull
  public final TextView tvNoTransaksi;

  @NonNull
  public final TextView tvTotalBayar;

  /**
   * Only stores the arguments; all checks happen in bind before this runs, which is what lets
   * every parameter be marked non-null.
   */
  private KonfirmasiQrisBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnBayar, @NonNull Button btnScanAgain, @NonNull TextInputEditText etAmount,
      @NonNull NestedScrollView layoutKonfirmasiQris, @NonNull LinearLayout layoutTransactionId,
      @NonNull LinearLayout layoututama, @NonNull TextView nilaiFee,
      @NonNull TextView nilaiTotalBayar, @NonNull TextInputLayout tilAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvAquirer, @NonNull TextView tvFee,
      @NonNull TextView tvMerchantCity, @NonNull TextView tvMerchantName,
      @NonNull TextView tvMerchantPan, @NonNull TextView tvNoTransaksi,
      @NonNull TextView tvTotalBayar) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnBayar = btnBayar;
    this.btnScanAgain = btnScanAgain;
    this.etAmount = etAmount;
    this.layoutKonfirmasiQris = layoutKonfirmasiQris;
    this.layoutTransactionId = layoutTransactionId;
    this.layoututama = layoututama;
    this.nilaiFee = nilaiFee;
    this.nilaiTotalBayar = nilaiTotalBayar;
    this.tilAmount = tilAmount;
    this.tvAmount = tvAmount;
    this.tvAquirer = tvAquirer;
    this.tvFee = tvFee;
    this.tvMerchantCity = tvMerchantCity;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPan = tvMerchantPan;
    this.tvNoTransaksi = tvNoTransaksi;
    this.tvTotalBayar = tvTotalBayar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, and its layout_
   * attributes get no container to build LayoutParams from until the caller adds it somewhere.
   */
  @NonNull
  public static KonfirmasiQrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KonfirmasiQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns this layout's own root rather than parent; a
    // non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.konfirmasi_qris, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // the view is added before bind checks its children, so if bind throws, parent already holds
    // the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, such as one included in a larger screen, as long as
   * rootView is its top NestedScrollView and every required id lies beneath it.
   */
  @NonNull
  public static KonfirmasiQrisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.JudulSection;
      // The lookup's generic result is cast by this typed assignment, so a view with this id but
      // another class throws ClassCastException here instead of reaching the missing-view message.
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnBayar;
      Button btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      Button btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // Reached only after the first four lookups succeed, so a root that is not a
      // NestedScrollView throws ClassCastException here; id is left unchanged because the root
      // needs no search.
      NestedScrollView layoutKonfirmasiQris = (NestedScrollView) rootView;

      id = R.id.layoutTransactionId;
      LinearLayout layoutTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionId == null) {
        break missingId;
      }

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.nilaiFee;
      TextView nilaiFee = ViewBindings.findChildViewById(rootView, id);
      if (nilaiFee == null) {
        break missingId;
      }

      id = R.id.nilaiTotalBayar;
      TextView nilaiTotalBayar = ViewBindings.findChildViewById(rootView, id);
      if (nilaiTotalBayar == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAquirer;
      TextView tvAquirer = ViewBindings.findChildViewById(rootView, id);
      if (tvAquirer == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvMerchantCity;
      TextView tvMerchantCity = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantCity == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMerchantPan;
      TextView tvMerchantPan = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantPan == null) {
        break missingId;
      }

      id = R.id.tvNoTransaksi;
      TextView tvNoTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransaksi == null) {
        break missingId;
      }

      id = R.id.tvTotalBayar;
      TextView tvTotalBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBayar == null) {
        break missingId;
      }

      // Every local is non-null here because each failed lookup has already left the block; the
      // root is cast a second time for the rootView argument.
      return new KonfirmasiQrisBinding((NestedScrollView) rootView, JudulSection, btnBayar,
          btnScanAgain, etAmount, layoutKonfirmasiQris, layoutTransactionId, layoututama,
          nilaiFee, nilaiTotalBayar, tilAmount, tvAmount, tvAquirer, tvFee, tvMerchantCity,
          tvMerchantName, tvMerchantPan, tvNoTransaksi, tvTotalBayar);
    }
    // id holds the last id tried, so the message names the first missing view in the order checked
    // above. For example, a missing btnBayar gives "Missing required view with ID:
    // com.quasarix.otoreport:id/btnBayar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
