/*
 * Rebuilds the summary list each time new lap logs arrive. If the fragment's binding exists, a
 * fresh DrivingSummaryAdapter over the logs, with a VsNicknameAction, replaces the RecyclerView's
 * adapter. With no binding the update is dropped.
 */
package app.ui.callbacks

class LapAdapterObserver(
    private val summary: VsModeSummaryFragment
) : (List<FlattenedLapLog>) -> Unit {
    override fun invoke(logs: List<FlattenedLapLog>) {
        val binding = summary.binding
        if (binding != null) {
            val recyclerView = binding.itemList
            val action = VsNicknameAction(summary)
            val adapter = VsModeSummaryFragment.DrivingSummaryAdapter(
                summary = summary,
                logs = logs,
                action = action
            )
            recyclerView.adapter = adapter
        }
    }
}
