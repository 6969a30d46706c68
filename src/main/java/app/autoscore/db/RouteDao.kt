/*
 * Suspend operations over AutoScoreSummaryData: read all, read a start to end range capped by a
 * limit, read by route, insert, delete all, or delete by an id list.
 */
package app.autoscore.db

import app.vsdata.autoscore.AutoScoreSummaryData

interface RouteDao {
    suspend fun getAll(): List<AutoScoreSummaryData>

    suspend fun queryRange(start: Long, end: Long, limit: Int): List<AutoScoreSummaryData>

    suspend fun insertAll(vararg items: AutoScoreSummaryData)

    suspend fun deleteAll()

    suspend fun loadByRoute(routeId: Long): List<AutoScoreSummaryData>

    suspend fun deleteByIds(ids: List<Long>)
}
