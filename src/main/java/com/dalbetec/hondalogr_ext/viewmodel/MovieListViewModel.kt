/*
 * Builds the data for the video list screen. It reads either plain or mixed video records on the
 * IO dispatcher, groups them into sections by local calendar day, and publishes those sections
 * together with a status through LiveData. Each loader cancels the other's job before it starts,
 * so only one of them writes status at a time. Deletes and memo updates run as coroutines whose
 * handle is kept in viewJob. onViewStop, tied to ON_STOP of an observed lifecycle, cancels all
 * three jobs. Grouping expects records of the same day to be adjacent: a day that returns after a
 * different day starts a new section.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.datalog.repository.MovieRepository
import app.datalog.repository.getMixedMovieDataAll
import app.datalog.repository.getMovieDataAll
import app.viewmodel.jobs.DeleteMovieJob
import app.viewmodel.jobs.UpdateMovieMemoJob
import app.viewmodel.jobs.deleteMixedMovie
import app.lap.model.MovieDateListItemData
import app.lap.model.MovieListItemData
import app.model.ProcessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 動画一覧のためのViewModel
 */
class MovieListViewModel(app: Application): AndroidViewModel(app), LifecycleObserver {

    /**
     * アプリ内の動画情報管理用
     */
    val movieRepository = MovieRepository()

    /**
     * アプリの動画一覧
     */
    var movies: MutableLiveData<List<MovieDateListItemData>> = MutableLiveData()

    /**
     * アプリのミックス動画一覧
     */
    var mixedMovies: MutableLiveData<List<MovieDateListItemData>> = MutableLiveData()

    /**
     * Both loaders write this status. Each load first cancels the other's, so the list shown on
     * screen decides its value.
     */
    var status: MutableLiveData<ProcessState> = MutableLiveData<ProcessState>(ProcessState.NONE)
    var dataStatus: MutableLiveData<ProcessState> = MutableLiveData<ProcessState>(ProcessState.NONE)

    /**
     * Running mixed-list load; cancelled by loadMovies and onViewStop.
     */
    private var mixedMovieJob: Job? = null
    private var movieJob: Job? = null
    private var viewJob: Job? = null

