/*
 * Confirms a data log download: logs the OK button, asks the view model to download the IDs of the
 * currently checked logs at the chosen quality, and stores that flag in isInitialized.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

internal class DataLogDownloadOkAction2(
    private val fragment: DataLogFragment
) : (Boolean) -> Unit {
    override fun invoke(isHighQuality: Boolean) {
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_OK_BUTTON)
        fragment.dataLogViewModel.downloadDataLogItem(
            fragment.dataLogViewModel.getCheckedLogs()
                .map { it.logID },
            isHighQuality
        )
        fragment.isInitialized = isHighQuality
    }
}
