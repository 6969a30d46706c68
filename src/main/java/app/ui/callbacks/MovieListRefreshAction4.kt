/*
 * A no-argument callback that makes the given MovieListFragment reload its items through
 * loadItems.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment

// MovieListFragment の一覧を読み込み直すラムダ
class MovieListRefreshAction4(
    private val fragment: MovieListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.loadItems()
    }
}
