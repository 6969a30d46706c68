/*
 * One shared callback for the log-read-failure OK button, recording the tap in analytics.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object MovieLogReadFailureAction: () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_PLAY_LOG_READ_FAILURE_OK_BUTTON)
    }
}
