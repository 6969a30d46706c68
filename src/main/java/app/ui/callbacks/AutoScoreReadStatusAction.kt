/*
 * Ignores the passed value and reads every panel flag in the view model. While any is unfinished,
 * one progress dialog stays up; once all are true, the dialog is dismissed, the detail is redrawn
 * for the selected index and screen completion is logged.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment
import app.logging.Logger

class AutoScoreReadStatusAction(
    val fragment: AutoScoreSceneDetailFragment
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        Logger.log("viewModel.readStatus = [" + fragment.viewModel.visibilityByPanel.entries.map {
            "InitGroupType.${it.key} = ${it.value.value}"
        }.joinToString(", ") + "]")

        // Keep the progress dialog up while any group is not read yet
        if (fragment.viewModel.visibilityByPanel.values.any { it.value != true }) {

            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialog("ロード中")
                fragment.progressDialog!!.show(fragment.parentFragmentManager, "autoScoreSceneProgress")
            }
            return
        }
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        AutoScoreSceneDetailFragment.updateSceneDetail(fragment, fragment.selectedIndex)
        Analytics.logScreenComplete(fragment.screen)
    }
}
