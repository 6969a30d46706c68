/*
 * Holds the state for editing one in-app video: the record being edited (plain or mixed, chosen by
 * movieType), a MediaMetadataRetriever for frame previews, and LiveData for the current frame.
 * Slider moves reach getMovieImageBitmap, which decodes frames off the main thread and merges
 * bursts of requests so only the newest waiting time is decoded. trim launches MovieTrimCoroutine
 * in viewModelScope, and saveMovie or saveMixedMovie build a new record from the edited one and
 * add it through movieRepository. The lateinit record that matches movieType must be set before
 * findMovieKind, getMovieTitle or a save is called.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datalog.repository.MovieRepository
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.model.ProcessState
import app.model.VideoQuality
import app.viewmodel.jobs.MovieTrimCoroutine
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 動画編集のためのViewModel
 */
class MovieEditViewModel(app: Application): AndroidViewModel(app), LifecycleObserver {

    /**
     * アプリ内の動画情報管理用
     */
    val movieRepository = MovieRepository()

    /**
     * 動画読み込み用
     */
    var retriever: MediaMetadataRetriever? = null

    var pendingJob: Job? = null

    /**
     * Frame-decoding coroutine; while it is active, new requests only update pendingFrameTime
     * instead of starting a second decode.
     */
    private var bitmapJob: Job? = null

    /**
     * Latest frame time (ms) waiting behind the running decode; each newer request overwrites it,
     * so the times in between are dropped; null when nothing waits.
     */
    private var pendingFrameTime: Int? = null

    var saveJob: Job? = null

    /**
     * 動画タイプ
     */
    var movieType: MovieType = MovieType.PHOTOGRAPH

    /**
     * アプリ内動画
     */
    lateinit var movieData: MovieData

    /**
     * アプリ内ミックス動画
     */
    lateinit var mixedMovieData: MixedMovieData

    var status: MutableLiveData<ProcessState> = MutableLiveData<ProcessState>(ProcessState.NONE)
    var saveStatus: MutableLiveData<ProcessState> = MutableLiveData<ProcessState>(ProcessState.NONE)

    /**
     * 動画の読み込み用
     */
    var bitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * Copies retriever to a local so the null check and the release act on the same reference;
     * nothing is released when no retriever was set.
     */
    override fun onCleared() {
        // リトリーバーを開放
        val local = retriever
        local?.release()
    }

    /**
     * アプリ内ミックス動画を保存
     */
    suspend fun saveMixedMovie(movieFilePath: String, thumbFilePath: String, duration: Int) {
        val movieId = mixedMovieData.date
        // Integer division truncates to whole seconds, e.g. 5999 ms gives 5.
        val playTime = duration / 1000
        val insertData = MixedMovieData(
            date = movieId,
            resolution = mixedMovieData.resolution,
            location = mixedMovieData.location,
            playTime = playTime,
            name = movieFilePath,
            thumb = thumbFilePath,
            memo = mixedMovieData.memo
        )
        movieRepository.addMixedMovieData(insertData)
    }

    /**
     * アプリ内動画を保存
     */
    suspend fun saveMovie(movieFilePath: String, thumbFilePath: String, duration: Int, start: Int, end: Int) {
        // Both trim offsets count from the original start. The untrimmed start and end dates are
        // stored unchanged next to them.
        val startDate = movieData.startDate + start
        val endDate = movieData.startDate + end
        // Rounds to the nearest second with ties to even, e.g. 5500 ms gives 6 but 4500 ms gives
        // 4.
        val playTime = Math.rint(duration.toDouble() / 1000).toInt()

        val insertData = MovieData(
            startDate = movieData.startDate,
            endDate = movieData.endDate,
            editStartDate = startDate,
            editEndDate = endDate,
            resolution = movieData.resolution,
            location = movieData.location,
            playTime = playTime,
            name = movieFilePath,
            thumb = thumbFilePath
        )
        movieRepository.addMovieData(insertData)
    }

    /**
     * 動画の解像度に対応する画質を返す
     */
    fun findMovieKind(viewModel: MovieEditViewModel) : VideoQuality {
        // Only the record selected by movieType is read, so the other lateinit field may stay
        // unset.
        val iResolution = when (viewModel.movieType) {
            MovieType.PHOTOGRAPH -> {
                viewModel.movieData.resolution
            }
            MovieType.MIXED -> {
                viewModel.mixedMovieData.resolution
            }
        }
        // The `!!` throws NullPointerException when no VideoQuality code equals the resolution.
        return VideoQuality.values().firstOrNull { value -> value.code == iResolution }!!
    }

    /**
     * 動画タイプに応じた動画ファイル名を返す
     */
    fun getMovieTitle(viewModel: MovieEditViewModel) : String {
        return when (viewModel.movieType) {
            MovieType.PHOTOGRAPH -> {
                viewModel.movieData.name
            }
            MovieType.MIXED -> {
                viewModel.mixedMovieData.name
            }
        }
    }

    /**
     * 指定範囲(ミリ秒)で動画を切り出して保存する
     */
    fun trim(startTime: Int, endTime: Int): Job =
        viewModelScope.launch { MovieTrimCoroutine(this@MovieEditViewModel, startTime, endTime).run() }

    /**
     * スライダーの値(ミリ秒)のフレーム画像を表示する
     */
    fun setSliderValue(value: Int) = getMovieImageBitmap(value)

    /**
     * 指定時刻(ミリ秒)のフレーム画像を取得
     */
    fun getMovieImageBitmap(savedDate: Int) {
        // A request made while an earlier frame is still decoding is kept, and only the latest
        // such request is decoded once the current frame is done.
        if (bitmapJob?.isActive == true) {
            // Replaces any earlier pending time, so a fast slider drag decodes only where it
            // stopped.
            pendingFrameTime = savedDate
            return
        }
        bitmapJob = viewModelScope.launch() {
            var frameTime = savedDate
            while (true) {
            val bitmap = withContext(Dispatchers.Default){
                // getFrameAtTime takes microseconds, hence ms × 1000; OPTION_CLOSEST asks for the
                // nearest frame, not only a sync frame. With no retriever, the result is null.
                retriever?.getFrameAtTime(frameTime.toLong() * 1000, MediaMetadataRetriever.OPTION_CLOSEST)
            }
            bitmapLiveData.value = bitmap
            // Continues with the waiting time or ends the loop; the field is cleared so that time
            // is not decoded twice. The checks and writes all run on viewModelScope's main
            // dispatcher, so they do not race with new requests.
            frameTime = pendingFrameTime ?: break
            pendingFrameTime = null
            }
        }
    }
}
