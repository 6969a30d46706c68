package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.view.CustomWebView;

/**
 * Pairs the layout root with its single CustomWebView. Both references are final.
 */
public final class WebViewBinding3 {
    public final ConstraintLayout root;

    public final CustomWebView webView;

    public WebViewBinding3(ConstraintLayout rootView, CustomWebView webView) {
        this.root = rootView;
        this.webView = webView;
    }
}
