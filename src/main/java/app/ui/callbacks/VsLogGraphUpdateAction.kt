/*
 * Moves both balls of the G meter to the left and right samples at one playback index, then keeps
 * a short trail of recent points per side in the view model. Left samples feed sourcePoints and
 * right samples feed targetPoints, each pruned by the same time rules.
 */
package app.ui.callbacks

import app.data.prefs.LapItem

/**
 * Shows the left and right samples at [progressIndex] on the G meter and records both
 * points in the view model.
 */
class VsLogGraphUpdateAction(
    private val progressIndex: Int,
    private val leftData: List<LapItem>,
    private val rightData: List<LapItem>,
    private val fragment: VsModeGMeterFragment,
    private val startLaneIndex: Int,
    private val finishLaneIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Clamps to the last sample, so a shorter lap holds its final value: progressIndex 50 with
        // 40 left samples reads index 39. The list must not be empty.
        val leftIndex = if (progressIndex < leftData.size) progressIndex else leftData.size - 1
        val leftLatitude = leftData[leftIndex].latG.toDouble()
        val leftLongitude = leftData[leftIndex].lonG.toDouble()
        val leftTimestamp = leftData[leftIndex].date
        val rightIndex = if (progressIndex < rightData.size) progressIndex else rightData.size - 1
        val rightLatitude = rightData[rightIndex].latG.toDouble()
        val rightLongitude = rightData[rightIndex].lonG.toDouble()
        val rightTimestamp = rightData[rightIndex].date
        fragment.binding.gMeter.updateBallWithTrajectory(
            leftLatitude,
            leftLongitude,
            startLaneIndex,
            leftTimestamp,
            rightLatitude,
            rightLongitude,
            finishLaneIndex,
            rightTimestamp,
            isMixedActive = true
        )
        fragment.binding.gMeter.invalidateBall()

        val viewModel1 = fragment.viewModel
        if (viewModel1 != null) {
            val pointData = viewModel1.sourcePoints.maxByOrNull { it.third }
            if (pointData != null) {
                // A sample 0 to 1000 after the newest stored point extends the trail and drops
                // points 2000 or more older. For example, with newest 5000 and new 5600, points at
                // or below 3600 are removed.
                if (leftTimestamp - pointData.third in 0..1000) {
                    viewModel1.sourcePoints.removeIf { it.third <= (leftTimestamp - 2000) }
                } else {
                    // A gap or a jump back in time starts a new trail.
                    viewModel1.sourcePoints.clear()
                }
            }
            // With an empty trail no pruning runs and this point starts the trail alone.
            viewModel1.sourcePoints.add(Triple(leftLatitude, leftLongitude, leftTimestamp))
        }

        val viewModel2 = fragment.viewModel
        if (viewModel2 != null) {
            val pointData = viewModel2.targetPoints.maxByOrNull { it.third }
            if (pointData != null) {
                // Same rule as the left side. For example, with newest 8000 and a new right sample
                // at 7500, the difference is negative, so the trail is cleared before adding.
                if (rightTimestamp - pointData.third in 0..1000) {
                    viewModel2.targetPoints.removeIf { it.third <= (rightTimestamp - 2000) }
                } else {
                    // A gap or a jump back in time starts a new trail.
                    viewModel2.targetPoints.clear()
                }
            }
            viewModel2.targetPoints.add(Triple(rightLatitude, rightLongitude, rightTimestamp))
        }
    }
}
