/*
 * When a category title arrives, shows it as the main activity's navigation title with a back
 * button that runs AutoScoreCategoryBackAction for the same fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

internal class AutoScoreSceneSelectAction2(
    private val fragment: AutoScoreSceneCategoryFragment
) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.mainActivity.showNavigationTitle(
            title = title,
            backButton = true,
            navigateBack = AutoScoreCategoryBackAction(fragment)
        )
    }
}
