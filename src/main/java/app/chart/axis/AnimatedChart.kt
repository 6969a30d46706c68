package app.chart.axis

import app.chart.AxisRange
import app.chart.IntAxisFormatter

class AnimatedChart(
    max: Int,
    min: Int,
    chartData: IntAxisFormatter?
) : AxisRange(max = max, min = min) {
    var duration=1000
    var chartData: IntAxisFormatter = chartData ?: IntAxisFormatter(min, max)

    /** The y axis has a line every offset units of duration, labelled from 0 to duration. */
    val granularity: Float get() = offset.toFloat()
    val labelCount: Int get() = duration / offset + 1

    init {
        offset=250
        padding=2
        // The formatter scale copies duration here, so later changes to duration do not reach it.
        this.chartData.scale=duration
    }
}
