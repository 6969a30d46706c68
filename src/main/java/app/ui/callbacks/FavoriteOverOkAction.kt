/*
 * Logs use of the data log's favorite-over OK button, then resets the share status in the
 * fragment's data log view model.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class FavoriteOverOkAction(private val fragment: DataLogFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_FAVORITE_OVER_OK_BUTTON)
        fragment.dataLogViewModel.resetShareStatus()
    }
}
