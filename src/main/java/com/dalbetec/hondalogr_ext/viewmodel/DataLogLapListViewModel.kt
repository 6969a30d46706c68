package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.datalog.repository.DataLogRepository2
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import kotlinx.coroutines.Job
import unnamed.LapData

/**
 * Lap list state kept across configuration changes. Every selection state starts as NONE.
 */
class DataLogLapListViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {
    var jobA: Job? = null
    var jobB: Job? = null
    var jobC: Job? = null
    private val settingsStore = DataLogRepository2(app)
    /**
     * Starts as an empty Bundle, not null.
     */
    var bundle: Bundle? = Bundle()
    var sortMode = LapListFragment.LapSortType.LAP_TIME
    val selectedLapA = MutableLiveData(ProcessState.NONE)
    val selectedLapB = MutableLiveData(ProcessState.NONE)
    val selectedLapC = MutableLiveData(ProcessState.NONE)
    val selectedLapD = MutableLiveData(ProcessState.NONE)
    val viewModeLiveData = MutableLiveData<PrefsReader>()
    val recordsLiveData = MutableLiveData<List<LapData>>()
    val channelRecordsLiveData = MutableLiveData<List<LapItem>>()
    val otherUserInfoLiveData = MutableLiveData<GetOtherUserInfoResponseData>()



    /**
     * Resetting to NONE lets observers see the selection as cleared.
     */
    fun clearSelectedLapD() {
        selectedLapD.value = ProcessState.NONE
    }
    fun clearSelectedLapB() {
        selectedLapB.value = ProcessState.NONE
    }
    fun clearSelectedLapC() {
        selectedLapC.value = ProcessState.NONE
    }
}
