/*
 * Orders measurements by width, ascending; a null argument throws NullPointerException.
 */
package app.chart.distribution

import app.chart.core.point.Measurements

class XComparator<T>(): Comparator<Measurements> {
    override fun compare(o1: Measurements?, o2: Measurements?): Int {
        return compareValues(o1!!.width, o2!!.width)
    }
}
