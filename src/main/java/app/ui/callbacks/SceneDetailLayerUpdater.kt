/*
 * Pushes the data source's RR drawing values and warning flag, together with the given bounds,
 * into the dash layer's tireFrontRight view.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashBinding

internal class SceneDetailLayerUpdater(private val viewModelHolder: AutoScoreSceneDetailGMeterFragment, private val layer: VehicleDashBinding, private val lowerBound: Int, private val upperBound: Int) : () -> Unit {
    override fun invoke() {
        // A null view model or data source skips the update entirely.
        viewModelHolder.viewModel?.dataSource?.run {
            layer.tireFrontRight.update(fyDrawingRR, fxDrawingRR, fzDrawingRR, flagWarningRR, lowerBound, upperBound)
        }
    }
}
