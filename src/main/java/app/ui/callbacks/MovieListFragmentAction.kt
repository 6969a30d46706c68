/*
 * Zero-argument callback that calls deleteSelectedMovies on the MovieListFragment passed to the
 * constructor.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

/**
 * MovieListFragment の選択動画削除処理を呼び出す
 */
class MovieListFragmentAction(private val movieListFragment: MovieListFragment) : Function0<Unit> {

    override fun invoke() {
        movieListFragment.deleteSelectedMovies()
    }
}
