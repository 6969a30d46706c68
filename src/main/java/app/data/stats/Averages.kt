package app.data.stats

/**
 * Средние значения и итоги.
 */
interface Averages {
    /**
     * All but totalLabel are nullable; totalLabel is always non-null.
     */
    val avgCount: Int?
    val avgTime: Long?
    val avgDistance: Long?
    val avgErrors: Int?
    val totalCount: Int?
    val totalTime: Long?
    val totalDistance: Long?
    val totalErrors: Int?
    val totalLabel: String
}
