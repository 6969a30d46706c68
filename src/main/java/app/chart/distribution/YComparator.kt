package app.chart.distribution

import app.chart.core.point.Measurements

class YComparator<T>() : Comparator<Measurements> {
    override fun compare(o1: Measurements?, o2: Measurements?): Int {
        // Orders by height; a null argument throws.
        return compareValues(o1!!.height, o2!!.height)
    }
}
