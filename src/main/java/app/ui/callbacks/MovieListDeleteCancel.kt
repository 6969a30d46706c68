/*
 * Each call logs a control-use analytics event for the movie-list delete cancel button and does
 * nothing else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListDeleteCancel(private val movieListFragment: MovieListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_CANCEL_BUTTON)
    }
}
