/*
 * Redraws the tireFrontRight tip on the vehicle dashboard from the owner's pending settings, over
 * the startIndex to endIndex range fixed at construction.
 */
package app.ui.callbacks

import app.ui.binding.VehicleDashboardBinding

class LapDetailRefreshAction(
    private val owner: DataCaptureFragment,
    private val binding: VehicleDashboardBinding,
    private val startIndex: Int,
    private val endIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the owner has no view model or the view model has no pending settings.
        val viewModel = owner.viewModel ?: return
        viewModel.pendingSettings?.let { settings ->
            binding.tireFrontRight.updateTip(
                settings.Fy_for_Drawing_RR,
                settings.Fx_for_Drawing_RR,
                settings.Fz_for_Drawing_RR,
                settings.Flag_Warning_RR,
                startIndex,
                endIndex
            )
        }
    }
}
