/*
 * Drives the VS lap select screen from a process state. DO shows the lap list indicator. SUCCESS
 * and each failure hide it and log the screen as complete. SUCCESS then fills the nickname and
 * comment from the other user state, while each failure shows a dialog chosen by tag. Null and any
 * other state change nothing.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectStateAction(
    private val fragment: VsLapSelectFragment
) : (ProcessState?) -> Unit {
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                fragment.binding.lapListIndicator.visibility = View.VISIBLE
            }
            ProcessState.SUCCESS -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE

                // If otherUserState holds no value yet, both texts keep their current contents.
                fragment.viewModel.otherUserState.value?.also {
                    fragment.binding.nicknameText.text = it.nickname
                    fragment.binding.normalText.text = it.comment
                }
            }
            // FAILURE01 to FAILURE03 differ only in the dialog tag passed to showDialog.
            ProcessState.FAILURE01 -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialog(fragment.failureDialogTag)
            }
            ProcessState.FAILURE02 -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialog(fragment.tokenExpiredDialogTag)
            }
            ProcessState.FAILURE03 -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialog(
                    fragment.serverAccessErrorDialogTag
                )
            }
            else -> {}
        }
    }
}
