/*
 * Runs UpdateMovieMemo for one movie and memo on the IO dispatcher. It sets no view model state
 * and returns nothing, so callers learn nothing of the outcome.
 */
package app.viewmodel.jobs

import app.datalog.repository.UpdateMovieMemo
import com.dalbetec.hondalogr_ext.viewmodel.MovieListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateMovieMemoJob(
    var viewModel:MovieListViewModel, val movieId: Long, val memo: String) {
    suspend fun run() {
        val repository = viewModel.movieRepository
        withContext(Dispatchers.IO) {
            UpdateMovieMemo(repository, movieId,memo)()
        }
    }
}
