/*
 * Removes export entries: for each id it deletes the stored file and thumbnail under pathPrefix,
 * then schedules all the rows for deletion.
 */
package app.datalog.repository

internal suspend fun deleteMixedMovie(
    ids: List<Long>,
    repository: MovieRepository,
    pathPrefix: String
): Boolean {
    return try {
        ids.forEach { id ->
            repository.dbModel.exportDao.loadSettings(id).firstOrNull()?.let { data ->
                repository.fileDeleter.delete("$pathPrefix/${data.name}")
                repository.fileDeleter.delete("$pathPrefix/${data.thumb}")
            }
        }
        // Reached only after every file delete; any exception skips it and returns false, while
        // files already removed stay removed.
        repository.dbModel.exportDao.scheduleDeletion(ids)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        app.analytics.Analytics.logError(e.message ?: "", "")
        false
    }
}
