/*
 * Loads two data logs, one for the source side and one for the target side, and prepares them for
 * side-by-side comparison. Each side loads in its own coroutine and is stored in userDataBySide.
 * Only when both sides are present does the code build the summary rows and a ChartSeries per
 * side, then publish everything through LiveData. The target ChartSeries is resampled onto the
 * source's time records, so the source series must be built first. Stopping the observed lifecycle
 * cancels both pending loads.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.data.prefs.PrefsSnapshot
import app.analytics.HelpUrls
import app.map.livedata.DistanceCalculator
import app.map.livedata.DistributionPointRecord
import app.map.livedata.RecordComplementer
import app.lap.model.OutputData as UnitSetting
import app.lap.model.VsSummaryData
import app.lap.model.VsSummaryUserData
import app.lap.model.VsUserInfoData
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.SettingRepository
import app.datalog.repository.SettingRepository.SettingGroup
import app.model.ContentType
import app.location.SettingsStore
import app.model.ContentType.VehicleRecord
import app.model.PlaybackState
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.ServerRegion
import e.h.a.o.model.GraphAxis
import e.h.a.o.model.GraphAxis.POSITION
import e.h.a.o.model.GraphAxis.TIME
import e.h.a.o.model.VsModeField
import e.h.a.o.model.VsRole
import e.h.a.o.model.VsRole.SOURCE
import e.h.a.o.model.VsRole.TARGET
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.VehicleDataType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class VsModeViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Both roles are filled at construction, so the lookup in getValue always finds its key.
     */
    class SourceTargetPair<TItem>(source: TItem, target: TItem) {

        /**
         * Both keys are written inside apply, before any getter can run, so source and target
         * never hit a missing key.
         */
        val valuesByType = mutableMapOf<VsRole, TItem>().apply {
            this[SOURCE] = source
            this[TARGET] = target
        }

        fun getValue(type: VsRole): TItem {
            return valuesByType.getValue(type)
        }

        /**
         * Read from the map on every access, so a later write to valuesByType changes what source
         * and target return.
         */
        val source: TItem get() = getValue(SOURCE)

        val target: TItem get() = getValue(TARGET)
    }

    /**
     * One loaded side: its data log, lap, records and user info. record is the only field that can
     * be reassigned.
     */
    data class UserData(
        val datalog: PrefsReader,
        val lap: PrefsSnapshot,
        var record: List<LapItem>,
        val user: VsUserInfoData
    )

    // 再生状態
    val tabIndex = MutableLiveData<Int>()
    /**
     * Set to Stop in init.
     */
    val playbackState = MutableLiveData<PlaybackState>()
    /**
     * Filled in init with one entry per ContentType except VehicleModel, so a lookup for
     * VehicleModel yields null.
     */
    val dataTypeEnabled = mutableMapOf<ContentType, MutableLiveData<Boolean>>()
    /**
     * Chooses which key (TIME or POSITION) updateRecordPair, getRoutePoints and the count getters
     * read. It starts as TIME.
     */
    var axisType = MutableLiveData<GraphAxis>()
    /**
     * Restored from the stored preference list in init.
     */
    val checkedVehicleDataTypes = MutableLiveData<List<VehicleDataType>>()

    // データログ
    class ChartSeries(start: Long, end: Long, data: List<LapItem>, base: List<LapItem>?) {

        /**
         * init always writes both TIME and POSITION keys, so lookups for either axis find a list.
         */
        val recordsByType = mutableMapOf<GraphAxis, List<LapItem>>()
        val pointsByType = mutableMapOf<GraphAxis, List<Point>>()

        /**
         * Function objects that createPositionData uses to read an item's coordinates, which may
         * be null.
         */
        private object LatitudeGetter : (LapItem) -> Double? {
            override fun invoke(item: LapItem): Double? {
                return item.latitude
            }
        }

        private object LongitudeGetter : (LapItem) -> Double? {
            override fun invoke(item: LapItem): Double? {
                return item.longitude
            }
        }

        /**
         * The TIME series is the lap's records complemented over the start..end range. POSITION is
         * either the same series or, when a base is given, target points matched to each base
         * point.
         */
        init {
            // 時間データの割り出し
            val timeRecords = RecordComplementer(
                start = start,
                end = end,
                timeSelector = { item: LapItem -> item.date }
            ).createData(data).records.map { it.record }
            // createPositionData drops records without coordinates, so pointsByType[TIME] can be
            // shorter than recordsByType[TIME].
            val timePositions = createPositionData(timeRecords)

            this.recordsByType[TIME] = timeRecords
            this.pointsByType[TIME] = timePositions.map { it.point }

            // 距離データの割り出し
            if (base == null) {
                // With no base (the source side), the position axis is the same as the time axis.
                this.recordsByType[POSITION] = timeRecords
                this.pointsByType[POSITION] = timePositions.map { it.point }
            } else {
                // Each pass of the outer loop appends exactly one item to distItems, unless posIter
                // is empty. The result therefore has as many entries as baseRec, and the same target
                // point may repeat.
                // posIdx only moves forward, so the walk over the target track never goes back.
                val baseRec = createPositionData(base)

                // The calculator reads coordinates from the spread-out points built by
                // createPositionData, not from the raw item fields.
                val calculator = DistanceCalculator(
                    getLatitude = { record: DistributionPointRecord<LapItem> -> record.point.latitude() },
                    getLongitude = { record: DistributionPointRecord<LapItem> -> record.point.longitude() }
                )

                val recIter = baseRec.filter {
                    calculator.latitude(it) != null && calculator.longitude(it) != null
                }
                val posIter = timePositions.filter {
                    calculator.latitude(it) != null && calculator.longitude(it) != null
                }

                val distItems =
                    mutableListOf<DistributionPointRecord<LapItem>>()

                // posIdx is the current candidate in posIter. extend counts how many matches in a
                // row went through the window search without a jump or a single-step advance.
                var posIdx = 0
                var extend = 0

                // For each base point, the inner loop moves posIdx along the target track until
                // one target point is chosen and appended.
                for (rec in recIter) {
                    while (true) {
                        // An empty posIter leaves distItems empty.
                        val posItem = posIter.getOrNull(posIdx) ?: break
                        val nextIdx = posIdx + 1
                        // When posIdx is at the last target point, that point is appended for this
                        // base point and for every later one.
                        val nextItem = if (nextIdx < posIter.size) posIter[nextIdx] else null

                        if (nextItem == null) {
                            distItems.add(posItem)
                            break
                        }

                        // Compares the current and next target points against the base point. If
                        // the next one is strictly closer, the else branch steps forward by one.
                        val bef = calculator.manhattanDistance(rec, posItem)
                        val aft = calculator.manhattanDistance(rec, nextItem)

                        // The current target point is at least as close as the next one.
                        if (bef <= aft) {
                            val distance = calculator.distance(posItem, rec)

                            // 90m 以上離れた状態が続いたら軌跡側を進める
                            if (extend > 2 && distance > 90.0f) {
                                // 車両軌跡を 20m 進める
                                var totalDistance = 0.0f
                                // Sums segment lengths from nextIdx onward until they exceed 20.
                                // For example, segments of 8, 9 and 7 give running totals of 8, 17
                                // and 24, so posIdx becomes nextIdx + 2. If the end of the track
                                // comes first, posIdx becomes the last index.
                                var skipIdx = nextIdx
                                while (true) {
                                    if (skipIdx >= posIter.size) {
                                        posIdx = posIter.size - 1
                                        break
                                    }
                                    // skipIdx starts at nextIdx, which is at least 1, so skipIdx -
                                    // 1 is always a valid index.
                                    totalDistance += calculator.distance(posIter[skipIdx - 1], posIter[skipIdx])
                                    if (totalDistance > 20.0f) {
                                        posIdx = skipIdx
                                        break
                                    }
                                    skipIdx++
                                }

                                // extend is not reset after a skip. If the point is still more
                                // than 90 away on the next pass, it triggers another 20 skip.
                                Timber.d(
                                    "PositionReferenceDataManager.createData[skip] distance = $distance"
                                            + ", extend = $extend, itr = $posIdx, distance = 20.0"
                                )

                                // 通常処理へ
                            } else {
                                // The window covers nextIdx up to nextIdx + 50, clipped to the
                                // last index. For example, with 30 target points and nextIdx 10,
                                // the window is 10..29. nextIdx is below size here, so the range
                                // is never empty.
                                extend++

                                // 次は最大 50個 離れた中から探す
                                val findMax = nextIdx + 50
                                // posIter の最後を超えない範囲で目的データの最大アドレス確定
                                val findMaxIdx =
                                    if (findMax < posIter.size) findMax else posIter.size - 1

                                // 前車(nextItem)から目的車(posItem) までの 50個 について差を求めて最小となるカウンターX(目的車)を求める
                                val pos =
                                    (nextIdx..findMaxIdx).map { Pair(it, calculator.manhattanDistance(rec, posIter[it])) }
                                val minDistance = pos.minOf { it.second }
                                // On a tie, first picks the lowest index.
                                val item = pos.first { it.second == minDistance }

                                // If posItem is at least as close as the best point in the window,
                                // it is chosen and posIdx stays put. The next base point then
                                // starts from the same target point, which is how repeats arise.
                                if (bef <= item.second) {
                                    // 同じものか、カウンター差が大きい
                                    Timber.d("PositionReferenceDataManager.createData[select][${distItems.size}, $posIdx] bef = $bef" +
                                            ", aft = $aft")
                                    distItems.add(posItem)
                                    break
                                }

                                // カウンターXへ飛ばして実行＆延長評価リセット
                                Timber.d(
                                    "PositionReferenceDataManager.createData[next-move] bef = $bef"
                                            + ", aft = $aft, itr = $posIdx -> ${item.first}"
                                )
                                // Jumps to the closest point in the window and resets extend. The
                                // inner loop then evaluates again from there.
                                posIdx = item.first
                                extend = 0
                            }
                        } else {
                            // 前車 ~ 目的車間が遠すぎる
                            Timber.d(
                                "PositionReferenceDataManager.createData[next] bef = $bef, aft = $aft"
                            )
                            // 次の車
                            extend = 0
                            // The next target point is closer, so the loop steps forward by one
                            // and evaluates again.
                            posIdx = nextIdx
                        }
                    }
                }
                // The target's records are now indexed by the source's points, one entry per
                // located base point.
                this.recordsByType[POSITION] = distItems.map { it.item }
                this.pointsByType[POSITION] = distItems.map { it.point }
            }

            // 距離を割り出す
            timeRecords.mapIndexed { index, _ ->
                if (index + 1 < timeRecords.size) {
                    // Location.distanceBetween writes the distance in metres into results[0]. The
                    // last index contributes 0 because it has no successor.
                    val results = FloatArray(1)
                    Location.distanceBetween(
                        timeRecords[index].latitude,
                        timeRecords[index].longitude,
                        timeRecords[index + 1].latitude,
                        timeRecords[index + 1].longitude,
                        results
                    )

                    results[0].toFloat()
                } else {
                    0.0f.toFloat()
                }
            }.sum()
        }

        /**
         * Drops records without coordinates. Runs of identical coordinates (a stationary GPS fix)
         * are spread linearly toward the next different point. No located records
         * gives an empty result.
         */
        fun createPositionData(data: List<LapItem>): List<DistributionPointRecord<LapItem>> {
            // Every later !! on these getters depends on this filter having removed records with a
            // null coordinate.
            val rec = data.filter {
                LatitudeGetter(it) !== null && LongitudeGetter(it) !== null
            }

            val ret = mutableListOf<DistributionPointRecord<LapItem>>()

            var posIdx = 0

            while (posIdx < rec.size) {
                val bLat = LatitudeGetter(rec[posIdx])!!
                val bLon = LongitudeGetter(rec[posIdx])!!

                // aPosIdx is the first index after a run of identical coordinates that starts at
                // posIdx. For example, if records 0..4 share a fix and record 5 differs, aPosIdx
                // is 5. A run counts at most 12 records, so aPosIdx is at most posIdx + 12.
                val aPosIdx = run {
                    // 基準座標から同じものを探す
                    var tPosIdx = posIdx + 1
                    while (tPosIdx < rec.size) {
                        val tLat = LatitudeGetter(rec[tPosIdx])!!
                        val tLon = LongitudeGetter(rec[tPosIdx])!!

                        if (bLat == tLat && bLon == tLon && tPosIdx - posIdx < 12) {
                            // 座標が同じ間は最大 12個 までスキップ
                            tPosIdx++
                        } else {
                            break
                        }
                    }
                    tPosIdx
                }

                var bef = LatitudeGetter(rec[posIdx])!!
                var diffLat = 0.0
                var diffLon = 0.0

                // 後続データが存在すれば実数を使う
                if (aPosIdx < rec.size) {
                    diffLat = LatitudeGetter(rec[aPosIdx])!! - bef
                    diffLon = LongitudeGetter(rec[aPosIdx])!! - LongitudeGetter(rec[posIdx])!!
                }

                // aPosIdx is always greater than posIdx, so itrNum is at least 1 and the division
                // is defined. For example, records 0..4 at lat 10.0 with record 5 at 10.5 give a
                // diff of 0.5 and a step of 0.1, so the points become 10.0, 10.1, 10.2, 10.3 and
                // 10.4.
                var itrNum = aPosIdx - posIdx
                val diffLatUnit: Double = diffLat / itrNum
                val diffLonUnit: Double = diffLon / itrNum

                Timber.d(
                    "DistributionPointDataManager.createPositionData{range: $posIdx-$aPosIdx(${aPosIdx - posIdx}), " +
                            "lat{diff:$diffLat, unit:$diffLatUnit}, lon{diff:$diffLon, unit:$diffLonUnit}}"
                )

                // 次データまでの差分について案分し、もとデータに適用して配列へ挿入
                for (i in posIdx..aPosIdx - 1) {
                    val lat = LatitudeGetter(rec[i])!! + diffLatUnit * (i - posIdx)
                    val lon = LongitudeGetter(rec[i])!! + diffLonUnit * (i - posIdx)
                    // Point.fromLngLat takes longitude first.
                    val point = Point.fromLngLat(lon, lat)
                    ret.add(DistributionPointRecord(rec[i], point))
                    Timber.d(
                        "DistributionPointDataManager.createPositionData after[$i]{lat: $lat, lon: $lon}"
                    )
                }
                // Each located record is emitted exactly once, so ret ends with the same size as
                // rec.
                posIdx = aPosIdx
            }

            Timber.d(
                "DistributionPointDataManager.createPositionData{rec.size: ${rec.size}, " +
                        "ret.size: ${ret.size}}"
            )
            return ret
        }
    }

    // データログ
    val dataLogRepository = DataLogRepository2(app)
    // ユーザーデータ関係
    val userRepository = SettingRepository()

    /**
     * One job per side. loadDataLog replaces each job, and onViewStop cancels and clears both.
     */
    var sourceLoadJob: Job? = null
    var targetLoadJob: Job? = null

    /**
     * Filled as each side finishes loading. The chart and summary state is built only once both
     * keys are present.
     */
    val userDataBySide = mutableMapOf<VsRole, UserData>()
    val chartSeriesBySide = mutableMapOf<VsRole, ChartSeries>()

    // 走行軌跡
    val recordPair = MutableLiveData<SourceTargetPair<List<LapItem>>>()
    /**
     * Holds the raw record lists of both sides, while recordPair holds the series for the current
     * axis.
     */
    val recordListPair = MutableLiveData<SourceTargetPair<List<LapItem>>>()
    val lapPair = MutableLiveData<SourceTargetPair<PrefsSnapshot>>()
    var primaryUnit: UnitSetting? = null
    var secondaryUnit: UnitSetting? = null
    // 計測情報
    val comparisonRows = MutableLiveData<List<VsSummaryData>>()
    // VsMode の状態
    var savedState = Bundle()
    val sourcePoints = mutableListOf<Triple<Double, Double, Long>>()
    val targetPoints = mutableListOf<Triple<Double, Double, Long>>()
    /**
     * Set true when a load starts. Cleared when a load finishes its last step and by onViewStop.
     */
    var loading: Boolean

    init {
        this.tabIndex.value = 0
        this.playbackState.value = PlaybackState.Stop
        this.axisType.value = GraphAxis.TIME
        this.loading = false

        // 初期状態
        ContentType.values().filter {
            ContentType.VehicleModel != it
        }.forEach {
            // Every entry starts false. VehicleRecord is switched to true only after both sides
            // have loaded.
            this.dataTypeEnabled[it] = MutableLiveData<Boolean>().apply { value = false }
        }

        // VsVehicleFragment 状態復元！
        val checkedList = SettingsStore().getStringList(
            PreferenceKey.VS_VEHICLE_DATA_CHECKED_LIST
        )

        // An empty stored list falls back to the three default items.
        if (checkedList.isEmpty()) {
            // 既定の表示項目
            this.checkedVehicleDataTypes.value = listOf(
                VehicleDataType.SPEED,
                VehicleDataType.LAT_G,
                VehicleDataType.LONG_G
            )
        } else {
            // Names that are not recognised map to NONE and are then dropped. A stored list
            // holding only unknown names therefore gives an empty list, not the defaults.
            this.checkedVehicleDataTypes.value = checkedList.map {
                VehicleDataType.fromName(it) ?: VehicleDataType.NONE
            }.filter {
                VehicleDataType.NONE != it
            }
        }
    }

    /**
     * Republishes recordPair for the given axis. It does nothing until both series exist. Since
     * every series sets both keys, the !! lookups hold.
     */
    fun updateRecordPair(type: GraphAxis) {
        if (this.chartSeriesBySide.size < 2) {
            return
        }

        val source = this.chartSeriesBySide[SOURCE]!!
        val target = this.chartSeriesBySide[TARGET]!!

        this.recordPair.value = SourceTargetPair(
            source = source.recordsByType[type]!!,
            target = target.recordsByType[type]!!
        )
    }

    fun loadDataLog(
        type: VsRole,
        applyUserSetting: Boolean,
        logRefType: DataLogReferenceType,
        dataLogId: Long, lapNo: Long, userId: String?
    ) {
        // The coroutine runs in viewModelScope, so it is also cancelled when the view model is
        // cleared.
        val job = this.viewModelScope.launch {
            this@VsModeViewModel.dataTypeEnabled[VehicleRecord]?.value = false
            this@VsModeViewModel.loading = true
            val repository = this@VsModeViewModel.dataLogRepository.getSource(logRefType)
            // The first attempt passes false. If it fails or returns no data, the same call is
            // repeated with true.
            var result = if (userId.isNullOrEmpty()) {
                repository.getDataLog(dataLogId, false)
            } else {
                repository.getOtherDataLog(userId, dataLogId, false)
            }
            if (result.first != ProcessState.SUCCESS || result.second == null) {
                result = if (userId.isNullOrEmpty()) {
                    repository.getDataLog(dataLogId, true)
                } else {
                    repository.getOtherDataLog(userId, dataLogId, true)
                }
            }
            // If the retry also fails, the coroutine returns here, nothing is stored for this
            // side, and no comparison is built.
            if (result.first != ProcessState.SUCCESS) {
                return@launch
            }
            val datalog = result.second as PrefsReader?
            val lapNoToShow = lapNo
            val lap = repository.getLap(dataLogId, lapNoToShow)
            val user = VsUserInfoData()
            user.referenceType = logRefType
            when (logRefType) {
                DataLogReferenceType.LOCAL,
                DataLogReferenceType.SERVER_SELF -> {
                    var settings: SettingData? = null
                    // User settings are fetched for SERVER_SELF in every case, and for LOCAL only
                    // when the current region is not NONE and applyUserSetting is true. In the
                    // other cases the nickname ends up empty.
                    if (logRefType === DataLogReferenceType.SERVER_SELF
                        || (ServerRegion.NONE != HelpUrls.currentVariation.area && applyUserSetting)
                    ) {
                        settings = userRepository.getSettingData(
                            listOf(SettingGroup.USER)
                        ).second
                    }

                    val userInfoData =
                        userRepository.getUserInfoAll().firstOrNull()
                    user.userId = userInfoData?.userId ?: ""
                    user.nickname = settings?.userSetting?.nickname ?: ""
                    user.commentary = ""
                }
                DataLogReferenceType.SERVER_OTHER -> {
                    // A null userId is passed on as an empty string.
                    val otherUserData = repository.getOtherUserInfo(userId ?: "").second

                    // 以降 null でも続ける
                    user.userId = datalog!!.token
                    user.nickname = otherUserData?.nickname ?: ""
                    user.commentary = otherUserData?.comment ?: ""
                }
            }

            val records = repository.getRecordList(dataLogId, lapNoToShow)

            // Replaces any earlier data stored for this side.
            this@VsModeViewModel.userDataBySide[type] = UserData(
                datalog = datalog!!,
                lap = lap!!,
                record = records,
                user = user
            )

            // The first side to finish stops here. Whichever side finishes second builds the
            // shared state from both entries.
            if (this@VsModeViewModel.userDataBySide.size < 2) {
                return@launch
            }

            val source = this@VsModeViewModel.userDataBySide[SOURCE]!!
            val target = this@VsModeViewModel.userDataBySide[TARGET]!!

            this@VsModeViewModel.lapPair.value = SourceTargetPair(
                source = source.lap,
                target = target.lap
            )
            // One summary row per VsModeField value, formatting and flagging each side separately.
            this@VsModeViewModel.comparisonRows.value =
                VsModeField.values().map { field ->
                    VsSummaryData(
                        type = field,
                        source = VsSummaryUserData(
                            value = field.formatValue(source),
                            isClickable = field.isDisplayed(source)
                        ),
                        target = VsSummaryUserData(
                            value = field.formatValue(target),
                            isClickable = field.isDisplayed(target)
                        )
                    )
                }

            // 短い方から長い方を補完するためのデータチャートデータ
            this@VsModeViewModel.chartSeriesBySide[SOURCE] = ChartSeries(
                start = source.lap.baseStamp!!,
                end = source.lap.baseStamp!! + source.lap.size!!,
                data = source.record,
                base = null
            )
            // Built after the source series because it is resampled onto the source's TIME
            // records. Its end is baseStamp + size; for example, baseStamp 1000 with size 500
            // spans 1000..1500.
            this@VsModeViewModel.chartSeriesBySide[TARGET] = ChartSeries(
                start = target.lap.baseStamp!!,
                end = target.lap.baseStamp!! + target.lap.size!!,
                data = target.record,
                base = this@VsModeViewModel.chartSeriesBySide[SOURCE]!!
                    .recordsByType[TIME]
            )

            // axisType was given a value in init, and both series have both keys, so these lookups
            // find lists.
            this@VsModeViewModel.recordPair.value = SourceTargetPair(
                source = this@VsModeViewModel.chartSeriesBySide[SOURCE]!!
                    .recordsByType[this@VsModeViewModel.axisType.value]!!,
                target = this@VsModeViewModel.chartSeriesBySide[TARGET]!!
                    .recordsByType[this@VsModeViewModel.axisType.value]!!
            )

            this@VsModeViewModel.recordListPair.value = SourceTargetPair(
                source = source.record,
                target = target.record
            )

            // Enabled only after every pair above has been published.
            this@VsModeViewModel.dataTypeEnabled[VehicleRecord]?.value = true
            this@VsModeViewModel.loading = false
        }

        // The job is stored after launch. Starting a new load for a side cancels the earlier job
        // and replaces the reference.
        when (type) {
            SOURCE -> {
                this.sourceLoadJob?.cancel()
                this.sourceLoadJob = job
            }
            TARGET -> {
                this.targetLoadJob?.cancel()
                this.targetLoadJob = job
            }
            else -> null
        }
    }

    /**
     * Returns listOf(default) for an empty collection, so a following maxOf does not throw. For
     * example, no loaded sides gives [0], whose max is 0.
     */
    fun <TItem, TValue> mapOrDefault(
        collection: Collection<TItem>,
        default: TValue,
        function: (TItem) -> TValue
    ): List<TValue> {
        if (0 < collection.size) {
            return collection.map(function)
        }

        return listOf(default)
    }

    /**
     * A side whose series has not been built yet yields null.
     */
    fun getRoutePoints(): SourceTargetPair<List<Point>?> {
        val axis = this.axisType.value ?: TIME
        return SourceTargetPair(
            source = this.chartSeriesBySide[SOURCE]?.pointsByType?.get(axis),
            target = this.chartSeriesBySide[TARGET]?.pointsByType?.get(axis)
        )
    }

    /**
     * Cancels pending loads when the observed lifecycle stops. A side whose load was cut short
     * stays unset, and the loading flag is cleared so a recreated view loads again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        this.loading = false
        this.sourceLoadJob?.cancel()
        this.sourceLoadJob = null

        this.targetLoadJob?.cancel()
        this.targetLoadJob = null
    }

    /**
     * TIME returns the largest raw record count of the loaded sides, or 0 if none are loaded.
     * POSITION returns the source lap's size, or 0 if the source is not loaded.
     */
    fun getMaxRecordCount(): Int {
        val axis = this.axisType.value ?: TIME

        return when (axis) {
            TIME -> {
                this.mapOrDefault(
                    collection = this.userDataBySide.values,
                    default = 0,
                    function = { it.record.size }
                ).maxOf { it }
            }
            POSITION -> {
                this.userDataBySide[SOURCE]?.lap?.size ?: 0
            }
        }
    }

    /**
     * Returns the largest list size under the current axis across the built series, or 0 when none
     * exist.
     */
    fun getMaxPointCount(): Int {
        val axis = this.axisType.value ?: TIME
        return this.mapOrDefault(
            collection = this.chartSeriesBySide.values,
            default = 0
        ) {
            it.recordsByType[axis]?.size ?: 0
        }.maxOf { it }
    }
}
