/*
 * Forwards a movie id and its edited memo text to MovieListFragment.updateMovieMemo together with
 * the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieMemoSaveAction(private val fragment: MovieListFragment) : (Long, String) -> Unit {
    override fun invoke(id: Long, memo: String) {
        MovieListFragment.updateMovieMemo(fragment, id, memo)
    }
}
