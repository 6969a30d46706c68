/*
 * Turns each ProcessState of the data log operation into dialogs on the owner's
 * parentFragmentManager. DO shows a progress dialog, and the SUCCESS and FAILURE states dismiss
 * it. SUCCESS and FAILURE01 then show an OK-only message dialog whose OK callback is
 * DataLogSettingOkAction or DataLogFailureOkAction2. FAILURE02 and FAILURE03 instead reset the
 * view model's section status and hand off to the owner's splash or access-error dialog. null and
 * any other state change nothing.
 */
package app.ui.callbacks

import androidx.fragment.app.DialogFragment
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

class DataLogActionHandler(private val owner: DataLogFragment) : (ProcessState?) -> Unit {

    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // The tag lookup keeps a repeated DO from stacking a second progress dialog on top
                // of one already attached.
                if (null == owner.parentFragmentManager.findFragmentByTag(
                        owner.privateProgressDialogTag
                    )
                ) {
                    ProgressDialog.create(owner.getString(R.string.dataLog_018_001_2))
                        .show(owner.parentFragmentManager, owner.privateProgressDialogTag)
                }
            }
            ProcessState.SUCCESS -> {
                (owner.parentFragmentManager.findFragmentByTag(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.dismiss()
                // Each message dialog has its own tag, so the success and failure dialogs are
                // checked independently.
                if (null == owner.parentFragmentManager.findFragmentByTag(
                        owner.privateDialogTag
                    )) {
                    NormalDialog.newMessageOnly(
                        title = owner.getString(R.string.dataLog_019_001_2),
                        message = owner.getString(R.string.dataLog_019_002_2),
                        showCancel = false,
                        onOkClick = DataLogSettingOkAction(owner)
                    ).show(owner.parentFragmentManager, owner.privateDialogTag)
                }
            }
            ProcessState.FAILURE01 -> {
                (owner.parentFragmentManager.findFragmentByTag(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.dismiss()
                if (null == owner.parentFragmentManager.findFragmentByTag(
                        owner.privateFailureDialogTag
                    )) {
                    NormalDialog.newMessageOnly(
                        title = owner.getString(R.string.dataLog_020_001_2),
                        message = owner.getString(R.string.dataLog_020_002_2),
                        showCancel = false,
                        onOkClick = DataLogFailureOkAction2(owner)
                    ).show(owner.parentFragmentManager, owner.privateFailureDialogTag)
                }
            }
            ProcessState.FAILURE02 -> {
                (owner.parentFragmentManager.findFragmentByTag(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.dismiss()
                // Unlike FAILURE01, no message dialog is shown here; the section status is reset
                // before the owner shows its splash dialog.
                owner.dataLogViewModel.resetSectionStatus()
                owner.showSplashDialog()
            }
            ProcessState.FAILURE03 -> {
                (owner.parentFragmentManager.findFragmentByTag(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.dismiss()
                owner.dataLogViewModel.resetSectionStatus()
                owner.showAccessErrorDialog()
            }
            else -> {}
        }
    }
}
