package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.deleteSelectedLogs

internal class LapListRefreshAction3(
    private val fragment: LapListFragment
) : () -> Unit {
    /**
     * Deletes the log shown, as the delete confirmation's OK.
     */
    override fun invoke() {
        fragment.deleteSelectedLogs()
    }
}
