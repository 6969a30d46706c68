/*
 * Maps process states from the setting screen to dialog changes. SUCCESS and both failure states
 * first dismiss the progress dialog. FAILURE01 then shows the access error dialog and FAILURE02
 * the expired dialog.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

class SettingModeHandler(private val fragment: SettingFragment) :
    Function1<ProcessState?, Unit> {
    override fun invoke(processState: ProcessState?) {
        // DO shows the progress dialog for the request type. Null and other states are ignored.
        when (processState) {
            ProcessState.DO -> {
                // The progress dialog variant depends on requestType as it is when DO arrives.
                fragment.showProgressDialog(fragment.viewModel.requestType)
            }
            ProcessState.SUCCESS -> {
                fragment.dismissProgressDialog()
            }
            ProcessState.FAILURE01 -> {
                fragment.dismissProgressDialog()
                fragment.showAccessErrorDialog()
            }
            ProcessState.FAILURE02 -> {
                fragment.dismissProgressDialog()
                fragment.showExpiredDialog()
            }
            else -> {}
        }
    }
}
