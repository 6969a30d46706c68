package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteOverwriteAction(private val fragment: LapListFragment) : () -> Unit {

    /**
     * Records the tap before clearing the fragment's lap selection flag.
     */
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_OVERWRITE_SAVE_BUTTON)
        fragment.isLapsSelected = false
    }
}
