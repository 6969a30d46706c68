/*
 * Orders scene summaries by date, latest first; passing p1 before p0 reverses compareValues, so a
 * null date sorts last.
 */
package app.model.scene

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel

class DateDescSceneComparator: Comparator<AutoScoreSceneViewModel.SceneSummary> {
    override fun compare(
        p0: AutoScoreSceneViewModel.SceneSummary,
        p1: AutoScoreSceneViewModel.SceneSummary
    ): Int {
        return compareValues(p1.date, p0.date)
    }
}
