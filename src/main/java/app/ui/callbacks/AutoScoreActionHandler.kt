/*
 * When invoked, it passes its fragment to AutoScoreFragment.onTokenError.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreActionHandler(
    private val fragment: AutoScoreFragment
) : () -> Unit {
    override fun invoke() {
        AutoScoreFragment.onTokenError(fragment)
    }
}
