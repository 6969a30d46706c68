/*
 * Writes the sync value for the movie id through reportDao.updateThresholdValue on the movie
 * repository's DBModel; exceptions are printed and sent to Analytics, not rethrown.
 */
package app.datalog.repository

import app.analytics.Analytics

class UpdateMovieSyncValue (
    private val repository: MovieRepository,
    private val movieId: Long,
    private val syncValue: Float
) {
    suspend operator fun invoke(){
        try {
            repository.dbModel.run {
                reportDao.updateThresholdValue(movieId, syncValue)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Analytics.logError(ex.message ?: "", "")
        }
    }
}
