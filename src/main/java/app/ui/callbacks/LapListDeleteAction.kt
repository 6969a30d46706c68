/*
 * Logs use of the lap list's delete-overwrite-save button, then asks the fragment to delete its
 * selected laps, passing false.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteAction(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_OVERWRITE_SAVE_BUTTON)
        fragment.deleteSelectedLaps(false)
    }
}
