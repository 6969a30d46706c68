/*
 * Passes each received URI string straight to the movie list fragment's shareMovie.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

internal class MovieListSearchHandler(private val fragment: MovieListFragment) : (String) -> Unit {
    override fun invoke(uri: String) {
        fragment.shareMovie(uri)
    }
}
