package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.ProgressDialog
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import util.logging.Logger

class LapDetailReadStatusHandler(private val fragment: LapDetailFragment) :
    Function1<Boolean?, Unit?> {
    /**
     * Completion comes from readStatusMap: any value other than true counts as unread, and an
     * empty map counts as all read.
     */
    override fun invoke(isAllRead: Boolean?) {
        Logger.log(
            "viewModel.readStatus = " + fragment.lapDetailViewModel.readStatusMap
                .map { (key, value) -> key.toString() + " = " + value.d() },
        )

        // Load until all reads succeed.
        if (fragment.lapDetailViewModel.readStatusMap.values
                .any { x -> x.d() != true }
        ) {
            // The null check stops repeated callbacks from opening a second progress dialog.
            if (fragment.settingsHelper == null) {
                fragment.settingsHelper = ProgressDialog()
                fragment.settingsHelper!!.B0(
                    fragment.v(),
                    "dataLogLapDetailProgress",
                )
            }
        } else {
            // Once every read is true, the dialog is closed and cleared, then the selected lap
            // shows, defaulting to 0.
            val progressDialog = fragment.settingsHelper
            if (progressDialog != null) {
                progressDialog.w0(false, false)
                fragment.settingsHelper = null
            }
            LapDetailFragment.updateCurrentLap(
                fragment,
                fragment.lapDetailViewModel.selectedLapIndex.d() ?: 0,
            )
            Analytics.logScreenComplete(fragment.screen)
        }
    }
}
