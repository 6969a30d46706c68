/*
 * When invoked, calls the photograph fragment's navigateToMovieList.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment

class MoviePhotographRefreshAction(private val fragment: MoviePhotographFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToMovieList()
    }
}
