/*
 * Fetches one export entry by id, yielding null on any failure.
 */
package app.datalog.repository

import app.lap.model.MixedMovieData

internal suspend fun getMixedMovie(repository: MovieRepository, movieId: Long): MixedMovieData? {
    return try {
        // first() throws on an empty result, so a missing id also returns null.
        repository.dbModel.exportDao.loadSettings(movieId).first()
    } catch (e: Exception) {
        e.printStackTrace()
        app.analytics.Analytics.logError(e.message ?: "", "")
        null
    }
}
