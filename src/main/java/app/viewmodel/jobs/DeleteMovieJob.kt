/*
 * Deletes the given movies through the movie repository on the IO dispatcher and reports progress
 * and outcome through the view model's dataStatus.
 */
package app.viewmodel.jobs

import app.datalog.repository.deleteMovie
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.MovieListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMovieJob(var viewModel:MovieListViewModel, val movieIds: List<Long>) {
    suspend fun run() {
        viewModel.dataStatus.value = ProcessState.DO
        // The application's filesDir path is passed as the prefix for the movie files.
        val filesDir = (viewModel.getApplication() as MyApplication).filesDir.absolutePath
        val repository = viewModel.movieRepository
        val status = withContext(Dispatchers.IO) {
            deleteMovie(
                ids = movieIds,
                repository =  repository,
                pathPrefix = filesDir )
        }
        // A false result maps to FAILURE01 and true to SUCCESS; observers see DO until the IO work
        // returns.
        if (!status) {
            viewModel.dataStatus.value = ProcessState.FAILURE01
            return
        } else {
            viewModel.dataStatus.value = ProcessState.SUCCESS
            return
        }

    }
}
