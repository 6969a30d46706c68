/*
 * OK handler for the public setting failure dialog: logs the button use, then resets the data log
 * view model's detail status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

internal class DataLogSettingFailureOkAction(
    private val fragment: DataLogFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PUBLIC_SETTING_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetDetailStatus()
    }
}
