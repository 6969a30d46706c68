/*
 * When invoked, records a use of the lap list delete-cancel button in analytics and does nothing
 * else with the fragment.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import kotlin.jvm.internal.Lambda

//ラップ削除キャンセルボタン押下.
class LapListDeleteCancelClick(private val fragment: LapListFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_CANCEL_BUTTON)
    }
}
