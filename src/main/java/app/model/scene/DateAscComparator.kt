/*
 * Orders summaries by startDate, oldest first; a null date, if any, sorts first.
 */
package app.model.scene

import app.data.stats.AutoScoreSummary

class DateAscComparator: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        return compareValues(p0.startDate, p1.startDate)
    }
}
