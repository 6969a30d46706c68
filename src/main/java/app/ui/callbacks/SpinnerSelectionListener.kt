/*
 * Turns a spinner selection into a range type and pushes it into the owner's view model. When that
 * range type has a control id, it logs a control tap before setting the new value.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.chart.core.point.Labeled
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel

class SpinnerSelectionListener(private val owner: AutoScoreGraphFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    override fun onItemSelected(
        adapter: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long
    ) {
        val labeled = (adapter as Spinner).selectedItem
        val labelId = (labeled as Labeled).let { it.count }
        // first throws NoSuchElementException when no RangeType id equals the selected label's
        // count.
        val rangeType = AutoScoreViewModel.RangeType.values().first { it.id == labelId }
        rangeType.controlId?.let { controlId -> owner.viewModel.onControlTap(controlId) }
        owner.viewModel.rangeType.value = rangeType
    }
}
