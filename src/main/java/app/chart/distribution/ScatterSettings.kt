/*
 * Holds how a scatter data set is drawn: its color, size and shape, a point style and a
 * value-label style. Value labels get their text from a formatter that returns fixed text.
 */
package app.chart.distribution

import android.graphics.Color
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.formatter.ValueFormatter
import app.logging.Logger

class ScatterSettings(
    var color: Int = Color.BLUE,
    var size: Float = 4f,
    style: SettingStyle? = null,
    valueStyle: ValueLabelStyle? = null,
    var shape: ScatterChart.ScatterShape? = null
) {

    companion object
    /**
     * The no-argument form is blue, size 4 and hidden; giving a color and size makes it visible.
     */
    class SettingStyle : BaseStyle {
        constructor() : super(Color.BLUE, 4f, false)
        constructor(color: Int, size: Float) : super(color, size, true)
    }

    open class BaseStyle(
        var color: Int,
        var size: Float,
        var visible: Boolean
    )
    /**
     * Hidden with no formatter by default; the three-argument form is visible and labels every
     * value with the given text.
     */
    class ValueLabelStyle : BaseStyle {
        var formatter: ValueFormatter?
        constructor() : super(Color.BLUE, 4f, false) {
            formatter=null
        }
        constructor(color: Int, size: Float, value: String) : super(color, size, true) {
            formatter=TextFormatter(value)
        }
        class TextFormatter(val text:String):ValueFormatter(){
            /**
             * Ignores value and returns the same text for every entry, logging each call.
             */
            override fun getFormattedValue(value: Float): String {
                Logger.log("getFormattedValue($value) = $text")
                return text
            }
        }
    }
    /**
     * Null styles passed in become the hidden defaults, so these properties are never null.
     */
    var style:SettingStyle=style ?: SettingStyle()
    var valueStyle: ValueLabelStyle = valueStyle ?: ValueLabelStyle()
}
