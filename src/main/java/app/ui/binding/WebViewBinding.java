package app.ui.binding;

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

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webView;

}
