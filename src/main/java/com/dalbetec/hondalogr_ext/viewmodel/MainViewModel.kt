/*
 * Holds state shared between screens. edit mode, the loading flag and the server connection status
 * are LiveData that screens can observe. The rest are plain vars for the movie type, sort and
 * reference type, search text, date ranges, graph period and auto-score settings. Those vars are
 * read and written directly, with no notification. setServerStatus writes only when the status
 * changes.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datalog.repository.StartupRepository
import app.map.livedata.SegmentSelector
import app.model.ConnectionStatus
import app.model.LogDisplayMode
import app.model.LoginAction
import app.model.SortOrder
import app.model.ViewMode
import app.model.scene.AutoScoreScene
import app.model.scene.AutoScoreSortOrder
import app.model.scene.LoadingIconState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import java.time.LocalDate
import java.util.Date

class MainViewModel : ViewModel(),LifecycleObserver {

    val settingStore = StartupRepository()
    val editMode = MutableLiveData(LogDisplayMode.NONE)
    val loadingFlag = MutableLiveData(false)
    /**
     * Uses setValue, so this and the other setters must be called on the main thread.
     */
    fun setLoadingFlag(isLoading: Boolean) {
        loadingFlag.value = isLoading
    }

    fun setEditMode(editMode: LogDisplayMode) {
        this.editMode.value = editMode
    }
    val serverStatus = MutableLiveData(ConnectionStatus.DISCONNECTED)

    fun setServerStatus(serverStatus: ConnectionStatus) {
        // LiveData dispatches even an equal value, so this early return keeps observers from being
        // notified again about the same status.
        if (serverStatus == this.serverStatus.value) {
            return
        }
        this.serverStatus.value = serverStatus
    }


    var movieType = MovieType.PHOTOGRAPH
    var pendingDate: Date? = null
    var screen = LoginAction.LOGIN
    var timeMode = SortOrder.TIME_NEW
    var referenceType = DataLogReferenceType.SERVER_SELF
    var searchText = ""
    var segmentDirection: SegmentSelector.Direction? = null
    var graphMode = ViewMode.Graph

    /**
     * Both dates start as the time this object was created.
     */
    var startDate = java.util.Date()
    var endDate = java.util.Date()
    /**
     * Today's date at the time this object was created.
     */
    var selectedDate: LocalDate = LocalDate.now()

    /**
     * null until a range is chosen.
     */
    var rangeStartDate: Date? = null
    var rangeEndDate: Date? = null

    /**
     * Starts at one year.
     */
    var graphRange = DataLogGraphViewModel.DataLogPeriod.oneYear


    var autoScoreRangeType: AutoScoreViewModel.RangeType? = null
    var autoScoreLoadingStates: Map<AutoScoreScene, LoadingIconState>? = null
    var autoScoreReferenceType: AutoScoreReferenceType? = null
    var autoScoreSortOrder: AutoScoreSortOrder? = null

}
