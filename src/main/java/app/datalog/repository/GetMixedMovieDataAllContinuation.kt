/*
 * Returns every export entry, newest date first, or an empty list if loading fails.
 */
package app.datalog.repository

import app.lap.model.MixedMovieData

internal suspend fun getMixedMovieDataAll(repository: MovieRepository): List<MixedMovieData> {
    return try {
        repository.dbModel.exportDao.getAllSettings().sortedWith(MixedMovieDateComparator())
    } catch (e: Exception) {
        e.printStackTrace()
        app.analytics.Analytics.logError(e.message ?: "", "")
        arrayListOf()
    }
}
