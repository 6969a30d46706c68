/*
 * Suspend operations over SensorSample readings: insert, clear all, load by route, and query or
 * remove one route's readings between start and end values.
 */
package app.data.dao.sample

import app.lap.model2.SensorSample

interface SampleReadingDao {
    suspend fun removeReadings(routeId: Long, start: Long, end: Long)

    suspend fun loadReadings(routeId: Long): List<SensorSample>

    suspend fun queryReadings(routeId: Long, start: Long, end: Long): List<SensorSample>

    suspend fun insertReadings(vararg items: SensorSample)

    suspend fun clearReadings()
}
