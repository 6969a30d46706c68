/*
 * Logs a map scroll on the scene detail screen to analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object MapScrollLogAction : () -> kotlin.Unit{
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_MAP_SCROLL)
    }
}
