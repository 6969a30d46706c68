/*
 * Supplies unit symbols for force-type readings and labels built from them.
 */
package app.unit

import app.data.model.DisplayItem

enum class ForceUnit(val symbol: String, val prefix: MetricPrefix = MetricPrefix.none):DisplayItem {
    none(""),
    newton("N"),
    gravity("G"),
    rate("%"),
    points("pts."),
    angularAccel("deg/s"),
    rpm("rpm"),;

    override fun getLabel(): String {
        return symbol
    }

    override fun getDetails(): MetricPrefix {
        return prefix
    }

    /**
     * Puts the given prefix's string before this symbol and ignores this unit's own prefix, so
     * newton.withPrefix(MetricPrefix.kiro) gives "kN".
     */
    fun withPrefix(weight: MetricPrefix):String{
        return "${weight.unit}${symbol}"
    }
}
