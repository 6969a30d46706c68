/*
 * Loads one scene's score data from a repository and publishes it as LiveData for a scene detail
 * screen. A caller sets dataRepository, then calls readAutoScoreData with a reference type, log id
 * and scene id. That method stores the keys and launches one coroutine. The coroutine fetches the
 * summary, the scene, the scenes of the same category, the map points and the records, then writes
 * them into the LiveData fields in turn. onViewStop runs on ON_STOP and cancels that coroutine.
 * The nested types build the values that are published: SceneList finds the current, next and
 * previous scenes, and the graph enums scale record fields onto a clamped -100 to 100 range.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.ScaleUtils
import app.data.stats.Averages
import app.data.stats.HexStats
import app.data.stats.Totals
import app.viewmodel.jobs.createRecordDataSuspend as createRecordData
import app.lap.model.OutputData
import app.map.livedata.StateHolder
import app.model.ContentType
import app.model.GearPosition
import app.model.PlaybackState
import app.model.scene.AutoScoreScene
import app.model.scene.SceneSortOrder
import app.datalog.repository.AutoScoreRepository
import app.datalog.repository.SettingRepository
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import jp.co.honda.logr2.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * Only gets onViewStop on ON_STOP if the owner adds it to a Lifecycle as an observer.
 */
class AutoScoreSceneDetailViewModel : ViewModel(), LifecycleObserver {
    /**
     * referenceType, logId and sceneId are the keys of the last accepted request.
     * readAutoScoreData compares new arguments against them to skip repeat loads, and the
     * coroutine reads logId and sceneId back through them with !!.
     */
    var referenceType: AutoScoreReferenceType? = null
    var logId: Long? = null
    var sceneId: Long? = null
    var dataSource: OutputData? = null
    /**
     * Must be set before readAutoScoreData; while it is null, a request returns without storing
     * its keys.
     */
    var dataRepository: AutoScoreRepository? = null
    var settingsStore: SettingRepository? = null
    var firstLoad: Boolean = true
    var savedState: Bundle? = null
    /**
     * The one running load. Each new request cancels it before launching, and onViewStop cancels
     * it and clears it.
     */
    var loadJob: Job? = null

    /**
     * Holds one LiveData per ContentType value. All of them start false in init, and each new load
     * resets MapBox and VehicleRecord to false.
     */
    val visibilityByPanel: Map<ContentType, MutableLiveData<Boolean>> = ContentType.values()
        .map { it to MutableLiveData<Boolean>() }
        .toMap()

    val sceneStore = StateHolder()

    val errorData = MutableLiveData<Exception>()

    val playbackState = MutableLiveData<PlaybackState>()

    val selectedIndex = MutableLiveData<Int>()

    @JvmField val sceneListData = MutableLiveData<SceneList>()

    val distributionData = MutableLiveData<List<DistributionItem>>()

    @JvmField val viewMode = MutableLiveData<ViewMode>()

    val graphScaleX = MutableLiveData<Float>()

    val graphScaleY = MutableLiveData<Float>()

    val dateRangeData = MutableLiveData<DateItem>()

    val categoryData = MutableLiveData<AutoScoreScene>()

    val sceneNumber = MutableLiveData<Int>()

    val categoryValue = MutableLiveData<Int>()

    val mapData = MutableLiveData<MapItem>()

    val recordData = MutableLiveData<List<RecordItem>>()

    val positionHistory: MutableList<Triple<Double, Double, Long>> = ArrayList()

    // The names the scene detail's panels and callbacks use for the members above.
    @JvmField val playState: MutableLiveData<PlaybackState> = playbackState
    /**
     * Each alias is the same LiveData instance as its source, so a write through either name
     * reaches the observers of both.
     */
    @JvmField val playStatus: MutableLiveData<PlaybackState> = playbackState
    @JvmField val seekBarValue: MutableLiveData<Int> = selectedIndex
    @JvmField val nowIndex: MutableLiveData<Int> = selectedIndex
    @JvmField val contentStates: Map<ContentType, MutableLiveData<Boolean>> = visibilityByPanel
    @JvmField val contentLoaded: Map<ContentType, MutableLiveData<Boolean>> = visibilityByPanel
    @JvmField val loadState: StateHolder = sceneStore
    /** The chosen scene's category, whose colours the distribution chart uses. */
    @JvmField val viewExtras: MutableLiveData<AutoScoreScene> = categoryData

