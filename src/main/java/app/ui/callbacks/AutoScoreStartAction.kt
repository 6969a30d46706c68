/*
 * Callback that asks the auto score fragment's view model to load its items.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class AutoScoreStartAction(private val fragment: AutoScoreFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.loadItems()
    }
}
