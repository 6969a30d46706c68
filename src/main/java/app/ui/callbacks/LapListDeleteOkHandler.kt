/*
 * Runs when the delete-complete OK button is pressed. It logs that control use and sets the
 * fragment's isReturnFromMap flag to true.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDeleteOkHandler(private val fragment: LapListFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_COMPLETE_OK_BUTTON)
        fragment.isReturnFromMap = true
    }
}
