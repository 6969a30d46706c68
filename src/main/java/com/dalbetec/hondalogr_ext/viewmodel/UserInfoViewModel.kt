/*
 * Holds user info and settings state and starts getUserInfo in viewModelScope as soon as the view
 * model is built, keeping that Job in job; statusState starts at NONE before the load begins.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datalog.repository.SettingRepository
import app.lap.model.UserInfoData
import app.model.ProcessState
import app.viewmodel.jobs.getUserInfo
import com.dalbetec.hondalogr_ext.data.api.setting.UserSettingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel(), LifecycleObserver {
    val settingsStore = SettingRepository()

    var userSettings: UserSettingData? = null

    var job: Job? = null
    var refreshJob: Job? = null

    var userInfoState = MutableLiveData<UserInfoData>()
    lateinit var statusState: MutableLiveData<ProcessState>

    init {
        // statusState is assigned before the launch, so the lateinit field is initialized when the
        // load starts; reading it unassigned would throw.
        MutableLiveData<ProcessState>(ProcessState.NONE).also { loginState ->
            this.statusState = loginState
        }
        this.job = viewModelScope.launch { getUserInfo() }
    }
}
