/*
 * Puts the given count into the scene detail title string and shows it as the navigation title,
 * with a back button using AutoScoreSceneDetailNavAction.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import jp.co.honda.logr2.R

class SceneCountMessageHandler(private val fragment: AutoScoreSceneDetailFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.mainActivity.showNavigationTitle(
            title = String.format(
                fragment.getString(R.string.sceneDetail_001_001), count
            ), backButton = true, navigateBack = AutoScoreSceneDetailNavAction(fragment)
        )
    }
}
