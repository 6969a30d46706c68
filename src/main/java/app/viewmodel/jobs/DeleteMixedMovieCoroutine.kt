/*
 * Deletes the given mixed movies on the IO dispatcher, moving dataStatus through DO and then to
 * FAILURE01 or SUCCESS depending on the deletion's boolean result.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.MovieListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MovieListViewModel.deleteMixedMovie(movies: List<Long>) {

    dataStatus.value = ProcessState.DO
    // The path and repository are read before switching to IO, and dataStatus is only written
    // outside withContext.
    val fileDirectory = getApplication<MyApplication>().filesDir.absolutePath
    val repository = movieRepository
    val result = withContext(Dispatchers.IO) {
        app.datalog.repository.deleteMixedMovie(movies, repository, fileDirectory)
    }
    if (!result) {
        //失敗
        dataStatus.value = ProcessState.FAILURE01
        return
    }
    dataStatus.value = ProcessState.SUCCESS
}
