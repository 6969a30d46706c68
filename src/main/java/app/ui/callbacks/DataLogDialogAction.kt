package app.ui.callbacks

import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.ProcessState
import b.a.a.q
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

internal class DataLogDialogAction(
    private val fragment: DataLogFragment
) : (ProcessState?) -> Unit {
    /**
     * A null state or any state not listed does nothing.
     */
    override fun invoke(processState: ProcessState?) {
        when (processState) {
            ProcessState.SHOW_PROGRESS_DIALOG -> {
                // Each dialog is looked up by tag before showing, so a repeated state does not add
                // a second copy.
                if (fragment.v().E(fragment.publicProgressDialogTag) == null) {
                    ProgressDialog.factory.create(
                        message = fragment.z(R.string.dataLog_018_001_1)
                    ).B0(fragment.v(), fragment.publicProgressDialogTag)
                }
            }

            // Every finishing state first dismisses the progress dialog if it is still shown.
            ProcessState.SUCCEED -> {
                (fragment.v().E(fragment.publicProgressDialogTag) as q?)?.v0()
                if (fragment.v().E(fragment.publicCompleteDialogTag) == null) {
                    NormalDialog.newMessageOnly(
                        title = fragment.z(R.string.dataLog_019_001_1),
                        message = fragment.z(R.string.dataLog_019_002_1),
                        false,
                        DataLogPublicSettingCompleteAction(fragment)
                    ).B0(fragment.v(), fragment.publicCompleteDialogTag)
                }
            }

            // Failure keeps detail status until the dialog's OK handler resets it.
            ProcessState.FAILURE -> {
                (fragment.v().E(fragment.publicProgressDialogTag) as q?)?.v0()
                if (fragment.v().E(fragment.publicFailureDialogTag) == null) {
                    NormalDialog.newMessageOnly(
                        title = fragment.z(R.string.dataLog_020_001_1),
                        message = fragment.z(R.string.dataLog_020_002_1),
                        false,
                        DataLogSettingFailureOkAction(fragment)
                    ).B0(fragment.v(), fragment.publicFailureDialogTag)
                }
            }

            // Expired and access-error states reset detail status right away, before their own
            // dialog.
            ProcessState.EXPIRED -> {
                (fragment.v().E(fragment.publicProgressDialogTag) as q?)?.v0()
                fragment.dataLogViewModel.resetDetailStatus()
                fragment.showSplashDialog()
            }

            ProcessState.ACCESS_ERROR -> {
                (fragment.v().E(fragment.publicProgressDialogTag) as q?)?.v0()
                fragment.dataLogViewModel.resetDetailStatus()
                fragment.showAccessErrorDialog()
            }

            else -> Unit
        }
    }
}
