/*
 * Passes one LapItem's lonG, latG and speed to the owner's binding.vehicleModel through
 * applyGForces.
 */
package app.ui.callbacks

import app.data.prefs.LapItem

class GraphRefreshAction(private val owner: DataCaptureFragment, private val sample: LapItem) : () -> Unit {

    override fun invoke() {
        with(owner.binding) {
            vehicleModel.applyGForces(sample.lonG, sample.latG, sample.speed)
        }
    }
}
