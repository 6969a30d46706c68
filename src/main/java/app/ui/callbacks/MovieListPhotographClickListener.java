package app.ui.callbacks;

import android.view.View;
import android.widget.Button;

import app.analytics.Analytics;
import app.ui.binding.RecyclerPanelBinding;
import app.model.LogDisplayMode;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.enum_class.MovieType;
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the list to the photograph tab in this order: update the tab buttons, leave selection
 * mode if needed, clear the selection, then set the movie type.
 */
public final class MovieListPhotographClickListener implements View.OnClickListener {
    public final RecyclerPanelBinding binding;
    public final MovieListFragment fragment;

    public MovieListPhotographClickListener(MovieListFragment movieListFragment, RecyclerPanelBinding recyclerPanelBinding) {
        this.fragment = movieListFragment;
        this.binding = recyclerPanelBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MovieListFragment movieListFragment = this.fragment;
        RecyclerPanelBinding recyclerPanelBinding = this.binding;
        int i = MovieListFragment.initialIndex;
        Intrinsics.checkNotNullParameter(movieListFragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerPanelBinding, "$this_apply");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_PHOTOGRAPH_MOVIE_BUTTON);
        Button button = recyclerPanelBinding.mixedMovieButton;
        Intrinsics.checkNotNullExpressionValue(button, "mixedMovieButton");
        View view2 = recyclerPanelBinding.mixedMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(view2, "mixedMovieButtonView");
        Button button2 = recyclerPanelBinding.photographMovieButton;
        Intrinsics.checkNotNullExpressionValue(button2, "photographMovieButton");
        View view3 = recyclerPanelBinding.photographMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(view3, "photographMovieButtonView");
        // Argument order matters. The mixed button and its view come first, then the photograph
        // button and its view.
        movieListFragment.updateTabButtons(button, view2, button2, view3);
        // Selection mode is exited only when the edit mode is MOVIE. Any other edit mode is left
        // unchanged.
        if (movieListFragment.getMainViewModel().getEditMode().getValue() == LogDisplayMode.MOVIE) {
            movieListFragment.exitSelectMode();
        }
        // The selection is cleared on every tap, even when selection mode was not active.
        movieListFragment.getMovieListViewModel().resetSelection();
        movieListFragment.getMainViewModel().setMovieType(MovieType.PHOTOGRAPH);
    }
}
