/*
 * When invoked, draws the pending settings' FR drawing values and warning flag onto the rear-right
 * tire view at the stored size, and stops silently if the view model or its pending settings are
 * null.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashboardBinding
import kotlin.jvm.internal.Lambda

class DataLogLapDetailBinder(
    private val owner: DataCaptureFragment,
    private val binding: VehicleDashboardBinding,
    private val width: Int,
    private val height: Int
) : Function0<Unit> {
    override fun invoke() {
        val vm = owner.viewModel ?: return
        val data = vm.pendingSettings ?: return
        binding.tireRearRight.updateTip(
            data.Fy_for_Drawing_FR, data.Fx_for_Drawing_FR, data.Fz_for_Drawing_FR, data.Flag_Warning_FR, width, height
        )
    }
}
