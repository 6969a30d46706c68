/*
 * Turns each data log process state into dialogs on the data log fragment's parent fragment
 * manager. Each dialog is looked up by its tag first, so a repeated state does not open a second
 * copy. The success and failure states all dismiss the progress dialog before doing anything else.
 * Null and any unlisted state are ignored.
 */
package app.ui.callbacks

import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import androidx.fragment.app.DialogFragment
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

internal class DataLogDialogAction(
    private val fragment: DataLogFragment
) : (ProcessState?) -> Unit {
    override fun invoke(processState: ProcessState?) {
        when (processState) {
            // DO opens the progress dialog only when none with the progress tag is showing yet.
            ProcessState.DO -> {
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.publicProgressDialogTag) == null) {
                    ProgressDialog.create(
                        text = fragment.getString(R.string.dataLog_018_001_1)
                    ).show(fragment.parentFragmentManager, fragment.publicProgressDialogTag)
                }
            }

            // SUCCESS replaces the progress dialog with a completion message, whose button runs
            // DataLogPublicSettingCompleteAction.
            ProcessState.SUCCESS -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.publicProgressDialogTag) as DialogFragment?)?.dismiss()
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.publicCompleteDialogTag) == null) {
                    NormalDialog.newMessageOnly(
                        title = fragment.getString(R.string.dataLog_019_001_1),
                        message = fragment.getString(R.string.dataLog_019_002_1),
                        false,
                        DataLogPublicSettingCompleteAction(fragment)
                    ).show(fragment.parentFragmentManager, fragment.publicCompleteDialogTag)
                }
            }

            // FAILURE01 shows a failure message; its OK button resets the detail status through
            // DataLogSettingFailureOkAction.
            ProcessState.FAILURE01 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.publicProgressDialogTag) as DialogFragment?)?.dismiss()
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.publicFailureDialogTag) == null) {
                    NormalDialog.newMessageOnly(
                        title = fragment.getString(R.string.dataLog_020_001_1),
                        message = fragment.getString(R.string.dataLog_020_002_1),
                        false,
                        DataLogSettingFailureOkAction(fragment)
                    ).show(fragment.parentFragmentManager, fragment.publicFailureDialogTag)
                }
            }

            // FAILURE02 resets the detail status at once and hands off to the fragment's splash
            // dialog.
            ProcessState.FAILURE02 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.publicProgressDialogTag) as DialogFragment?)?.dismiss()
                fragment.dataLogViewModel.resetDetailStatus()
                fragment.showSplashDialog()
            }

            // FAILURE03 also resets the detail status, then shows the access error dialog.
            ProcessState.FAILURE03 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.publicProgressDialogTag) as DialogFragment?)?.dismiss()
                fragment.dataLogViewModel.resetDetailStatus()
                fragment.showAccessErrorDialog()
            }

            else -> Unit
        }
    }
}
