/*
 * A fixed width and height pair implementing Measurements for distribution data.
 */
package app.chart.distribution

import app.chart.core.point.Measurements

class PointValue(override val width:Float, override val height:Float) :
    Measurements
