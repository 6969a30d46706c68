/*
 * Shows the category id as the title text, or a dash when the id is null.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment

class AutoScoreSceneCategoryHandler(private val fragment: AutoScoreSceneCategoryFragment) : (Int?) -> Unit {
    override fun invoke(categoryId: Int?) {
        fragment.binding.titleText.text = categoryId?.toString() ?: "-"
    }
}
