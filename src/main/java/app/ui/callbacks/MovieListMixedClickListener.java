/*
 * Handles a tap on the mixed movie tab. It logs the tap, has the fragment restyle the photographed
 * and mixed tab buttons, and leaves movie selection mode if that mode is active. It then records
 * MIXED as the main view model's movie type and asks the list view model to load the mixed movies.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.model.LogDisplayMode;

import com.dalbetec.hondalogr_ext.databinding.FragmentMovieListBinding;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MovieListMixedClickListener implements View.OnClickListener {

    /**
     * Holds both tab buttons and their indicator views, so one tap can restyle both tabs together.
     */
    public final FragmentMovieListBinding binding;
    public final MovieListFragment fragment;

    public MovieListMixedClickListener(MovieListFragment movieListFragment, FragmentMovieListBinding recyclerPanelBinding) {
        this.fragment = movieListFragment;
        this.binding = recyclerPanelBinding;
    }

    @Override
    public final void onClick(View view) {
        MovieListFragment this$0 = this.fragment;
        FragmentMovieListBinding $this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_SYNTHETIC_MOVIE_BUTTON);
        Button photographMovieButton = $this_apply.photographMovieButton;
        Intrinsics.checkNotNullExpressionValue(photographMovieButton, "photographMovieButton");
        View photographMovieButtonView = $this_apply.photographMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(photographMovieButtonView, "photographMovieButtonView");
        Button mixedMovieButton = $this_apply.mixedMovieButton;
        Intrinsics.checkNotNullExpressionValue(mixedMovieButton, "mixedMovieButton");
        View mixedMovieButtonView = $this_apply.mixedMovieButtonView;
        Intrinsics.checkNotNullExpressionValue(mixedMovieButtonView, "mixedMovieButtonView");
        this$0.updateTabButtons(photographMovieButton, photographMovieButtonView, mixedMovieButton, mixedMovieButtonView);
        LogDisplayMode editMode = this$0.getMainViewModel().getEditMode().getValue();
        // Selection mode is left only when the edit mode is MOVIE; any other mode, or a null
        // value, leaves the current selection untouched.
        if (editMode == LogDisplayMode.MOVIE) {
            this$0.exitSelectMode();
        }
        // MIXED is set before loadMixedMovies() runs, so a load that ends within this tap shows
        // the mixed list.
        MainViewModel mainViewModel = this$0.getMainViewModel();
        MovieType mixed = MovieType.MIXED;
        // The setter's argument is checked for null; MIXED is an enum constant, so the check
        // passes.
        Intrinsics.checkNotNullParameter(mixed, "<set-?>");
        mainViewModel.setMovieType(mixed);
        this$0.getMovieListViewModel().loadMixedMovies();
    }
}
