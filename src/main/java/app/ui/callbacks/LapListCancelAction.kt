/*
 * Logs use of the lap list's delete-log cancel button to Analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListCancelAction(private val owner: LapListFragment) : () -> Unit {

    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_CANCEL_BUTTON)
    }
}
