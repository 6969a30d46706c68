/*
 * Shows each new count in the fragment title, formatted with TimeFormatter.formatTimeOrMasked and
 * its flag set to true.
 */
package app.ui.callbacks

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment

class VsLogSelectCountObserver(private val fragment: VsLogSelectFragment) : (Int) -> Unit {

    override fun invoke(count: Int) {
        fragment.binding.title.text = TimeFormatter.formatTimeOrMasked(count, true)
    }

}
