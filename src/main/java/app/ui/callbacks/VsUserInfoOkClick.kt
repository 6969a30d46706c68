/*
 * Each call logs a control-use analytics event for the VS user-info OK button.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class VsUserInfoOkClick : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.VS_USER_INFO_OK_BUTTON)
    }
}
