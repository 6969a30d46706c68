/*
 * Reset callback that hands off entirely to the fragment's navigateToDataLog.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectResetAction(private val fragment: VsLapSelectFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateToDataLog()
    }
}
