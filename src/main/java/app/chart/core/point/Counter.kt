package app.chart.core.point

/**
 * Значение и время.
 */
interface Counter {
    val value: Int
    /**
     * Long, so values beyond the Int range of value fit here.
     */
    val timestamp: Long
}
