/*
 * Maps each ProcessState of a data-log load onto the DataLogFragment's widgets: its spinners,
 * delete button, list, overlay, progress bar and text views. DO locks the controls behind the
 * progress bar, and SUCCESS unlocks them and shows the list. The five failure states share one
 * error layout and differ only in the message variant or dialog added at the end. A null state, or
 * any state not listed, leaves the screen unchanged.
 */
package app.ui.callbacks

import android.view.View
import app.dialog.NormalDialog
import app.model.LogDisplayMode
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

/**
 * ProcessState に応じて DataLogFragment の表示を切り替えるコールバック。
 */
class DataLogStateHandler2(private val fragment: DataLogFragment) : Function1<ProcessState?, Unit> {
    override fun invoke(state: ProcessState?) {
        // Every failure branch uses both constants: editMode is compared against NONE to decide
        // whether selection mode must be left, and referenceType against SERVER_SELF to pick the
        // message.
        val selfReference = DataLogReferenceType.SERVER_SELF
        val displayNone = LogDisplayMode.NONE

        // The parameter is nullable, so a null state falls through to the empty else branch.
        when (state) {
            ProcessState.DO -> {
                // While loading, both spinners and delete are disabled so the query cannot change
                // mid-request, and the list and both text views are hidden.
                fragment.binding.firstSpinner.isEnabled = false
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.statusText.visibility = View.GONE
                fragment.binding.messageText.visibility = View.GONE
            }

            ProcessState.SUCCESS -> {
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = true
                // Delete stays disabled while the list is in selection mode, even once loading has
                // finished.
                fragment.binding.deleteButton.isEnabled = !fragment.dataLogViewModel.isSelectionMode
                fragment.binding.listLayout.visibility = View.VISIBLE
                fragment.binding.itemList.visibility = View.VISIBLE
                // The overlay stays visible after success as well; only the progress bar is
                // removed from it.
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.statusText.visibility = View.GONE
                fragment.binding.messageText.visibility = View.GONE
            }

            ProcessState.FAILURE01 -> {
                // A null editMode value is also unequal to NONE, so it too triggers
                // exitSelectionMode. Leaving selection mode runs before the widget updates below,
                // so the disabled delete button and hidden list set here are the final state.
                if (fragment.mainViewModel.editMode.value != displayNone) {
                    fragment.exitSelectionMode()
                }
                fragment.binding.firstSpinner.isEnabled = true
                // After any failure only the first spinner stays usable; the second spinner and
                // delete stay off until a later SUCCESS enables them again.
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                // Self-referenced logs get the no-logs message, and any other reference type gets
                // the log message.
                if (fragment.mainViewModel.referenceType == selfReference) {
                    fragment.showNoLogsMessage()
                } else {
                    fragment.showLogMessage()
                }
            }

            ProcessState.FAILURE02 -> {
                if (fragment.mainViewModel.editMode.value != displayNone) {
                    fragment.exitSelectionMode()
                }
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.mainViewModel.referenceType == selfReference) {
                    fragment.showNoLogsMessage()
                } else {
                    fragment.showLogMessage()
                }
                // The tag lookup keeps a repeated FAILURE02 from stacking a second dialog while
                // one is still attached; if one is found, nothing new is shown.
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.getDataLogFailureDialogTag) == null) {
                    val title = fragment.getString(R.string.commonDataGet_002_001)
                    val message = fragment.getString(R.string.commonDataGet_002_002)
                    val ok = fragment.getString(R.string.commonDataGet_002_003)
                    // The texts and callbacks are set on NormalDialog's companion rather than on
                    // an instance, so they must be assigned before show. Clearing cancelText and
                    // both click handlers also drops anything an earlier caller left there.
                    NormalDialog.apply {
                        this.title = title
                        this.message = message
                        this.okText = ok
                        cancelText = null
                        showCancel = false
                        onOkClick = null
                        onCancelClick = null
                    }
                    // The new instance is shown under the same tag checked above, so the next
                    // lookup finds it.
                    NormalDialog().show(fragment.parentFragmentManager, fragment.getDataLogFailureDialogTag)
                }
            }

            ProcessState.FAILURE03 -> {
                if (fragment.mainViewModel.editMode.value != displayNone) {
                    fragment.exitSelectionMode()
                }
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.mainViewModel.referenceType == selfReference) {
                    fragment.showNoLogsMessage()
                } else {
                    fragment.showLogMessage()
                }
                // This branch differs from FAILURE01 only in also showing the splash dialog.
                fragment.showSplashDialog()
            }

            ProcessState.FAILURE04 -> {
                if (fragment.mainViewModel.editMode.value != displayNone) {
                    fragment.exitSelectionMode()
                }
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.mainViewModel.referenceType == selfReference) {
                    fragment.showNoLogsMessage()
                } else {
                    fragment.showLogMessage()
                }
                // The access-error dialog is added after the shared error layout.
                fragment.showAccessErrorDialog()
            }

            ProcessState.FAILURE05 -> {
                if (fragment.mainViewModel.editMode.value != displayNone) {
                    fragment.exitSelectionMode()
                }
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.deleteButton.isEnabled = false
                fragment.binding.listLayout.visibility = View.GONE
                fragment.binding.itemList.visibility = View.GONE
                fragment.binding.overlayFrame.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
                if (fragment.mainViewModel.referenceType == selfReference) {
                    fragment.showNoLogsMessage()
                } else {
                    // No dialog here; for non-self references this is the only branch that passes
                    // true to showLogMessage.
                    fragment.showLogMessage(true)
                }
            }

            else -> {}
        }
    }
}
