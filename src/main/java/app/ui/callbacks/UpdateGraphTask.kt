/*
 * Moves the marker chart in one of two ways: it sets the view time to the view model's maximum
 * record count, or it seeks to the stored time. Without a view model it does nothing.
 */
package app.ui.callbacks

class UpdateGraphTask(
    private val fragment: VsDisplayFragment,
    private val useViewTime: Boolean,
    private val time: Float,
) : () -> Unit {
    override fun invoke() {
        val markerChart = fragment.binding.markerChart
        if (useViewTime) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                markerChart.setViewTime(viewModel.getMaxRecordCount().toLong())
            }
        } else {
            markerChart.seekTo(time)
        }
    }
}
