/*
 * Runs the view model's data-log deletion and returns the resulting process state.
 */
package app.viewmodel.jobs

import app.model.ProcessState

class DeleteDataLogContinuation(
    private val viewModel: LogSyncViewModel,
) {
    suspend fun execute(): ProcessState = viewModel.deleteDataLog()
}
