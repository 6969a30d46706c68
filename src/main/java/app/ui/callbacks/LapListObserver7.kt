/*
 * Shows a lap list or its empty state whenever the observed laps change. An empty list shows the
 * "none" text and disables the sort spinner and management button. A non-empty list shows the
 * list, enables the spinner, hands the laps to the existing LapListAdapter and re-applies the
 * fragment's sort order.
 */
package app.ui.callbacks

import android.view.View
import app.datalog.adapter.LapData
import app.datalog.adapter.LapListAdapter
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class LapListObserver7(
    private val fragment: VsLapSelectFragment
) : (List<LapData>?) -> Unit {
    override fun invoke(laps: List<LapData>?) {
        // A null update is ignored, so the views keep whatever state they last had.
        if (laps != null) {
            if (laps.isEmpty()) {
                fragment.binding.noneListText.visibility = View.VISIBLE
                fragment.binding.lapList.visibility = View.GONE
                fragment.binding.sortOrderSpinner.isEnabled = false
                fragment.binding.managementButton.isEnabled = false
            } else {
                fragment.binding.lapList.visibility = View.VISIBLE
                fragment.binding.noneListText.visibility = View.GONE
                fragment.binding.sortOrderSpinner.isEnabled = true
                // Assumes the list already has a LapListAdapter attached; the laps are swapped
                // into it before sorting, so applySortOrder works on the new data.
                val adapter = fragment.binding.lapList.adapter as LapListAdapter
                adapter.lapList = laps
                fragment.applySortOrder()
            }
        }
    }
}
