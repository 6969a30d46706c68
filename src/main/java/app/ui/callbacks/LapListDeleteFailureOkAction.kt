/*
 * OK handler for the lap list delete failure dialog; it only logs the button use and does not read
 * the held fragment.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

internal class LapListDeleteFailureOkAction(
    private val fragment: LapListFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DELETE_FAILURE_OK_BUTTON)
    }
}
