package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import app.lap.model.UserInfoData
import kotlinx.coroutines.Job

class SettingMenuViewModel() : ViewModel(), LifecycleObserver {
    val settingsStore = SettingRepository()

    var job: Job? = null
    var menuState = MutableLiveData<UserInfoData>()

    /**
     * Maps the switch state straight to the store: true enables data collection, false disables
     * it.
     */
    fun setLapMode(event: Boolean) {
        if (event) {
            settingsStore.enableDataCollection()
        } else {
            settingsStore.disableDataCollection()
        }
    }
}
