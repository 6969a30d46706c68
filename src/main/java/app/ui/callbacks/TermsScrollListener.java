/*
 * On each scroll change of the view tree it is registered on, checks whether the terms web view
 * can still scroll down. Once it cannot, it enables the agree button and marks the terms accepted
 * in the view model.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;

import app.ui.binding.TermsBinding;

import com.dalbetec.hondalogr_ext.fragment.TermsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TermsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TermsBinding binding;
    public final TermsFragment fragment;

    public TermsScrollListener(TermsBinding binding, TermsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        TermsBinding binding = this.binding;
        TermsFragment fragment = this.fragment;
        int defaultIndex = TermsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // enable the agree button once the terms have been scrolled to the bottom
        if (!binding.termsWebView.canScrollVertically(1)) {
            // Nothing here turns these off again, so scrolling back up leaves the button enabled
            // and accepted true.
            binding.agreeButton.setEnabled(true);
            fragment.getViewModel().setAccepted(true);
        }
    }
}
