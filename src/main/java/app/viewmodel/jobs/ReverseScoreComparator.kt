package app.viewmodel.jobs

import app.data.stats.AutoScoreSummary

class ReverseScoreComparator<T>: Comparator<AutoScoreSummary> {
    override fun compare(p0: AutoScoreSummary, p1: AutoScoreSummary): Int {
        // The arguments are swapped so later dates sort first.
        return compareValues(p1.startDate, p0.startDate)
    }
}
