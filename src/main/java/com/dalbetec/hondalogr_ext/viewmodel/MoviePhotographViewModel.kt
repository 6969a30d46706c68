/*
 * Holds the state for the movie recording screen: a status LiveData, the current CameraRecorder,
 * and saveMovie. saveMovie runs stopPhotographAction in viewModelScope with the given movie info,
 * which may be null.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.datalog.repository.MovieRepository
import app.model.ProcessState
import app.movie.combine.CameraRecorder
import androidx.lifecycle.viewModelScope
import app.lap.model.MovieData
import app.viewmodel.jobs.stopPhotographAction
import kotlinx.coroutines.launch

//-----------------------------------------------------------------------------
// Movie撮影画面用View model
//-----------------------------------------------------------------------------
class MoviePhotographViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    // リポジトリ
    val overlayRepository = MovieRepository()

    /**
     * Starts at NONE.
     */
    var statusLiveData = MutableLiveData(ProcessState.NONE)

    // 写真ソース
    var photoSource: CameraRecorder? = null


    /**
     * 撮影した動画の情報を保存する
     */
    fun saveMovie(info: MovieData?) {
        // The Job is not kept, so only clearing the ViewModel cancels it.
        viewModelScope.launch { stopPhotographAction(info) }
    }
}
