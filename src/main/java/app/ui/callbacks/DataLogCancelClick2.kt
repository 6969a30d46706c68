/*
 * Each call logs a control-use analytics event for the data-log public-setting cancel button.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class DataLogCancelClick2 : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PUBLIC_SETTING_CANCEL_BUTTON)
    }
}
