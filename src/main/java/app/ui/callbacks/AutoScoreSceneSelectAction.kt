/*
 * Handles confirming a scene on the scene detail screen. It logs the control use for analytics,
 * then passes the chosen scene id to the fragment's selectScene.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class AutoScoreSceneSelectAction(private val fragment : AutoScoreSceneDetailFragment) : (Long) -> Unit {
  override fun invoke(sceneId : Long) {
    Analytics.logControlUse(UiElementId.SCENE_DETAIL_SCENE_SELECT_OK)
    fragment.selectScene(sceneId)
  }
}
