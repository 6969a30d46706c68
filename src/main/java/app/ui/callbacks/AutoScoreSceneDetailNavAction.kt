/*
 * Logs the scene list screen start, then moves the detail fragment's navigation up one level, with
 * logging always done first.
 */
package app.ui.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

class AutoScoreSceneDetailNavAction(private val fragment: AutoScoreSceneDetailFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.SCENE_LIST)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
