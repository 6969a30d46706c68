/*
 * Plots the view model's position history as balls on the G meter, all in one color, with each
 * triple's first two values as doubles and its third as a long. A single redraw follows, even when
 * the history or the view model is null.
 */
package app.ui.callbacks

import androidx.core.content.res.ResourcesCompat
import app.ui.binding.VehicleDashBinding
import jp.co.honda.logr2.R
import kotlin.jvm.internal.Lambda

class SceneDetailPointsRenderer(
    private val fragment: AutoScoreSceneDetailGMeterFragment,
    private val mapBinding: VehicleDashBinding
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val ballColor = ResourcesCompat.getColor(fragment.resources, R.color.g_meter_ball_color, null)
        fragment.viewModel?.positionHistory?.forEach { point ->
            mapBinding.gMeter.addBall(
                point.first.toDouble(),
                point.second.toDouble(),
                ballColor,
                point.third.toLong(),
                true
            )
        }
        mapBinding.gMeter.redraw()
    }
}
