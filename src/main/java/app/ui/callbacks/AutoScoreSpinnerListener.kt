/*
 * Turns a spinner selection into a scene sort order, logs its control-use callback when present,
 * and stores the order in the fragment's view model.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.analytics.Analytics
import app.chart.core.point.Labeled
import app.model.scene.SceneSortOrder
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment

class AutoScoreSpinnerListener(val fragment: AutoScoreSceneFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = (parent as Spinner).selectedItem as Labeled
        // Matches the item's count to a sort order code; first throws if no order matches.
        val value = SceneSortOrder.values().first { it.code == item.count }

        value.callback?.let { Analytics.logControlUse(it) }

        fragment.viewModel.sortOrder.value = value
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
