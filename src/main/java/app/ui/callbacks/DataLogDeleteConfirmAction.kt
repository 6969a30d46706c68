/*
 * Confirms deletion of the checked data logs. It logs the button press, gathers the checked log
 * ids and the reference type, then starts the delete in a coroutine stored as the view model's
 * otherJob.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.screen.UiElementId
import app.viewmodel.jobs.deleteDataLog
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.launch

class DataLogDeleteConfirmAction(private val fragment : DataLogFragment, private val model : DataLogViewModel) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.DATA_LOG_DELETE_OK_BUTTON)
    val viewModel = fragment.dataLogViewModel
    // Ids come from the constructor's model, while the delete below runs on the fragment's
    // dataLogViewModel. Both are read now, so the coroutine works on the selection as it was at
    // click time.
    val logIds = model.getCheckedLogs().map { it.logID }
    val dataLogReferenceType = fragment.mainViewModel.referenceType
    // Launched in viewModelScope, so the job is cancelled when that view model is cleared;
    // otherJob keeps a handle to it.
    viewModel.otherJob = viewModel.viewModelScope.launch {

      viewModel.deleteDataLog(
          dataLogReferenceType,
          logIds
      )
    }
  }
}
