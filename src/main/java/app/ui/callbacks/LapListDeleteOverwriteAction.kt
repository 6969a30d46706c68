package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteOverwriteAction(private val fragment: LapListFragment) : () -> Unit {

    /**
     * Records the tap, then deletes the checked laps by overwriting the log.
     */
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_OVERWRITE_SAVE_BUTTON)
        fragment.deleteSelectedLaps(false)
    }
}
