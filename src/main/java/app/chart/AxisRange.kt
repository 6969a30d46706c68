/*
 * Holds fixed axis min and max bounds with mutable offset and padding, which default to zero.
 */
package app.chart

open class AxisRange(min: Int, max: Int, offset: Int = 0, padding: Int = 0) {
    val min: Int
    val max: Int
    var offset: Int
    var padding: Int

    init {
        this.min = min
        this.max = max
        this.offset = offset
        this.padding = padding
    }
}
