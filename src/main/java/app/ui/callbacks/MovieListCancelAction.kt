/*
 * Cancel callback for the movie list: it only logs the cancel-button use to Analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

//取消
    class MovieListCancelAction(val fragment: MovieListFragment) : Function0<Unit> {
        override fun invoke() {
            Analytics.logControlUse(UiElementId.MOVIE_LIST_PHOTOGRAPHING_CANCEL_BUTTON)
        }
    }
