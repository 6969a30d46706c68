/*
 * Suspend operations to insert, clear and load AutoScoreRecordServerData items for one route
 * between start and end values.
 */
package app.autoscore.dao

import app.vsdata.autoscore.AutoScoreRecordServerData

interface StopSummaryDao {
    suspend fun insertStopSummaries(vararg items: AutoScoreRecordServerData)

    suspend fun clearStopSummaries()

    suspend fun loadStopSummaries(routeId: Long, start: Long, end: Long): List<AutoScoreRecordServerData>
}
