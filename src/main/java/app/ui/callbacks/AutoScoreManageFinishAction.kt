/*
 * Finish callback for auto score manage mode: logs the finish control use, then tells the auto
 * score fragment to leave select mode.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

internal class AutoScoreManageFinishAction(
    private val fragment: AutoScoreFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.AUTO_SCORE_MNG_FINISH)
        fragment.finishSelectMode()
    }
}
