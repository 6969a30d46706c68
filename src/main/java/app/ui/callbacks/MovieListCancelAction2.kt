/*
 * Cancel-button callback for movie-list deletion; its only effect is logging the control use to
 * analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListCancelAction2(private val fragment: MovieListFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_LIST_DELETE_CANCEL_BUTTON)
    }
}
