/*
 * Loads all setting groups into the view model and refreshes the used location name.
 * statusLiveData is set to DO, then to the load result, then at once back to NONE.
 */
package app.viewmodel.jobs

import app.datalog.repository.SettingRepository
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

class SettingDataLoader(private val viewModel: SettingViewModel) {
    suspend fun run() {
        viewModel.loadingFlag = true
        viewModel.statusLiveData.value = ProcessState.DO
        val res = viewModel.repository.getSettingData(listOf(SettingRepository.SettingGroup.ALL))
        viewModel.settingData.value = res.second
        viewModel.postUsedLocationName()
        viewModel.statusLiveData.value = res.first
        viewModel.statusLiveData.value = ProcessState.NONE
    }
}