    /**
     * Gives observers a defined state before any load: stopped, index 0, 3D mode and every panel
     * false.
     */
    init {
        playbackState.value = PlaybackState.Stop
        selectedIndex.value = 0
        viewMode.value = ViewMode.ThreeDmodel
        visibilityByPanel.forEach { it.value.value = false }
    }

    /**
     * Starts a load only when all three arguments are non-null and at least one differs from the
     * stored keys. Calling it twice with the same triple does nothing the second time, unless
     * onViewStop cleared sceneId in between.
     */
    fun readAutoScoreData(
        reference: AutoScoreReferenceType?,
        logId: Long?,
        sceneId: Long?
    ) {
        if (reference != null && logId != null && sceneId != null) {
            if (reference != this.referenceType || logId != this.logId || sceneId != this.sceneId) {
                // The repository check comes before the keys are stored, so a request made without
                // a repository is not counted as loaded and can be repeated later.
                val repository = dataRepository ?: return
                this.referenceType = reference
                this.logId = logId
                this.sceneId = sceneId

                Logger.log("readAutoScoreData(reference = ${reference.name}, logId = $logId, sceneId = $sceneId)")

                repository.referenceType = reference

                // Only these two panels are reset for the new scene; the other panels keep their
                // values.
                visibilityByPanel[ContentType.MapBox]?.value = false
                visibilityByPanel[ContentType.VehicleRecord]?.value = false

                // Cancelling first means a slower earlier load cannot write its results over this
                // one's LiveData.
                loadJob?.cancel()
                loadJob = viewModelScope.launch {
                    try {
                        // A null summary throws NullPointerException here, and the catch below
                        // posts it to errorData. A null scene instead ends the coroutine quietly,
                        // with no LiveData written.
                        val summary = repository.getAutoScore(this@AutoScoreSceneDetailViewModel.logId!!, false)!!
                        val data = repository.getAutoScoreScene(
                            this@AutoScoreSceneDetailViewModel.logId!!,
                            this@AutoScoreSceneDetailViewModel.sceneId!!
                        ) ?: return@launch
                        // Picks the first AutoScoreScene whose label equals the scene's total
                        // label. If none matches, NoSuchElementException is thrown and reported
                        // through errorData.
                        val category = AutoScoreScene.values().first { it.label == data.getTotalLabel() }
                        Logger.log(
                            "readAutoScoreData[category:${category.name}, date:${data.getTotalDistance()}-${data.getAverageDistance()}])"
                        )
                        // These writes use value directly; viewModelScope runs on the main
                        // dispatcher, so observers are notified in the order of the writes.
                        val selectedScore = category.selectFromSummary(summary)
                        categoryValue.value = selectedScore
                        categoryData.value = category
                        dateRangeData.value = DateItem(data.getTotalDistance()!!, data.getAverageDistance()!!)
                        sceneNumber.value = data.getAverageCount()
                        val scenes = repository.getAutoScoreSceneList(
                            this@AutoScoreSceneDetailViewModel.logId!!,
                            category,
                            SceneSortOrder.DateDesc
                        )
                        // Points are requested with the scene's getTotalTime value and the
                        // summary's start and end dates.
                        val points = repository.getAutoScorePointList(
                            data.getTotalTime()!!,
                            summary.startDate!!,
                            summary.endDate!!
                        )
                        // Points missing start, average or peak are dropped here, because
                        // PointItem unwraps all three with !!.
                        mapData.value = MapItem(data.getTotalDistance()!!, data.getAverageDistance()!!,
                            points.filter { it.start != null && it.average != null && it.peak != null }
                                .map { PointItem(it.start!!, it) })
                        val gsDate = dateRangeData.value!!
                        // The records are built before the list is published, so that
                        // SceneList.sceneCount can carry records.size.
                        val records = createRecordData(repository, data)
                        distributionData.value = scenes.map { DistributionItem(it) }
                        // SceneList throws if no scene with a non-null time and count has this id.
                        // The exception goes to errorData, and recordData is then left unset.
                        sceneListData.value = SceneList(data.getAverageTime()!!, scenes, records.size)
                        recordData.value = records
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.log("readAutoScoreData exception = ${e.stackTraceToString()}")
                        errorData.value = e
                    }
                }
            }
        }
    }

