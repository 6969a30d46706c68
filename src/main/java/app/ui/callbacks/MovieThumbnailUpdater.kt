/*
 * Passes a movie id and thumbnail file name, unchanged and in that order, to the fragment's
 * navigateToMixedMovie; it does no other work itself.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

/**
 * 動画の ID とサムネイルファイル名を受け取り、MovieListFragment に渡すコールバック。
 */
class MovieThumbnailUpdater(private val fragment: MovieListFragment) : Function2<Long, String, Unit> {
    override fun invoke(movieId: Long, thumbFileName: String) {
        fragment.navigateToMixedMovie(movieId, thumbFileName)
    }
}
