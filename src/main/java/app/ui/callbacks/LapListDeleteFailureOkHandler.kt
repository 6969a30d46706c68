/*
 * Records the tap on the lap list delete-failure OK button in analytics; no fragment state
 * changes.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteFailureOkHandler(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_LOG_FAILURE_OK_BUTTON)
    }
}
