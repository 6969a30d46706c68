package app.ui.callbacks

import app.analytics.Analytics
import app.model.AnalyticsEvent.ScreenId
import b.r.u0.d_2
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

internal class AutoScoreCategoryBackAction(
    private val fragment: AutoScoreSceneCategoryFragment
) : () -> Unit {
    /**
     * Set as the back handler by AutoScoreSceneSelectAction2; logs the auto-score screen before
     * going back.
     */
    override fun invoke() {
        Analytics.logScreenStart(ScreenId.AUTO_SCORE)
        d_2.v(fragment).g()
    }
}
