package app.ui.callbacks

import androidx.fragment.app.DialogFragment
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

class DataLogActionHandler(private val owner: DataLogFragment) : (ProcessState?) -> Unit {

    /**
     * A null state, or any state not listed, does nothing.
     */
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.PROGRESS -> {
                // The progress dialog is created only when nothing is found under
                // privateProgressDialogTag, so repeated PROGRESS states don't add copies.
                if (null == owner.v().E(
                        owner.privateProgressDialogTag
                    )
                ) {
                    ProgressDialog.factory(owner.getString(R.string.dataLog_018_001_2))
                        .B0(owner.v(), owner.privateProgressDialogTag)
                }
            }
            // The `as` cast expects anything under the progress tag to be a DialogFragment. If
            // nothing is there, the cast passes null through and the call is skipped.
            ProcessState.SUCCESS -> {
                (owner.v().E(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.v0()
                // The success dialog has its own tag guard and cannot be cancelled, so
                // DataLogSettingOkAction is the only way out.
                if (null == owner.v().E(
                        owner.privateDialogTag
                    )) {
                    NormalDialog.newMessageOnly(
                        title = owner.getString(R.string.dataLog_019_001_2),
                        message = owner.getString(R.string.dataLog_019_002_2),
                        cancellable = false,
                        onOkClick = DataLogSettingOkAction(owner)
                    ).B0(owner.v(), owner.privateDialogTag)
                }
            }
            ProcessState.USER_ERROR -> {
                (owner.v().E(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.v0()
                // Failures use privateFailureDialogTag, separate from the success dialog, so each
                // is guarded on its own.
                if (null == owner.v().E(
                        owner.privateFailureDialogTag
                    )) {
                    NormalDialog.newMessageOnly(
                        title = owner.getString(R.string.dataLog_020_001_2),
                        message = owner.getString(R.string.dataLog_020_002_2),
                        cancellable = false,
                        onOkClick = DataLogFailureOkAction2(owner)
                    ).B0(owner.v(), owner.privateFailureDialogTag)
                }
            }
            ProcessState.INIT_ERROR -> {
                (owner.v().E(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.v0()
                // Unlike USER_ERROR, these two states reset the view model state and leave the
                // dialog to DataLogFragment helpers, with no tag check here.
                owner.dataLogViewModel.resetState()
                DataLogFragment.showSplashDialog(owner)
            }
            ProcessState.SERVER_ERROR -> {
                (owner.v().E(
                    owner.privateProgressDialogTag
                ) as DialogFragment?)?.v0()
                owner.dataLogViewModel.resetState()
                DataLogFragment.showAccessErrorDialog(owner)
            }
            else -> {}
        }
    }
}
