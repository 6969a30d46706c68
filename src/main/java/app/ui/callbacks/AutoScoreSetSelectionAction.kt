/*
 * Sets the selected flag of every item in a date group to the one value fixed at construction.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel

internal class AutoScoreSetSelectionAction(private val enabled: Boolean) :
    (AutoScoreViewModel.DateGroup) -> Unit {
    override fun invoke(group: AutoScoreViewModel.DateGroup) {
        for (it in group.items) {
            it.selected = enabled
        }
    }
}
