/*
 * Binds the historyinbox layout, a NestedScrollView root holding two TextViews, a Button, an
 * EditText, a ListView and two nested layouts. The inflate overloads create the tree and call
 * bind, which checks seven children in a fixed order and stops at the first one absent, so the
 * error names only that view. A successful bind yields a holder whose final fields keep the same
 * views for its lifetime.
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

public final class HistoryinboxBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView JudulSection;

  public final Button btnChat;

  public final LinearLayout chat;

  public final TextView keteranganmessenger;

  /**
   * Same view as rootView; the root doubles as this field.
   */
  public final NestedScrollView layoutHistoryInbox;

  public final RelativeLayout layoututama;

  public final ListView list;

  public final EditText textchat;

  private HistoryinboxBinding(NestedScrollView rootView, TextView JudulSection, Button btnChat,
      LinearLayout chat, TextView keteranganmessenger, NestedScrollView layoutHistoryInbox,
      RelativeLayout layoututama, ListView list, EditText textchat) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnChat = btnChat;
    this.chat = chat;
    this.keteranganmessenger = keteranganmessenger;
    this.layoutHistoryInbox = layoutHistoryInbox;
    this.layoututama = layoututama;
    this.list = list;
    this.textchat = textchat;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryinboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryinboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attachment happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.historyinbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryinboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing view; e.g. if all
    // but textchat are found, the six earlier checks pass and the thrown message names textchat.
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

      id = R.id.keteranganmessenger;
      TextView keteranganmessenger = ViewBindings.findChildViewById(rootView, id);
      if (keteranganmessenger == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, since child lookups search only
      // beneath the root; it needs no id update because it cannot be missing.
      NestedScrollView layoutHistoryInbox = (NestedScrollView) rootView;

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

      return new HistoryinboxBinding((NestedScrollView) rootView, JudulSection, btnChat, chat,
          keteranganmessenger, layoutHistoryInbox, layoututama, list, textchat);
    }
    // getResourceName turns the numeric ID into a readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
