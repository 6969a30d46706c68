/*
 * Labels every axis position by mapping 0..scale (default 1000) linearly onto min..max, so value
 * 500 with min 0 and max 200 gives 100.
 */
package app.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

open class IntAxisFormatter(min: Int, max: Int) : ValueFormatter() {
    var scale = 1000

    val min: Int
    val max: Int

    init {
        this.min = min
        this.max = max
    }

    open fun format(v: Float, axis: AxisBase?): String{
        return v.toInt().toString()
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val range = (max-min).toFloat()
        val v = range * value / scale + min
        return format(v, axis)
    }
}
