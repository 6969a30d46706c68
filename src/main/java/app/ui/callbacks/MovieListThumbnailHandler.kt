/*
 * Forwards a movie id and its thumbnail file name to the list fragment's navigateToMixedMovie.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListThumbnailHandler constructor(private val fragment: MovieListFragment) :
    (Long, String) -> Unit {
    override fun invoke(id: Long, thumbFileName: String) {
        fragment.navigateToMixedMovie(id, thumbFileName)
    }

}
