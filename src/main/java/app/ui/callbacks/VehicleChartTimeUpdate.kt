/*
 * Updates the left chart. In auto-score mode it sets the view time from the date range's duration,
 * and does nothing when either is null; otherwise it seeks to markerTime.
 */
package app.ui.callbacks

/**
 * チャート表示の時間を更新する。
 */
internal class VehicleChartTimeUpdate(
    private val fragment: AutoScoreSceneDetailGraphFragment,
    private val autoScore: Boolean,
    private val markerTime: Float
) : () -> Unit {

    override fun invoke() {
        val chart = fragment.binding.leftChart
        if (autoScore) {
            fragment.viewModel?.dateRangeData?.value?.let { chart.setViewTime(it.duration()) }
        } else {
            chart.seekTo(markerTime)
        }
    }
}
