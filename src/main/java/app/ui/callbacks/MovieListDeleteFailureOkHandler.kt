package app.ui.callbacks

import app.analytics.Analytics
import app.model.ProcessState
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListDeleteFailureOkHandler(private val fragment: MovieListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_FAILURE_OK_BUTTON)
        // Confirming the failure dialog hands END back to dataStatus after logging the tap.
        fragment.movieListViewModel.dataStatus.value = ProcessState.END
    }
}
