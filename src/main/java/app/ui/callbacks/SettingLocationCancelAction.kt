/*
 * Singleton callback that only logs use of the location-registration dialog's cancel control.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object SettingLocationCancelAction : () -> Unit {

    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_CANCEL_DIALOG_CANCEL)
    }
}
