/*
 * Movie record whose optional edit bounds, when set, replace the recorded start and end times.
 */
package app.lap.model

data class MovieData(
    var movieId: Long = 0,
    var startDate: Long = 0,
    var endDate: Long = 0,
    var editStartDate: Long? = null,
    var editEndDate: Long? = null,
    var resolution: Int = 0,
    var location: String? = null,
    var playTime: Int = 0,
    var name: String = "",
    var thumb: String = "",
    var syncCorrectValue: Float = 0.0f
) {
    /**
     * A zero edit value still overrides; only null falls back.
     */
    val effectiveEndDate: Long get() = editEndDate ?: endDate
    val effectiveStartDate: Long get() = editStartDate ?: startDate
}
