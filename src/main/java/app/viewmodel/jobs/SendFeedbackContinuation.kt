/*
 * Sends a feedback message through the setting view model's repository on the IO dispatcher,
 * marking the request as SEND_FEEDBACK with state DO. It then publishes the result and resets the
 * state to NONE.
 */
package app.viewmodel.jobs

import app.datalog.repository.SendFeedbackCoroutine
import app.model.ProcessState
import app.model.SettingItem
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendFeedbackContinuation(
    private val viewModel: SettingViewModel,
    private val message: String,
) {
    suspend fun execute() {
        viewModel.requestType = SettingItem.SEND_FEEDBACK
        viewModel.requestStatus.value = ProcessState.DO

        val repository = viewModel.repository

        val requestState = withContext(Dispatchers.IO) { SendFeedbackCoroutine(repository, message)() }

        viewModel.requestStatus.value = requestState
        // The result is set before the reset, so observers see it before NONE.
        viewModel.requestStatus.value = ProcessState.NONE
    }
}
