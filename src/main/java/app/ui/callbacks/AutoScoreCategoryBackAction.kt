/*
 * Back action for the auto score category screen: logs the auto score screen start, then asks the
 * fragment's nav controller to navigate up.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.ScreenId
import androidx.navigation.fragment.NavHostFragment
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

internal class AutoScoreCategoryBackAction(
    private val fragment: AutoScoreSceneCategoryFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.AUTO_SCORE)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
