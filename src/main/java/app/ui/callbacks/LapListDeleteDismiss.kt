/*
 * Each call logs a control-use analytics event for the lap-list delete-log-failure OK button and
 * does nothing else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteDismiss(private val lapListFragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_FAILURE_OK_BUTTON)
    }
}
