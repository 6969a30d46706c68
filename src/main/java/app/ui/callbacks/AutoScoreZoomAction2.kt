/*
 * Cycles the owner's graphScaleY through 1.0, 1.5 and 2.0, then back to 1.0, and logs the zoom
 * control use.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class AutoScoreZoomAction2(private val owner: AutoScoreSceneDetailGraphFragment) : () -> Unit {

    override fun invoke() {
        owner.viewModel?.graphScaleY?.let {
            // A null value counts as 1.0 and so becomes 1.5; with no view model the scale is
            // unchanged but the use is still logged.
            val value = it.value ?: 1.0f
            it.value = if (2.0f <= value) 1.0f else value + 0.5f
        }
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_MOTION_GRAPH_ZOOM)
    }
}
