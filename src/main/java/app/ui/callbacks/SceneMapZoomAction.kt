/*
 * When invoked, this only logs use of the scene-detail map zoom control and changes no view.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object SceneMapZoomAction : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(
            UiElementId.SCENE_DETAIL_MAP_ZOOM
        )
    }
}
