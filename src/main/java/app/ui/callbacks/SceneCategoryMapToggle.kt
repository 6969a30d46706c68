/*
 * Each call flips the view model's isAviationMap flag, saves the view model's savedState through
 * the fragment, and then logs an analytics event.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

class SceneCategoryMapToggle(private val autoScoreSceneCategoryFragment: AutoScoreSceneCategoryFragment) : () -> Unit {
    override fun invoke() {
        autoScoreSceneCategoryFragment.viewModel.isAviationMap = !autoScoreSceneCategoryFragment.viewModel.isAviationMap
        autoScoreSceneCategoryFragment.saveMapState(
            autoScoreSceneCategoryFragment.viewModel.savedState
        )

        // The flag is read after the flip, so the logged id names the map that was just chosen.
        Analytics.logControlUse(
            if (autoScoreSceneCategoryFragment.viewModel.isAviationMap) UiElementId.SCENE_CATEGORY_MAP_CHANGE_BUTTON_AVIATION else UiElementId.SCENE_CATEGORY_MAP_CHANGE_BUTTON_SATELLITE
        )
    }
}
