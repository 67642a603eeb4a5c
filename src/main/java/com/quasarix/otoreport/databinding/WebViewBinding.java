/*
 * Binds the web_view layout, a RelativeLayout root containing a button, a progress bar and a
 * WebView, to typed fields. inflate hands the new root to bind, which finds the three children by
 * id and uses the root itself for layoututama. If a lookup returns null, bind throws naming the
 * first absent id.
 */
package com.quasarix.otoreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasarix.otoreport.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLanjutkan;

  /**
   * Unlike a looked-up child, this is the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoututama;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLanjutkan,
      @NonNull RelativeLayout layoututama, @NonNull ProgressBar progressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnLanjutkan = btnLanjutkan;
    this.layoututama = layoututama;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the new root, not parent, is returned; parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnLanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, once btnLanjutkan was
      // found.
      RelativeLayout layoututama = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding((RelativeLayout) rootView, btnLanjutkan, layoututama, progressBar,
          webview);
    }
    // If progressBar and webview are both absent, id holds R.id.progressBar, so only
    // com.quasarix.otoreport:id/progressBar appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
