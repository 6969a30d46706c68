/*
 * Shows and dismisses the auto-score fragment's dialogs as a download or delete job moves through
 * its load states. onResult follows the state: Progress opens a cancellable progress dialog whose
 * maximum is the view model's count. Wait dismisses that dialog, and Complete dismisses it and
 * also shows a success alert. onError shows a failure alert chosen by the server error's state.
 * Both paths set the view model's emptyEvent back to Wait, and the progress dialog is stored in
 * AlertDialogType.dialogs under its task key.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.chart.LoadCallback
import app.datalog.repository.AutoScoreRepository.ServerApiException
import app.dialog.ProgressDetailDialog
import app.map.livedata.StateHolder.SimpleLoadState
import app.model.ProcessState
import app.model.scene.AutoScoreDialogType as AlertDialogType
import app.model.scene.DownloadCancelAction
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import timber.log.Timber

class AutoScoreStatusListener(
    val fragment: AutoScoreFragment
) : LoadCallback() {
    override fun onError(exception: Exception) {
        super.onError(exception)
        with(fragment) {
            // The event is reset to Wait for every exception, before the exception's type is
            // checked.
            viewModel.emptyEvent.setState(SimpleLoadState.Wait)
            // Exceptions that are not ServerApiException get no log and no alert from this method.
            when (exception) {
                is ServerApiException -> {
                    Analytics.logError(
                        exception.message ?: "",
                        exception.uuid ?: ""
                    )
                    Timber.d("downloadStatus.exception = $exception")
                    // After their alerts, FAILURE01 and FAILURE03 both end with onActionFinished,
                    // while FAILURE02 goes to onTokenError. Any other state is only logged.
                    when (exception.state) {
                        ProcessState.FAILURE01 -> {
                            AlertDialogType.downloadFailure.execute(this@with) {
                                AutoScoreFragment.onActionFinished(this@with)
                            }
                        }
                        ProcessState.FAILURE02 -> {
                            AlertDialogType.tokenError.execute(this@with) {
                                AutoScoreFragment.onTokenError(this@with)
                            }
                        }
                        ProcessState.FAILURE03 -> {
                            AlertDialogType.downloadDeleteFailure.execute(this@with) {
                                AutoScoreFragment.onActionFinished(this@with)
                            }
                        }
                        else -> {
                            // nothing to do
                        }
                    }
                }
            }
        }
    }

    /**
     * Only Wait, Progress and Complete cause any action; every other state is ignored.
     */
    override fun onResult(type: SimpleLoadState) {
        Timber.d("deleteStatus setActionState(${type.name})")
        when (type) {
            SimpleLoadState.Wait -> {
                AlertDialogType.downloadProgress.dismiss(fragment)
            }
            SimpleLoadState.Progress -> {
                fragment.apply {
                    val task = AlertDialogType.downloadProgress
                    // The view model's count becomes the dialog's maximum progress.
                    val maxProgress = viewModel.count
                    // Cancelling cancels and clears the running ioJob, resets the event to Wait,
                    // and then finishes the action. The trailing Unit makes the lambda return Unit
                    // rather than the view model that apply yields.
                    val onCancel = {
                        viewModel.apply {
                            ioJob?.cancel()
                            ioJob = null
                            emptyEvent.setState(SimpleLoadState.Wait)
                            AutoScoreFragment.onActionFinished(fragment)
                        }
                        Unit
                    }
                    // parentFragmentManager throws when the fragment is not attached to a manager.
                    // In that case no dialog is shown and the method returns.
                    val fragmentManager = try {
                        parentFragmentManager
                    } catch (e: Exception) {
                        return
                    }
                    val text = requireContext().getString(task.textId)
                    val listener = DownloadCancelAction(onCancel)
                    // The dialog takes its arguments from these static fields
                    ProgressDetailDialog.title = text
                    ProgressDetailDialog.maxProgress = maxProgress
                    ProgressDetailDialog.showRawValues = true
                    ProgressDetailDialog.onCancel = listener
                    val dialog = ProgressDetailDialog()
                    dialog.show(fragmentManager, task.tag)
                    // The dialog is stored in the shared dialogs map under the same task that the
                    // Wait and Complete branches later dismiss.
                    AlertDialogType.dialogs[task] = dialog
                    Timber.d("show - ProgressDetailDialog(${task.tag}): text = $text")
                }
            }
            SimpleLoadState.Complete -> {
                AlertDialogType.downloadProgress.dismiss(fragment)
                with(fragment) {
                    // loaded chooses the message: true shows the delete-success alert and false
                    // the download-success alert. Both alerts then finish the action.
                    if (viewModel.loaded) {
                        AlertDialogType.downloadDeleteSuccess.execute(this@with) {
                            AutoScoreFragment.onActionFinished(this@with)
                        }
                    } else {
                        AlertDialogType.downloadSuccess.execute(this@with) {
                            AutoScoreFragment.onActionFinished(this@with)
                        }
                    }
                    // The event is reset to Wait after the success alert has been requested.
                    viewModel.emptyEvent.setState(SimpleLoadState.Wait)
                }
            }
            else -> {
                // nothing to do
            }
        }
    }
}
