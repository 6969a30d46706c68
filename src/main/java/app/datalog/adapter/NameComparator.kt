package app.datalog.adapter

import app.map.location.CoroutineUtils
import java.util.Comparator

/**
 * Casts both arguments to LapData and orders them by lap time (lap.size), shortest first, as
 * LapTimeComparator does. Any other element type throws.
 */
class NameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return CoroutineUtils.compareValues(((o1 as LapData).lap.size), (o2 as LapData).lap.size)
    }
}
