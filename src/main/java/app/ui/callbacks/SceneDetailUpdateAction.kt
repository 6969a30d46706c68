/*
 * When invoked, passes the data source's fyRL, fxRL, fzRL and flagWarningRL values, along with the
 * held row and column indices, to holder.tireFrontLeft. If viewModel or dataSource is null,
 * nothing happens.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashBinding

class SceneDetailUpdateAction(
    val owner: AutoScoreSceneDetailGMeterFragment,
    val holder: VehicleDashBinding,
    val rowIndex: Int,
    val columnIndex: Int
) : () -> Unit {
    override fun invoke() {
        owner.viewModel?.dataSource?.apply {
            holder.tireFrontLeft.setTireState(
                fyRL,
                fxRL,
                fzRL,
                flagWarningRL,
                rowIndex,
                columnIndex
            )
        }
    }
}
