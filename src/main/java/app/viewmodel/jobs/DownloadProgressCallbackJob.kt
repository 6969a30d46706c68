/*
 * Pushes a download progress value into the view model's item count holder.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel

class DownloadProgressCallbackJob(
    private val viewModel: DataLogViewModel,
    private val progress: Int,
) {
    fun run() {
        viewModel.itemCount.value = progress
    }
}
