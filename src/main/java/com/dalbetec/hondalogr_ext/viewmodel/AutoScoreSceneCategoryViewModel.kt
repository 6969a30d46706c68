package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.viewmodel.jobs.ReadSceneCategoryInfoContinuation
import kotlinx.coroutines.launch
import app.analytics.DateUtils
import app.data.stats.AutoScoreSummary
import app.data.stats.Totals
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.ListStateHolder
import app.model.scene.AutoScoreScene
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Date

class AutoScoreSceneCategoryViewModel : ViewModel(), LifecycleObserver {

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
    val pointCountLiveData = MutableLiveData<Int>()
    val categoryItemsLiveData = ListStateHolder<CategoryItem>()
    val pointsLiveData = MutableLiveData<List<Totals>>()

    private var loadJob: Job? = null

    var savedState: Bundle = Bundle()

    /** The repository the load reads, as [settings]. */
    val repository: AutoScoreRepository get() = settings

    /** The category list's load state, items and error. */
    val listState: ListStateHolder<CategoryItem> get() = categoryItemsLiveData

    /** The drive shown, as [autoScoreId]. */
    val logId: Long? get() = autoScoreId

    /** Whether the map shows the aviation style; the map's style button flips it. */
    var isAviationMap = false

    fun initAutoScoreSettings(context: Context) {
        settings = AutoScoreRepository(context)
    }

    /**
     * Reads the drive [logId] from [referenceType]'s repository into the title, counts, category
     * items and route points; the first call of this view model loads, and so does a call after a stop
     * cut that load short; later calls keep what it read.
     */
    fun setReferenceInfo(referenceType: AutoScoreReferenceType, logId: Long, context: Context) {
        if (!initialLoad) return
        initialLoad = false
        this.referenceType = referenceType
        autoScoreId = logId
        settings.referenceType = referenceType
        loadJob = viewModelScope.launch { ReadSceneCategoryInfoContinuation(this@AutoScoreSceneCategoryViewModel, referenceType, context).execute() }
    }

    /**
     * Cancels any running load when the view stops and drops the handle, so a stopped view gets no
     * further updates from it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        if (loadJob?.isCompleted == false) initialLoad = true
        loadJob?.cancel()
        loadJob = null
    }

    class CategoryItem(val scene: AutoScoreScene, val name: String, val count: Int?) {

        /**
         * True only for a non-null count other than zero; a null count is treated as having no
         * value.
         */
        fun hasNonZeroValue() : Boolean {
            return this.count != null && (this.count == null || this.count != 0)
        }
    }


    /**
     * Start prints as date and time, end as time only after a dash; a missing side is left out,
     * and with neither the result is "".
     */
    fun formatDateRange(summary: AutoScoreSummary): String {
        var dateFormat: DateUtils.TimeUnit = DateUtils.TimeUnit.milisecond

        var text = ""

        if (summary.startDate != null) {
            // Scales summary.start from dateFormat's unit to the milliseconds Date expects;
            // SimpleDateFormat uses the default time zone and locale.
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
