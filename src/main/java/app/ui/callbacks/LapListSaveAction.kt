/*
 * Callback for a save button: logs the control use to analytics, then tells the fragment to delete
 * the selected laps, passing true.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListSaveAction(private val fragment: LapListFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_NEW_SAVE_BUTTON)
        fragment.deleteSelectedLaps(true)
    }
}
