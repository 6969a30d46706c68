/*
 * Orders scene summaries by score, highest first; comparing p1 to p0 reverses the order, so a null
 * score sorts last.
 */
package app.model.scene

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel

class ScoreDescSceneComparator: Comparator<AutoScoreSceneViewModel.SceneSummary> {
    override fun compare(
        p0: AutoScoreSceneViewModel.SceneSummary,
        p1: AutoScoreSceneViewModel.SceneSummary
    ): Int {
        return compareValues(p1.score, p0.score)
    }
}
