/*
 * Turns the progress of a delete request into dialogs on the AutoScore fragment. A Progress state
 * shows the delete-progress dialog, Complete replaces it with the success dialog, and an exception
 * replaces it with a token-error or generic failure dialog. Both the Complete and error paths
 * reset the view model's errorEvent to Wait afterwards.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.chart.LoadCallback
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.StateHolder
import app.model.scene.AutoScoreDialogType.deleteFailure
import app.model.scene.AutoScoreDialogType.deleteProgress
import app.model.scene.AutoScoreDialogType.deleteSuccess
import app.model.scene.AutoScoreDialogType.tokenError
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import timber.log.Timber

/**
 * Delete state callback
 */
class AutoScoreDeleteCallback(private val fragment: AutoScoreFragment) : LoadCallback() {

    override fun onError(exception: Exception) {
        super.onError(exception)

        deleteProgress.dismiss(fragment)
        // Only a ServerApiException whose state is FAILURE02 takes the token-error path, which
        // logs the exception's uuid and calls onTokenError when the dialog is confirmed; any other
        // exception is logged with an empty id.
        if ((exception as? AutoScoreRepository.ServerApiException)?.state == ProcessState.FAILURE02) {
            Analytics.logError(
                exception.message ?: "",
                (exception as? AutoScoreRepository.ServerApiException)?.uuid ?: ""
            )
            tokenError.show(fragment) {
                fragment.onTokenError()
            }
        } else {
            Analytics.logError(exception.message ?: "", "")
            deleteFailure.show(fragment) {}
        }
        fragment.viewModel.errorEvent.setState(StateHolder.SimpleLoadState.Wait)
    }

    override fun onResult(type: StateHolder.SimpleLoadState) {
        Timber.d("deleteStatus setActionState(${type.name})")
        when (type) {
            StateHolder.SimpleLoadState.Wait -> {
            }
            StateHolder.SimpleLoadState.Progress -> {
                deleteProgress.show(fragment)
            }
            StateHolder.SimpleLoadState.Complete -> {
                deleteProgress.dismiss(fragment)
                deleteSuccess.show(fragment) {
                    fragment.onDeleteSuccess()
                }
                fragment.viewModel.errorEvent.setState(StateHolder.SimpleLoadState.Wait)
            }
            else -> {
            }
        }
    }
}
