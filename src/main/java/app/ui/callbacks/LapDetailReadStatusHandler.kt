/*
 * Reacts to lap read status changes. While any read is unfinished it shows a progress dialog. Once
 * every read has succeeded it dismisses the dialog, shows the selected lap and logs screen
 * completion.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import app.logging.Logger

class LapDetailReadStatusHandler(private val fragment: LapDetailFragment) :
    Function1<Boolean?, Unit?> {
    /**
     * The passed flag is ignored, and the decision comes from the view model's status map.
     */
    override fun invoke(isAllRead: Boolean?) {
        Logger.log(
            "viewModel.readStatus = " + fragment.lapDetailViewModel.readStatusMap
                .map { (key, value) -> key.toString() + " = " + value.value },
        )

        // Load until all reads succeed.
        if (fragment.lapDetailViewModel.readStatusMap.values
                .any { x -> x.value != true }
        ) {
            // A dialog is created only when none is held, so repeated updates don't stack dialogs.
            if (fragment.settingsHelper == null) {
                fragment.settingsHelper = ProgressDialog()
                fragment.settingsHelper!!.show(
                    fragment.parentFragmentManager,
                    "dataLogLapDetailProgress",
                )
            }
        } else {
            val progressDialog = fragment.settingsHelper
            if (progressDialog != null) {
                progressDialog.dismiss()
                fragment.settingsHelper = null
            }
            // With no selected lap, index 0 is shown.
            LapDetailFragment.updateCurrentLap(
                fragment,
                fragment.lapDetailViewModel.selectedLapIndex.value ?: 0,
            )
            Analytics.logScreenComplete(fragment.screen)
        }
    }
}
