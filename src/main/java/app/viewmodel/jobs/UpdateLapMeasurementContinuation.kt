/*
 * Switches lap measurement in the cached setting data, republishes the data and saves it as a
 * LAP_MEASUREMENT request, reporting DO, then the result, then NONE.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

class UpdateLapMeasurementContinuation(
    private val viewModel: SettingViewModel,
    private val enabled: Boolean,
) {
    suspend fun execute() {
        viewModel.requestType = SettingItem.LAP_MEASUREMENT
        viewModel.requestStatus.value = ProcessState.DO

        // Enabled maps to id 0 and disabled to id 1.
        val lapMeasurementId = if (enabled) {
            0
        } else {
            1
        }

        // settingData must already hold a value. The same object is changed in place and then set
        // again so observers are notified.
        val data = viewModel.settingData.value!!
        data.dataLogSetting.lapMeasurementId = lapMeasurementId
        viewModel.settingData.value = data

        val repository = viewModel.repository
        val requestType = viewModel.requestType!!
        val requestStatus = repository.updateSettingData(data, requestType)

        viewModel.requestStatus.value = requestStatus
        viewModel.requestStatus.value = ProcessState.NONE
    }
}
