/*
 * Handles the data log private-setting failure OK button: logs the tap to analytics, then resets
 * the data log view model's section status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

internal class DataLogFailureOkAction2(
    private val fragment: DataLogFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PRIVATE_SETTING_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetSectionStatus()
    }
}
