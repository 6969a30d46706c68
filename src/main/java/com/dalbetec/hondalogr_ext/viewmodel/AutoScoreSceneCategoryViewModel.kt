package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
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

    /**
     * Cancels any running load when the view stops and drops the handle, so a stopped view gets no
     * further updates from it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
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

        if (summary.start != null) {
            // Scales summary.start from dateFormat's unit to the milliseconds Date expects;
            // SimpleDateFormat uses the default time zone and locale.
            val startDateItem = Date(1000L / dateFormat.unitsPerSecond * summary.start!!)
            text += SimpleDateFormat("yyyy/MM/dd HH:mm").format(startDateItem)
        }

        if (summary.end != null) {
            val endDateItem = Date(1000L / dateFormat.unitsPerSecond * summary.end!!)
            text += "-" + SimpleDateFormat("HH:mm").format(endDateItem)
        }
        return text
    }

}
