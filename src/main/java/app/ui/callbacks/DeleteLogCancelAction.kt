/*
 * Records use of the lap list's delete-log cancel button in analytics, and does nothing else when
 * invoked.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class DeleteLogCancelAction(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_CANCEL_BUTTON)
    }
}
