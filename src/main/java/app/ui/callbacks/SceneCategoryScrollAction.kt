/*
 * When the scene category map scrolls, logs it and saves the map state into the view model's
 * savedState.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

class SceneCategoryScrollAction(private val fragment: AutoScoreSceneCategoryFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SCENE_CATEGORY_MAP_SCROLL)
        fragment.saveMapState(fragment.viewModel.savedState)
    }
}
