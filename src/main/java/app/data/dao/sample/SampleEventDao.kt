/*
 * Suspend operations over LogMetadata events: insert, clear, load by route, and change one event
 * by id, either its name, its left, top, right, bottom bounds, or its level.
 */
package app.data.dao.sample

import app.lap.model2.LogMetadata

interface SampleEventDao {
    suspend fun clearEvents()

    suspend fun insertEvents(vararg items: LogMetadata)

    suspend fun renameEvent(id: Long, oldName: String, newName: String)

    suspend fun loadEvents(routeId: Long): List<LogMetadata>

    suspend fun updateEventBounds(id: Long, left: Int, top: Int, right: Int, bottom: Int)

    suspend fun setEventLevel(id: Long, level: Int)
}
