/*
 * Suspend operations to store, clear and read DrivingSummaryRecord items, either all at once, by
 * route, or by route from a start value with a row limit.
 */
package app.autoscore.dao

import app.vsdata.autoscore.DrivingSummaryRecord

interface StopNoteDao {
    suspend fun insertStopLinks(vararg items: DrivingSummaryRecord)

    suspend fun clearStopLinks()

    suspend fun getAllStopLinks(): List<DrivingSummaryRecord>

    suspend fun queryStopLinks(routeId: Long, start: Long, limit: Int): List<DrivingSummaryRecord>

    suspend fun loadStopLinks(routeId: Long): List<DrivingSummaryRecord>
}
