package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.screen.UiElementId
import app.viewmodel.jobs.DeleteDataLogContinuation2
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlinx.coroutines.launch

class DataLogDeleteConfirmAction(private val fragment : DataLogFragment, private val model : DataLogViewModel) : () -> Unit {
  override fun invoke() {
    Analytics.logControlUse(UiElementId.DATA_LOG_DELETE_OK_BUTTON)
    val viewModel = fragment.dataLogViewModel
    // Ids are captured before launch, so later check changes cannot alter what is deleted.
    val logIds = model.checkedLogs.map { it.logId }
    val dataLogReferenceType = fragment.mainViewModel.dataLogReferenceType
    // Kept in otherJob, replacing any earlier reference to a job there.
    viewModel.otherJob = viewModel.viewModelScope.launch {

      DeleteDataLogContinuation2(
        viewModel,
          dataLogReferenceType,
          logIds
      )
    }
  }
}
