package app.model

/**
 * The preset lap courses, each offered in one region. Written from its callers: the courses
 * themselves are not in the checkout, so no entries stand here yet.
 */
enum class DataLogSettingType(
    val region: RegionLabel,
    /** The start line's two ends and the finish line's two ends (the same as the start line's on a circuit). */
    @JvmField val startLatitude1: Double, @JvmField val startLongitude1: Double,
    @JvmField val startLatitude2: Double, @JvmField val startLongitude2: Double,
    @JvmField val endLatitude1: Double, @JvmField val endLongitude1: Double,
    @JvmField val endLatitude2: Double, @JvmField val endLongitude2: Double
) {
    ;

    /** The course's location id, as the logs name it. */
    abstract val locationId: String

    /** The course's name. */
    abstract val nameResId: Int

    companion object {
        /** The preset course with this location id, or null for a location of the user's own. */
        fun fromLocationId(locationId: String?): DataLogSettingType? = values().find { it.locationId == locationId }

        /** The preset courses of a region, in declaration order. */
        fun forRegion(region: RegionLabel): List<DataLogSettingType> = values().filter { it.region == region }
    }
}
