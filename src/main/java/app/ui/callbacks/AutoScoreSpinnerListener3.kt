/*
 * Turns a spinner selection into a sort order by matching the selected item's count against each
 * AutoScoreSortOrder code and pushing the match into the fragment's view model.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.model.scene.AutoScoreSortOrder
import app.chart.core.point.Labeled
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreSpinnerListener3(private val fragment: AutoScoreFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, position: Int, id: Long) {
        (adapterView as Spinner)
        val labeled = adapterView.selectedItem as Labeled
        // If no code equals the count, first throws NoSuchElementException and no sort order is
        // set.
        AutoScoreSortOrder.values().first { it.code == labeled.count }.run {
            fragment.viewModel.sortOrder.value = this
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

}
