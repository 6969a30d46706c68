/*
 * Orders scene summaries by date, earliest first, using compareValues so that a null date sorts
 * before any other.
 */
package app.model.scene

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel

class DateAscSceneComparator: Comparator<AutoScoreSceneViewModel.SceneSummary> {
    override fun compare(
        p0: AutoScoreSceneViewModel.SceneSummary,
        p1: AutoScoreSceneViewModel.SceneSummary
    ): Int {
        return compareValues(p0.date, p1.date)
    }
}
