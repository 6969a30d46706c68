/*
 * Suspend operations over LapLog tags: insert, clear, delete by id list, list all, and look up by
 * route, by a first to last range, by name, or by name within such a range. A single tag is
 * changed by id: renamed from an old to a new name, given new left, top, right, bottom bounds, or
 * given a level.
 */
package app.datalog.dao

import app.lap.model.LapLog

interface RecordTagDao {
    suspend fun loadRecordTagRange(first: Long, last: Long): List<LapLog>

    suspend fun insertRecordTags(vararg items: LapLog)

    suspend fun clearRecordTags()

    suspend fun findRecordTags(name: String, first: Long, last: Long): List<LapLog>

    suspend fun findRecordTagsByName(name: String): List<LapLog>

    suspend fun renameRecordTag(id: Long, oldName: String, newName: String)

    suspend fun loadRecordTags(routeId: Long): List<LapLog>

    suspend fun updateRecordTagBounds(id: Long, left: Int, top: Int, right: Int, bottom: Int)

    suspend fun setRecordTagLevel(id: Long, level: Int)

    suspend fun getAllRecordTags(): List<LapLog>

    suspend fun deleteRecordTags(ids: List<Long>)
}
