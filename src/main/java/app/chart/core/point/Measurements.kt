package app.chart.core.point

/**
 * Ширина и высота.
 */
interface Measurements {
    /**
     * Float, so fractional sizes pass through without rounding.
     */
    val width: Float
    val height: Float
}
