/*
 * Scale gesture callback for the scene detail motion graph; each call records the zoom control use
 * in analytics.
 */
package app.ui.callbacks

import android.view.ScaleGestureDetector
import app.analytics.Analytics
import app.screen.UiElementId

internal object SceneDetailMotionZoomAction : (ScaleGestureDetector) -> Unit {
    override fun invoke(detector: ScaleGestureDetector) {
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_MOTION_GRAPH_ZOOM)
    }
}
