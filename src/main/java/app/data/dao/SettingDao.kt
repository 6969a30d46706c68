/*
 * Saves, updates and reads MixedMovieData settings, by route or in full.
 */
package app.data.dao

import app.lap.model.MixedMovieData

interface SettingDao {
    suspend fun loadSettings(routeId: Long): List<MixedMovieData>

    suspend fun saveSetting(item: MixedMovieData)

    suspend fun updateSettingValue(id: Long, value: String)

    suspend fun getAllSettings(): List<MixedMovieData>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun scheduleDeletion(ids: List<Long>)
}
