package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectStateAction(
    private val fragment: VsLapSelectFragment
) : (ProcessState?) -> Unit {
    /**
     * ACTIVE only shows the indicator. Every other non-null state logs completion and hides it.
     * Null does nothing.
     */
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.ACTIVE -> {
                fragment.binding.lapListIndicator.visibility = View.VISIBLE
            }
            ProcessState.SUCCESS -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE

                // If the user info is null, the previous nickname and comment text stay as they
                // were.
                fragment.viewModel.userInfo.value?.also {
                    fragment.binding.nicknameText.text = it.nickname
                    fragment.binding.normalText.text = it.comment
                }
            }
            ProcessState.FAILURE -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                // All three error states share one dialog helper, and their distinct tags keep
                // them apart.
                fragment.showErrorDialog(fragment.failureDialogTag)
            }
            ProcessState.TOKEN_EXPIRED -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showErrorDialog(fragment.tokenExpiredDialogTag)
            }
            ProcessState.SERVER_ACCESS_ERROR -> {
                Analytics.logScreenComplete(fragment.screenType)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showErrorDialog(
                    fragment.serverAccessErrorDialogTag
                )
            }
        }
    }
}
