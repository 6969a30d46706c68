package app.ui.callbacks

class UpdateGraphTask(
    private val fragment: VsModeGraphFragment,
    private val useViewTime: Boolean,
    private val time: Float,
) : Function0<Unit?> {
    override fun invoke() {
        val markerChart = fragment.binding.markerChart
        // With useViewTime set, time is ignored, and nothing changes when viewModel is null.
        if (useViewTime) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                markerChart.setViewTime(viewModel.maxRecordCount)
            }
        } else {
            markerChart.seekTo(time)
        }
    }
}
