package app.ui.callbacks

internal class LapSelectionHandler(private val fragment: DataCaptureFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.onLapSelected(position)
        // Lap work is queued only when lap items exist.
        if (fragment.lapItems.isNotEmpty()) {
            fragment.lapExecutor.enqueue(LapDeleteAction(fragment, position, fragment.lapItems))
        }
        // A position past the end falls back to the last record. An empty record list skips the
        // refresh.
        fragment.viewModel?.currentLapRecords?.value?.takeIf { it.isNotEmpty() }?.let {
            fragment.sceneExecutor.enqueue(
                GraphRefreshAction(
                    fragment,
                    if (position < it.size) it[position] else it.last()
                )
            )
        }
    }
}
