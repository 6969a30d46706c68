/*
 * Forwards the id of a tapped movie to the fragment's navigation to the movie edit screen.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieItemClickAction(val fragment: MovieListFragment) : Function1<Long, Unit> {
    override fun invoke(movieId: Long) {
        fragment.navigateToMovieEdit(movieId)
    }
}
