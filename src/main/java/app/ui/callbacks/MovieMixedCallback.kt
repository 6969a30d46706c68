/*
 * Exposes MovieMixedFragment.logFailureOkClick for the held fragment as a no-argument callback.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment

class MovieMixedCallback(private val fragment: MovieMixedFragment) : () -> Unit {

    override fun invoke() {
        MovieMixedFragment.logFailureOkClick(fragment)
    }

}
