/*
 * OK-button callback after data setup: logs the tap and sets the fragment's isReturnFromMap flag
 * to true, changing nothing else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

//データ設定完了 OKボタン
    class LapListDataOkAction(val fragment: LapListFragment) : Function0<Unit> {
        override fun invoke() {
            Analytics.logControlUse(UiElementId.LAP_LIST_DATA_SETTING_COMPLETE_OK_BUTTON)
            fragment.isReturnFromMap = true
        }
    }
