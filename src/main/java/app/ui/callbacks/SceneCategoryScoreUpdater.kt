/*
 * Shows the scene category score as the subtitle text, or a dash when the score is null.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

class SceneCategoryScoreUpdater(private val fragment: AutoScoreSceneCategoryFragment) :
    Function1<Int?, Unit?> {
    override fun invoke(score: Int?) {
        fragment.binding.subtitle.setText(
            if (score != null) score.toString() else
                "-",
        )
    }
}
