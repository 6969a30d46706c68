/*
 * Cancel callback for the log management delete dialog: it records that control's use in analytics
 * and performs no other action.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment

class LogManagementCancelAction(private val fragment: LogManagementFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_DIALOG_CANCEL)
    }
}
