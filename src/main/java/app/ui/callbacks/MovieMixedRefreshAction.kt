/*
 * Forwards the call to MovieMixedFragment's static start-click handler for the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedRefreshAction(private val fragment: MovieMixedFragment) : () -> Unit {
    override fun invoke() {
        MovieMixedFragment.onStartClicked(fragment)
    }
}
