/*
 * Inserts a tag from a String, and updates, lists or clears UserInfoData tags.
 */
package app.data.dao.tag

import app.lap.model.UserInfoData

interface TagDao {
    suspend fun insertTag(items: String)

    suspend fun clearTags()

    suspend fun updateTag(first: UserInfoData)

    suspend fun getAllTags(): List<UserInfoData>
}
