/*
 * Callback that, when invoked, passes the rear-right tire's force and warning arrays from the
 * holder's view model data source to the tire widget, scaled by the given Y limits.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashBinding

class AutoScoreChartUpdater(
    private val holder: AutoScoreSceneDetailFragment2,
    private val binding: VehicleDashBinding,
    private val dataYMin: Int,
    private val dataYMax: Int
) :
    () -> kotlin.Unit {
    override fun invoke() {
        val vm = holder.viewModel
        // Nothing is drawn while either the view model or its data source is null.
        vm?.dataSource?.let {
            binding.tireRearRight.setForceData(
                fyArray = it.fyDrawingFR,
                fxArray = it.fxDrawingFR,
                fzArray = it.fzDrawingFR,
                flagArray = it.flagWarningFR,
                dataFxMinValue = dataYMin,
                dataFxMaxValue = dataYMax
            )
        }
    }
}
