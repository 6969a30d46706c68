/*
 * When invoked, records a press of OK on the log management delete-complete dialog in analytics;
 * nothing else is done.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment
import kotlin.jvm.internal.Lambda

//ダイアログ：OK.
class LogManagementDeleteOkClick(private val fragment: LogManagementFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_DELETE_COMPLETE_DIALOG_OK)
    }
}