    /**
     * Cancels any running load when the view stops. The stored keys are kept, but the scene id is
     * cleared when a load was still running, so that the next request loads it again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // isActive is read before cancel, since cancelling makes it false.
        if (loadJob?.isActive == true) sceneId = null
        loadJob?.cancel()
        loadJob = null
    }

    enum class ViewMode {
        ThreeDmodel,
        GMeter,
    }

    /**
     * Orders one category's scenes by scene number, finds the current scene by id, and picks
     * neighbours that wrap around. With numbers 1, 2 and 3: current 3 gives next 1 and previous 2,
     * and current 1 gives previous 3.
     */
    class SceneList(
        sceneId: Long,
        items: List<Averages>,
        nowSceneSize: Int
    ) {
        class SceneEntry(@JvmField val sceneId: Long, @JvmField val sceneNo: Int)

        /**
         * Orders by getAverageCount, the value that becomes sceneNo.
         */
        object ItemValueComparator : Comparator<Averages> {
            override fun compare(o1: Averages, o2: Averages): Int =
                compareValues(o1.getAverageCount(), o2.getAverageCount())
        }

        /**
         * This is the number of records passed in, not the number of scenes.
         */
        val sceneCount = nowSceneSize

        /**
         * Entries missing a time or a count are dropped. The time becomes sceneId and the count
         * becomes sceneNo.
         */
        @JvmField val scenes = items.asSequence()
            .filter { it.getAverageTime() != null && it.getAverageCount() != null }
            .sortedWith(ItemValueComparator)
            .map { SceneEntry(it.getAverageTime()!!, it.getAverageCount()!!) }
            .toList()

        /**
         * Throws NoSuchElementException if no entry has the given id.
         */
        val currentScene = scenes.first { it.sceneId == sceneId }

        object SceneEntryAscComparator : Comparator<SceneEntry> {
            override fun compare(o1: SceneEntry, o2: SceneEntry): Int =
                compareValues(o1.sceneNo, o2.sceneNo)
        }

        object SceneEntryAscFallbackComparator : Comparator<SceneEntry> {
            override fun compare(o1: SceneEntry, o2: SceneEntry): Int =
                compareValues(o1.sceneNo, o2.sceneNo)
        }

        /**
         * The next scene is the smallest sceneNo above the current one. If there is none, it is
         * the smallest of all the scenes. With only one scene, next and previous are both the
         * current scene.
         */
        @JvmField val nextScene = scenes.asSequence()
            .filter { it.sceneNo > currentScene.sceneNo }
            .let { seq ->
                if (seq.any()) seq.sortedWith(SceneEntryAscComparator)
                else scenes.asSequence().sortedWith(SceneEntryAscFallbackComparator)
            }
            .first()

        object SceneEntryDescComparator : Comparator<SceneEntry> {
            override fun compare(o1: SceneEntry, o2: SceneEntry): Int =
                compareValues(o2.sceneNo, o1.sceneNo)
        }

        object SceneEntryDescFallbackComparator : Comparator<SceneEntry> {
            override fun compare(o1: SceneEntry, o2: SceneEntry): Int =
                compareValues(o2.sceneNo, o1.sceneNo)
        }

        /**
         * The previous scene is the largest sceneNo below the current one. If there is none, it is
         * the largest of all the scenes.
         */
        @JvmField val previousScene = scenes.asSequence()
            .filter { it.sceneNo < currentScene.sceneNo }
            .let { seq ->
                if (seq.any()) seq.sortedWith(SceneEntryDescComparator)
                else scenes.asSequence().sortedWith(SceneEntryDescFallbackComparator)
            }
            .first()
    }

    /**
     * The secondary constructor fills each field from its getter and uses zero when the getter
     * returns null.
     */
    data class DistributionItem(
        var sceneId: Long = 0L,
        var avgScore: Int = 0,
        var xScore: Float = 0f,
        var yScore: Float = 0f
    ) {
        constructor(data: Averages) : this(
            data.getAverageTime() ?: 0,
            data.getTotalCount() ?: 0,
            (data.getTotalErrors() ?: 0).toFloat(),
            (data.getAverageErrors() ?: 0).toFloat()
        )
    }

    /**
     * duration is end minus start, so it is negative when end comes before start.
     */
    data class DateItem(var start: Long, var end: Long) {
        fun duration(): Long = end - start
        val startTime: Long get() = start
        val endTime: Long get() = end
    }

    data class MapItem(var startTime: Long, var endTime: Long, var points: List<PointItem>)

    data class PointItem(var date: Long, var longitude: Double, var latitude: Double) {
        /**
         * Takes longitude from average and latitude from peak, and throws if either is null; the
         * caller filters those points out first.
         */
        constructor(date: Long, pt: Totals) : this(date, pt.average!!, pt.peak!!)
    }

