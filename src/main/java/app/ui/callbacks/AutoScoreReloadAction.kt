/*
 * Wraps reloading the auto-score fragment's items as a no-argument function object.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreReloadAction(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {
        AutoScoreFragment.reloadItems(fragment)
    }
}
