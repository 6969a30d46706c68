/*
 * Suspend operations to insert SceneScoreRecord items, delete them all or by id list, and look
 * them up per route by a time value or by name.
 */
package app.autoscore.db

import app.vsdata.autoscore.SceneScoreRecord

interface RouteStopDao {
    suspend fun insertStops(vararg items: SceneScoreRecord)

    suspend fun clearStops()

    suspend fun deleteStops(ids: List<Long>)

    suspend fun loadStops(routeId: Long, time: Long): List<SceneScoreRecord>

    suspend fun findStops(routeId: Long, name: String): List<SceneScoreRecord>
}
