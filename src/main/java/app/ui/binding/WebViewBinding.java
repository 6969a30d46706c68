/*
 * Wraps an already inflated manual layout, keeping its FrameLayout root and its web view.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class WebViewBinding {
  public WebViewBinding(@NonNull final FrameLayout rootView, @NonNull final WebView webView) {
    this.root = rootView;
    this.webView = webView;
  }

  /** Binds fragment_manual: the manual's WebView. */
  @NonNull
  public static WebViewBinding bind(@NonNull View view) {
    // The view must be a FrameLayout or the cast throws ClassCastException; a missing web_view id
    // leaves webView null.
    return new WebViewBinding((FrameLayout) view, view.findViewById(jp.co.honda.logr2.R.id.web_view));
  }

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webView;

}
