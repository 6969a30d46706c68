/*
 * Hands the held fragment to MovieMixedFragment.logFailureOkClick and does nothing more.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedRefreshHandler(private val fragment: MovieMixedFragment) : () -> Unit {
    override fun invoke() {
        MovieMixedFragment.logFailureOkClick(fragment)
    }
}
