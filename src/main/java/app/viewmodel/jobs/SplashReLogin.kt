/*
 * Restores a saved login at startup. With no stored user info it reports NO_LOGIN and stops.
 * Otherwise it fetches unit, vehicle-data and color settings, applies whichever parts are present,
 * and reports SUCCESS or FAILURE carrying the fetch state.
 */
package app.viewmodel.jobs

import app.analytics.HelpUrls
import app.model.ThemeColor
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel
import app.datalog.repository.SettingRepository
import app.model.ProcessState

class SplashReLogin(private val viewModel: SplashViewModel) {
    suspend fun run() {
        val userInfo = viewModel.eventHolder.getUserInfo()
        if (userInfo == null) {
            viewModel.loginState.value = SplashViewModel.SplashState.NO_LOGIN
            return
        }
        val (state, settingData) = viewModel.settingsStore.getSettingData(listOf(
            SettingRepository.SettingGroup.UNIT,
            SettingRepository.SettingGroup.VEHICLE_DATA,
            SettingRepository.SettingGroup.COLOR
        ))
        // Each setting group is applied only when present, so a null or partial settingData just
        // skips the missing parts.
        settingData?.unitSetting?.let {
            HelpUrls.currentVariation.setUnits(
                it.speedUnit,
                it.temparatureUnit,
                it.vehiclePressureUnit,
                it.atmosphericPressureUnit
            )
        }
        settingData?.vehicleDataSetting?.gMeterMaxScale?.run {
            viewModel.settingsStore.setGMeterMaxScale(this)
        }
        // Only the first color entry is used, and its RGB must match a ThemeColor exactly, or the
        // vehicle color stays unchanged.
        settingData?.colorSetting?.colorList?.firstOrNull()?.run {
            val (r, g, b) = listOf(this.rValue, this.gValue, this.bValue)
            ThemeColor.values().find { it.red == r && it.green == g && it.blue == b }?.let {
                viewModel.settingsStore.setVehicleColor(it.code)
            }
        }
        // Any state other than SUCCESS maps to FAILURE, and type keeps the exact state for
        // observers.
        val result = if (state == ProcessState.SUCCESS) SplashViewModel.SplashState.SUCCESS else SplashViewModel.SplashState.FAILURE
        result.type = state
        viewModel.loginState.value = result
    }
}
