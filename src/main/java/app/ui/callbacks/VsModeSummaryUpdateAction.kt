package app.ui.callbacks

import app.lap.model.VsSummaryData

/**
 * Shows the VS summary rows in the summary panel's list; a nickname tap goes to [VsNicknameAction].
 */
class VsModeSummaryUpdateAction(private val fragment: VsModeSummaryFragment) : (List<VsSummaryData>?) -> Unit {
    override fun invoke(rows: List<VsSummaryData>?) {
        fragment.binding.itemList.adapter = VsModeSummaryFragment.DrivingSummaryAdapter(
            fragment,
            rows ?: listOf(),
            VsNicknameAction(fragment)
        )
    }
}
