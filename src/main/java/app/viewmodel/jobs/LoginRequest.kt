/*
 * Logs in with the given account and password, publishing DO first. With no user info returned,
 * only the returned state is published. Otherwise the user info is saved and the unit,
 * vehicle-data and color settings are fetched and applied before that same state is published.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel
import app.model.ProcessState
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.SettingRepository

class LoginRequest(private val viewModel: LoginViewModel, private val account: String, private val password: String) {
    suspend fun run() {
        viewModel.state.value = ProcessState.DO
        val (state, userInfo) = LoginCoroutine(viewModel.unitStore, account, password)()
        if (userInfo == null) {
            viewModel.state.value = state
        } else {
            viewModel.unitStore.setUserInfo(userInfo)
            // The fetch status is discarded; settings are applied whatever it is.
            val (_, settings) = viewModel.colorStore.getSettingData(listOf(
                SettingRepository.SettingGroup.UNIT,
                SettingRepository.SettingGroup.VEHICLE_DATA,
                SettingRepository.SettingGroup.COLOR))
            LoginViewModel.applySettings(viewModel, settings)
            viewModel.state.value = state
        }
    }
}
