/*
 * Suspend operations to insert, clear and load AutoScorePointServerData items for one route
 * between start and end values.
 */
package app.autoscore.dao

import app.vsdata.autoscore.AutoScorePointServerData

interface StopDao {
    suspend fun insertStopPhotos(vararg items: AutoScorePointServerData)

    suspend fun clearStopPhotos()

    suspend fun loadStopPhotos(routeId: Long, start: Long, end: Long): List<AutoScorePointServerData>
}
