package app.ui.callbacks

import android.view.View
import app.datalog.adapter.LapListAdapter
import app.model.LogDisplayMode
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListObserver(_fragment: LapListFragment) : Function1<List<*>?, Unit> {
    val fragment: LapListFragment

    init {
        fragment = _fragment
    }

    override fun invoke(items: List<*>?) {
        // A null list is ignored and leaves the current UI unchanged.
        if (items != null) {
            // An empty list disables both sorting and management.
            if (items.isEmpty()) {
                fragment.showEmptyState()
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
                    // In LAP edit mode, the management button is left as it was rather than
                    // enabled.
                    if (fragment.mainViewModel.editMode.value != LogDisplayMode.LAP) {
                        managementButton.isEnabled = true
                    }
                    (lapList.adapter as LapListAdapter).lapList = items
                }
                // Runs after the adapter receives the items.
                fragment.updateListState()
                fragment.updateMenuState()
            }
        }
    }
}
