/*
 * Adapts a Boolean callback, passing each value as isTelemetry, with the held fragment, to
 * AutoScoreFragment.onToggled.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreToggle(private val autoScoreFragment: AutoScoreFragment) : (Boolean) -> Unit {
    override fun invoke(isTelemetry: Boolean) {
        AutoScoreFragment.onToggled(autoScoreFragment, isTelemetry)
    }
}
