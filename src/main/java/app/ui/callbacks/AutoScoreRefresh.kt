/*
 * Adapts a no-argument callback so each call runs AutoScoreFragment.refresh on the held fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreRefresh(private val autoScoreFragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {
        AutoScoreFragment.refresh(autoScoreFragment)
    }
}
