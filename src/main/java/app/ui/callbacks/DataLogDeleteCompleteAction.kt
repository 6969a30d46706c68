/*
 * Runs after a data log delete completes: logs the OK button, forces the log list to reload,
 * reloads with no filters, resets the main menus and clears the export status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import java.util.Objects

internal class DataLogDeleteCompleteAction(private val fragment: DataLogFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DELETE_COMPLETE_OK_BUTTON)
        // Set before loadLogs so that the load which follows sees the forced reload.
        fragment.dataLogViewModel.forceReload = true
        // Throws if the graph view model is null, so nothing reloads without it.
        Objects.requireNonNull(fragment.dataLogGraphViewModel)
        fragment.loadLogs(null, null)
        fragment.resetMainMenus()
        fragment.dataLogViewModel.resetExportStatus()
    }
}
