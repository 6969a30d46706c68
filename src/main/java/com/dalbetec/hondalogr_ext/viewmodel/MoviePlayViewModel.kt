/*
 * Loads a movie record together with the data-log lap recorded during it, then redraws an overlay
 * view for each playback position. setupMovieLog starts one coroutine that fetches the movie into
 * syncData and calls loadMovieLogData to fill currentLap, lapRanges, gpsPoints and lapStartTimes.
 * It then fetches the lap's location name and sets loadState to SUCCESS. updateOverlay reads that
 * shared state only after SUCCESS. It maps the playback position plus the syncCorrect offset to a
 * log timestamp and picks the matching lap range, record and heat-map session. updateSyncCorrect
 * changes that offset in memory and saves it.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleObserver
import com.mapbox.geojson.Point
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.lap.model.SensorInputData
import app.data.prefs.LapItem as DataLogItem
import app.data.prefs.PrefsReader
import app.datalog.repository.UpdateMovieSyncValue
import app.datalog.repository.getMixedMovie
import app.data.prefs.PrefsSnapshot
import app.chart2.GraphDataCalculator
import app.model.OverlayLogData
import app.model.ProcessState
import app.map.livedata.RecordComplementer
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.MovieRepository
import app.datalog.repository.SettingRepository
import app.analytics.DateUtils.TimeUnit
import jp.co.honda.logr2.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * 映像表示のViewModel
 */
