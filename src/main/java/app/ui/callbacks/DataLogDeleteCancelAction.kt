/*
 * Cancel handler for data log deletion that only records the cancel button use in analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

internal object DataLogDeleteCancelAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DELETE_CANCEL_BUTTON)
    }
}
