package app.ui.callbacks

import app.analytics.Analytics
import app.model.ProcessState
import app.model.scene.AutoScoreDialogType.serverError
import app.model.scene.AutoScoreDialogType.tokenError
import app.datalog.repository.AutoScoreRepository.ServerApiException
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

/**
 * Logs a failed request and shows the token error for a FAILURE02 server error,
 * the server error otherwise.
 */
class AutoScoreSceneErrorHandler(private val fragment: AutoScoreSceneDetailFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Only a ServerApiException in FAILURE02 counts as a token failure and logs its uuid.
        if (error is ServerApiException && error.state == ProcessState.FAILURE02) {
            //Token再取得失敗
            Analytics.logError(error.message ?: "", error.uuid ?: "")
            tokenError.handle(fragment, SceneDetailRefreshAction(fragment))
        } else {
            // Other exceptions have no uuid, so an empty string is logged, and retrying refreshes
            // the auto score detail.
            Analytics.logError(error.message ?: "", "")
            serverError.handle(fragment, AutoScoreDetailRefreshAction(fragment))
        }
    }
}
