/*
 * Saves, reads and updates the Float value of MovieData thresholds, by route or in full.
 */
package app.data.dao

import app.lap.model.MovieData

interface ThresholdDao {
    suspend fun saveThreshold(item: MovieData)

    suspend fun updateThresholdValue(id: Long, value: Float)

    suspend fun getAllThresholds(): List<MovieData>

    suspend fun loadThresholds(routeId: Long): List<MovieData>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun scheduleThresholdDeletion(ids: List<Long>)
}
