/*
 * Holds the state of a lap detail screen: the playback state, the record index, one read flag per
 * ContentType, the gauge and view mode, and the chosen vehicle data types, which are restored from
 * a stored string list at construction. laps and lapRecords must be assigned before use.
 * setCurrentLap then picks the lap whose startStamp matches, cuts lapRecords down to that lap's
 * stamp window, passes them through RecordComplementer and publishes the result in
 * currentLapRecords. nextLap and previousLap step cyclically through laps from currentLap, and
 * addPoint keeps a short trail of recent positions.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.data.prefs.PrefsSnapshot
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.SettingRepository
import app.location.SettingsStore
import app.lap.model.OutputData
import app.map.livedata.RecordComplementer
import app.map.livedata.StateHolder
import app.model.ContentType
import app.model.PlaybackState
import app.model.PreferenceKey
import app.model.ProcessState
import e.h.a.o.model.LapDetailPage
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import app.logging.Logger
import kotlinx.coroutines.Job
import java.util.NoSuchElementException

class DataLogLapDetailViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {

    /**
     * viewMode starts as MODEL_3D in init.
     */
    enum class DisplayMode {
        MODEL_3D,
        G_METER
    }

    val settingsStore = DataLogRepository2(app)
    val keyValueStore = SettingRepository()

    /**
     * Starts at 0. seekPosition, seekBarValue and selectedLapIndex are this same object, so a
     * write through any of them reaches observers of all of them.
     */
    val selectedIndex = MutableLiveData<Int>()
    /**
     * Starts as Stop. playbackState, playStatus and playState refer to this same LiveData.
     */
    val timerState = MutableLiveData<PlaybackState>()
    @JvmField
    val sensorEnabledFlags = mutableMapOf<ContentType, MutableLiveData<Boolean>>()
    val errorEvent = MutableLiveData<Exception>()
    val gaugeType = MutableLiveData<LapDetailPage>()
    @JvmField
    val chartState = StateHolder()
    @JvmField
    val viewMode = MutableLiveData<DisplayMode>()
    val lapSelection = MutableLiveData<PrefsReader>()

    @JvmField
    var sessionName: String? = null
    @JvmField
    var sessionId: String? = null
    /**
     * Searched by startStamp in nextLap, previousLap and setCurrentLap. While it is empty, the
     * first two return null and setCurrentLap throws.
     */
    var laps = emptyList<PrefsSnapshot>()
    /**
     * The records of every lap. setCurrentLap selects one lap's records by date.
     */
    var lapRecords = emptyList<LapItem>()

    @JvmField
    var referenceType: DataLogReferenceType? = null
    /**
     * Set to null by onViewStop when collectJob is still active at ON_STOP.
     */
    @JvmField
    var lapTimeMillis: Long? = null
    var pendingSettings: OutputData? = null
    @JvmField
    val currentLap = MutableLiveData<PrefsSnapshot>()
    /**
     * The timestamp that setCurrentLap last completed for. A call with the same value returns
     * without doing anything.
     */
    @JvmField var currentLapTime: Long? = null

    val currentLapRecords = MutableLiveData<List<LapItem>>()
    /**
     * Each entry is (lat, lon, time). The list is only maintained by addPoint.
     */
    val recentPoints = mutableListOf<Triple<Double, Double, Long>>()


    @JvmField
    val checkedVehicleDataTypes = MutableLiveData<List<VehicleDataType>>()
    val otherUserInfo = MutableLiveData<GetOtherUserInfoResponseData>()
    val sortOrder = MutableLiveData(ProcessState.NONE)

    // The screen's callbacks name the play state, the record index and the read flags also so.
    @JvmField val playbackState = timerState
    @JvmField val playStatus = timerState
    @JvmField val playState = timerState
    @JvmField val seekPosition = selectedIndex
    @JvmField val seekBarValue = selectedIndex
    @JvmField val selectedLapIndex = selectedIndex
    @JvmField val readStatusMap = sensorEnabledFlags


    init {
        selectedIndex.value = 0
        timerState.value = PlaybackState.Stop

        ContentType.values().forEach { type ->
            sensorEnabledFlags[type] = MutableLiveData(false)
        }

        gaugeType.value = LapDetailPage.GMeter
        viewMode.value = DisplayMode.MODEL_3D

        // The stored entries are enum names, resolved one by one through VehicleDataType.fromName.
        val stored = SettingsStore().getStringList(PreferenceKey.LAP_DETAIL_VEHICLE_DATA_CHECKED_LIST)

        // Nothing is stored yet, so the six default types are used.
        if (stored.isEmpty()) {
            checkedVehicleDataTypes.value = listOf(
                VehicleDataType.SPEED,
                VehicleDataType.LAT_G,
                VehicleDataType.LONG_G,
                VehicleDataType.STEERING_ANGLE,
                VehicleDataType.ACCEL_PEDAL_POSITION,
                VehicleDataType.REVS
            )
        } else {
            // A name that fromName does not resolve becomes NONE and is then filtered out,
            // together with any stored NONE. If no names resolve, the list ends up empty rather
            // than falling back to the defaults.
            val parsedList = stored.map {
                VehicleDataType.fromName(it) ?: VehicleDataType.NONE
            }
            checkedVehicleDataTypes.value = parsedList.filter { it != VehicleDataType.NONE }
        }
    }

    /**
     * The newest point is found by time, not by list order. If the new time is 0 to 1000 after it,
     * older points that are 10000 or more behind the new time are dropped. Any larger gap, or a
     * time going backwards, clears the trail. Example: if the trail ends at 9500 and the new point
     * is at 10200, the delta is 700, so points at 200 or earlier are removed.
     */
    fun addPoint(lat: Double, lon: Double, time: Long) {
        val last = recentPoints.maxByOrNull { it.third }
        if (last != null) {
            val delta = time - last.third
            if (delta in 0..1000) {
                recentPoints.removeIf {
                    time - it.third >= 10000
                }
            } else {
                recentPoints.clear()
            }
        }
        recentPoints.add(Triple(lat, lon, time))
    }

    /**
     * Builds a new list of six parsed colours on each call, in the order written.
     */
    fun getGradientColors(): ArrayList<Int> {
        return arrayListOf(
            Color.parseColor("#FD0D1B"),
            Color.parseColor("#EB4E1C"),
            Color.parseColor("#FEAA29"),
            Color.parseColor("#FFFE37"),
            Color.parseColor("#BEFD3A"),
            Color.parseColor("#008D05")
        )
    }

    /**
     * The current lap is found by startStamp, and the last lap wraps to the first. Example: with 3
     * laps and the current one at index 2, this returns laps[0]. Returns null when currentLap
     * matches no entry.
     */
    fun nextLap(): PrefsSnapshot? {
        val index = laps.indexOfFirst { it.startStamp == currentLap.value?.startStamp }
        if (index == -1) return null
        val nextIndex = if (index != laps.size - 1) index + 1 else 0
        return laps[nextIndex]
    }

    fun previousLap(): PrefsSnapshot? {
        val index = laps.indexOfFirst { it.startStamp == currentLap.value?.startStamp }
        if (index == -1) return null
        // Index 0 wraps to the last lap. Example: with 3 laps, index 0 gives laps[2].
        val prevIndex = if (index != 0) index - 1 else laps.size - 1
        return laps[prevIndex]
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // Cancelled and cleared so no collection keeps running while the view is stopped. A load
        // cut short clears its log id, so a recreated view loads it again.
        if (collectJob?.isActive == true) lapTimeMillis = null
        collectJob?.cancel()
        collectJob = null
    }

    /**
     * The running collection, if any. onViewStop cancels it and sets it to null.
     */
    var collectJob: Job? = null

    /**
     * 現在のラップタイムを設定するためのメソッド
     *
     * @param timestamp 現在のラップのタイムスタンプ
     */

    fun setCurrentLap(timestamp: Long) {
        // The check compares against the last completed timestamp. Because currentLapTime is
        // written only after success, a failed call does not block a retry.
        if (currentLapTime != timestamp) {
            Logger.log("setCurrentLap start")
            for (lap in laps) {
                if (lap.startStamp == timestamp) {
                    currentLap.value = lap
                    Logger.log("setCurrentLap.currentLap lap set complete")

                    val startStamp = lap.baseStamp
                    val endStamp = lap.stamp
                    // baseStamp and size must not be null, or the !! below throws a
                    // NullPointerException. The same applies to stamp once the filter runs.
                    val count = lap.size

                    // The window runs from baseStamp to baseStamp + size and is keyed by each
                    // record's date. The records passed in are those dated from baseStamp to
                    // stamp, both ends included. Example: baseStamp 1000, size 50, stamp 1049
                    // gives a window of 1000..1050 and passes in records dated 1000 to 1049.
                    val stamp = RecordComplementer<LapItem>(startStamp!!, startStamp + count!!, { it.date }).run {

                        createData(lapRecords.filter { it.date >= startStamp && it.date <= endStamp!! })
                    }
                    Logger.log("setCurrentLap.currentLap create complement data")

                    // Each complemented entry is unwrapped back to its LapItem.
                    currentLapRecords.value = stamp.records.map { it.record }
                    Logger.log("setCurrentLap.currentLap set records complete")
                    // Stored only once the lap and its records are set, so a repeat call after a
                    // throw searches again.
                    currentLapTime = timestamp
                    return
                }
            }
            // Reached only when no lap has this startStamp. currentLap and currentLapTime are left
            // unchanged.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}
