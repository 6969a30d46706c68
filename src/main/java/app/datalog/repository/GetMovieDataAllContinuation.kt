/*
 * Returns every report entry ordered by effectiveEndDate, latest first; a failed load gives an
 * empty list.
 */
package app.datalog.repository

import app.lap.model.MovieData

internal suspend fun getMovieDataAll(repository: MovieRepository): List<MovieData> {
    return try {
        repository.dbModel.reportDao.getAllThresholds().sortedWith(MovieDataIdComparator())
    } catch (e: Exception) {
        e.printStackTrace()
        app.analytics.Analytics.logError(e.message ?: "", "")
        arrayListOf()
    }
}
