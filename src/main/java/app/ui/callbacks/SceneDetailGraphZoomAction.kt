/*
 * Scale gesture callback for the scene detail graph; each call records the zoom control use in
 * analytics.
 */
package app.ui.callbacks

import android.view.ScaleGestureDetector
import app.analytics.Analytics
import app.screen.UiElementId

internal object SceneDetailGraphZoomAction : (ScaleGestureDetector) -> Unit {
    override fun invoke(detector: ScaleGestureDetector) {
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_OPERATE_GRAPH_ZOOM)
    }
}
