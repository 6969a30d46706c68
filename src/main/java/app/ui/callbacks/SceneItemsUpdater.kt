/*
 * Turns each record's speed, lonG, latG and yawRate into doubles as SensorInputData, stores the
 * detail-state calculation as the fragment's items and refreshes the G meter.
 */
package app.ui.callbacks

import app.lap.model.SensorInputData
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel

class SceneItemsUpdater(private val fragment: AutoScoreSceneDetailFragment2) : (List<AutoScoreSceneDetailViewModel.RecordItem>) -> Unit {
    override fun invoke(list: List<AutoScoreSceneDetailViewModel.RecordItem>) {
        val newList = list.map {
            SensorInputData(it.speed.toDouble(), it.lonG.toDouble(), it.latG.toDouble(), it.yawRate.toDouble())
        }.toMutableList()
        fragment.items = fragment.detailState.calculate(newList)
        // With no view model or no selected index, the refresh uses index 0.
        val index = fragment.viewModel?.selectedIndex?.value ?: 0
        fragment.refreshGMeterAt(index)
    }
}
