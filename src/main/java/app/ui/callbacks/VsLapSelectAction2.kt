/*
 * Records a VS_SELECT screen start with Analytics, then navigates up from VsLapSelectFragment. The
 * log call always runs before navigation.
 */
package app.ui.callbacks

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

/**
 * 画面ログを記録し、Vs ラップ選択画面から前の画面に戻る
 **/
class VsLapSelectAction2(private val vsLapSelectFragment: VsLapSelectFragment) : Function0<Unit> {

    override fun invoke() {
        Analytics.logScreenStart(ScreenId.VS_SELECT)

        vsLapSelectFragment.findNavController().navigateUp()
    }
}
