/*
 * Orders Averages by descending totalCount; the swapped arguments put nulls last.
 */
package app.model.scene

import app.data.stats.Averages

class ScoreDescItemComparator: Comparator<Averages> {
    override fun compare(p0: Averages, p1: Averages): Int {
        return compareValues(p1.totalCount, p0.totalCount)
    }
}
