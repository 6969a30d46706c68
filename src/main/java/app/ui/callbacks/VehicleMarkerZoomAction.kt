/*
 * Seeks the marker chart to the zoom value, then sets its view time to the current lap size when
 * that size is below maxValue times 100.
 */
package app.ui.callbacks

class VehicleMarkerZoomAction(
    private val fragment: LapDetailGraphFragment,
    private val zoomValue: Float,
    private val maxValue: Int
) : () -> Unit {
    override fun invoke() {
        fragment.binding.markerChart.apply {
            seekTo(zoomValue)
            fragment.viewModel?.currentLap?.value?.size?.let { sizeValue ->
                val intValue = sizeValue.toInt()
                // For a maxValue of 30 the limit is 3000, so a size of 2500 is applied and 3000 is
                // not; a missing lap leaves only the seek.
                if (intValue < maxValue * 100) {
                    setViewTime(intValue.toLong())
                }
            }
        }
    }
}
