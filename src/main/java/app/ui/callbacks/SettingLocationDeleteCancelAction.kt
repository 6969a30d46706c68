/*
 * Cancel handler for the settings location delete dialog that only records the cancel in
 * analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object SettingLocationDeleteCancelAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_UPDATE_DELETE_DIALOG_CANCEL)
    }
}
