/*
 * Binds the tiketkomplaindetail layout, whose root is a NestedScrollView. It exposes a list, a
 * chat area with an EditText and a Button, text views, and a RelativeLayout found as layoututama.
 * Both inflate overloads end in bind, which finds seven children by id in a fixed order and throws
 * a NullPointerException naming the first absent one. The root is also stored as
 * layoutTiketKomplainDetail, so that field and getRoot return the same view.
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

public final class TiketkomplaindetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, and passed by bind to layoutTiketKomplainDetail as well.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView JudulSection;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final TextView judulkomplain;

  /**
   * Not found by id. It holds the cast root.
   */
  @NonNull
  public final NestedScrollView layoutTiketKomplainDetail;

  /**
   * A RelativeLayout here, although TiketkomplainBinding binds the same id as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout layoututama;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText textchat;

  /**
   * Private. bind calls it only after every child lookup has returned non-null.
   */
  private TiketkomplaindetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView JudulSection, @NonNull Button btnChat, @NonNull LinearLayout chat,
      @NonNull TextView judulkomplain, @NonNull NestedScrollView layoutTiketKomplainDetail,
      @NonNull RelativeLayout layoututama, @NonNull ListView list, @NonNull EditText textchat) {
    this.rootView = rootView;
    this.JudulSection = JudulSection;
    this.btnChat = btnChat;
    this.chat = chat;
    this.judulkomplain = judulkomplain;
    this.layoutTiketKomplainDetail = layoutTiketKomplainDetail;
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
  public static TiketkomplaindetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiketkomplaindetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching, if wanted, happens through addView below.
    View root = inflater.inflate(R.layout.tiketkomplaindetail, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiketkomplaindetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Assigning id before each lookup makes the break report that lookup's id. For example, if
      // btnChat is found but chat is not, the message names chat.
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

      id = R.id.judulkomplain;
      TextView judulkomplain = ViewBindings.findChildViewById(rootView, id);
      if (judulkomplain == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id keeps R.id.judulkomplain. A root of another
      // type throws a ClassCastException after four lookups.
      NestedScrollView layoutTiketKomplainDetail = (NestedScrollView) rootView;

      id = R.id.layoututama;
      // A view under this id that is not a RelativeLayout throws a ClassCastException at this
      // assignment instead of being reported as missing.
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

      // Reached only with all seven children found. The root is passed both as rootView and as
      // layoutTiketKomplainDetail.
      return new TiketkomplaindetailBinding((NestedScrollView) rootView, JudulSection, btnChat,
          chat, judulkomplain, layoutTiketKomplainDetail, layoututama, list, textchat);
    }
    // The local String may share the label's name because labels have their own namespace. The
    // resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
