package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapListFragment

internal class LapListRefreshAction3(
    private val fragment: LapListFragment
) : () -> Unit {
    /**
     * Only shows the delete-datalog failure dialog. Nothing is refreshed here.
     */
    override fun invoke() {
        LapListFragment.showDeleteDatalogFailureDialog(fragment)
    }
}
