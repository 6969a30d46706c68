/*
 * Zero-argument callback that forwards to the movie list fragment's delete-complete confirmation
 * handler.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

class MovieListRefreshAction2(private val fragment: MovieListFragment) : () -> Unit {

    override fun invoke() {
        fragment.onDeleteCompleteConfirmed()
    }
}
