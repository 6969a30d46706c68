package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

/**
 * Each outcome closes the update progress dialog, refreshes the data, then shows its own result
 * dialog. A null or unlisted state does nothing.
 */
internal class LapListStateHandler(private val fragment: LapListFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.START -> {
                fragment.showDialog(fragment.updateProgressDialogTag)
            }
            // The refresh runs before the result dialog is shown, on success and failure alike.
            ProcessState.COMPLETION -> {
                fragment.dismissDialog(fragment.updateProgressDialogTag)
                fragment.dataLogViewModel.refresh()
                fragment.showDialog(fragment.updateSuccessDialogTag)
            }
            ProcessState.FAILURE -> {
                fragment.dismissDialog(fragment.updateProgressDialogTag)
                fragment.dataLogViewModel.refresh()
                fragment.showDialog(fragment.updateFailureDialogTag)
            }
            ProcessState.TOKEN_EXPIRED_ERROR -> {
                fragment.dismissDialog(fragment.updateProgressDialogTag)
                fragment.dataLogViewModel.refresh()
                fragment.showDialog(fragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.SERVER_ACCESS_ERROR -> {
                fragment.dismissDialog(fragment.updateProgressDialogTag)
                fragment.dataLogViewModel.refresh()
                fragment.showDialog(fragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
