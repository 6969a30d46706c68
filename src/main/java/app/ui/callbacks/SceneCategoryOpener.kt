/*
 * Logs the start of the scene category list screen, then navigates up one level from the scene
 * fragment.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment

class SceneCategoryOpener(private val fragment: AutoScoreSceneFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.SCENE_CATEGORY_LIST)
        fragment.findNavController().navigateUp()
    }
}
