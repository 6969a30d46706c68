/*
 * Records the data log download cancel tap in analytics and does nothing else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object DataLogCancelClickHandler : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_CANCEL_BUTTON)
    }
}
