/*
 * Forwards a selected lap index to LapDetailFragment.updateCurrentLap, together with the held
 * fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

internal class LapDetailSetIndexAction(
    private val fragment: LapDetailFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        LapDetailFragment.updateCurrentLap(fragment, index)
    }
}
