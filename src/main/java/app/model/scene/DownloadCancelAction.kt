/*
 * Logs AUTO_SCORE_DOWNLOAD_CANCEL, then runs the required callback, each time it is invoked.
 */
package app.model.scene

import app.analytics.Analytics
import app.screen.UiElementId

class DownloadCancelAction(private val callback: () -> Unit):
    Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.AUTO_SCORE_DOWNLOAD_CANCEL)
        callback()
    }
}
