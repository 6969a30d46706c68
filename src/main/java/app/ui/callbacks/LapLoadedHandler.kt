package app.ui.callbacks

import app.map.livedata.StateHolder
import app.model.ContentType

internal class LapLoadedHandler(private val lapDetail: DataCaptureFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // toList makes a new list, so later changes to the source list don't reach the
        // calculation.
        val nonNulls = list.toList()
        val calcData = lapDetail.dataBuffer.toCalcData(nonNulls)
        lapDetail.lapItems = lapDetail.dataBuffer.calculate(calcData)
        // viewModel must be non-null here. With no selection yet, the first lap is used.
        val position = lapDetail.viewModel!!.selectedIndex.value ?: 0
        if (lapDetail.lapItems.isNotEmpty()) {
            lapDetail.lapExecutor.execute(LapDeleteAction(lapDetail, position, lapDetail.lapItems))
        }
        lapDetail.onLapSelected(position)
        // Refreshes when the vehicle-model flag isn't true or the chart hasn't completed. A null
        // viewModel skips the refresh.
        val shouldRefresh = lapDetail.viewModel?.run {
            sensorEnabledFlags[ContentType.VehicleModel]?.value != true || chartState.state != StateHolder.SimpleLoadState.Complete
        } ?: false
        if (shouldRefresh) {
            lapDetail.refreshVehicleModel()
        }
    }
}