    data class RecordItem(
        var date: Long,
        var brakePressure: Int,
        var steeringAngle: Int,
        var clutchPedalPosition: Int,
        var accelPedalPosition: Int,
        var gearPosition: Int,
        var yawRate: Int,
        var speed: Float,
        var lonG: Float,
        var latG: Float,
        var snapX: Float,
        var snapY: Float
    ) {
        /** The record's time, under the name the progress reads. */
        val timestamp: Long get() = date

        /**
         * Maps each HexStats getter to one field in order and uses zero when a getter returns
         * null.
         */
        constructor(date: Long, rec: HexStats) : this(
            date,
            rec.getMax() ?: 0,
            rec.getSkipped() ?: 0,
            rec.getErrors() ?: 0,
            rec.getMin() ?: 0,
            rec.getRetries() ?: 0,
            rec.getCount() ?: 0,
            rec.getRatio() ?: 0f,
            rec.getMean() ?: 0f,
            rec.getPeakValue() ?: 0f,
            rec.getHighValue() ?: 0f,
            rec.getLowValue() ?: 0f
        )
    }

    /**
     * toGraphValues returns one value per record in the same order, and colorResId gives the
     * series its colour.
     */
    interface GraphSeries {
        val colorResId: Int

        fun toGraphValues(data: List<RecordItem>): List<Float>
    }

    /**
     * Every series maps a record field linearly and then clamps the result to the range -100 to
     * 100.
     */
    enum class ControlGraphType(@ColorRes override val colorResId: Int) :
        GraphSeries {
        brake(R.color.auto_score_scene_detail_control_graph_brake) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // A brakePressure of 0 gives -100, 9500 gives 0, and 19000 or more gives 100.
                    var value = -100.0 + (200.0 / 19000) * it.brakePressure
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        angle(R.color.auto_score_scene_detail_control_graph_angle) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // Maps -100..100 onto itself: a steeringAngle of 50 stays 50, and 150 is
                    // clamped to 100.
                    var value = -100.0 + ((200.0 * (it.steeringAngle - -100)) / (100 - -100))
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        clutch(R.color.auto_score_scene_detail_control_graph_clutch) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // 0 gives -100, 50 gives 0 and 100 gives 100.
                    var value = -100.0 + 2.0 * it.clutchPedalPosition
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        accel(R.color.auto_score_scene_detail_control_graph_accel) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // Same scale as clutch: an accelPedalPosition of 25 gives -50.
                    var value = -100.0 + ((200.0 * (it.accelPedalPosition - 0)) / (100 - 0))
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        gear(R.color.auto_score_scene_detail_control_graph_gear) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> {
                val values = data.map { it.gearPosition }
                // HighNeutral repeats the previous value
                var score = 0f
                return values.map {
                    val gear = GearPosition.fromValue(it)
                    when (gear) {
                        // A code that GearPosition does not recognise is passed straight to
                        // ScaleUtils.toScore.
                        null -> score = ScaleUtils.toScore(it)
                        GearPosition.LowNeutral, GearPosition.None,
                        GearPosition.Reverse -> score = ScaleUtils.toScore(gear.value!!)
                        GearPosition.HighNeutral -> Unit
                    }
                    score
                }
            }
        },
    }

    enum class MotionGraphType(@ColorRes override val colorResId: Int) :
        GraphSeries {
        speed(R.color.auto_score_scene_detail_motion_graph_speed) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // A speed of 0 gives -100, 130 gives 0, and 260 or more gives 100.
                    var value = -100.0 + ((200.0 * (it.speed - 0.0)) / (260.0 - 0.0))
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        accX(R.color.auto_score_scene_detail_motion_graph_accel_x) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // A lonG of -2 gives -100, 0 gives 0, 1 gives 50 and 2 gives 100.
                    var value = -100.0 + ((200.0 * (it.lonG - (-2.0))) / (2.0 - (-2.0)))
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        accY(R.color.auto_score_scene_detail_motion_graph_accel_y) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // Same scale as accX, applied to latG.
                    var value = -100.0 + ((200.0 * (it.latG - (-2.0))) / (2.0 - (-2.0)))
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        snapX(R.color.auto_score_scene_detail_motion_graph_snap_x) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // There is no offset here: 0 stays 0, 6 gives 100, and -3 gives -50.
                    var value = (200.0 / 12) * it.snapX
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
        snapY(R.color.auto_score_scene_detail_motion_graph_snap_y) {
            override fun toGraphValues(data: List<RecordItem>): List<Float> =
                data.map {
                    // Same scale as snapX, applied to snapY.
                    var value = (200.0 / 12) * it.snapY
                    if (value > 100.0) value = 100.0
                    if (value < -100.0) value = -100.0
                    value.toFloat()
                }
        },
    }
}
