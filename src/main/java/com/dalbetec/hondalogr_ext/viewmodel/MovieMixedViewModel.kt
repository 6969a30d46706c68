/*
 * Holds the state for combining a recorded movie with data-log overlays: it fetches a movie,
 * starts and cancels a mixing coroutine, and deletes temporary files. Observers follow progress
 * and outcome through statusLiveData and progressLiveData. selectedRange supplies the start time,
 * end time and sync correction that frameToTimestamp and loadLapSegments read with !!, so it must
 * hold a value before either is called. loadLapSegments fills lapStartTimes, and findLapAt indexes
 * that list in step with a lap list, so loadLapSegments must run first.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.prefs.LapItem
import app.data.prefs.PrefsReader
import app.data.prefs.PrefsSnapshot
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.DataLogRepository2.DataLogSort
import app.datalog.repository.MovieRepository
import app.datalog.repository.SettingRepository
import app.chart2.GraphDataCalculator
import app.lap.model.MovieData
import app.location.FileDeleter
import app.map.livedata.RecordComplementer
import app.model.OverlayLogData
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel.jobs.movieFetchJob
import app.viewmodel.jobs.movieMixedAction
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import app.logging.Logger
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

// 動画合成の進捗・結果を管理する ViewModel
class MovieMixedViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    // オーバーレイ設定リポジトリ
    val overlayRepository = MovieRepository()
    // DataLogデータソース
    val lapDataSource = DataLogRepository2(app)
    // 設定リポジトリ
    val movieRepository = SettingRepository()
    // ファイル削除
    val cacheManager = FileDeleter()
    // グラフフレームコンバータ
    val frameConverter = GraphDataCalculator()
    val lapCountLimit = 5
    val thresholdLow = 65
    val thresholdHigh = 95
    val progressMax = 100
    // メインスレッドハンドラ
    val mainHandler = Handler(Looper.getMainLooper())

    // ハンドラで実行する処理
    var pendingTask: Runnable? = null

    // 選択範囲データ
    var selectedRange = MutableLiveData<MovieData>()

    // 合成ステータス
    var statusLiveData = MutableLiveData(ProcessState.NONE)

    // プログレスバーの進捗
    var progressLiveData = MutableLiveData(0)

    // 合成ジョブ
    var synthesisJob: Job? = null

    // 動画ファイルパス（一時ファイル削除用）
    var videoPath: String? = null

    // 出力パス
    var outputPath: String? = null

    // オーバーレイ設定リスト
    var overlayDataList: List<OverlayLogData>? = null

    // ラップ開始時刻リスト（ラップ判定用）
    var lapStartTimes: List<Long> =	listOf()

    //-------------------------------------------------------------------------
    // 動画データ 取得
    //-------------------------------------------------------------------------
    fun fetchMovie(movieId: Long) {
        // The Job from this launch is not stored, so cancelSynthesis does not stop it; it ends
        // only with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { movieFetchJob(this@MovieMixedViewModel, movieId) }
    }

    //-------------------------------------------------------------------------
    // 合成処理 開始
    //-------------------------------------------------------------------------
    fun startMixing(type: LogReferenceType, memo: String, overlayViews: List<MovieOverlayView>) {
        // The Job is kept so cancelSynthesis can stop it. A second call replaces the reference
        // without cancelling the earlier job.
        synthesisJob = viewModelScope.launch { movieMixedAction(type, overlayViews, memo) }
    }

    //-------------------------------------------------------------------------
    // 合成処理 中止
    //-------------------------------------------------------------------------
    fun cancelSynthesis() {
        // ジョブが非アクティブの場合(存在しない場合を含む)は停止させない
        if (!(synthesisJob?.isActive ?: return)) return
        // Observers see NONE before the job is cancelled.
        Logger.log("動画合成 中止")
        statusLiveData.value = ProcessState.NONE
        synthesisJob?.cancel()
        // A cancelled job is no longer active and the reference is now null, so a repeated call
        // returns at the first check.
        synthesisJob = null
        // 一時ファイルを削除
        clearTempFiles()
    }

    //-------------------------------------------------------------------------
    // 動画一時ファイルを削除
    //-------------------------------------------------------------------------
    fun clearTempFiles() {
        // A failed delete, or a failed cast to MyApplication, is caught and printed, so
        // cancelSynthesis still finishes.
        try {
            // The image folder under the app's files directory is deleted on every call. The video
            // file is deleted only when videoPath is set.
            val externalImagePath = "${(getApplication<Application>() as MyApplication).filesDir.absolutePath}/image"
            cacheManager.delete(externalImagePath)
            videoPath?.let { cacheManager.delete(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //-------------------------------------------------------------------------
    // ステータスをリセット
    //-------------------------------------------------------------------------
    fun resetStatus() {
        statusLiveData.value = ProcessState.NONE
    }

    //-------------------------------------------------------------------------
    // オーバーレイ設定 更新
    //-------------------------------------------------------------------------
    fun updateOverlayLogs(updateDataList: List<OverlayLogData>) {
        // Items are written one at a time in list order, and an empty list writes nothing.
        updateDataList.forEach {
            overlayRepository.updateItem(it)
        }
    }

    //-------------------------------------------------------------------------
    // フレーム番号からタイムスタンプを計算
    //-------------------------------------------------------------------------
    fun frameToTimestamp(index: Int): Pair<Date, Long> {
        // index = Frame
        val ms = (index / 30.0f * 1000).toInt()
        // Frames are taken at 30 per second, so frame 45 gives 45 / 30 * 1000 = 1500 ms.
        val date = Date(selectedRange.value!!.effectiveStartDate)
        // 開始日時にオフセットを加算
        val cal = Calendar.getInstance().apply {
            time = date
            add(Calendar.MILLISECOND, ms)
        }
        // 同期補正値を加えた時刻
        var time = selectedRange.value!!.effectiveStartDate + ms +
            (selectedRange.value!!.syncCorrectValue * 1000.0f).toInt()

        // The Date is start plus frame offset only. The Long also adds syncCorrectValue seconds as
        // ms, so start 10000, frame 45 and correction 0.5 give 10000 + 1500 + 500 = 12000.
        return Pair(cal.time, time)
    }

    //-------------------------------------------------------------------------
    // 対象時刻を含むラップを検索
    //-------------------------------------------------------------------------
    fun findLapAt(lapList: List<LapItem>, targetTime: Long): LapItem? {
        // The loop walks lapStartTimes in step with lapList and returns the lap before the first
        // start later than targetTime. With starts [100, 200, 300], target 250 stops at index 2
        // and returns lapList[1]. lapStartTimes needs at least as many entries as the loop
        // reaches, or indexing throws.
        var index = 0
        for (lap in lapList) {
            if (targetTime < lapStartTimes[index]) {
                return if (index == 0) null else lapList[index - 1]
            }
            index++
        }
        // This is reached when targetTime is at or after every start, which includes the last lap,
        // and also when lapList is empty.
        return null
    }

    //-------------------------------------------------------------------------
    // 選択範囲に対応するラップデータを読み込む
    //-------------------------------------------------------------------------
    suspend fun loadLapSegments(
        storageType: LogReferenceType
    ): Triple<PrefsReader?, List<PrefsSnapshot>?, List<LapItem>?> {

        // Used as an expression, the when must cover every LogReferenceType.
        val dataRefType = when (storageType) {
            LogReferenceType.LOCAL -> DataLogReferenceType.LOCAL
            LogReferenceType.SERVER -> DataLogReferenceType.SERVER_SELF
        }

        // 選択されたDataLogデータソース（ローカル or Server）を取得
        val tracingLogDataSource = lapDataSource.getSource(dataRefType)

        // サーバの場合はデータ取得前に準備処理を行う
        if (dataRefType == DataLogReferenceType.SERVER_SELF) {
            // Only the server source has clear called before it is listed.
            tracingLogDataSource.clear()
        }

        // Every log is requested with no filters, oldest first.
        val lapListResult = tracingLogDataSource.getDataLogList(
            null,
            null,
            null,
            DataLogSort.DateAsc
        )

        // データ取得失敗時のハンドリング
        if (lapListResult.first != ProcessState.SUCCESS) {
            // LiveData.value must be set on the main thread, so this suspend function has to
            // resume there. The failing state is passed on unchanged.
            statusLiveData.value = lapListResult.first
            return Triple(null, null, null)
        }

        // 選択範囲に最も近いラップを取得
        // 時間差が最も小さいデータを取得
        val targetLap = lapListResult.second
            .filter {
                // Only logs whose lastBackup to lastSync span overlaps the selected range are
                // kept.
                it.lastBackup <= selectedRange.value!!.effectiveEndDate &&
                    it.lastSync >= selectedRange.value!!.effectiveStartDate
            }.minByOrNull {
                // The kept log whose lastBackup is closest to the range start wins. With a start
                // of 1000, 900 beats 1200. On a tie, the earlier log in date order wins.
                abs(selectedRange.value!!.effectiveStartDate - it.lastBackup)
            }

        // ラップが取得できない場合
        if (targetLap == null) {
            // FAILURE01 marks the case where no log overlaps the range.
            statusLiveData.value = ProcessState.FAILURE01
            return Triple(null, null, null)
        }

        // タイムセグメント取得
        val readRes = tracingLogDataSource.getDataLog(
            targetLap.retention, false
        )

        // A failure to read the chosen log is reported in the same way as a listing failure.
        if (readRes.first != ProcessState.SUCCESS) {
            statusLiveData.value = readRes.first
            return Triple(null, null, null)
        }

        // ラップタイム順のレコード取得
        val recordResult =
            tracingLogDataSource.getLapList(targetLap.retention, DataLogSort.LapTimeAsc)
        // レコード補完データ生成
        val complementer = RecordComplementer<LapItem>(
            targetLap.lastBackup,
            targetLap.lastSync,
            { it.date }
        )
        // RecordComplementer builds records over the lastBackup to lastSync span, keyed by each
        // item's date. The cast assumes that every record is a LapItem.
        val responseList = complementer.createData(
            tracingLogDataSource.getRecordList(targetLap.retention, null)
        ).records.map { it.record as LapItem }

        // ラップ開始時刻リスト更新（ラップ判定用）
        lapStartTimes = complementer.createData(
            tracingLogDataSource.getRecordList(targetLap.retention, null)
        ).records.map { it.time }

        // lapStartTimes is filled by a second createData call over the same retention, and
        // findLapAt pairs it index by index with a lap list.
        return Triple(readRes.second, recordResult, responseList)

    }
}
