/*
 * Sets a web view to visible (0 is View.VISIBLE) when run; if the view is null, the run does
 * nothing.
 */
package app.chart2;

import android.webkit.WebView;

public final class ShowViewRunnable implements Runnable {
    public final WebView view;

    public ShowViewRunnable(WebView webView) {
        this.view = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebView webView = this.view;
        if (webView != null) {
            webView.setVisibility(0);
        }
    }
}
