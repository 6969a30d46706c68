/*
 * Copies the FL-suffixed Fy, Fx, Fz and warning values from pending settings into the tireRearLeft
 * widget, using the pixel size stored at construction.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashboardBinding

class LapMapUpdater(
    private val owner: DataCaptureFragment,
    private val mapBinding: VehicleDashboardBinding,
    private val widthPx: Int,
    private val heightPx: Int
) : () -> Unit {
    override fun invoke() {
        // Nothing is drawn when there is no view model or no pending settings.
        val vm = owner.viewModel ?: return
        val settings = vm.pendingSettings ?: return
        mapBinding.tireRearLeft.updateTip(
            settings.Fy_for_Drawing_FL,
            settings.Fx_for_Drawing_FL,
            settings.Fz_for_Drawing_FL,
            settings.Flag_Warning_FL,
            widthPx,
            heightPx
        )
    }
}
