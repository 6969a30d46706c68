/*
 * Reacts to a tap on the photograph tab of the movie list. It logs the tap, refreshes the tab
 * buttons, leaves selection mode when that mode applies to movies, sets the movie type to
 * photograph, and reloads the list through the movie list view model.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;

import app.analytics.Analytics;
import app.model.LogDisplayMode;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.databinding.FragmentMovieListBinding;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the list to the photograph tab in this order: update the tab buttons, leave selection
 * mode if needed, set the movie type, then load the list.
 */
public final class MovieListPhotographClickListener implements View.OnClickListener {
    public final FragmentMovieListBinding binding;
    /**
     * Both references are held for the listener's lifetime and must be non-null, or onClick
     * throws.
     */
    public final MovieListFragment fragment;

    public MovieListPhotographClickListener(MovieListFragment movieListFragment, FragmentMovieListBinding recyclerPanelBinding) {
        this.fragment = movieListFragment;
        this.binding = recyclerPanelBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MovieListFragment movieListFragment = this.fragment;
        FragmentMovieListBinding recyclerPanelBinding = this.binding;
        Intrinsics.checkNotNullParameter(movieListFragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerPanelBinding, "$this_apply");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_PHOTOGRAPH_MOVIE_BUTTON);
        Button button = recyclerPanelBinding.mixedMovieButton;
        // Each of these checks throws if a binding view is null, before any tab state changes.
        Intrinsics.checkNotNullExpressionValue(button, "mixedMovieButton");
        View view2 = recyclerPanelBinding.mixedMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(view2, "mixedMovieButtonView");
        Button button2 = recyclerPanelBinding.photographMovieButton;
        Intrinsics.checkNotNullExpressionValue(button2, "photographMovieButton");
        View view3 = recyclerPanelBinding.photographMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(view3, "photographMovieButtonView");
        // The four views are passed in a fixed order: the mixed button and its view, then the
        // photograph button and its view.
        movieListFragment.updateTabButtons(button, view2, button2, view3);
        // Selection mode is left only when the edit mode is MOVIE; a null value or any other mode
        // leaves it alone.
        if (movieListFragment.getMainViewModel().getEditMode().getValue() == LogDisplayMode.MOVIE) {
            movieListFragment.exitSelectMode();
        }
        // The recorded movies are loaded again on every tap, once their type is set.
        movieListFragment.getMainViewModel().setMovieType(MovieType.PHOTOGRAPH);
        movieListFragment.getMovieListViewModel().loadMovies();
    }
}
