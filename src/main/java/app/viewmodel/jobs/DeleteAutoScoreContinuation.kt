/*
 * Runs the view model's auto-score deletion and returns the resulting process state.
 */
package app.viewmodel.jobs

import app.model.ProcessState

class DeleteAutoScoreContinuation(
    private val viewModel: LogSyncViewModel,
) {
    suspend fun execute(): ProcessState = viewModel.deleteAutoScore()
}
