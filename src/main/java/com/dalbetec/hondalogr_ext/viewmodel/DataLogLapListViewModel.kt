package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.datalog.repository.DataLogRepository2
import app.model.ProcessState
import app.viewmodel.jobs.GetDataLogJob
import app.viewmodel.jobs.UpdateConditionJob
import app.viewmodel.jobs.deleteDataLog
import app.viewmodel.jobs.uploadDataLog
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.datalog.adapter.LapData

/**
 * Lap list state kept across configuration changes. Every selection state starts as NONE.
 */
class DataLogLapListViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {
    var jobA: Job? = null
    var jobB: Job? = null
    var jobC: Job? = null
    val settingsStore = DataLogRepository2(app)
    /**
     * Starts as an empty Bundle, not null.
     */
    var bundle: Bundle = Bundle()
    var sortMode = LapListFragment.SortOrder.LAP_TIME
    val selectedLapA = MutableLiveData(ProcessState.NONE)
    val selectedLapB = MutableLiveData(ProcessState.NONE)
    val selectedLapC = MutableLiveData(ProcessState.NONE)
    val selectedLapD = MutableLiveData(ProcessState.NONE)
    val viewModeLiveData = MutableLiveData<PrefsReader>()
    val recordsLiveData = MutableLiveData<MutableList<LapData>>()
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

    /**
     * Loads the log (another user's through otherUserId) and its laps into the LiveData above.
     */
    fun loadDataLog(referenceType: DataLogReferenceType, logId: Long, otherUserId: String) {
        jobA = viewModelScope.launch { GetDataLogJob(this@DataLogLapListViewModel, referenceType, logId, otherUserId).run() }
    }

    /**
     * Saves the log's weather and condition memo (locally or on the server); the result goes to
     * selectedLapB.
     */
    fun updateWeatherAndMemo(referenceType: DataLogReferenceType, logId: Long, weatherId: String, conditionMemo: String) {
        jobB = viewModelScope.launch { UpdateConditionJob(this@DataLogLapListViewModel, referenceType, logId, weatherId, conditionMemo).run() }
    }

    /**
     * Removes the laps from the log: kept as a new log (isNew) or by overwriting this one, for a
     * server log uploaded again; the result goes to selectedLapC.
     */
    fun deleteLaps(referenceType: DataLogReferenceType, lapIds: List<Long>, isNew: Boolean) {
        jobC = viewModelScope.launch { uploadDataLog(referenceType, lapIds, isNew) }
    }

    /**
     * Deletes the logs; the result goes to selectedLapD.
     */
    fun deleteDataLogs(referenceType: DataLogReferenceType, logIds: List<Long>) {
        viewModelScope.launch { deleteDataLog(referenceType, logIds) }
    }
}
