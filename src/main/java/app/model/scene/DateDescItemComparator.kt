/*
 * Orders Averages by descending totalDistance; the swapped arguments put null values last.
 */
package app.model.scene

import app.data.stats.Averages

class DateDescItemComparator: Comparator<Averages> {
    override fun compare(p0: Averages, p1: Averages): Int {
        return compareValues(p1.totalDistance, p0.totalDistance)
    }
}
