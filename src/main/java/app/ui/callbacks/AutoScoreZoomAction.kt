/*
 * Cycles the scene graph's vertical scale on each tap, then logs the zoom control.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class AutoScoreZoomAction(
    val fragment: AutoScoreSceneGraphFragment
) : () -> Unit {

    override fun invoke() {
        // Zoom steps by 0.5 and wraps back to 1 after 2
        fragment.viewModel?.graphScaleY?.also { graphScale ->
            val scale = graphScale.value ?: 1F

            // A null scale reads as 1 and becomes 1.5; 1.8 becomes 2.3, then 1.
            graphScale.value = if (scale >= 2F) { 1F } else { (scale + 0.5F) }
        }
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_OPERATE_GRAPH_ZOOM)
    }
}
