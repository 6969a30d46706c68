/*
 * Redraws the g-meter ball trail by passing each recent point from the fragment's view model, in
 * order, with the ball color, then invalidating once so the meter repaints.
 */
package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import app.ui.binding.VehicleDashboardBinding
import jp.co.honda.logr2.R

class MeterBallDrawer(
    private val binding: DataCaptureFragment,
    private val viewBinding: VehicleDashboardBinding
) : () -> Unit {
    override operator fun invoke() {
        val color = ResourcesCompat.getColor(binding.resources, R.color.g_meter_ball_color, null)
        // With no view model or no points, only the invalidate runs.
        binding.viewModel?.recentPoints?.forEach { (lat, lon, timeStamp) ->
            viewBinding.gMeter.updateBall(lat, lon, color, timeStamp, true)
        }
        viewBinding.gMeter.invalidateBall()
    }
}
