/*
 * Binds auto-score graph points to the graph fragment by LoadState ordinal, and ordinals 1, 2 and
 * 4 each map to a panel. Selecting a type toggles the spinner and moves each graphLoadingMap entry
 * to its disabled or enabled match; a result enables all entries, then binds the chart.
 */
package app.ui.callbacks

import android.view.View
import app.chart.ItemBinder
import app.map.livedata.ListStateHolder
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel

class LogItemViewAdapter(
    val fragment: AutoScoreGraphFragment
) : ItemBinder<AutoScoreViewModel.GraphPoint>() {

    override fun createView(type: ListStateHolder.LoadState): View? {
        val ordinal = type.ordinal
        if (ordinal == 1) {
            return fragment.binding.listPanel
        }
        if (ordinal == 2) {
            return fragment.binding.chartPanel
        }
        // Ordinals other than 1, 2 and 4, such as 0 or 3, get no view.
        if (ordinal != 4) {
            return null
        }
        return fragment.binding.chart
    }

    override fun onTypeSelected(type: ListStateHolder.LoadState) {
        val ordinal = type.ordinal
        if (ordinal == 1) {
            fragment.binding.spinner.isEnabled = false
            for (liveData in fragment.viewModel.graphLoadingMap.values) {
                liveData.value = liveData.value?.findDisabledMatch()
            }
            return
        }
        if (ordinal != 2) {
            if (ordinal != 4) {
                return
            }
            fragment.binding.spinner.isEnabled = true
            for (liveData in fragment.viewModel.graphLoadingMap.values) {
                liveData.value = liveData.value?.findEnabledMatch()
            }
            return
        }
        // Ordinal 2 enables the spinner like 4 but, like 1, takes the disabled match.
        fragment.binding.spinner.isEnabled = true
        for (liveData in fragment.viewModel.graphLoadingMap.values) {
            liveData.value = liveData.value?.findDisabledMatch()
        }
    }

    override fun onResult(view: View, items: List<AutoScoreViewModel.GraphPoint>) {
        for (entry in fragment.viewModel.graphLoadingMap.entries) {
            // Every entry needs a non-null value here; a null one throws NullPointerException
            // before the chart is bound.
            entry.value.value = entry.value.value!!.findEnabledMatch()
        }
        fragment.bindChartData(items)
    }
}
