/*
 * Callback invoked with no arguments that logs use of the lap-list delete cancel control to
 * analytics and does nothing else.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapDeleteCancelHandler(private val fragment: LapListFragment) : Function0<Unit> {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_CANCEL_BUTTON)
    }
}
