package app.model

/**
 * The preset lap courses, each offered in one region. Written from its callers: the courses
 * themselves are not in the checkout, so no entries stand here yet.
 */
enum class DataLogSettingType(val region: RegionLabel) {
    ;

    companion object {
        /** The preset courses of a region, in declaration order. */
        fun forRegion(region: RegionLabel): List<DataLogSettingType> = values().filter { it.region == region }
    }
}
