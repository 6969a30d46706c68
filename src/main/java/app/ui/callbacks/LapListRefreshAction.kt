/*
 * Refresh action for the lap list: when invoked, it deletes the selected logs through the
 * fragment's deleteSelectedLogs.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.deleteSelectedLogs

class LapListRefreshAction(val fragment: LapListFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.deleteSelectedLogs()
    }
}
