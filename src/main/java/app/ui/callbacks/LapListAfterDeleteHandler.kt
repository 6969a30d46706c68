package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

/**
 * Same flow as the update handler but for deletion, using refreshList. A null or unlisted state
 * does nothing.
 */
internal class LapListAfterDeleteHandler(private val fragment: LapListFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.START -> {
                fragment.showDialog(fragment.deleteProgressDialogTag)
            }
            // Every outcome closes the delete progress dialog and refreshes the list before
            // showing its result dialog.
            ProcessState.COMPLETION -> {
                fragment.dismissDialog(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.refreshList()
                fragment.showDialog(fragment.deleteSuccessDialogTag)
            }
            ProcessState.FAILURE -> {
                fragment.dismissDialog(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.refreshList()
                fragment.showDialog(fragment.deleteFailureDialogTag)
            }
            ProcessState.TOKEN_EXPIRED_ERROR -> {
                fragment.dismissDialog(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.refreshList()
                fragment.showDialog(fragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.SERVER_ACCESS_ERROR -> {
                fragment.dismissDialog(fragment.deleteProgressDialogTag)
                fragment.dataLogViewModel.refreshList()
                fragment.showDialog(fragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
