/*
 * Binds one commentary pager page, keeping its root and the custom web view found under that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.CustomWebView;

public final class WebViewBinding3 {
    public final ConstraintLayout root;

    public final CustomWebView webView;

    public WebViewBinding3(ConstraintLayout rootView, CustomWebView webView) {
        this.root = rootView;
        this.webView = webView;
    }

    /** Binds item_commentary_pager: a page's WebView. */
    public static WebViewBinding3 bind(View view) {
        // The cast needs a ConstraintLayout root. If web_view is absent, webView stays null, since
        // nothing checks the lookup.
        return new WebViewBinding3((ConstraintLayout) view, view.findViewById(jp.co.honda.logr2.R.id.web_view));
    }
}
