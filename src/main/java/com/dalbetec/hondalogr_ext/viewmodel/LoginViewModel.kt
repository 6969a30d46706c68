/*
 * Runs the login screen's work. checkLogin and deleteUserInfo each launch a job in viewModelScope,
 * which is cancelled when the ViewModel is cleared. state starts as NONE and mode starts as NEW.
 * The companion's applySettings copies a SettingData into app state: the units go to
 * HelpUrls.currentVariation, and the G-meter scale and vehicle colour go to colorStore.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.LoginDeleteUserInfo
import app.viewmodel.jobs.checkLoginSuspend
import kotlinx.coroutines.launch
import app.analytics.HelpUrls
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import app.model.ThemeColor

class LoginViewModel : ViewModel(),LifecycleObserver {
    val unitStore = StartupRepository()
    val colorStore = SettingRepository()
    val state = MutableLiveData(ProcessState.NONE)

    var mode = LoginMode.NEW

    fun checkLogin(onSuccess: () -> Unit) {
        viewModelScope.launch { checkLoginSuspend(this@LoginViewModel, onSuccess) }
    }

    fun deleteUserInfo() {
        viewModelScope.launch { LoginDeleteUserInfo(this@LoginViewModel).run() }
    }

    companion object {
        @JvmStatic
        fun applySettings(model: LoginViewModel, settings: SettingData?) {
            settings?.unitSetting?.let { unitSetting ->
                HelpUrls.currentVariation.setUnits(
                    unitSetting.speedUnit,
                    unitSetting.temparatureUnit,
                    unitSetting.vehiclePressureUnit,
                    unitSetting.atmosphericPressureUnit
                )
            }
            settings?.vehicleDataSetting?.let { vehicleDataSetting ->
                model.colorStore.setGMeterMaxScale(vehicleDataSetting.gMeterMaxScale)
            }
            val colorList = settings?.colorSetting?.colorList ?: return
            val data = colorList.firstOrNull() ?: return
            // Only the first five ThemeColor values are candidates. The first one whose red, green
            // and blue all equal the first colour entry wins. If none matches, the stored vehicle
            // colour is left as it was.
            val themeColor = ThemeColor.values().take(5).find {
                it.red == data.rValue && it.green == data.gValue && it.blue == data.bValue
            }
            themeColor?.let {
                model.colorStore.setVehicleColor(
                    it.code
                )
            }
        }
    }

    /**
     * mode starts as NEW.
     */
    enum class LoginMode {
        NEW,
        TAKEOVER
    }
}
