/*
 * Maps each ProcessState onto the select screen's controls. While a request runs (DO) the inputs
 * are disabled and only the progress view shows. On SUCCESS the inputs, filter row and list show.
 * Every FAILURE state re-enables the inputs, hides the filter row and list, and shows the empty
 * text with one shared message. FAILURE02, FAILURE03 and FAILURE04 each also open a different
 * dialog through a static helper on the fragment. A null or any other state leaves the views as
 * they were.
 */
package app.ui.callbacks

import android.view.View
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment
import jp.co.honda.logr2.R

/**
 * Enables or disables the select controls and switches the visible views for each [ProcessState].
 */
class VsLogSelectStateListener(private val fragment: VsLogSelectFragment) : (ProcessState?) -> Unit {
    /**
     * Each handled branch sets all seven view properties, so the result does not depend on which
     * state came before.
     */
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                fragment.binding.spinnerFrom.isEnabled = false
                fragment.binding.spinnerTo.isEnabled = false
                fragment.binding.searchInput.isEnabled = false
                fragment.binding.filterRow.visibility = View.GONE
                fragment.binding.list.visibility = View.GONE
                // Hiding the empty text here keeps a previous failure message from staying visible
                // behind the progress view.
                fragment.binding.emptyText.visibility = View.GONE
                fragment.binding.progress.visibility = View.VISIBLE
            }
            ProcessState.SUCCESS -> {
                fragment.binding.spinnerFrom.isEnabled = true
                fragment.binding.spinnerTo.isEnabled = true
                fragment.binding.searchInput.isEnabled = true
                fragment.binding.filterRow.visibility = View.VISIBLE
                fragment.binding.list.visibility = View.VISIBLE
                // The empty text is hidden regardless of how many rows the list holds; this branch
                // does not check the item count.
                fragment.binding.emptyText.visibility = View.GONE
                fragment.binding.progress.visibility = View.GONE
            }
            // FAILURE01 only shows the message and opens no dialog.
            ProcessState.FAILURE01 -> {
                fragment.binding.spinnerFrom.isEnabled = true
                fragment.binding.spinnerTo.isEnabled = true
                fragment.binding.searchInput.isEnabled = true
                fragment.binding.filterRow.visibility = View.GONE
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.progress.visibility = View.GONE
                // The same message is used for every failure state, so switching between them
                // leaves the text unchanged.
                fragment.binding.emptyText.text =
                    fragment.getString(R.string.vsSelect_003_001_1)
            }
            ProcessState.FAILURE02 -> {
                fragment.binding.spinnerFrom.isEnabled = true
                fragment.binding.spinnerTo.isEnabled = true
                fragment.binding.searchInput.isEnabled = true
                fragment.binding.filterRow.visibility = View.GONE
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.emptyText.text =
                    fragment.getString(R.string.vsSelect_003_001_1)
                // The dialog opens after the views are updated, so the screen behind it already
                // shows the failure layout.
                VsLogSelectFragment.showDataGetDialog(fragment)
            }
            ProcessState.FAILURE03 -> {
                fragment.binding.spinnerFrom.isEnabled = true
                fragment.binding.spinnerTo.isEnabled = true
                fragment.binding.searchInput.isEnabled = true
                fragment.binding.filterRow.visibility = View.GONE
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.emptyText.text =
                    fragment.getString(R.string.vsSelect_003_001_1)
                // Same layout as the other failures, followed by the splash dialog instead of the
                // data dialog.
                VsLogSelectFragment.showSplashDialog(fragment)
            }
            ProcessState.FAILURE04 -> {
                fragment.binding.spinnerFrom.isEnabled = true
                fragment.binding.spinnerTo.isEnabled = true
                fragment.binding.searchInput.isEnabled = true
                fragment.binding.filterRow.visibility = View.GONE
                fragment.binding.list.visibility = View.GONE
                fragment.binding.emptyText.visibility = View.VISIBLE
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.emptyText.text =
                    fragment.getString(R.string.vsSelect_003_001_1)
                // Same layout again, ending with the server access error dialog.
                VsLogSelectFragment.showServerAccessError(fragment)
            }
            else -> {}
        }
    }
}
