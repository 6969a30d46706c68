/*
 * Handles OK on the data log download failure dialog: it records the button use in analytics, then
 * calls the view model's resetStatusWithCount.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import kotlin.jvm.internal.Lambda

class DataLogFailureOkAction(private val fragment: DataLogFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_FAILURE_OK_BUTTON)
        fragment.dataLogViewModel.resetStatusWithCount()
    }
}
