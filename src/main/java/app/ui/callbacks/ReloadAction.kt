/*
 * Reloads the auto-score items through the fragment's view model when invoked.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class ReloadAction(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadItems()
    }
}
