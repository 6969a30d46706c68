/*
 * Handles OK on the data-log download failure dialog: logs the tap, resets status and count, then
 * shows the access-error dialog.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class DataLogFailureDismissAction(private val fragment: DataLogFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetStatusWithCount()
        fragment.showAccessErrorDialog()
    }
}
