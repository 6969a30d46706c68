package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

internal class VsModeLoadAction(
    private val owner: VsModeGraphFragment
) : (VsModeViewModel.SourceTargetPair) -> Unit {
    override fun invoke(pair: VsModeViewModel.SourceTargetPair) {
        // A null checked-type list becomes empty; chart data is set before graphs update.
        owner.updateChartData(
            owner.viewModel.checkedVehicleDataTypes.value ?: listOf(),
            pair.source,
            pair.target
        )
        // A null tab index falls back to tab 0.
        owner.updateGraphs(owner.viewModel.tabIndex.value ?: 0)
    }
}
