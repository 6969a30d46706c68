/*
 * Records a LAP_DETAIL screen start with Analytics, then navigates up from ScoreDetailFragment.
 * The log call always runs before navigation.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.ScoreDetailFragment

/**
 * 画面ログを記録し、ScoreDetailFragment から前の画面に戻る
 */
class ScoreDetailLapAction(private val scoreDetailFragment: ScoreDetailFragment) : Function0<Unit> {

    override fun invoke() {
        Analytics.logScreenStart(ScreenId.LAP_DETAIL)
        scoreDetailFragment.findNavController().navigateUp()
    }
}
