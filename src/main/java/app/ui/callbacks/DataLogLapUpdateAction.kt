/*
 * Redraws the tireFrontLeft tip from the view model's pending settings, using the _RL force
 * fields, the warning flag and the start position fixed at construction; nothing happens when the
 * view model or its settings are null.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashboardBinding

class DataLogLapUpdateAction constructor(
    private val fragment: DataCaptureFragment,
    private val binding: VehicleDashboardBinding,
    private val startX: Int,
    private val startY: Int
) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel?.pendingSettings?.let {
            binding.tireFrontLeft.updateTip(
                it.Fy_for_Drawing_RL,
                it.Fx_for_Drawing_RL,
                it.Fz_for_Drawing_RL,
                it.Flag_Warning_RL,
                startX,
                startY
            )
        }
    }

}
