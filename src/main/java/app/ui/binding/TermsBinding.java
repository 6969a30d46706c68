/*
 * Binds the terms screen: inflate looks up three views by id in order and builds the binding only
 * when all are present, otherwise it throws naming the first missing id. The constructor keeps the
 * root, the agree button, a spinner and a web view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class TermsBinding {
  public TermsBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button agreeBtn,
      @NonNull final Spinner spinner, @NonNull final WebView web) {
    this.root = rootView;
    this.agreeButton = agreeBtn;
    this.pulldown = spinner;
    this.termsWebView = web;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Spinner pulldown;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public static TermsBinding inflate(@NonNull LayoutInflater inflater) {
    final View root = inflater.inflate(jp.co.honda.logr2.R.layout.fragment_terms, null, false);
    // viewId tracks the id being looked up, so the error after the nested checks names the view
    // that came back null.
    int viewId = R.id.agree_button;
    // Casting before the check means a view of another class with this id throws
    // ClassCastException rather than the missing-view error.
    final Button agreeButton = (Button)root.findViewById(R.id.agree_button);
    if (agreeButton != null) {
      viewId = R.id.terms_pulldown;
      final Spinner pulldown = (Spinner)root.findViewById(R.id.terms_pulldown);
      if (pulldown != null) {
        viewId = R.id.terms_web_view;
        final WebView termsWebView = (WebView)root.findViewById(R.id.terms_web_view);
        if (termsWebView != null) {
          return new TermsBinding((ConstraintLayout) root, agreeButton, pulldown, termsWebView
          );
        }
      }
    }
    // For example, a layout without terms_web_view passes the first two checks, leaves viewId at
    // terms_web_view and gives a message ending in id/terms_web_view.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
