/*
 * Passes a memo dialog's id and text unchanged to MovieListFragment.updateMovieMemo.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListMemoAction(private val fragment: MovieListFragment) : (Long, String) -> Unit {
    override fun invoke(id: Long, memo_dialog: String) {
        fragment.updateMovieMemo(id, memo_dialog)
    }
}
