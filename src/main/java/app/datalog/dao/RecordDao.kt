/*
 * Suspend operations over LapScoreData records: insert, clear, load by route, query or remove
 * between start and end values, and delete by id list.
 */
package app.datalog.dao

import app.lap.model.LapScoreData

interface RecordDao {
    suspend fun queryRecords(start: Long, end: Long): List<LapScoreData>

    suspend fun insertRecords(vararg items: LapScoreData)

    suspend fun clearRecords()

    suspend fun loadRecords(routeId: Long): List<LapScoreData>

    suspend fun deleteRecords(ids: List<Long>)

    suspend fun removeRecords(start: Long, end: Long)
}
