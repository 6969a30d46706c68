/*
 * Observes the lap list and updates the lap list screen to match it. A null list is ignored. An
 * empty list shows the empty map and the "none" text and disables sorting and management. A
 * non-empty list is shown, handed to the adapter, and then the sort order and select-all state are
 * re-applied.
 */
package app.ui.callbacks

import android.view.View
import app.datalog.adapter.LapListAdapter
import app.model.LogDisplayMode
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.applySortOrder
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.updateSelectAllState
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment
import com.dalbetec.hondalogr_ext.fragment.getFragment
import app.datalog.adapter.LapData

class LapListUpdater(_fragment: LapListFragment) : Function1<List<*>?, Unit> {
    val fragment: LapListFragment

    /**
     * Stores the constructor argument in the read-only fragment property.
     */
    init {
        fragment = _fragment
    }

    override fun invoke(items: List<*>?) {
        if (items != null) {
            if (items.isEmpty()) {
                fragment.binding.mapContainer.getFragment<MapBoxViewFragment>().showEmptyMap()
                fragment.binding.apply {
                    noneListText.visibility = View.VISIBLE
                    lapList.visibility = View.GONE
                    sortOrderSpinner.isEnabled = false
                    managementButton.isEnabled = false
                }
            } else {
                fragment.binding.apply {
                    lapList.visibility = View.VISIBLE
                    noneListText.visibility = View.GONE
                    sortOrderSpinner.isEnabled = true
                    // In LAP edit mode the management button is left as it was, not disabled, so
                    // it can stay enabled from an earlier update.
                    if (fragment.mainViewModel.editMode.value != LogDisplayMode.LAP) {
                        managementButton.isEnabled = true
                    }
                    (lapList.adapter as LapListAdapter).lapList = items as List<LapData>
                }
                // These run only after the adapter holds the new list: the sort order first, then
                // the select-all state.
                fragment.applySortOrder()
                fragment.updateSelectAllState()
            }
        }
    }
}
