/*
 * Collects typed references to the views of the tukarkomisi layout, whose root is a ScrollView.
 * inflate inflates R.layout.tukarkomisi and passes it to bind. bind checks nine child ids in order
 * and throws naming the first one absent; otherwise it returns a binding whose fields never
 * change. One field, layoutTukarKomisi, is not looked up at all but is the root view itself.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class TukarkomisiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnSubmitTukarKomisi;

  @NonNull
  public final EditText jumlahkomisi;

  @NonNull
  public final TextView keterangan;

  @NonNull
  public final TextView kodeagen;

  @NonNull
  public final TextView komisiagen;

  /**
   * Holds the same object as rootView, so this field and getRoot() give the same ScrollView.
   */
  @NonNull
  public final ScrollView layoutTukarKomisi;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final TextView textkodeagen;

  @NonNull
  public final TextView textkomisiagen;

  private TukarkomisiBinding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnSubmitTukarKomisi, @NonNull EditText jumlahkomisi,
      @NonNull TextView keterangan, @NonNull TextView kodeagen, @NonNull TextView komisiagen,
      @NonNull ScrollView layoutTukarKomisi, @NonNull LinearLayout layoututama,
      @NonNull TextView textkodeagen, @NonNull TextView textkomisiagen) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnSubmitTukarKomisi = btnSubmitTukarKomisi;
    this.jumlahkomisi = jumlahkomisi;
    this.keterangan = keterangan;
    this.kodeagen = kodeagen;
    this.komisiagen = komisiagen;
    this.layoutTukarKomisi = layoutTukarKomisi;
    this.layoututama = layoututama;
    this.textkodeagen = textkodeagen;
    this.textkomisiagen = textkomisiagen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TukarkomisiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TukarkomisiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.tukarkomisi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TukarkomisiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so the failure path after the block reports the last id tried,
    // which is the first one missing.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnSubmitTukarKomisi;
      Button btnSubmitTukarKomisi = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTukarKomisi == null) {
        break missingId;
      }

      id = R.id.jumlahkomisi;
      EditText jumlahkomisi = ViewBindings.findChildViewById(rootView, id);
      if (jumlahkomisi == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.kodeagen;
      TextView kodeagen = ViewBindings.findChildViewById(rootView, id);
      if (kodeagen == null) {
        break missingId;
      }

      id = R.id.komisiagen;
      TextView komisiagen = ViewBindings.findChildViewById(rootView, id);
      if (komisiagen == null) {
        break missingId;
      }

      // No search is made here because findChildViewById looks only among the root's descendants
      // and would not find the root itself. id is left unchanged, since a cast cannot yield null,
      // and a root that is not a ScrollView throws a ClassCastException at this line.
      ScrollView layoutTukarKomisi = (ScrollView) rootView;

      id = R.id.layoututama;
      LinearLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.textkodeagen;
      TextView textkodeagen = ViewBindings.findChildViewById(rootView, id);
      if (textkodeagen == null) {
        break missingId;
      }

      id = R.id.textkomisiagen;
      TextView textkomisiagen = ViewBindings.findChildViewById(rootView, id);
      if (textkomisiagen == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both arguments refer to the same
      // ScrollView.
      return new TukarkomisiBinding((ScrollView) rootView, JudulSection, btnSubmitTukarKomisi,
          jumlahkomisi, keterangan, kodeagen, komisiagen, layoutTukarKomisi, layoututama,
          textkodeagen, textkomisiagen);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
