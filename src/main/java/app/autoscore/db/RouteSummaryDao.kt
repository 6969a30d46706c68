/*
 * Suspend operations to insert, clear and load AutoScorePointLocalData items for a route between
 * start and end values.
 */
package app.autoscore.db

import app.vsdata.autoscore.AutoScorePointLocalData

interface RouteSummaryDao {
    suspend fun insertSummaries(vararg items: AutoScorePointLocalData)

    suspend fun loadSummaries(routeId: Long, start: Long, end: Long): List<AutoScorePointLocalData>

    suspend fun clearSummaries()
}
