/*
 * Loads the logs to compare against from the local store, the user's own server logs or another
 * user's server logs, and the comparison lap from each of these sources. Every load runs a job
 * function in viewModelScope; list loads keep their Job in loadJob, which onViewStop cancels.
 * lastLogArgs and lastLocationId let loadLogs skip a repeated request, while the other list loads,
 * or a stop during a running load, clear lastLogArgs so the next loadLogs runs again. Reading
 * repository throws while dataStore is null.
 */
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
import android.content.Context
import app.viewmodel.jobs.ComparatorLapLocalJob
import app.viewmodel.jobs.createRepository as createRepositoryJob
import app.viewmodel.jobs.getDataLogLocal
import app.viewmodel.jobs.getDataLogServerOther
import app.viewmodel.jobs.loadComparatorLapServerOther
import app.viewmodel.jobs.loadComparatorLapServerSelf
import app.viewmodel.jobs.serverSelfDataLogJob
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
    /**
     * Private, so only loadLogs(locationId) updates it; the other list loads leave it as it is.
     */
    private var lastLocationId: String? = null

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
        // Example: after loadLogs("A") with SERVER_SELF and otherUserId "u", a second
        // loadLogs("A") is skipped, but loadLogs("B") loads again. When lastLogArgs is null, ?.
        // yields null, which is not true, so a load starts.
        val newArgs = LogArgs(referenceType, otherUserId)
        // A load starts only when the reference type, other user or location differs from the last request;
        // repeated calls with the same args and locationId are skipped.
        if (lastLogArgs?.matches(newArgs) != true || lastLocationId != locationId) {
            // Recorded before the launch, so a repeat call made while this load is still running
            // is skipped as well.
            lastLogArgs = newArgs
            lastLocationId = locationId

            loadJob =
                    viewModelScope.launch(
                            block = { getDataLogServerOther(locationId) }
                    )
        }
    }

    // The repository the load jobs read; createRepository makes it.
    val repository: DataLogRepository2
        get() = dataStore!!

    // viewModelScope starts at once on the main thread, so the repository is there on return.
    fun createRepository(context: Context) {
        viewModelScope.launch { createRepositoryJob(context) }
    }

    @JvmName("changeReferenceType")
    fun setReferenceType(type: DataLogReferenceType) {
        referenceType = type
    }

    @JvmName("changeSortType")
    fun setSortType(type: SortOrder) {
        sortType = type
    }

    // The sort the list adapter applies to the loaded logs.
    fun getAction(): SortOrder = sortType

    fun refreshState() = resetStatus()

    // The lap to compare with: its lap time goes to countState, its location id to messageState.
    fun loadComparatorLocal(logId: Long, lapId: Long, useLocation: Boolean) {
        viewModelScope.launch { ComparatorLapLocalJob(this@VsLogSelectViewModel, logId, lapId, useLocation).run() }
    }

    fun loadComparatorServerSelf(logId: Long, lapId: Long) {
        viewModelScope.launch { loadComparatorLapServerSelf(logId, lapId) }
    }

    /**
     * Passes otherUserId first, unlike this method's own parameter order, and leaves the
     * otherUserId field unchanged.
     */
    fun loadComparatorServerOther(logId: Long, lapId: Long, otherUserId: String) {
        viewModelScope.launch { loadComparatorLapServerOther(otherUserId, logId, lapId) }
    }

    // The logs to choose from, at the comparison lap's location.
    fun loadLocalLogs(locationId: String, isAcquireLocation: Boolean) {
        lastLogArgs = null
        loadJob = viewModelScope.launch { getDataLogLocal(locationId, isAcquireLocation) }
    }

    fun loadServerSelfLogs(locationId: String) {
        lastLogArgs = null
        loadJob = viewModelScope.launch { serverSelfDataLogJob(this@VsLogSelectViewModel, locationId) }
    }

    fun loadLogs(locationId: String, otherUserId: String) {
        // Set first, because loadLogs(locationId) builds its LogArgs from this field.
        this.otherUserId = otherUserId
        loadLogs(locationId)
    }

    fun resetStatus() {
        // LiveData.value may only be set on the main thread.
        resetState.value = ProcessState.NONE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // A load that is cut off must not count as done, so its args are forgotten; after a
        // completed load the args stay and repeats are still skipped.
        if (loadJob?.isActive == true) lastLogArgs = null
        loadJob?.cancel()
        loadJob = null
    }

    class LapKey(
            var logId: Long,
            var lapId: Long,
            var referenceType: DataLogReferenceType,
            var otherUserId: String
    ) {
        /**
         * LapKey is not a data class, so == compares identity; this compares all four fields
         * instead.
         */
        fun matches(other: LapKey) = (logId == other.logId &&
                lapId == other.lapId &&
                referenceType == other.referenceType &&
                otherUserId == other.otherUserId)
    }

    class LogArgs(var referenceType: DataLogReferenceType, var otherUserId: String) {
        /**
         * Ignores location; loadLogs checks lastLocationId separately.
         */
        fun matches(other: LogArgs) = referenceType == other.referenceType &&
                otherUserId == other.otherUserId
    }
}
