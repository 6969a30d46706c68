/*
 * A labelled list of measurements with its scatter settings. It reports width as the x bounds and
 * height as the y bounds, plus a helper that scales a value within a range.
 */
package app.chart.distribution

import app.chart.core.point.Measurements
import app.logging.Logger

class DistributionDataSet<TItem : Measurements>(
    val label:String,
    items:List<TItem>,
    var setting: ScatterSettings
) : ArrayList<TItem>(items) {
    val barWidth: Float = 6f

    /** The chart reads the settings under this name. */
    val settings: ScatterSettings get() = setting

    /**
     * Null when empty, which DataSetList uses to skip this set.
     */
    val maxX:Float ?
        get()=if(this.isNullOrEmpty()) null else this.maxOf { it.width }
    val maxY:Float ?
        get()=if(this.isNullOrEmpty()) null else this.maxOf { it.height }
    val minX:Float ?
        get()=if(this.isNullOrEmpty()) null else this.minOf { it.width }
    val minY:Float ?
        get()=if(this.isNullOrEmpty()) null else this.minOf { it.height }

    // distance of value from max, relative to the range, multiplied by scale
    fun getScale(value:Float, max:Float, min:Float, scale:Int): Float {
        // Distance is measured from max in whichever direction the range runs, so max maps to 0
        // and min maps to scale.
        val size=if(max>min) max-value else value-max
        val length=if(max>min) max-min else min-max
        // Example: value 3, max 10, min 0 and scale 1000 give (7/10)*1000 = 700.
        val scaled= (size/length)*scale
        Logger.log("DistributionChartDataSet.getScale[value:${value} (${max}-${min} -> ${length}), scale:${scale}] = $scaled")
        return scaled
    }




}
