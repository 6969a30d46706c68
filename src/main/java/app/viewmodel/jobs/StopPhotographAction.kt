/*
 * Saves recorded movie data through overlayRepository and reports SUCCESS, or reports FAILURE01
 * without saving anything when info is null.
 */
package app.viewmodel.jobs

import app.lap.model.MovieData
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.viewmodel.MoviePhotographViewModel

// File: app/viewmodel/jobs/StopPhotographAction.kt
// Purpose: MoviePhotographViewModel.stopPhotographAction(info)
suspend fun MoviePhotographViewModel.stopPhotographAction(info: MovieData?) {
    if (info == null) {
        statusLiveData.value = ProcessState.FAILURE01
        return
    }
    overlayRepository.addMovieData(info)
    statusLiveData.value = ProcessState.SUCCESS
}
