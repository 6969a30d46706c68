package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.viewmodel.jobs.AutoScoreReadSceneListInfo
import kotlinx.coroutines.launch
import app.analytics.DateUtils
import app.data.stats.AutoScoreSummary
import app.data.stats.Averages
import app.data.stats.Totals
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.ListStateHolder
import app.map.livedata.ObservableValue
import app.model.scene.AutoScoreScene
import app.model.scene.SceneSortOrder
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Date

class AutoScoreSceneViewModel : ViewModel(), LifecycleObserver {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: AutoScoreRepository

    var referenceType: AutoScoreReferenceType? = null
    var autoScoreId: Long? = null

    private var initialLoad = true

    val titleLiveData = MutableLiveData<String>()

    val sceneCountLiveData = MutableLiveData<Int>()
    val referenceTypeLiveData = MutableLiveData<AutoScoreScene>()
    val sortedScenesLiveData = ObservableValue<SceneSortOrder>()
    val pointsLiveData = ListStateHolder<SceneSummary>()
    val sceneGroupsLiveData = MutableLiveData<SceneGroup>()

    private var loadJob: Job? = null

    var savedState: Bundle = Bundle()

    /** The repository the load reads, as [settings]. */
    val repository: AutoScoreRepository get() = settings

    /** The drive whose scenes are listed, as [autoScoreId]. */
    val targetId: Long? get() = autoScoreId
    val logId: Long? get() = autoScoreId

    /** The chosen sort order, as [sortedScenesLiveData]. */
    val sortOrder: ObservableValue<SceneSortOrder> get() = sortedScenesLiveData

    /** Whether the map shows the aviation style; the map's style button flips it. */
    var aviationMap = false

    fun setRepository(context: Context) {
        settings = AutoScoreRepository(context)
    }

    /**
     * Lists the scenes of [scene] in the drive [logId] from [referenceType]'s repository; the first
     * call of this view model loads, and so does a call after a stop cut that load short; later
     * calls keep what it read.
     */
    fun setReferenceTypeAndCategoryAndLogId(referenceType: AutoScoreReferenceType, scene: AutoScoreScene, logId: Long) {
        if (!initialLoad) return
        initialLoad = false
        this.referenceType = referenceType
        referenceTypeLiveData.value = scene
        autoScoreId = logId
        loadJob = viewModelScope.launch { AutoScoreReadSceneListInfo(this@AutoScoreSceneViewModel).run() }
    }

    /**
     * Defaults before any load: date-ascending sort, no scene count yet, and an empty title.
     */
    init {
        sortedScenesLiveData.value = SceneSortOrder.DateAsc
        sceneCountLiveData.value = null
        titleLiveData.value = ""
    }

    /**
     * Takes the three values from Averages once, at construction.
     */
    class SceneSummary(data : Averages) {
        val averageTime: Long?
        val averageCount: Int?
        val totalCount: Int?
        // The scene's start time and score, which the scene list sorts by.
        val date: Long? = data.totalDistance
        val score: Int? = data.totalCount
        init {
            averageTime = data.averageTime
            averageCount = data.averageCount
            totalCount = data.totalCount
        }
    }

    /**
     * Pairs the totals with the averages of the scenes they belong to.
     */
    class SceneGroup(val points: List<Totals>, val scenesInfos: List<Averages>) {

        class SceneWithPoints(val averages: Averages, val points: List<Totals>)

    }

    /**
     * Cancels any running load when the view stops and drops the handle, so a stopped view gets no
     * further updates from it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        if (loadJob?.isActive == true) initialLoad = true
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * Start prints as date and time, end as time only after a dash; a missing side is left out,
     * and with neither the result is "".
     */
    fun formatDateRange(summary: AutoScoreSummary): String {
        var dateFormat: DateUtils.TimeUnit = DateUtils.TimeUnit.milisecond

        var text = ""

        if (summary.startDate != null) {
            // Scales summary.startDate from dateFormat's unit to milliseconds; formatting uses the
            // default time zone and locale.
            val startDateItem = Date(1000L / dateFormat.unitsPerSecond * summary.startDate!!)
            text += SimpleDateFormat("yyyy/MM/dd HH:mm").format(startDateItem)
        }

        if (summary.endDate != null) {
            val endDateItem = Date(1000L / dateFormat.unitsPerSecond * summary.endDate!!)
            text += "-" + SimpleDateFormat("HH:mm").format(endDateItem)
        }
        return text
    }
}
