/*
 * Copies the mixed movie button's current width onto the photograph movie button's layout params,
 * so the two tab buttons are equally wide.
 */
package app.ui.callbacks;

import android.view.ViewGroup;

import app.ui.binding.RecyclerPanelBinding;

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MovieButtonWidthRunnable implements Runnable {
    public final RecyclerPanelBinding binding;

    public MovieButtonWidthRunnable(RecyclerPanelBinding recyclerPanelBinding) {
        this.binding = recyclerPanelBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerPanelBinding recyclerPanelBinding = this.binding;
        int i = MovieListFragment.initialIndex;
        Intrinsics.checkNotNullParameter(recyclerPanelBinding, "$this_apply");
        // Give the photograph button the width of the mixed button.
        ViewGroup.LayoutParams layoutParams = recyclerPanelBinding.photographMovieButton.getLayoutParams();
        // getWidth is 0 until the mixed button is laid out, so running this before layout would
        // set the photograph button's width to 0.
        layoutParams.width = recyclerPanelBinding.mixedMovieButton.getWidth();
        // Setting the params again requests a new layout; changing the width field alone does not.
        recyclerPanelBinding.photographMovieButton.setLayoutParams(layoutParams);
    }
}
