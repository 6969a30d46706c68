/*
 * Saves the memo for the given movie id through exportDao.updateSettingValue on the movie
 * repository's DBModel; exceptions are printed and logged, never rethrown.
 */
package app.datalog.repository

import app.analytics.Analytics

class UpdateMovieMemo (
    private val repository: MovieRepository,
    private val movieId: Long,
    private val memo: String
) {
    suspend operator fun invoke() {
        try {
            repository.dbModel.run {
                exportDao.updateSettingValue(movieId, memo)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Analytics.logError(ex.message ?: "", "")
        }
    }
}
