/*
 * Forwards a movie's id and memo text to MovieListFragment's memo dialog for the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListMemoCallback(val fragment: MovieListFragment) : Function2<Long, String, Unit> {
    override fun invoke(id: Long, memo: String) {
        MovieListFragment.showMovieMemoDialog(fragment, id, memo)
    }
}
