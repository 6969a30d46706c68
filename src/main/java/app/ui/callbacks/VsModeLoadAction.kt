/*
 * When a source and target lap pair arrives, redraws the owner's comparison graph with the checked
 * vehicle data types, then refreshes the graphs for the current tab.
 */
package app.ui.callbacks

import app.data.prefs.LapItem
import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel

internal class VsModeLoadAction(
    private val owner: VsDisplayFragment
) : (VsModeViewModel.SourceTargetPair<List<LapItem>>) -> Unit {
    override fun invoke(pair: VsModeViewModel.SourceTargetPair<List<LapItem>>) {
        owner.updateGraph(
            owner.viewModel?.checkedVehicleDataTypes?.value ?: listOf(),
            pair.source,
            pair.target
        )
        // A missing view model or tab index falls back to tab 0, and missing data types fall back
        // to an empty list.
        VsDisplayFragment.updateGraphs(owner, owner.viewModel?.tabIndex?.value ?: 0)
    }
}
