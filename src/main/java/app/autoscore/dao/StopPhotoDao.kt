/*
 * Suspend operations to insert and clear SceneScoreEntry items and to look them up per route,
 * either from a start value or by name.
 */
package app.autoscore.dao

import app.vsdata.autoscore.SceneScoreEntry

interface StopPhotoDao {
    suspend fun insertStopNotes(vararg items: SceneScoreEntry)

    suspend fun clearStopNotes()

    suspend fun loadStopNotes(routeId: Long, start: Long): List<SceneScoreEntry>

    suspend fun findStopNotes(routeId: Long, name: String): List<SceneScoreEntry>
}
