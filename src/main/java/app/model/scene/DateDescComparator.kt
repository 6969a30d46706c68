/*
 * Orders summaries newest first by swapping the arguments to compareValues, so null dates come
 * last.
 */
package app.model.scene

import app.data.stats.AutoScoreSummary

class DateDescComparator: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        return compareValues(p1.startDate, p0.startDate)
    }
}
