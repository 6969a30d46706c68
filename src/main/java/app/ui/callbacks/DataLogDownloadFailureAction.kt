/*
 * Handles OK on the download failure dialog: logs the button use, resets the data log status and
 * count, then shows the splash dialog.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class DataLogDownloadFailureAction(private val fragment: DataLogFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetStatusWithCount()
        fragment.showSplashDialog()
    }
}
