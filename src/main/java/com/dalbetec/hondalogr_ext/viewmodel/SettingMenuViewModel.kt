/*
 * Backs a settings menu through one SettingRepository: isDataCollection reads the DATA_COLLECTION
 * preference and setLapMode switches it on or off, while loadData runs a UserInfoLoader for this
 * view model in viewModelScope and keeps its Job.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datalog.repository.SettingRepository
import app.lap.model.UserInfoData
import app.model.PreferenceKey
import app.viewmodel.jobs.UserInfoLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SettingMenuViewModel() : ViewModel(), LifecycleObserver {
    val settingsStore = SettingRepository()

    var job: Job? = null
    var menuState = MutableLiveData<UserInfoData>()

    /**
     * True only when the stored int is exactly 1; any other stored value reads as off.
     */
    fun isDataCollection(): Boolean = settingsStore.store.getInt(PreferenceKey.DATA_COLLECTION) == 1

    fun loadData() {
        job = viewModelScope.launch { UserInfoLoader(this@SettingMenuViewModel).run() }
    }

    fun setLapMode(event: Boolean) {
        if (event) {
            settingsStore.enableDataCollection()
        } else {
            settingsStore.disableDataCollection()
        }
    }
}
