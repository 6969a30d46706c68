/*
 * Suspend operations over VehicleLog media: insert, clear, load by route, delete by id list, and
 * query or mark as deleted within one route's start to end span.
 */
package app.datalog.dao

import app.lap.model.VehicleLog

interface RecordMediaDao {
    suspend fun insertMedia(vararg items: VehicleLog)

    suspend fun queryMedia(routeId: Long, start: Long, end: Long): List<VehicleLog>

    suspend fun markMediaDeleted(routeId: Long, start: Long, end: Long)

    suspend fun clearMedia()

    suspend fun loadMedia(routeId: Long): List<VehicleLog>

    suspend fun deleteMedia(ids: List<Long>)
}
