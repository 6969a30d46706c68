package app.chart.distribution

import app.chart.FloatAxisFormatter

class DistributionConfig(val height:Float, val width:Float,
                         data:FloatAxisFormatter?=null
) {
    /**
     * Read only when data is built below, so changing it later leaves data.scale unchanged.
     */
    var initialValue=1000
    var animationDuration=250
    // always built from the dimensions; the passed-in data is not used
    var data:FloatAxisFormatter=FloatAxisFormatter(height, width).apply { scale=initialValue }

   }
