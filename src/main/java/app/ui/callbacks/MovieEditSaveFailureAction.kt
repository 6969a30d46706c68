/*
 * Stateless callback that only logs the movie-edit save-failure OK button tap.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId

object MovieEditSaveFailureAction : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.MOVIE_EDIT_SAVE_FAILURE_OK_BUTTON)
    }
}
