/*
 * Deletes the data log and then the auto score. It publishes DO, then either the first state that
 * is not SUCCESS or SUCCESS itself.
 */
package app.viewmodel.jobs

import app.model.ProcessState

class DeleteLogInfoContinuation(
    private val viewModel: LogSyncViewModel,
) {
    suspend fun execute() {
        viewModel.stateLiveData.value = ProcessState.DO

        val deleteState = viewModel.deleteDataLog()
        if (deleteState != ProcessState.SUCCESS) {
            viewModel.stateLiveData.value = deleteState
            return
        }

        // This step runs only after the data log deletion succeeded, so a failure here leaves the
        // log already deleted.
        val autoScoreState = viewModel.deleteAutoScore()
        if (autoScoreState != ProcessState.SUCCESS) {
            viewModel.stateLiveData.value = autoScoreState
            return
        }

        viewModel.stateLiveData.value = ProcessState.SUCCESS
    }
}
