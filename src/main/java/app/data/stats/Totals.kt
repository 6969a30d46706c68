package app.data.stats

/**
 * Старт, среднее и пик.
 */
interface Totals {
    /**
     * All three are nullable; callers must handle absent values.
     */
    val average: Double?
    val peak: Double?
    val start: Long?
}
