/*
 * Orders Averages by ascending totalDistance; a null value sorts first.
 */
package app.model.scene

import app.data.stats.Averages

class DateAscItemComparator: Comparator<Averages> {
    override fun compare(p0: Averages, p1: Averages): Int {
        return compareValues(p0.totalDistance, p1.totalDistance)
    }
}
