/*
 * Zooms the left and right charts by the same seconds value, then seeks each chart to its own
 * position.
 */
package app.ui.callbacks

class VehicleMarkerChartHandler(private val viewModel: CompanionFragment) : (Float) -> Unit {
    override fun invoke(sec: Float) {
        viewModel.binding.leftChart.run {
            vehicleLineChart.applyZoom(sec, 1f)
            // this.sec is the chart's own property, while the bare sec above is the parameter.
            seekTo(this.sec)
        }
        viewModel.binding.rightChart.run {
            vehicleLineChart.applyZoom(sec, 1f)
            seekTo(this.sec)
        }
    }
}
