/*
 * Maps chart positions 0..scale (default 1000) linearly onto min..max and labels only the two
 * ends, leaving every other position blank; format decides the text.
 */
package app.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

open class FloatAxisFormatter(min: Float, max: Float) : ValueFormatter() {
    var scale = 1000

    val min: Float
    val max: Float

    init {
        this.min = min
        this.max = max
    }

    open fun format(v: Float, axis: AxisBase?): String{
        return v.toInt().toString()
    }

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val intValue = value.toInt()
        // Values that truncate to 0 or scale, such as 0.5 or 1000.7, also get a label.
        if(intValue != 0 && intValue != scale) {
            return ""
        }
        var v:Float
        // Both branches map 0 to min and scale to max, so with min 10 and max 0, value 0 gives 10
        // and value 1000 gives 0.
        if(min > max){
            val scale = scale.toFloat()
            val range = min - max
            val inverted = 1.0f * scale - value
            v = max + range * inverted / scale
        } else {
            val range = max - min
            v = min + range * value / scale
        }
        return format(v, axis)
    }
}
