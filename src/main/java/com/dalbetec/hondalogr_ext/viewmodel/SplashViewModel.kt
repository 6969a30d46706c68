package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.SplashReLogin
import app.viewmodel.jobs.deleteLogSuspend
import kotlinx.coroutines.launch
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.model.ProcessState

class SplashViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * No constant passes an argument, so each type starts as ProcessState.NONE; being var on a
     * singleton constant, it is shared mutable state.
     */
    enum class SplashState(var type: ProcessState? = ProcessState.NONE) {
        NONE,
        NO_LOGIN,
        FAILURE,
        SUCCESS;
    }

    val eventHolder = StartupRepository()
    val settingsStore = SettingRepository()

    var loginState = MutableLiveData(SplashState.NONE)
    var dataState = MutableLiveData(ProcessState.NONE)

    /** Clears the server-cache log tables, in the view model's scope. */
    fun deleteLogs() {
        viewModelScope.launch { deleteLogSuspend(this@SplashViewModel) }
    }

    /** Reads the stored user and, when there is one, its settings from the server; sets loginState. */
    fun reLogin() {
        viewModelScope.launch { SplashReLogin(this@SplashViewModel).run() }
    }
}
