/*
 * Suspend operations over LapRecord samples: load by route, query or remove between start and end
 * values, insert, and clear all.
 */
package app.data.dao.sample

import app.lap.model2.LapRecord

interface SampleDao {
    suspend fun loadSamples(routeId: Long): List<LapRecord>

    suspend fun clearSamples()

    suspend fun insertSamples(vararg items: LapRecord)

    suspend fun removeSamples(start: Long, end: Long)

    suspend fun querySamples(start: Long, end: Long): List<LapRecord>
}
