/*
 * Orders summaries by avgScore, lowest first; a null avgScore sorts before others.
 */
package app.model.scene

import app.data.stats.AutoScoreSummary

class ScoreAscComparator: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        return compareValues(p0.avgScore, p1.avgScore)
    }
}
