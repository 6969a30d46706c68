package app.ui.callbacks

import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment

/**
 * Maps delete progress states to dialogs; NONE and null leave the screen unchanged.
 */
class LogManagementStateObserver2(private val fragment: LogManagementFragment) : (ProcessState?) -> Unit {

    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.PROCESSING -> {
                fragment.showDialog(fragment.progressDialogTag)
            }
            ProcessState.DEL_COMPLETE -> {
                // Closes any open progress dialog before the result dialog appears; a missing or
                // differently typed fragment is skipped.
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.deleteCompleteDialogTag)
                // Reset to NONE so the result dialog is not shown again when the state is observed
                // anew.
                fragment.logViewModel.processState.value = ProcessState.NONE
            }
            // Local and cloud delete failures share one failure dialog.
            ProcessState.DEL_ERROR,
            ProcessState.DEL_ERROR_CLOUD -> {
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.deleteFailureDialogTag)
                fragment.logViewModel.processState.value = ProcessState.NONE
            }
            ProcessState.EXPIRED -> {
                fragment.childFragmentManager
                        .findFragmentByTag(fragment.progressDialogTag)?.let { dialog ->
                            (dialog as? ProgressDialog)?.dismiss()
                        }
                fragment.showDialog(fragment.tokenExpiredDialogTag)
                fragment.logViewModel.processState.value = ProcessState.NONE
            }
        }
    }

}
