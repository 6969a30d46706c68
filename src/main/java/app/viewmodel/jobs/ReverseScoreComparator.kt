package app.viewmodel.jobs

import app.data.stats.AutoScoreSummary

class ReverseScoreComparator<T>: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        // The arguments are swapped so higher scores sort first.
        return compareValues(p1.avgScore, p0.avgScore)
    }
}
