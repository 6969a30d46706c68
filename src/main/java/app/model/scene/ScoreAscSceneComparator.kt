/*
 * Orders scene summaries by score, lowest first, with compareValues placing a null score ahead of
 * every number.
 */
package app.model.scene

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel

class ScoreAscSceneComparator: Comparator<AutoScoreSceneViewModel.SceneSummary> {
    override fun compare(
        p0: AutoScoreSceneViewModel.SceneSummary,
        p1: AutoScoreSceneViewModel.SceneSummary
    ): Int {
        return compareValues(p0.score, p1.score)
    }
}
