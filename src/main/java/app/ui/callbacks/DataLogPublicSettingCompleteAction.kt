/*
 * Runs after the public setting completes: logs the press, forces a log reload, resets the main
 * menus and clears the detail status.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class DataLogPublicSettingCompleteAction(private val fragment : DataLogFragment) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.DATA_LOG_PUBLIC_SETTING_COMPLETE_OK_BUTTON)
    // Set before loadLogs so that call already sees the flag.
    fragment.dataLogViewModel.forceReload = true
    fragment.loadLogs()
    fragment.resetMainMenus()
    fragment.dataLogViewModel.resetDetailStatus()
  }
}
