/*
 * Refresh callback that calls the companion extension navigateToDataLogAfterDelete on the held lap
 * list fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.navigateToDataLogAfterDelete

internal class LapListRefreshAction4(
    private val fragment: LapListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToDataLogAfterDelete()
    }
}
