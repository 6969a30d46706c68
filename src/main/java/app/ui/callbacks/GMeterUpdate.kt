/*
 * On each call, pushes the current tire-force drawing values into the dashboard tire view. The
 * fyDrawingFL, fxDrawingFL and fzDrawingFL values and flagWarningFL go to binding.tireRearLeft,
 * along with the scene and lane indices fixed at construction.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashBinding

// G-Meter アニメーション更新

class GMeterUpdate(
    val viewModelHolder: AutoScoreSceneDetailGMeterFragment,
    val binding: VehicleDashBinding,
    val sceneIndex: Int,
    val laneIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        // If the holder has no view model, or the view model has no data source, the safe calls
        // skip the update and nothing is drawn.
        viewModelHolder.viewModel?.dataSource?.apply {
            binding.tireRearLeft.setTireForces(
                fyDrawingFL,
                fxDrawingFL,
                fzDrawingFL,
                flagWarningFL,
                sceneIndex,
                laneIndex
            )
        }
    }
}
