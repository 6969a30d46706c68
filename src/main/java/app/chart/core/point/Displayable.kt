/*
 * Contract for an item that reports whether it is shown and its integer x and y offsets.
 */
package app.chart.core.point

/**
 * Видимость и позиция.
 */
interface Displayable {
    fun isVisible(): Boolean
    fun getOffsetX(): Int
    fun getOffsetY(): Int
}
