/*
 * Logs use of the lap list's delete-failure OK button.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

internal class LapListDeleteFailureAction(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        // Only the analytics event is sent; the fragment itself is not used.
        fragment.let {
            Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_FAILURE_OK_BUTTON)
        }
    }
}
