package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

/**
 * The Boolean argument is ignored; whether to show or dismiss depends only on selectedStates. An
 * empty map dismisses.
 */
class VsModeProgressUpdater(private val fragment: VsModeFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Keep the progress dialog up while any state is not yet true
        if (fragment.vsModeViewModel.selectedStates.values.any { it.value != true }) {
            // Only one dialog is shown; repeated calls while loading reuse it.
            if (fragment.cachedState == null) {
                fragment.cachedState = ProgressDialog().also { fragment ->
                    fragment.show(this@VsModeProgressUpdater.fragment.parentFragmentManager, "dataLogVsModeProgress")
                }
            }
        } else {
            fragment.cachedState?.let { dialog ->
                dialog.dismiss()
                fragment.cachedState = null
            }
            // Falls back to position 0 when nothing is selected.
            VsModeFragment.notifyPosition(fragment, fragment.vsModeViewModel.selectedPosition.value ?: 0)
            Analytics.logScreenComplete(fragment.mode)
        }
    }
}
