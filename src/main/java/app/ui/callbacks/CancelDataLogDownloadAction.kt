/*
 * Cancels a running data log download: it always logs the control use, and if the view model's
 * pending job is still active, it sets the status to NONE with a count of 0, cancels the job and
 * clears the reference.
 */
package app.ui.callbacks

import app.analytics.Analytics
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import app.model.ProcessState
import app.screen.UiElementId
import timber.log.Timber

// データログのダウンロードを中止するラムダ
class CancelDataLogDownloadAction(
    private val fragment: DataLogFragment,
) : Function0<Unit> {
    override fun invoke() {
        // ダウンロード中止
        Analytics.logControlUse(UiElementId.DATA_LOG_DOWNLOAD_CANCEL)
        val vm = fragment.dataLogViewModel
        // When there is no job, or the job has already finished, only the analytics log happens.
        if (vm.pendingJob?.isActive == true) {
            Timber.d("DataLogダウンロード 中止")
            vm.statusWithCount.value = (ProcessState.NONE to 0)
            vm.pendingJob!!.cancel()
            vm.pendingJob = null
        }
    }
}
