/*
 * Logs the location-registration authentication-failure cancel control use to analytics every time
 * it runs.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object SettingLocationCancelTracker : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.SETTING_LOCATION_REGIST_AUTHENTICATION_FAILED_CANCEL)
    }
}
