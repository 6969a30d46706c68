/*
 * Turns each process state into dialog changes on the data log fragment's parent fragment manager.
 * DO shows a progress dialog. SUCCESS and FAILURE01 dismiss it and show a message dialog whose OK
 * runs a follow-up action with the fragment. FAILURE02 and FAILURE03 dismiss it, reset the view
 * model's export status and leave the next dialog to the fragment. Null and any other state do
 * nothing.
 */
package app.ui.callbacks

import androidx.fragment.app.DialogFragment
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

class DataLogStateListener(private val fragment: DataLogFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // The dialog is shown only when no fragment holds the tag, so a repeated DO keeps
                // the one progress dialog instead of stacking another.
                if (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) == null) {
                    ProgressDialog.create(fragment.getString(R.string.dataLog_014_001))
                        .show(fragment.parentFragmentManager, fragment.deleteProgressDialogTag)
                }
            }
            // The nullable cast and safe call make dismissal a no-op when no progress dialog is
            // present, for example when SUCCESS arrives without an earlier DO.
            ProcessState.SUCCESS -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as DialogFragment?)?.dismiss()

                if (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteCompleteDialogTag) == null) {
                    // With showCancel false, OK hands the fragment to DataLogDeleteCompleteAction.
                    NormalDialog.newMessageOnly(
                        title = fragment.getString(R.string.dataLog_015_001),
                        message = fragment.getString(R.string.dataLog_015_002),
                        showCancel = false,
                        onOkClick = DataLogDeleteCompleteAction(fragment)
                    ).show(fragment.parentFragmentManager, fragment.deleteCompleteDialogTag)
                }
            }
            ProcessState.FAILURE01 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as DialogFragment?)?.dismiss()

                if (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteFailureDialogTag) == null) {
                    // These are the same steps as SUCCESS, but with failure texts and
                    // DataLogDeleteOkAction on OK.
                    NormalDialog.newMessageOnly(
                        title = fragment.getString(R.string.dataLog_016_001),
                        message = fragment.getString(R.string.dataLog_016_002),
                        showCancel = false,
                        onOkClick = DataLogDeleteOkAction(fragment)
                    ).show(fragment.parentFragmentManager, fragment.deleteFailureDialogTag)
                }
            }
            ProcessState.FAILURE02 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as DialogFragment?)?.dismiss()
                // This branch checks no tag before asking the fragment for its splash dialog.
                fragment.dataLogViewModel.resetExportStatus()
                fragment.showSplashDialog()
            }

            ProcessState.FAILURE03 -> {
                (fragment.parentFragmentManager.findFragmentByTag(fragment.deleteProgressDialogTag) as DialogFragment?)?.dismiss()
                fragment.dataLogViewModel.resetExportStatus()
                fragment.showAccessErrorDialog()
            }

            else -> {}
        }
    }
}
