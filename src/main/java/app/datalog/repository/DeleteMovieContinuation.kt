/*
 * Same flow as deleteMixedMovie but against reportDao thresholds: files are deleted per id first,
 * then one scheduled deletion covers all ids.
 */
package app.datalog.repository

internal suspend fun deleteMovie(
    ids: List<Long>,
    repository: MovieRepository,
    pathPrefix: String
): Boolean {
    return try {
        ids.forEach { id ->
            repository.dbModel.reportDao.loadThresholds(id).firstOrNull()?.let { data ->
                repository.fileDeleter.delete("$pathPrefix/${data.name}")
                repository.fileDeleter.delete("$pathPrefix/${data.thumb}")
            }
        }
        // Skipped if any lookup or file delete throws, in which case the result is false.
        repository.dbModel.reportDao.scheduleThresholdDeletion(ids)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        app.analytics.Analytics.logError(e.message ?: "", "")
        false
    }
}
