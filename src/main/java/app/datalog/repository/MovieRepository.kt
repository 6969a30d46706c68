/*
 * Holds the database model, a key-value store and a file deleter that the top-level functions
 * reach through it. New entries take an id one above a counter kept in the store. Database work in
 * the suspend methods runs on Dispatchers.IO, and their failures are printed, logged to analytics
 * and turned into false, null or a silent return.
 */
package app.datalog.repository

import app.api.ApiServiceFactory
import app.location.FileDeleter
import app.location.SettingsStore
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.model.OverlayLogData
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.model.DBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieRepository {
    init {
        app.map.location.CoroutineUtils.lazyInit(ApiServiceFactory)
    }

    val dbModel = DBModel()
    /**
     * Holds both the id counters and the per-overlay checked flags.
     */
    val idCounters: SettingsStore = SettingsStore()
    val fileDeleter: FileDeleter = FileDeleter()

    suspend fun addMixedMovieData(mixedMovieData: MixedMovieData): Boolean = withContext(Dispatchers.IO) {
        try {
            // With a stored counter of 7 this gives id 8, and 8 becomes the new counter.
            mixedMovieData.mixedMovieId = idCounters.getLong(PreferenceKey.MIXED_MOVIE_ID) + 1L
            // The counter is stored before the insert, so a failed save still uses up the id.
            idCounters.putLong(PreferenceKey.MIXED_MOVIE_ID, mixedMovieData.mixedMovieId)
            dbModel.exportDao.saveSetting(mixedMovieData)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            app.analytics.Analytics.logError(e.message ?: "", "")
            false
        }
    }

    /**
     * Unlike addMixedMovieData this reports no outcome; errors are only logged.
     */
    suspend fun addMovieData(movieData: MovieData): Unit = withContext(Dispatchers.IO) {
        try {
            movieData.movieId = idCounters.getLong(PreferenceKey.MOVIE_ID) + 1L
            idCounters.putLong(PreferenceKey.MOVIE_ID, movieData.movieId)
            dbModel.reportDao.saveThreshold(movieData)
        } catch (e: Exception) {
            e.printStackTrace()
            app.analytics.Analytics.logError(e.message ?: "", "")
        }
    }

    suspend fun getMovie(movieId: Long): MovieData? = withContext(Dispatchers.IO) {
        try {
            // An empty result makes first() throw, which returns null.
            dbModel.reportDao.loadThresholds(movieId).first()
        } catch (e: Exception) {
            e.printStackTrace()
            app.analytics.Analytics.logError(e.message ?: "", "")
            null
        }
    }

    /**
     * Reads the flag under the item's own preference key, the same key updateItem writes.
     */
    fun hasOverlayLogData(overlayLogDataID: OverlayLogData): Boolean {
        return idCounters.getBoolean(overlayLogDataID.preferenceKey)
    }

    fun updateItem(overlayLogData: OverlayLogData) {
        idCounters.putBoolean(overlayLogData.preferenceKey, overlayLogData.isChecked)
    }
}
