/*
 * Forwards a movie id and thumbnail file name, in that order, to the fragment's
 * navigateToPlaySetting as a two-argument callback.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieThumbnailCallback(private val fragment: MovieListFragment) : (Long, String) -> Unit {

    override fun invoke(movieId: Long, thumbFileName: String) {
        fragment.navigateToPlaySetting(movieId, thumbFileName)
    }

}
