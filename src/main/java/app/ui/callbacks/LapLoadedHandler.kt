/*
 * Turns a freshly loaded lap list into calculated lap items on the capture fragment. It queues a
 * LapDeleteAction for the current selection, selects that position, and refreshes the vehicle
 * model when needed.
 */
package app.ui.callbacks

import app.data.prefs.LapItem

import app.map.livedata.StateHolder
import app.model.ContentType

internal class LapLoadedHandler(private val lapDetail: DataCaptureFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // Entries that are not LapItem, including nulls, are dropped before the calculation.
        val nonNulls = list.filterIsInstance<LapItem>()
        val calcData = lapDetail.graphDataCalculator.toCalcData(nonNulls)
        lapDetail.lapItems = lapDetail.graphDataCalculator.calculate(calcData)
        // viewModel!! throws if the view model is null. A missing selected index defaults to
        // position 0.
        val position = lapDetail.viewModel!!.selectedIndex.value ?: 0
        if (lapDetail.lapItems.isNotEmpty()) {
            lapDetail.lapExecutor.enqueue(LapDeleteAction(lapDetail, position, lapDetail.lapItems))
        }
        lapDetail.onLapSelected(position)
        val shouldRefresh = lapDetail.viewModel?.run {
            // A refresh happens when the vehicle-model flag is false or missing, or when the chart
            // state is not Complete. A null view model skips the refresh.
            sensorEnabledFlags[ContentType.VehicleModel]?.value != true || chartState.getState() != StateHolder.SimpleLoadState.Complete
        } ?: false
        if (shouldRefresh) {
            lapDetail.refreshVehicleModel()
        }
    }
}
