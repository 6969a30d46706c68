package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.SettingRepository
import app.lap.model.DataLogListData
import app.model.ProcessState
import app.model.SortOrder
import app.viewmodel.jobs.GetDataLogServerOtherContinuation
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VsLogSelectViewModel(
        app: Application
) : AndroidViewModel(app), LifecycleObserver {

    var dataStore: DataLogRepository2? = null
    val settingsStore = SettingRepository()

    var loadJob: Job? = null
    var lastLapKey: LapKey? = null
    var lastLogArgs: LogArgs? = null

    var location: MyLocationData? = null
    var selectedIndex = 0
    var referenceType = DataLogReferenceType.SERVER_SELF
    var sortType: SortOrder = SortOrder.TIME_NEW
    var otherUserId = ""
    var logsState = MutableLiveData<List<DataLogListData>>()
    var countState = MutableLiveData<Int>()
    var errorState = MutableLiveData<Triple<Int, String, ProcessState>>()
    var messageState = MutableLiveData<String>()

    var statusState = MutableLiveData(ProcessState.NONE)
    var resetState = MutableLiveData(ProcessState.NONE)

    fun loadLogs(locationId: String) {
        val newArgs = LogArgs(referenceType, otherUserId)
        // A load starts only when the reference type or other user differs from the last request;
        // repeated calls with the same args are skipped even if locationId differs.
        if (lastLogArgs?.matches(newArgs) != true) {
            lastLogArgs = newArgs

            loadJob =
                    viewModelScope.launch(
                            block = GetDataLogServerOtherContinuation(this, locationId)
                    )
        }
    }

    fun resetStatus() {
        resetState.value = ProcessState.NONE
    }

    /**
     * Cancels any running load when the observed lifecycle stops; nulling the field drops the Job
     * reference.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * matches compares every field by value; as a plain class, == still compares identity.
     */
    class LapKey(
            var logId: Long,
            var lapId: Long,
            var referenceType: DataLogReferenceType,
            var otherUserId: String
    ) {
        fun matches(other: LapKey) = (logId == other.logId &&
                lapId == other.lapId &&
                referenceType == other.referenceType &&
                otherUserId == other.otherUserId)
    }

    /**
     * Compared by value through matches, which loadLogs uses to skip duplicate requests.
     */
    class LogArgs(var referenceType: DataLogReferenceType, var otherUserId: String) {
        fun matches(other: LogArgs) = referenceType == other.referenceType &&
                otherUserId == other.otherUserId
    }
}
