/*
 * A no-argument callback that calls navigateToMovieList on the held MoviePhotographFragment each
 * time it is invoked.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment

class MoviePhotographRefresh(private val moviePhotographFragment: MoviePhotographFragment) : () -> Unit {
    override fun invoke() {
        moviePhotographFragment.navigateToMovieList()
    }
}
