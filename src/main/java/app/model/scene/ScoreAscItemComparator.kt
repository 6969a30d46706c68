/*
 * Orders Averages by ascending totalCount; a null count sorts first.
 */
package app.model.scene

import app.data.stats.Averages

class ScoreAscItemComparator: Comparator<Averages> {
    override fun compare(p0: Averages, p1: Averages): Int {
        return compareValues(p0.totalCount, p1.totalCount)
    }
}
