/*
 * Writes the nickname and comment into the cached user settings, republishes them and saves them
 * as a USER_INFO request, reporting DO, then the result, then NONE.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

class UpdateUserInfoContinuation(
    private val viewModel: SettingViewModel,
    private val nickname: String,
    private val comment: String,
) {
    suspend fun execute() {
        viewModel.requestType = SettingItem.USER_INFO
        viewModel.requestStatus.value = ProcessState.DO

        // settingData must be loaded; a null value throws after DO is posted, so the status stays
        // DO.
        val data = viewModel.settingData.value!!

        data.userSetting.nickname = nickname
        data.userSetting.comment = comment

        viewModel.settingData.value = data

        val repository = viewModel.repository
        val requestType = viewModel.requestType!!
        val requestStatus = repository.updateSettingData(data, requestType)

        viewModel.requestStatus.value = requestStatus
        viewModel.requestStatus.value = ProcessState.NONE
    }
}
