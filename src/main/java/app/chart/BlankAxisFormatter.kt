/*
 * Float axis formatter that returns an empty label for every axis value.
 */
package app.chart

import com.github.mikephil.charting.components.AxisBase

open class BlankAxisFormatter(min: Float, max: Float) : FloatAxisFormatter(min, max) {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return ""
    }
}
