/*
 * Moves the lap list's dialogs through the stages of a lap deletion reported as a ProcessState. DO
 * shows the delete progress dialog. Each result state dismisses that dialog, clears the view
 * model's selection through clearSelectedLapC, and then shows the success, failure, token-expired
 * or server-access dialog. A null or unlisted state is ignored.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.dismissProgressDialog

internal class LapListAfterDeleteHandler(private val fragment: LapListFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                fragment.showDialogForTag(LapListFragment.DeleteProgressDialogTag)
            }
            ProcessState.SUCCESS -> {
                // The progress dialog is dismissed before the result dialog is shown, so it does
                // not stay open underneath. The selection is cleared on success and failure alike.
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapC()
                fragment.showDialogForTag(LapListFragment.DeleteSuccessDialogTag)
            }
            ProcessState.FAILURE01 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapC()
                fragment.showDialogForTag(LapListFragment.DeleteFailureDialogTag)
            }
            ProcessState.FAILURE02 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapC()
                fragment.showDialogForTag(LapListFragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.FAILURE03 -> {
                fragment.dismissProgressDialog(LapListFragment.DeleteProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapC()
                fragment.showDialogForTag(LapListFragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
