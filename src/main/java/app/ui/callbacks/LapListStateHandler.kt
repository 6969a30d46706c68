/*
 * Maps each ProcessState of a lap update to lap list dialogs, following the same pattern as the
 * delete handler but with update dialog tags and clearSelectedLapB. DO shows the update progress
 * dialog. SUCCESS, FAILURE01, FAILURE02 and FAILURE03 each dismiss that dialog, clear the selected
 * lap, and show the update success, update failure, token-expired or server-access dialog. Null
 * and other states do nothing.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment
import com.dalbetec.hondalogr_ext.fragment.LapListFragment.Companion.dismissProgressDialog

internal class LapListStateHandler(private val fragment: LapListFragment) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                fragment.showDialogForTag(LapListFragment.UpdateProgressDialogTag)
            }
            ProcessState.SUCCESS -> {
                // Every result branch dismisses and clears in this same order. A new state added
                // here should do the same, or it can leave the progress dialog open or the
                // selection stale.
                fragment.dismissProgressDialog(LapListFragment.UpdateProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapB()
                fragment.showDialogForTag(LapListFragment.UpdateSuccessDialogTag)
            }
            ProcessState.FAILURE01 -> {
                fragment.dismissProgressDialog(LapListFragment.UpdateProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapB()
                fragment.showDialogForTag(LapListFragment.UpdateFailureDialogTag)
            }
            ProcessState.FAILURE02 -> {
                fragment.dismissProgressDialog(LapListFragment.UpdateProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapB()
                fragment.showDialogForTag(LapListFragment.tokenExpiredErrorDialogTag)
            }
            ProcessState.FAILURE03 -> {
                fragment.dismissProgressDialog(LapListFragment.UpdateProgressDialogTag)
                fragment.dataLogViewModel.clearSelectedLapB()
                fragment.showDialogForTag(LapListFragment.serverAccessErrorDialogTag)
            }
            else -> {}
        }
    }
}
