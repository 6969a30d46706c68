/*
 * Cancel handler for scene selection in scene detail that only logs the cancel use.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object SceneDetailSelectCancelAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SCENE_DETAIL_SCENE_SELECT_CANCEL)
    }
}
