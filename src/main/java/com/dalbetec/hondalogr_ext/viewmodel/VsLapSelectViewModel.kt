/*
 * Backs a lap selection view for comparison: loadLaps and loadComparisonLog each start a job
 * coroutine in viewModelScope and pass it this view model together with the reference type and
 * ids. Their Jobs are kept in logJob and lapJob, and the LiveData fields hold the process states
 * and loaded data. dataStore is a single DataLogRepository2 built from the Application. bundle and
 * sortOrder, which defaults to LAP_TIME, are plain mutable fields.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.data.prefs.PrefsSnapshot
import app.datalog.repository.DataLogRepository2
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment.LapSortOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.ComparisonLapDataCoroutine
import app.viewmodel.jobs.LapDataLoadCoroutine
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import app.datalog.adapter.LapData

class VsLapSelectViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    var dataStore = DataLogRepository2(app)

    var bundle: Bundle = Bundle()
    var sortOrder: LapSortOrder = LapSortOrder.LAP_TIME
    var logJob: Job? = null
    var lapJob: Job? = null

    var selectedLogState = MutableLiveData<ProcessState>(ProcessState.NONE)
    var selectedLapState = MutableLiveData<ProcessState>(ProcessState.NONE)
    var lapsState = MutableLiveData<PrefsReader>()
    var itemsState = MutableLiveData<List<LapData>>()
    var lapItemsState = MutableLiveData<List<LapItem>>()
    var otherUserState = MutableLiveData<GetOtherUserInfoResponseData>()
    var statusState = MutableLiveData<PrefsSnapshot>()

    // The log whose laps are listed, with its laps, the shortest lap's records and, for another
    // user's log, the user.
    fun loadLaps(referenceType: DataLogReferenceType, logId: Long, otherUserId: String) {
        // The arguments go to LapDataLoadCoroutine unchanged; logJob keeps the latest Job so a
        // caller can cancel it.
        logJob = viewModelScope.launch { LapDataLoadCoroutine(this@VsLapSelectViewModel, referenceType, logId, otherUserId).run() }
    }

    // The lap to compare with, for its lap time.
    fun loadComparisonLog(referenceType: DataLogReferenceType, logId: Long, lapId: Long) {
        // lapJob is kept apart from logJob, so a lap load and a log load are tracked
        // independently.
        lapJob = viewModelScope.launch { ComparisonLapDataCoroutine(this@VsLapSelectViewModel, referenceType, logId, lapId).run() }
    }
}