class MoviePlayViewModel(
    app: Application,
) : AndroidViewModel(app), LifecycleObserver {

    /**
     * 取得した映像データ
     */
    val syncData = MutableLiveData<MovieData>()

    private var logDataJob: Job? = null

    /**
     * 映像ログ読み込みのコルーチン
     */
    private var movieLogJob: Job? = null

    /**
     * ログデータ
     */
    val logData = MutableLiveData<MixedMovieData>()

    /**
     * Movieファイルデータへのパス
     */
    var movieFilePath: String

    /**
     * 映像とログの同期補正値（秒）
     */
    var syncCorrect: Float? = null

    /**
     * 動画に対するオーバーレイビュの最終同期時刻
     */
    private var lastSyncTime: Long = -1

    /**
     * 映像ログ用レポジトリ
     */
    val movieRepository = MovieRepository()

    /**
     * ログデータ用レポジトリ
     */
    private val logDataRepository = DataLogRepository2(app)

    /**
     * 周回地名取得用レポジトリ
     */
    private val movieDataExportRepository = SettingRepository()

    /**
     * 取得したデータログを動画向けに整形するレポジトリ
     */
    private val graphDataCalculator = GraphDataCalculator()

    /**
     * 周回データ
     */
    private var currentLap: PrefsReader? = null

    /**
     * 周回範囲群
     */
    private var lapRanges: List<PrefsSnapshot>? = null

    /**
     * 補完済みログデータ群
     */
    private var gpsPoints: List<DataLogItem>? = null

    /**
     * 表示中のヒートマップデータ
     */
    private var heatMapPoints: List<DataLogItem>? = null

    /**
     * 補完済みログデータ各々の時刻
     */
    private var lapStartTimes: List<Long> = listOf()

    /**
     * 周回地名の取得結果
     */
    val lapResult = MutableLiveData<Pair<Int?, String?>>()

    /**
     * 映像ログ読み込み状態
     */
    val loadState = MutableLiveData(ProcessState.NONE)

    /**
     * 同期処理の状態
     */
    val syncState = MutableLiveData(ProcessState.NONE)

    /**
     * The default path is filesDir plus the current clock divided by (1000 / unitsPerSecond) plus
     * ".mp4", the same formula buildMoviePath uses.
     */
    init {
        val app = getApplication<MyApplication>()
        movieFilePath = app.filesDir.absolutePath + "/" +
                System.currentTimeMillis() / (1000 / TimeUnit.milisecond.unitsPerSecond) + ".mp4"
    }

    /**
     * Only setupMovieLog calls this, after it sets syncData. The method writes loadState only on
     * failure and leaves DO on success, so the caller decides the final state from the fields it
     * filled.
     */
    private suspend fun loadMovieLogData(referenceType: LogReferenceType) {
        // Maps by declaration order: the first constant reads local logs, the second reads the
        // server copy, and any other constant throws.
        val dataSourceType = when (referenceType.ordinal) {
            0 -> DataLogReferenceType.LOCAL
            1 -> DataLogReferenceType.SERVER_SELF
            else -> throw NoWhenBranchMatchedException()
        }
        val lapSource = logDataRepository.getSource(dataSourceType)
        // ① 全ラップ取得
        val (state, movieLogList) = lapSource.getDataLogList(null, null, null, DataLogRepository2.DataLogSort.DateAsc)
        if (state != ProcessState.SUCCESS) {
            loadState.value = state
            return
        }

        // ② 動画の期間と重なるラップのうち、開始時刻の差が最小のものを選ぶ
        val syncData = syncData.value!!
        // A lap overlaps when it starts (lastBackup) no later than the movie end and ends
        // (lastSync) no earlier than the movie start. For example, a movie from 1000 to 5000
        // overlaps laps 0–2000 and 3000–9000. Their start differences are 1000 and 2000, so the
        // first lap wins.
        val currentLapLogData = movieLogList
            .asSequence()
            .filter { it.lastBackup <= syncData.effectiveEndDate && it.lastSync >= syncData.effectiveStartDate }
            .minByOrNull { lap ->
                // 動画開始時刻とラップ開始時刻の差の絶対値
                Math.abs(syncData.effectiveStartDate - lap.lastBackup)
            }
        // No overlapping lap, or an empty list, counts as FAILURE01.
        if (currentLapLogData == null) {
            loadState.value = ProcessState.FAILURE01
            return
        }

        // ④ 抽出したラップでデータ取得
        val lapId = currentLapLogData.retention
        // The lap's retention value serves as its id for every later lookup on lapSource.
        val (lapState, lapValue) = lapSource.getDataLog(lapId, false)
        if (lapState != ProcessState.SUCCESS) {
            loadState.value = lapState
            return
        }
        currentLap = lapValue

        // No state is checked here, so this may be empty. setupMovieLog treats an empty list as a
        // load failure.
        lapRanges = lapSource.getLapList(lapId, DataLogRepository2.DataLogSort.LapTimeAsc)

        // The complementer is bounded by the chosen lap's start and end and keyed on each record's
        // date. gpsPoints and lapStartTimes come from the same record list, so updateOverlay can
        // read them by the same index.
        val complementer = RecordComplementer<DataLogItem>(currentLapLogData.lastBackup, currentLapLogData.lastSync, { it.date })
        gpsPoints = complementer.createData(lapSource.getRecordList(lapId, null)).records
                    .map { it.record as DataLogItem }
        lapStartTimes = complementer.createData(lapSource.getRecordList(lapId, null)).records
                    .map { it.time }
    }

    /**
     * 複合動画読み込みのコルーチン
     */
    var mixedMovieJob: Job? = null

    /**
     * 合成動画保存のコルーチン
     */
    var syncJob: Job? = null

    /**
     * 複合動画データの読み込み
     */
    suspend fun loadMixedMovie(movieId: Long) {
        logData.value = getMixedMovie(movieRepository, movieId)
    }

    /**
     * Jobのキャンセル
     */
    override fun onCleared() {
        movieLogJob?.cancel()
    }

    /**
     * 動画ファイルのUriを返す
     */
    fun getMovieUri(movieFileName: String): Uri {
        val app = getApplication<MyApplication>()
        val path = app.filesDir.absolutePath + "/${movieFileName}"
        return Uri.fromFile(File(path))
    }

    /**
     * 表示モード群の取得
     * @return 表示モード群
     */
    fun getDisplayModes(): List<OverlayLogData> {
        // isChecked is set on the enum entries themselves, so the flags persist on the shared
        // constants after this call.
        val displayModes = OverlayLogData.entries.toMutableList()
        displayModes.forEach {
            it.apply {
                isChecked = movieRepository.hasOverlayLogData(it)
            }
        }
        return displayModes
    }

    /**
     * 動画保存場所生成
     * @return 動画保存場所
     */
    fun buildMoviePath(): String {
        // Each call names the file from the clock at call time, so calls made at different times
        // give different paths.
        val app = getApplication<MyApplication>()
        return app.filesDir.absolutePath + "/" +
                "${System.currentTimeMillis() / (1000 / TimeUnit.milisecond.unitsPerSecond)}" + ".mp4"
    }

    /**
     * 映像に紐づくログデータの読み込み
     * @param referenceType ログの参照先
     * @param movieId 同期対象の映像ID
     */
    fun setupMovieLog(referenceType: LogReferenceType, movieId: Long) {
        // A second call while a load is running is ignored rather than queued.
        if (movieLogJob?.isActive == true) {
            return
        }
        movieLogJob = viewModelScope.launch {
            // syncCorrect and syncData are written before the null check, so a missing movie also
            // clears the previous movie's values.
            loadState.value = ProcessState.DO
            val movieData = movieRepository.getMovie(movieId)
            syncCorrect = movieData?.syncCorrectValue
            syncData.value = movieData
            if (movieData == null) {
                loadState.value = ProcessState.FAILURE01
                return@launch
            }

            // Clearing these keeps data from an earlier load from passing the completeness check
            // below.
            currentLap = null
            lapRanges = null
            gpsPoints = null
            loadMovieLogData(referenceType)

            // All three must be present and non-empty before the location name is fetched.
            if (currentLap != null && lapRanges?.isNotEmpty() == true && gpsPoints?.isNotEmpty() == true) {
                val (outerCorners, lapName, fetchState) =
                    movieDataExportRepository.fetchLapLocationName(currentLap!!.email)

                if (fetchState != ProcessState.SUCCESS) {
                    loadState.value = fetchState
                    return@launch
                }
                lapResult.value = Pair(first = outerCorners, second = lapName)
                loadState.value = ProcessState.SUCCESS
                return@launch
            }

            // 表示に必要なデータが揃わなかった場合は失敗とする
            if (loadState.value == ProcessState.DO) {
                // A failure state that loadMovieLogData already set is kept, and only a load still
                // marked DO is turned into FAILURE01.
                loadState.value = ProcessState.FAILURE01
            }
        }
    }

    /**
     * currentMoviePosition is milliseconds from the movie start. Calls with the same position as
     * the last completed update are skipped.
     */
    fun updateOverlay(
        overlayView: MovieOverlayView,
        currentMoviePosition: Long,
    ) {

        if (currentMoviePosition == lastSyncTime) {
            return
        }
        if (loadState.value != ProcessState.SUCCESS) {
            return
        }
        if (currentLap == null || lapRanges == null || gpsPoints == null) {
            return
        }
        val movieData = syncData.value!!
        val movieStartDate = movieData.effectiveStartDate
        // effectiveStartDate is treated as epoch milliseconds, and the playback position is added
        // to give the wall-clock time shown on the overlay.
        val currentDate = Date(movieStartDate * 1L).let { date ->
            Calendar.getInstance().run {
                this.time = date
                this.add(Calendar.MILLISECOND, currentMoviePosition.toInt())
                this.time
            }
        }
        val dateTag = movieData.effectiveStartDate + currentMoviePosition

        // syncCorrect is in seconds and must be non-null here. For example, start 1,000,000,
        // position 2,500 and syncCorrect -1.2 give 1,002,500 − 1,200 = 1,001,300.
        val syncDataCorrectPosition = dateTag + (syncCorrect!! * 1000).toInt()
        // Both range ends are inclusive, and the first range in lap-time order that contains the
        // position is used.
        val currentPrefsSnapShot = lapRanges!!.firstOrNull {
            syncDataCorrectPosition >= it.baseStamp!! && syncDataCorrectPosition <= it.stamp!!
        }
        // 現在の再生位置の直前の補完済みデータ
        val currentPoint = gpsPoints!!.run {
            // The scan finds the first time later than the position and takes the record before
            // it. With times [100, 200, 300], position 250 selects index 1. A position below 100,
            // or at or beyond 300, leaves the result null.
            var selectIndex = 0
            var lastLogData: DataLogItem? = null
            while (selectIndex < size) {
                if (syncDataCorrectPosition < lapStartTimes[selectIndex]) {
                    if (selectIndex != 0) {
                        lastLogData = this[selectIndex - 1]
                    }
                    break
                }
                ++selectIndex
            }
            return@run lastLogData
        }

        // The calculator gets a one-element list built from the current record, and there is no
        // graph output when no record was found.
        val graphDataSource = currentPoint?.let {
            val sensorData = SensorInputData(it.speed.toDouble(),
                it.lonG.toDouble(),
                it.latG.toDouble(),
                it.yawRate.toDouble())
            listOf(sensorData)
        }
        val outputData = graphDataSource?.let { graphDataCalculator.calculate(it) }
        // When the position falls outside every lap range, the heat map is hidden.
        if (currentPrefsSnapShot == null) {
            overlayView.setHeatMapVisible(false)
        } else {
            val globalBounds = currentPrefsSnapShot.baseStamp!!..currentPrefsSnapShot.stamp!!
            val currentSession = gpsPoints!!.filter { it.date in globalBounds }
            val f = currentSession?.run {
                // A session counts as having a location when any record has a non-zero latitude or
                // longitude.
                val hasData = any { it.latitude != 0.0 || it.longitude != 0.0 }
                hasData
            }
            if (f != true) {
                overlayView.setHeatMapVisible(false)
                // heatMapPoints is still updated while the map is hidden, so the comparison below
                // sees this session as already handled.
                heatMapPoints = currentSession
            }
            else {
                // List equality compares elements, so the heat map is resent only when the
                // session's records change.
                if (currentSession != heatMapPoints) {
                    overlayView.setHeatMapDataLog(currentSession)
                    heatMapPoints = currentSession
                }
                val currentIndex = currentPoint.let { gpsPoints!!.indexOf(it) }

                // 現在地から位置が変化する次のデータへの方位
                val currentBearing = if (currentPoint == null) null else gpsPoints!!.drop(currentIndex + 1).firstOrNull { it.longitude != gpsPoints!![currentIndex].longitude || it.latitude != gpsPoints!![currentIndex].latitude }?.let {
                    // The bearing stays null when no later record has different coordinates.
                    val from = Point.fromLngLat(currentPoint.longitude, currentPoint.latitude)
                    val to = Point.fromLngLat(it.longitude, it.latitude)
                    MapBoxViewFragment.calculateBearing(from, to)
                }
                overlayView.updateCurrentPoint(currentPoint, currentBearing?.toFloat())
            }
        }

        // The overlay gets the lap count, the matched range, the current record and only the first
        // calculator result.
        overlayView.updateOverlay(
            currentDate,
            lapRanges?.size ?: 0,
            currentPrefsSnapShot,
            currentPoint,
            outputData?.first())

        //解析用Gボール描画
        val longitudinalGValue = currentPoint?.lonG?.toDouble() ?: 0.0
        // Without a current record, both G values and the time fall back to zero.
        val rotationalGValue = currentPoint?.latG?.toDouble() ?: 0.0
        val sensorEffectTime = currentPoint?.date ?: 0L
        val ballColor = overlayView.context.getColor(R.color.movie_overlay_g_ball)
        // The ball is drawn only while the G meter is visible.
        if (overlayView.gMeterView.visibility == View.VISIBLE) {
            overlayView.gMeterView.updateBall(
                longitudinalGValue,
                rotationalGValue,
                ballColor,
                sensorEffectTime,
                true
            )
            overlayView.gMeterView.invalidateBall()
        }
        // This is recorded only after a full update, so a call that returned early is retried at
        // the same position.
        lastSyncTime = currentMoviePosition
    }

    /**
     * The new offset takes effect on the next updateOverlay call with a changed position. Saving
     * it needs syncData to be non-null and runs in the background.
     */
    fun updateSyncCorrect(movieRefocusValue: Float) {
        syncCorrect = movieRefocusValue
        viewModelScope.launch {
            val movieData = syncData.value!!
            UpdateMovieSyncValue(movieRepository, movieData.movieId, movieRefocusValue)()
        }
    }
}
