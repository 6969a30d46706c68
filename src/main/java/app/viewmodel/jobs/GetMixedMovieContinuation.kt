/*
 * Loads the mixed movie for a log ID on the IO dispatcher, then assigns the result to logData.
 */
package app.viewmodel.jobs

import app.datalog.repository.getMixedMovie
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mix動画データを読み込みます
 */
private suspend fun MoviePlayViewModel.getMixedMovie(logId: Long) {
    logData.value = withContext(Dispatchers.IO) {
        getMixedMovie(movieRepository, logId)
    }
}
