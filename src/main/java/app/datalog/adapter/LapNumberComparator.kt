/*
 * Orders laps by lap.heading, p1 before p2; sortByLapNumber uses it, and a null element throws
 * through !!.
 */
package app.datalog.adapter

import app.map.location.CoroutineUtils

class LapNumberComparator: Comparator<LapData> {
    override fun compare(p1: LapData?, p2: LapData?): Int {
        return CoroutineUtils.compareValues(p1!!.lap.heading, p2!!.lap.heading)
    }
}
