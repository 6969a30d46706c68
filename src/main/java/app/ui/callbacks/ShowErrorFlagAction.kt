/*
 * Sets the view model's refreshing flag; used as the server-error dialog's follow-up.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

class ShowErrorFlagAction(private val fragment: AutoScoreFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshing.value = true
    }
}
