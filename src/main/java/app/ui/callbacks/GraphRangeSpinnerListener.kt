/*
 * Applies a chosen graph period to the data-log view model and logs which period is active. A
 * counter on the owning fragment makes early selection callbacks do nothing. After that, local
 * references always use one year, and others take the period whose index equals the selected
 * item's count.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.analytics.Analytics
import app.chart.core.point.Labeled
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel

class GraphRangeSpinnerListener(val owner: DataLogGraphFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Incremented on every callback; work only happens once it exceeds 1, so with a starting
        // value of 0 the first callback is ignored.
        owner.lastSelectedIndex ++
        if (owner.lastSelectedIndex > 1) {
            if (owner.mainViewModel.referenceType == DataLogReferenceType.LOCAL) {
                owner.dataLogViewModel?.periodSelection?.value = DataLogGraphViewModel.DataLogPeriod.oneYear
            } else {
                val item = (parent as Spinner).selectedItem as Labeled
                owner.dataLogViewModel?.periodSelection?.let {
                    it.value = DataLogGraphViewModel.DataLogPeriod.values().first { value ->
                        value.index == item.count
                    }
                }
            }

            // Logs the period actually stored, which under a local reference is always one year
            // regardless of the pick.
            when (owner.dataLogViewModel?.periodSelection?.value) {
                DataLogGraphViewModel.DataLogPeriod.oneYear -> Analytics.logControlUse(UiElementId.DATA_LOG_GRAPH_PULLDOWN_ONE_YEAR)
                DataLogGraphViewModel.DataLogPeriod.threeYear -> Analytics.logControlUse(UiElementId.DATA_LOG_GRAPH_PULLDOWN_THREE_YEAR)
                DataLogGraphViewModel.DataLogPeriod.fiveYear -> Analytics.logControlUse(UiElementId.DATA_LOG_GRAPH_PULLDOWN_FIVE_YEAR)
                else -> {}
            }
        }
    }
}
