package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListModeObserver(private val fragment: LapListFragment) : (ProcessState?) -> Unit {

    /**
     * Every finished delete outcome closes the progress dialog and reloads before showing its own
     * dialog. The list is reloaded even after a failure. Null and any other state change nothing.
     */
    override fun invoke(mode: ProcessState?) {
        when (mode) {
            ProcessState.DELETING -> {
                fragment.showDialogByTag(fragment.deleteProgressDialogTag)
            }
            ProcessState.DELETE_FAILED -> {
                fragment.dismissDialogByTag(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.reload()
                fragment.showDialogByTag(fragment.deleteDatalogFailureDialogTag)
            }
            ProcessState.DELETE_SUCCESS -> {
                fragment.dismissDialogByTag(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.reload()
                fragment.showDialogByTag(fragment.deleteDataLogSuccessDialogTag)
            }
            ProcessState.ERROR_ACCESS_TOKEN_EXPIRED -> {
                fragment.dismissDialogByTag(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.reload()
                fragment.showDialogByTag(fragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.ERROR_SERVER_ACCESS -> {
                fragment.dismissDialogByTag(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.reload()
                fragment.showDialogByTag(fragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
