/*
 * Each invoke runs the movie list's static deleteSelectedMovies on the captured fragment, as a
 * no-argument callback.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment
import kotlin.jvm.internal.Lambda

class MovieListRefreshAction(private val fragment: MovieListFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        MovieListFragment.deleteSelectedMovies(fragment)
    }
}
