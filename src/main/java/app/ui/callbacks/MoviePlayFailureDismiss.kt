/*
 * Each call logs a control-use analytics event for the movie-play log-read failure OK button.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

class MoviePlayFailureDismiss : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_PLAY_LOG_READ_FAILURE_OK_BUTTON)
    }
}
