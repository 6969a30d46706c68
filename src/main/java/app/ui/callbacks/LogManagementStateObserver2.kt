/*
 * Drives the log-management dialogs from the delete process state. DO opens the progress dialog;
 * each result state closes any progress dialog found by its tag, shows the matching result dialog
 * and resets the live state to NONE, so a later delivery of the stored value does not reopen that
 * dialog.
 */
package app.ui.callbacks

import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment

class LogManagementStateObserver2(private val fragment: LogManagementFragment) : (ProcessState?) -> Unit {

    override fun invoke(state: ProcessState?) {
        // A null state or any value not listed here, including NONE, changes no dialog.
        when (state) {
            ProcessState.DO -> {
                fragment.showDialog(fragment.progressDialogTag)
            }
            ProcessState.SUCCESS -> {
                // Looked up among child fragments; if no fragment has the tag, or it is not a
                // ProgressDialog, nothing is dismissed.
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.deleteCompleteDialogTag)
                fragment.logViewModel.stateLiveData.value = ProcessState.NONE
            }
            // FAILURE01 and FAILURE03 share the generic delete-failure dialog, while FAILURE02
            // gets the token-expired dialog.
            ProcessState.FAILURE01,
            ProcessState.FAILURE03 -> {
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.deleteFailureDialogTag)
                fragment.logViewModel.stateLiveData.value = ProcessState.NONE
            }
            ProcessState.FAILURE02 -> {
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.tokenExpiredDialogTag)
                fragment.logViewModel.stateLiveData.value = ProcessState.NONE
            }
            else -> {}
        }
    }

}
