/*
 * Inflates the dialog_setting_struk layout and binds its ConstraintLayout root and 41 views inside
 * it to final public fields: 22 TextViews, 11 ImageViews, 4 LinearLayouts, 2 EditTexts, one Button
 * and one NestedScrollView. inflate always ends in bind, and bind is the only caller of the
 * private constructor; bind is also public for a view tree the caller already has. bind looks the
 * children up one at a time in the order the fields are declared and stops at the first id it
 * cannot find, throwing with that id's name. An instance therefore exists only when all 41 views
 * were found. Nothing here sets text, images or listeners; callers do that through the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class DialogSettingStrukBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final TextView adminoutlet;

  @NonNull
  public final TextView adminppob;

  @NonNull
  public final TextView adminppobtext;

  @NonNull
  public final TextView autocut;

  @NonNull
  public final TextView autocuttext;

  @NonNull
  public final TextView barqrcode;

  @NonNull
  public final TextView barqrcodetext;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final EditText editadminoutlet;

  /**
   * Unlike editadminoutlet just above, which is an EditText, this field and the other
   * edit-prefixed fields through editprinter are ImageViews. Code that handles them together with
   * editadminoutlet can only treat them as View.
   */
  @NonNull
  public final ImageView editadminppob;

  @NonNull
  public final ImageView editautocut;

  @NonNull
  public final ImageView editbarqrcode;

  @NonNull
  public final ImageView editkertas;

  @NonNull
  public final ImageView editketeranganfooter;

  @NonNull
  public final ImageView editketeranganheader;

  @NonNull
  public final ImageView editlogo;

  @NonNull
  public final ImageView editmode;

  @NonNull
  public final ImageView editprinter;

  @NonNull
  public final ImageView gambarlogo;

  @NonNull
  public final ImageView hapuslogo;

  /**
   * hargajual and editadminoutlet are the only EditText fields; the other views that show text are
   * TextViews or the single Button.
   */
  @NonNull
  public final EditText hargajual;

  @NonNull
  public final TextView hargajualtext;

  @NonNull
  public final TextView kertas;

  @NonNull
  public final TextView kertastext;

  @NonNull
  public final TextView keteranganfooter;

  @NonNull
  public final TextView keteranganfootertext;

  @NonNull
  public final TextView keteranganheader;

  @NonNull
  public final TextView keteranganheadertext;

  @NonNull
  public final TextView kodeproduk;

  @NonNull
  public final TextView kodeproduktext;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TextView logotext;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView modetext;

  @NonNull
  public final TextView printer;

  @NonNull
  public final TextView printertext;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout tampiladmin;

  @NonNull
  public final LinearLayout tampiladminoutlet;

  @NonNull
  public final LinearLayout tampilhargajual;

  /**
   * Takes the 41 views in the same order as the field declarations and the lookups in bind. It is
   * private, so an instance can only come from bind, which has already checked every child
   * argument for null.
   */
  private DialogSettingStrukBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView JudulSection, @NonNull TextView adminoutlet, @NonNull TextView adminppob,
      @NonNull TextView adminppobtext, @NonNull TextView autocut, @NonNull TextView autocuttext,
      @NonNull TextView barqrcode, @NonNull TextView barqrcodetext, @NonNull Button btnSimpan,
      @NonNull EditText editadminoutlet, @NonNull ImageView editadminppob,
      @NonNull ImageView editautocut, @NonNull ImageView editbarqrcode,
      @NonNull ImageView editkertas, @NonNull ImageView editketeranganfooter,
      @NonNull ImageView editketeranganheader, @NonNull ImageView editlogo,
      @NonNull ImageView editmode, @NonNull ImageView editprinter, @NonNull ImageView gambarlogo,
      @NonNull ImageView hapuslogo, @NonNull EditText hargajual, @NonNull TextView hargajualtext,
      @NonNull TextView kertas, @NonNull TextView kertastext, @NonNull TextView keteranganfooter,
      @NonNull TextView keteranganfootertext, @NonNull TextView keteranganheader,
      @NonNull TextView keteranganheadertext, @NonNull TextView kodeproduk,
      @NonNull TextView kodeproduktext, @NonNull LinearLayout layoutData,
      @NonNull TextView logotext, @NonNull TextView mode, @NonNull TextView modetext,
      @NonNull TextView printer, @NonNull TextView printertext, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout tampiladmin, @NonNull LinearLayout tampiladminoutlet,
      @NonNull LinearLayout tampilhargajual) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.adminoutlet = adminoutlet;
    this.adminppob = adminppob;
    this.adminppobtext = adminppobtext;
    this.autocut = autocut;
    this.autocuttext = autocuttext;
    this.barqrcode = barqrcode;
    this.barqrcodetext = barqrcodetext;
    this.btnSimpan = btnSimpan;
    this.editadminoutlet = editadminoutlet;
    this.editadminppob = editadminppob;
    this.editautocut = editautocut;
    this.editbarqrcode = editbarqrcode;
    this.editkertas = editkertas;
    this.editketeranganfooter = editketeranganfooter;
    this.editketeranganheader = editketeranganheader;
    this.editlogo = editlogo;
    this.editmode = editmode;
    this.editprinter = editprinter;
    this.gambarlogo = gambarlogo;
    this.hapuslogo = hapuslogo;
    this.hargajual = hargajual;
    this.hargajualtext = hargajualtext;
    this.kertas = kertas;
    this.kertastext = kertastext;
    this.keteranganfooter = keteranganfooter;
    this.keteranganfootertext = keteranganfootertext;
    this.keteranganheader = keteranganheader;
    this.keteranganheadertext = keteranganheadertext;
    this.kodeproduk = kodeproduk;
    this.kodeproduktext = kodeproduktext;
    this.layoutData = layoutData;
    this.logotext = logotext;
    this.mode = mode;
    this.modetext = modetext;
    this.printer = printer;
    this.printertext = printertext;
    this.scroll = scroll;
    this.tampiladmin = tampiladmin;
    this.tampiladminoutlet = tampiladminoutlet;
    this.tampilhargajual = tampilhargajual;
  }

  /**
   * Returns the same ConstraintLayout on every call, the view that bind received; the 41 child
   * fields are views found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater creates no layout params for the root from its layout_
   * attributes and leaves it detached; whoever adds it later supplies the params.
   */
  @NonNull
  public static DialogSettingStrukBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With a parent, it lets the inflater build layout params
    // for the root from that parent, yet still return the root itself rather than the parent, and
    // the root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_setting_struk, parent, false);
    // Attaching only after inflating keeps the order: the root gets its params first, then joins
    // the parent. A null parent with attachToParent true throws a NullPointerException here,
    // before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all 41 ids, not only one made by inflate. Each lookup
   * goes through ViewBindings.findChildViewById, which returns null rather than throwing when an
   * id is absent, and that null is what the checks below test.
   */
  @NonNull
  public static DialogSettingStrukBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups follow the field declaration order, sorted by name with JudulSection first.
      // The order only affects which id the error names when several are absent, since the first
      // absent one is reported.
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.adminoutlet;
      TextView adminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (adminoutlet == null) {
        break missingId;
      }

      id = R.id.adminppob;
      TextView adminppob = ViewBindings.findChildViewById(rootView, id);
      if (adminppob == null) {
        break missingId;
      }

      id = R.id.adminppobtext;
      TextView adminppobtext = ViewBindings.findChildViewById(rootView, id);
      if (adminppobtext == null) {
        break missingId;
      }

      id = R.id.autocut;
      TextView autocut = ViewBindings.findChildViewById(rootView, id);
      if (autocut == null) {
        break missingId;
      }

      id = R.id.autocuttext;
      TextView autocuttext = ViewBindings.findChildViewById(rootView, id);
      if (autocuttext == null) {
        break missingId;
      }

      id = R.id.barqrcode;
      TextView barqrcode = ViewBindings.findChildViewById(rootView, id);
      if (barqrcode == null) {
        break missingId;
      }

      id = R.id.barqrcodetext;
      TextView barqrcodetext = ViewBindings.findChildViewById(rootView, id);
      if (barqrcodetext == null) {
        break missingId;
      }

      // Worked case: if the layout lacked btnSimpan, the eight lookups before it succeed and this
      // assignment leaves id at R.id.btnSimpan. The break then skips the rest, and the exception
      // names btnSimpan even if later ids are missing too.
      id = R.id.btnSimpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.editadminoutlet;
      // findChildViewById is generic, so the assignment casts to EditText. If the view with this
      // id were of another type, such as an ImageView like the edit-prefixed views that follow, a
      // ClassCastException would be thrown here instead of the missing-view exception.
      EditText editadminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (editadminoutlet == null) {
        break missingId;
      }

      id = R.id.editadminppob;
      ImageView editadminppob = ViewBindings.findChildViewById(rootView, id);
      if (editadminppob == null) {
        break missingId;
      }

      id = R.id.editautocut;
      ImageView editautocut = ViewBindings.findChildViewById(rootView, id);
      if (editautocut == null) {
        break missingId;
      }

      id = R.id.editbarqrcode;
      ImageView editbarqrcode = ViewBindings.findChildViewById(rootView, id);
      if (editbarqrcode == null) {
        break missingId;
      }

      id = R.id.editkertas;
      ImageView editkertas = ViewBindings.findChildViewById(rootView, id);
      if (editkertas == null) {
        break missingId;
      }

      id = R.id.editketeranganfooter;
      ImageView editketeranganfooter = ViewBindings.findChildViewById(rootView, id);
      if (editketeranganfooter == null) {
        break missingId;
      }

      id = R.id.editketeranganheader;
      ImageView editketeranganheader = ViewBindings.findChildViewById(rootView, id);
      if (editketeranganheader == null) {
        break missingId;
      }

      id = R.id.editlogo;
      ImageView editlogo = ViewBindings.findChildViewById(rootView, id);
      if (editlogo == null) {
        break missingId;
      }

      id = R.id.editmode;
      ImageView editmode = ViewBindings.findChildViewById(rootView, id);
      if (editmode == null) {
        break missingId;
      }

      id = R.id.editprinter;
      ImageView editprinter = ViewBindings.findChildViewById(rootView, id);
      if (editprinter == null) {
        break missingId;
      }

      id = R.id.gambarlogo;
      ImageView gambarlogo = ViewBindings.findChildViewById(rootView, id);
      if (gambarlogo == null) {
        break missingId;
      }

      id = R.id.hapuslogo;
      ImageView hapuslogo = ViewBindings.findChildViewById(rootView, id);
      if (hapuslogo == null) {
        break missingId;
      }

      id = R.id.hargajual;
      // Same typed-lookup rule: a non-EditText view with id hargajual would throw
      // ClassCastException here rather than be treated as missing.
      EditText hargajual = ViewBindings.findChildViewById(rootView, id);
      if (hargajual == null) {
        break missingId;
      }

      id = R.id.hargajualtext;
      TextView hargajualtext = ViewBindings.findChildViewById(rootView, id);
      if (hargajualtext == null) {
        break missingId;
      }

      id = R.id.kertas;
      TextView kertas = ViewBindings.findChildViewById(rootView, id);
      if (kertas == null) {
        break missingId;
      }

      id = R.id.kertastext;
      TextView kertastext = ViewBindings.findChildViewById(rootView, id);
      if (kertastext == null) {
        break missingId;
      }

      id = R.id.keteranganfooter;
      TextView keteranganfooter = ViewBindings.findChildViewById(rootView, id);
      if (keteranganfooter == null) {
        break missingId;
      }

      id = R.id.keteranganfootertext;
      TextView keteranganfootertext = ViewBindings.findChildViewById(rootView, id);
      if (keteranganfootertext == null) {
        break missingId;
      }

      id = R.id.keteranganheader;
      TextView keteranganheader = ViewBindings.findChildViewById(rootView, id);
      if (keteranganheader == null) {
        break missingId;
      }

      id = R.id.keteranganheadertext;
      TextView keteranganheadertext = ViewBindings.findChildViewById(rootView, id);
      if (keteranganheadertext == null) {
        break missingId;
      }

      id = R.id.kodeproduk;
      TextView kodeproduk = ViewBindings.findChildViewById(rootView, id);
      if (kodeproduk == null) {
        break missingId;
      }

      id = R.id.kodeproduktext;
      TextView kodeproduktext = ViewBindings.findChildViewById(rootView, id);
      if (kodeproduktext == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.logotext;
      TextView logotext = ViewBindings.findChildViewById(rootView, id);
      if (logotext == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modetext;
      TextView modetext = ViewBindings.findChildViewById(rootView, id);
      if (modetext == null) {
        break missingId;
      }

      id = R.id.printer;
      TextView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.printertext;
      TextView printertext = ViewBindings.findChildViewById(rootView, id);
      if (printertext == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tampiladmin;
      LinearLayout tampiladmin = ViewBindings.findChildViewById(rootView, id);
      if (tampiladmin == null) {
        break missingId;
      }

      id = R.id.tampiladminoutlet;
      LinearLayout tampiladminoutlet = ViewBindings.findChildViewById(rootView, id);
      if (tampiladminoutlet == null) {
        break missingId;
      }

      // Last of the 41 lookups. Reaching the return below means id still holds
      // R.id.tampilhargajual, but it is no longer used.
      id = R.id.tampilhargajual;
      LinearLayout tampilhargajual = ViewBindings.findChildViewById(rootView, id);
      if (tampilhargajual == null) {
        break missingId;
      }

      // Casts the root only now, after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      // Arguments are passed in constructor order, and a swap between two views of the same type
      // would compile unnoticed.
      return new DialogSettingStrukBinding((ConstraintLayout) rootView, JudulSection, adminoutlet,
          adminppob, adminppobtext, autocut, autocuttext, barqrcode, barqrcodetext, btnSimpan,
          editadminoutlet, editadminppob, editautocut, editbarqrcode, editkertas,
          editketeranganfooter, editketeranganheader, editlogo, editmode, editprinter, gambarlogo,
          hapuslogo, hargajual, hargajualtext, kertas, kertastext, keteranganfooter,
          keteranganfootertext, keteranganheader, keteranganheadertext, kodeproduk, kodeproduktext,
          layoutData, logotext, mode, modetext, printer, printertext, scroll, tampiladmin,
          tampiladminoutlet, tampilhargajual);
    }
    // Gives the full resource name, for example "com.quasarix.otoreport:id/btnSimpan", so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so it always runs with id set to the one lookup that
    // returned null. The exception therefore fires before any new instance could be built with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
