/*
 * When invoked, this runs MovieMixedFragment's logFailureOkClick for the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedRefreshCallback(val fragment: MovieMixedFragment) : Function0<Unit> {
    override fun invoke() {
        MovieMixedFragment.logFailureOkClick(fragment)
    }
}
