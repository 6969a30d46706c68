package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

class SettingModeHandler(private val fragment: SettingFragment) :
    Function1<ProcessState?, Unit> {
    override fun invoke(processState: ProcessState?) {
        // On SUCCESS the progress dialog is not dismissed here. Null and other states are ignored.
        when (processState) {
            ProcessState.SUCCESS -> {
                fragment.openUserInfo(fragment.viewModel.selectedItem)
            }
            ProcessState.FAILURE -> {
                fragment.dismissProgressDialog()
            }
            ProcessState.ERROR_UNAUTHORIZED -> {
                // Unauthorized shows the access error. Forbidden shows the expired dialog.
                fragment.dismissProgressDialog()
                fragment.showAccessErrorDialog()
            }
            ProcessState.ERROR_FORBIDDEN -> {
                fragment.dismissProgressDialog()
                fragment.showExpiredDialog()
            }
            else -> {}
        }
    }
}
