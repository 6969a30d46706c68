/*
 * Orders summaries with the highest avgScore first; the swapped arguments make null scores sort
 * last.
 */
package app.model.scene

import app.data.stats.AutoScoreSummary

class ScoreDescComparator: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        return compareValues(p1.avgScore, p0.avgScore)
    }
}
