/*
 * Zero-argument callback that tells the held auto score fragment to refresh.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreRefreshAction3(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
