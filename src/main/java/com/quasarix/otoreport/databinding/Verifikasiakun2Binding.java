/*
 * Binds the verifikasiakun2 layout, whose ScrollView root doubles as layoutFormVerifikasiAkun, to
 * nine public view fields including an image view and an edit text. Callers use inflate, which
 * hands the tree to bind. bind resolves the eight children by id in field order and takes the root
 * itself for the scroll view field. If any lookup returns null it throws naming that first absent
 * id; otherwise the fields are assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class Verifikasiakun2Binding implements ViewBinding {
  /**
   * Same ScrollView as layoutFormVerifikasiAkun; getRoot and that field always return one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnKirimFoto;

  @NonNull
  public final Button btnUlangFoto;

  @NonNull
  public final ImageView fotonya;

  @NonNull
  public final ScrollView layoutFormVerifikasiAkun;

  /**
   * layoutform and layoututama are distinct ids, both required; bind checks layoutform first.
   */
  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final LinearLayout layoututama;

  @NonNull
  public final EditText nomorktp;

  @NonNull
  public final TextView textisinomorktp;

  private Verifikasiakun2Binding(@NonNull ScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnKirimFoto, @NonNull Button btnUlangFoto, @NonNull ImageView fotonya,
      @NonNull ScrollView layoutFormVerifikasiAkun, @NonNull LinearLayout layoutform,
      @NonNull LinearLayout layoututama, @NonNull EditText nomorktp,
      @NonNull TextView textisinomorktp) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnKirimFoto = btnKirimFoto;
    this.btnUlangFoto = btnUlangFoto;
    this.fotonya = fotonya;
    this.layoutFormVerifikasiAkun = layoutFormVerifikasiAkun;
    this.layoutform = layoutform;
    this.layoututama = layoututama;
    this.nomorktp = nomorktp;
    this.textisinomorktp = textisinomorktp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Verifikasiakun2Binding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent layout params apply; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Verifikasiakun2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the new root, never parent; parent only feeds layout
    // params.
    View root = inflater.inflate(R.layout.verifikasiakun2, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Verifikasiakun2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks go JudulSection, btnKirimFoto, btnUlangFoto, fotonya, then the rest; if fotonya and
    // nomorktp were both missing, only fotonya is reported.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnKirimFoto;
      Button btnKirimFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimFoto == null) {
        break missingId;
      }

      id = R.id.btnUlangFoto;
      Button btnUlangFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUlangFoto == null) {
        break missingId;
      }

      id = R.id.fotonya;
      ImageView fotonya = ViewBindings.findChildViewById(rootView, id);
      if (fotonya == null) {
        break missingId;
      }

      // Taken by casting, not lookup; a root that is not a ScrollView throws ClassCastException
      // here, after the first four lookups succeeded.
      ScrollView layoutFormVerifikasiAkun = (ScrollView) rootView;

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

      id = R.id.nomorktp;
      EditText nomorktp = ViewBindings.findChildViewById(rootView, id);
      if (nomorktp == null) {
        break missingId;
      }

      id = R.id.textisinomorktp;
      TextView textisinomorktp = ViewBindings.findChildViewById(rootView, id);
      if (textisinomorktp == null) {
        break missingId;
      }

      return new Verifikasiakun2Binding((ScrollView) rootView, JudulSection, btnKirimFoto,
          btnUlangFoto, fotonya, layoutFormVerifikasiAkun, layoutform, layoututama, nomorktp,
          textisinomorktp);
    }
    // A missing nomorktp, for example, produces the name com.quasarix.otoreport:id/nomorktp in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
