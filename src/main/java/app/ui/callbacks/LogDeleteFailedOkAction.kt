/*
 * OK handler for the log-delete-failure dialog; its only effect is recording the tap as control
 * use in analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment

class LogDeleteFailedOkAction constructor(private val fragment: LogManagementFragment) : () -> Unit {
    /**
     * ログ削除失敗ダイアログのOK
     */
    override fun invoke() {

        // アクセスログ
        Analytics.logControlUse(app.screen.UiElementId.SETTING_LOG_MANAGEMENT_DELETE_FAILED_DIALOG_OK)

    }

}
