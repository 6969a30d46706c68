/*
 * Handles OK on the lap list data setting failure dialog by recording the button use in analytics,
 * with no change to screen state.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import kotlin.jvm.internal.Lambda

class LapListSettingFailureOkAction(private val fragment: LapListFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Analytics.logControlUse(UiElementId.LAP_LIST_DATA_SETTING_FAILURE_OK_BUTTON)
    }
}
