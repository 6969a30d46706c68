/*
 * Shows or clears a progress dialog based on whether every data type in the versus-mode view model
 * is enabled, and never reads its Boolean argument. While any entry is not true, a single dialog
 * is kept on the fragment. Once all entries are true, the dialog is dismissed, the tab position is
 * notified and completion is logged.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment.Companion.notifyPosition
import app.analytics.Analytics
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

class VsModeProgressUpdater(private val fragment: VsModeFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Keep the progress dialog up while any state is not yet true
        if (fragment.vsModeViewModel.dataTypeEnabled.values.any { it.value != true }) {
            if (fragment.progressDialog == null) {
                // The lambda parameter shadows the outer name, so the qualified reference is
                // needed to reach the owning fragment's manager.
                fragment.progressDialog = ProgressDialog().also { fragment ->
                    fragment.show(this@VsModeProgressUpdater.fragment.parentFragmentManager, "dataLogVsModeProgress")
                }
            }
        } else {
            fragment.progressDialog?.let { dialog ->
                dialog.dismiss()
                fragment.progressDialog = null
            }
            // A null tab index falls back to 0, and completion is logged on every all-true call,
            // even when no dialog was shown.
            fragment.notifyPosition(fragment.vsModeViewModel.tabIndex.value ?: 0)
            Analytics.logScreenComplete(fragment.mode)
        }
    }
}
