/*
 * Callback that tells the movie list fragment its delete-complete message was confirmed.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

internal class MovieListRefreshAction3(
    private val fragment: MovieListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onDeleteCompleteConfirmed()
    }
}
