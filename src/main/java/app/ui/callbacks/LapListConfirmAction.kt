/*
 * Logs the OK button of the lap list's data-setting completion and marks the lap list fragment as
 * returning from the map.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListConfirmAction(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DATA_SETTING_COMPLETE_OK_BUTTON)
        fragment.isReturnFromMap = true
    }
}
