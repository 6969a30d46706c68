/*
 * Release-all callback for auto score: logs the control use, then passes false to the fragment's
 * setAllItemsChecked to clear the checks.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

internal class AutoScoreReleaseAllAction(
    private val fragment: AutoScoreFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.AUTO_SCORE_MNG_ALL_RELEASE)
        fragment.setAllItemsChecked(false)
    }
}
