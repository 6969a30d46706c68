/*
 * Suspend operations to insert AutoScoreRecordLocalData items, remove them all or by id list, and
 * load them per route between start and end values.
 */
package app.autoscore.db

import app.vsdata.autoscore.AutoScoreRecordLocalData

interface RouteTrackDao {
    suspend fun insertTracks(vararg items: AutoScoreRecordLocalData)

    suspend fun clearTracks()

    suspend fun deleteTracks(ids: List<Long>)

    suspend fun loadTracks(routeId: Long, start: Long, end: Long): List<AutoScoreRecordLocalData>
}
