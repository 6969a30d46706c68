/*
 * Handles the OK action of the data log private setting. It logs the button use, picks the
 * eligible checked logs and starts a PrivateSettingDataLogJob for their IDs in the view model's
 * coroutine scope.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.screen.UiElementId
import app.model.DataLogSettingType
import app.viewmodel.jobs.PrivateSettingDataLogJob
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DataLogPrivateSettingOkHandler(
    private val fragment: DataLogFragment,
    private val model: DataLogViewModel
) : () -> Unit {
    override fun invoke() {
        Analytics.logControlUse(UiElementId.DATA_LOG_PRIVATE_SETTING_OK_BUTTON)
        val viewModel = fragment.dataLogViewModel
        // A log is kept only if its locationId maps to a DataLogSettingType, its status is 1 and
        // its lapMeasurement is 0; an empty result still launches the job.
        val logIds = model.getCheckedLogs()
            .filter { DataLogSettingType.fromLocationId(it.locationId) != null &&
                    it.status == 1 && it.lapMeasurement == 0 }
            .map { it.logID }

        // The job handle is stored in localJob and runs in viewModelScope, so it is cancelled when
        // that view model is cleared.
        viewModel.localJob = viewModel.viewModelScope.launch(
            block = { PrivateSettingDataLogJob(viewModel, fragment.mainViewModel.referenceType, logIds).run() }
        )
    }
}
