/*
 * Each call flips the scene detail fragment's firstLoad flag, then logs a control-use event keyed
 * to the flag's new value.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

internal class AutoScoreSceneMapToggler(private val fragment: AutoScoreSceneDetailFragment) : () -> Unit {
    override fun invoke() {
        // The flip runs before logging, so the logged element id reflects the new state, not the
        // previous one.
        fragment.viewModel.firstLoad = !fragment.viewModel.firstLoad
        Analytics.logControlUse(
            if (fragment.viewModel.firstLoad) {
                UiElementId.SCENE_DETAIL_MAP_CHANGE_BUTTON_AVIATION
            } else {
                UiElementId.SCENE_DETAIL_MAP_CHANGE_BUTTON_SATELLITE
            }
        )
    }
}
