package app.ui.callbacks

import app.ui.binding.VehicleDashboardBinding

class LapDetailRefreshAction(
    private val owner: LapDetailFragment2,
    private val binding: VehicleDashboardBinding,
    private val startIndex: Int,
    private val endIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Returns silently while the fragment has no view model.
        val viewModel = owner.viewModel ?: return
        // Nothing is redrawn until pending settings exist. The redraw covers only startIndex to
        // endIndex.
        viewModel.pendingSettings?.let { settings ->
            binding.tireFrontRight.updateRange(
                settings.fyDrawingRR,
                settings.fxDrawingRR,
                settings.fzDrawingRR,
                settings.flagWarningRR,
                startIndex,
                endIndex
            )
        }
    }
}
