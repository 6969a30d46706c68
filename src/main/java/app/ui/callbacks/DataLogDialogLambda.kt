/*
 * Reacts to data-log download state changes by opening, dismissing and replacing dialogs on the
 * fragment's parent fragment manager. The DO state opens a progress dialog sized by the number of
 * checked logs. SUCCESS and the three failure states first dismiss that dialog, then show a
 * message dialog whose button action depends on the state. Each dialog is looked up by its tag
 * before it is shown, so a repeated state does not stack a second copy. The pair's second value is
 * only read in the failure states, where it must be an Int error code.
 */
package app.ui.callbacks

import app.dialog.NormalDialog
import app.dialog.ProgressDetailDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

class DataLogDialogLambda(val fragment: DataLogFragment) : (Pair<ProcessState, Any>) -> Unit {
    override fun invoke(data: Pair<ProcessState, Any>) {
        val state = data.first
        when (state) {
            ProcessState.DO -> {
                // Skips creation when a progress dialog with this tag already exists, for example
                // after a repeated DO emission.
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.downloadProgressDialogTag) == null) {
                    val size  = fragment.dataLogViewModel.getCheckedLogs().size
                    // Title, maximum and cancel action are set on ProgressDetailDialog itself
                    // rather than on an instance, so they must be assigned before the new dialog
                    // is created and shown.
                    ProgressDetailDialog.title = fragment.getString(R.string.dataLog_010_001)
                    // With three logs checked, the maximum progress is 3.
                    ProgressDetailDialog.maxProgress = size
                    ProgressDetailDialog.onCancel = CancelDataLogDownloadAction(fragment)
                    ProgressDetailDialog().let {
                        it.show(fragment.parentFragmentManager, fragment.downloadProgressDialogTag)
                    }
                }
            }
            ProcessState.SUCCESS -> {
                // as? yields null when the tag is missing or names another fragment type, so
                // dismiss is simply skipped.
                val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.downloadProgressDialogTag).let {
                    it as? ProgressDetailDialog
                }
                progressDialog?.dismiss()

                // The message text depends on whether the fragment reports itself initialized.
                val message = if (fragment.isInitialized) fragment.getString(R.string.dataLog_011_002_2) else fragment.getString(R.string.dataLog_011_002_1)

                if (fragment.parentFragmentManager.findFragmentByTag(fragment.downloadCompleteDialogTag) == null) {
                    NormalDialog.newMessageOnly(fragment.getString(R.string.dataLog_011_001), message, false, DataLogDownloadOkAction(fragment))
                            .show(fragment.parentFragmentManager, fragment.downloadCompleteDialogTag)
                }
            }
            ProcessState.FAILURE02 -> {
                // data.second must be an Int or the cast throws; codes 0 and 1 pick the two error
                // texts, and any other code shows an empty message.
                val error = (data.second as Int).let {
                    when (it) {
                        0 -> fragment.getString(R.string.dataLog_012_002_1)
                        1 -> fragment.getString(R.string.dataLog_012_002_2)
                        else -> ""
                    }
                }
                val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.downloadProgressDialogTag).let {
                    it as? ProgressDetailDialog
                }
                progressDialog?.dismiss()
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.downloadFailureDialogTag) == null) {
                    // The three failure branches differ only in the action passed here; this one
                    // uses DataLogDownloadFailureAction.
                    NormalDialog.newMessageOnly(fragment.getString(R.string.dataLog_012_001), error, false, DataLogDownloadFailureAction(fragment))
                            .show(fragment.parentFragmentManager, fragment.downloadFailureDialogTag)
                }
            }
            ProcessState.FAILURE03 -> {
                val error = (data.second as Int).let {
                    when (it) {
                        0 -> fragment.getString(R.string.dataLog_012_002_1)
                        1 -> fragment.getString(R.string.dataLog_012_002_2)
                        else -> ""
                    }
                }
                val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.downloadProgressDialogTag).let {
                    it as? ProgressDetailDialog
                }
                progressDialog?.dismiss()
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.downloadFailureDialogTag) == null) {
                    NormalDialog.newMessageOnly(fragment.getString(R.string.dataLog_012_001), error, false, DataLogFailureDismissAction(fragment))
                            .show(fragment.parentFragmentManager, fragment.downloadFailureDialogTag)
                }
            }
            ProcessState.FAILURE01 -> {
                val error = (data.second as Int).let {
                    when (it) {
                        0 -> fragment.getString(R.string.dataLog_012_002_1)
                        1 -> fragment.getString(R.string.dataLog_012_002_2)
                        else -> ""
                    }
                }
                val progressDialog = fragment.parentFragmentManager.findFragmentByTag(fragment.downloadProgressDialogTag).let {
                    it as? ProgressDetailDialog
                }
                progressDialog?.dismiss()
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.downloadFailureDialogTag) == null) {
                    NormalDialog.newMessageOnly(fragment.getString(R.string.dataLog_012_001), error, false, DataLogFailureOkAction(fragment))
                            .show(fragment.parentFragmentManager, fragment.downloadFailureDialogTag)
                }
            }
            else -> {}
        }
    }
}
