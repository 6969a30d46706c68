/*
 * Runnable for the movie play screen that applies each display mode from the view model to the
 * overlay view. It then starts position updates by posting the fragment's positionUpdater to its
 * handler. The fragment's binding must be set when it runs.
 */
package app.ui.callbacks;

import app.model.OverlayLogData;
import app.ui.binding.MoviePlayBinding;

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MoviePlayRunnable implements Runnable {
    public final MoviePlayFragment fragment;

    public MoviePlayRunnable(MoviePlayFragment moviePlayFragment) {
        this.fragment = moviePlayFragment;
    }

    @Override
    public final void run() {
        MoviePlayFragment moviePlayFragment = this.fragment;
        int i = MoviePlayFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(moviePlayFragment, "this$0");
        MoviePlayBinding moviePlayBinding = moviePlayFragment.binding;
        if (moviePlayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            moviePlayBinding = null;
        }
        // Each overlay item is shown or hidden as it is checked on the play setting screen.
        for (OverlayLogData orverlayLog : moviePlayFragment.getViewModel().getDisplayModes()) {
            // The binding is read again on each pass, and the Kotlin check throws if it is unset.
            MoviePlayBinding moviePlayBinding2 = moviePlayFragment.binding;
            if (moviePlayBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                moviePlayBinding2 = null;
            }
            moviePlayBinding2.overlayView.applyVisibility(orverlayLog);
        }
        // The updater is posted only after every overlay item has its visibility, so the updates
        // start on a fully set overlay.
        moviePlayFragment.handler.post(moviePlayFragment.positionUpdater);
    }
}
