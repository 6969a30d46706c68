/*
 * Records use of the lap list data setting failure OK button in analytics and takes no other
 * action.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListDataFailureOkHandler(
    private val fragment: LapListFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DATA_SETTING_FAILURE_OK_BUTTON)
    }
}
