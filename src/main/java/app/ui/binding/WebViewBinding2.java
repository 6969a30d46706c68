/*
 * Holds a WebView and the FrameLayout around it; built only by its constructor, which stores both
 * as given.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class WebViewBinding2 {
    public final FrameLayout container;
    public final WebView webView;

    public WebViewBinding2(
        @NonNull FrameLayout rootView,
        @NonNull WebView webView
    ) {
        this.container = rootView;
        this.webView = webView;
    }
}
