/*
 * Reacts to the lap-deletion process state. DO opens the delete progress dialog; SUCCESS and the
 * three failure states each dismiss that dialog, clear the selected laps in the data log view
 * model and open a result dialog picked by the state. Null and any other state do nothing.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.dismissProgressDialog

class LapListModeObserver(private val fragment: LapListFragment) : (ProcessState?) -> Unit {

    override fun invoke(mode: ProcessState?) {
        when (mode) {
            ProcessState.DO -> {
                fragment.showDialogForTag(LapListFragment.DeleteProgressDialogTag)
            }
            // FAILURE01 opens the general delete failure dialog.
            ProcessState.FAILURE01 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapD()
                fragment.showDialogForTag(LapListFragment.DeleteDatalogFailureDialogTag)
            }
            ProcessState.SUCCESS -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                // The selection is cleared on success and on every failure alike, so after any
                // outcome no laps remain checked.
                fragment.dataLogViewModel.clearSelectedLapD()
                fragment.showDialogForTag(LapListFragment.DeleteDataLogSuccessDialogTag)
            }
            // FAILURE02 opens the token-expired dialog and FAILURE03 the server-access error
            // dialog.
            ProcessState.FAILURE02 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapD()
                fragment.showDialogForTag(LapListFragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.FAILURE03 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapD()
                fragment.showDialogForTag(LapListFragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
