/*
 * Binds the komplencso layout, whose NestedScrollView root contains a RelativeLayout, a
 * LinearLayout, a ListView, an EditText, a Button and three TextViews. bind looks up these eight
 * views by id in declaration order and exposes the root twice, as rootView and as
 * layoutKomplenCso. Creation goes through inflate, which inflates unattached, adds the root to a
 * parent only when asked, and calls bind. Any missing view aborts the whole binding with a
 * NullPointerException naming its id.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class KomplencsoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final TextView hasilpencarian;

  @NonNull
  public final TextView keterangancso;

  /**
   * Same object as rootView, typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView layoutKomplenCso;

  @NonNull
  public final RelativeLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText textchat;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private KomplencsoBinding(@NonNull NestedScrollView rootView, @NonNull TextView JudulSection,
      @NonNull Button btnChat, @NonNull LinearLayout chat, @NonNull TextView hasilpencarian,
      @NonNull TextView keterangancso, @NonNull NestedScrollView layoutKomplenCso,
      @NonNull RelativeLayout layoututama, @NonNull ListView list, @NonNull EditText textchat) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnChat = btnChat;
    this.chat = chat;
    this.hasilpencarian = hasilpencarian;
    this.keterangancso = keterangancso;
    this.layoutKomplenCso = layoutKomplenCso;
    this.layoututama = layoututama;
    this.list = list;
    this.textchat = textchat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KomplencsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KomplencsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView. Even when not attaching, a parent
    // passed here lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.komplencso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KomplencsoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here carries the failing id to the throw. Because the eight lookups run in sequence,
    // a layout lacking both list and textchat reports only list, the first of the two checked.
    missingId: {
      id = R.id.JudulSection;
      TextView JudulSection = ViewBindings.findChildViewById(rootView, id);
      if (JudulSection == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.hasilpencarian;
      TextView hasilpencarian = ViewBindings.findChildViewById(rootView, id);
      if (hasilpencarian == null) {
        break missingId;
      }

      id = R.id.keterangancso;
      TextView keterangancso = ViewBindings.findChildViewById(rootView, id);
      if (keterangancso == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so this step cannot take the missing-view
      // path and leaves id at R.id.keterangancso. If rootView is not a NestedScrollView,
      // ClassCastException is thrown here, after the first five lookups have already passed.
      NestedScrollView layoutKomplenCso = (NestedScrollView) rootView;

      id = R.id.layoututama;
      RelativeLayout layoututama = ViewBindings.findChildViewById(rootView, id);
      if (layoututama == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textchat;
      EditText textchat = ViewBindings.findChildViewById(rootView, id);
      if (textchat == null) {
        break missingId;
      }

      return new KomplencsoBinding((NestedScrollView) rootView, JudulSection, btnChat, chat,
          hasilpencarian, keterangancso, layoutKomplenCso, layoututama, list, textchat);
    }
    // Builds the message from the resource name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
