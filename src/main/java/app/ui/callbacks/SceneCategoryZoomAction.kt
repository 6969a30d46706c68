/*
 * Zoom callback for the scene category map. It logs the control use to Analytics, then saves the
 * map state into the view model's savedState.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

/**
 * 地図の拡大操作を記録し、ViewModel の地図状態を保存する
 */
class SceneCategoryZoomAction(private val autoScoreSceneCategoryFragment: AutoScoreSceneCategoryFragment) : Function0<Unit> {

    override fun invoke() {
        Analytics.logControlUse(UiElementId.SCENE_CATEGORY_MAP_ZOOM)
        autoScoreSceneCategoryFragment.saveMapState(autoScoreSceneCategoryFragment.viewModel.savedState)
    }
}
