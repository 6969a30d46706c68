/*
 * Runs when the public-setting dialog is confirmed: logs the OK button, narrows the checked logs
 * to those that qualify and launches the public setting for their IDs.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.model.DataLogSettingType
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel

class DataLogPublicSettingAction(
    private val fragment: DataLogFragment,
    private val viewModel: DataLogViewModel
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PUBLIC_SETTING_OK_BUTTON)
        // Keeps only logs whose location ID maps to a setting type and whose status and
        // lapMeasurement are both 0; the rest are dropped.
        val logIds = viewModel.getCheckedLogs().filter {
            DataLogSettingType.fromLocationId(it.locationId) != null && it.status == 0
                    && it.lapMeasurement == 0
        }.map {
            it.logID
        }
        // The fragment's reference type is passed along unchanged.
        fragment.dataLogViewModel.launchPublicSettingDataLog(
            logIds = logIds, dataLogReferenceType = fragment.mainViewModel.referenceType
        )
    }
}