    /**
     * ミックス動画のデータを取得
     */
    fun loadMixedMovies() {
        // Stops a plain-list load that is still running, so its late result cannot overwrite
        // status or be shown behind the mixed list.
        movieJob?.cancel()
        mixedMovieJob = viewModelScope.launch() {
            // Set on the main thread before the IO read, so observers see DO while the query runs.
            status.value = ProcessState.DO
            val data = withContext(Dispatchers.IO){
                getMixedMovieDataAll(movieRepository)
            }
            // cells holds finished day sections, cellObject collects the current day's items, and
            // before is the midnight of the previous item's day.
            val cells = ArrayList<MovieDateListItemData>()
            var cellObject = ArrayList<MovieListItemData>()
            var before: Date? = null
            data.forEachIndexed { _, item ->
                val inData = MovieListItemData(
                    movieId = item.mixedMovieId, saveDate = item.date,
                    playTime = item.playTime, movieFileName = item.name,
                    thumbFileName = item.thumb, memo = item.memo
                )
                // The date is used as epoch milliseconds; `* 1` only widens it to Long.
                val d = Date(item.date.toLong() * 1)
                val cale = Calendar.getInstance()
                cale.time = d
                // Rebuilds the date at local midnight of the same day, dropping the time, so 09:15
                // and 21:40 on one day both map to that day's 00:00 and compare equal.
                val temporaryDate: Date =
                    GregorianCalendar(
                        cale.get(Calendar.YEAR),
                        cale.get(Calendar.MONTH),
                        cale.get(Calendar.DATE)
                    ).getTime()
                if (before != null) {
                    if (temporaryDate.compareTo(before) == 0) {
                        cellObject.add(inData)
                    } else {
                        // 日にちが変わった場合
                        val formatText = SimpleDateFormat("yyyy/MM/dd").format(before!!)
                        val insert = MovieDateListItemData(createDate = formatText, movieItemList = cellObject, isExpanded = false)
                        cells.add(insert)

                        // A new list, not clear(), because the section just added still holds the
                        // old one.
                        cellObject = ArrayList()
                        cellObject.add(inData)
                    }
                } else {
                    // 1件目の場合はそのまま挿入
                    cellObject.add(inData)
                }
                before = temporaryDate
            }
            // Flushes the last open section; with no records, before stays null and cells stays
            // empty.
            if ((before != null) && (cellObject.size > 0)) {
                val formatText = SimpleDateFormat("yyyy/MM/dd").format(before!!)
                val insert = MovieDateListItemData(createDate = formatText, movieItemList = cellObject, isExpanded = false)
                cells.add(insert)
            }
            // An empty result is reported as FAILURE01. status is set before the list, so status
            // observers run before the new list is posted.
            status.value = if (cells.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
            mixedMovies.value = cells
        }
    }

    /**
     * 動画のデータを取得
     */
    fun loadMovies() {
        mixedMovieJob?.cancel()
        movieJob = viewModelScope.launch() {
            status.value = ProcessState.DO
            val data = withContext(Dispatchers.IO){
                getMovieDataAll(movieRepository)
            }
            val cells = ArrayList<MovieDateListItemData>()
            var cellObject = ArrayList<MovieListItemData>()
            var before: Date? = null
            data.forEachIndexed { _, item ->
                val inData = MovieListItemData(
                    movieId = item.movieId, saveDate = item.effectiveEndDate,
                    playTime = item.playTime, movieFileName = item.name,
                    thumbFileName = item.thumb, memo = null
                )
                // Plain videos use effectiveEndDate both as the item's saveDate and for grouping
                // by day; their memo is always null here.
                val d = Date(item.effectiveEndDate * 1.toLong())
                val cale = Calendar.getInstance()
                cale.time = d
                val temporaryDate: Date =
                    GregorianCalendar(
                        cale.get(Calendar.YEAR),
                        cale.get(Calendar.MONTH),
                        cale.get(Calendar.DATE)
                    ).getTime()
                if (before != null) {
                    if (temporaryDate.compareTo(before) == 0) {
                        cellObject.add(inData)
                    } else {
                        // 日にちが変わった場合
                        val formatText = SimpleDateFormat("yyyy/MM/dd").format(before!!)
                        val insert = MovieDateListItemData(createDate = formatText, movieItemList = cellObject, isExpanded = false)
                        cells.add(insert)

                        cellObject = ArrayList()
                        cellObject.add(inData)
                    }
                } else {
                    // 1件目の場合はそのまま挿入
                    cellObject.add(inData)
                }
                before = temporaryDate
            }
            if ((before != null) && (cellObject.size > 0)) {
                val formatText = SimpleDateFormat("yyyy/MM/dd").format(before!!)
                val insert = MovieDateListItemData(createDate = formatText, movieItemList = cellObject, isExpanded = false)
                cells.add(insert)
            }
            status.value = if (cells.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
            movies.value = cells
        }
    }

    /**
     * 単写動画を削除する
     */
    fun deletePhotographMovies(movieIds: List<Long>) {
        // Each launch replaces the handle in viewJob, so onViewStop cancels only the most recent
        // delete or memo update.
        viewJob = viewModelScope.launch { DeleteMovieJob(this@MovieListViewModel, movieIds).run() }
    }

    /**
     * 合成動画を削除する
     */
    fun deleteMixedMovies(movieIds: List<Long>) {
        // Mixed deletes call deleteMixedMovie directly with the ids instead of a job object built
        // with this view model.
        viewJob = viewModelScope.launch { deleteMixedMovie(movieIds) }
    }

    /**
     * 合成動画のメモを更新する
     */
    fun updateMemo(movieId: Long, memo: String) {
        viewJob = viewModelScope.launch { UpdateMovieMemoJob(this@MovieListViewModel, movieId, memo).run() }
    }

    /**
     * Runs only if this object is added as an observer to a lifecycle, on that lifecycle's
     * ON_STOP.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // Cancels every pending load, delete or memo update, then drops the handles so later
        // cancel calls do nothing.
        mixedMovieJob?.cancel(); movieJob?.cancel(); viewJob?.cancel();
        mixedMovieJob = null; movieJob = null; viewJob = null
    }
}
