/*
 * Handles load results for the auto-score scene list. createView picks one of the fragment's
 * panels for each load state. onResult gives the loaded summaries to the list adapter and logs the
 * screen as complete. onError logs the failure and shows an alert whose action navigates away.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.chart.ItemBinder
import app.datalog.repository.AutoScoreRepository.ServerApiException
import app.map.livedata.ListStateHolder.LoadState
import app.model.ProcessState
import app.screen.ScreenId
import app.model.scene.AutoScoreDialogType as AlertDialogType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel

class AutoScoreSceneStateListener(
    val fragment: AutoScoreSceneFragment
) : ItemBinder<AutoScoreSceneViewModel.SceneSummary>() {
    /**
     * Only Complete, NoData and Progress have a panel; any other state gets null.
     */
    override fun createView(type: LoadState): View? {
        return when (type) {
            LoadState.Complete -> fragment.binding.scroll
            LoadState.NoData -> fragment.binding.contentPanel
            LoadState.Progress -> fragment.binding.footerPanel
            else -> null
        }
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        with(fragment) {
            // Only a server error in state FAILURE02 counts as a token error and leads to login.
            // Any other exception, including a server error in another state, shows the
            // server-error alert and returns to the auto-score screen.
            if (exception is ServerApiException &&
                exception.state == ProcessState.FAILURE02) {
                Analytics.logError(
                    exception.message ?: "",
                    exception.uuid ?: ""
                )
                AlertDialogType.tokenError.execute(
                    this,
                    this::navigateToLogin
                )
            } else {
                // A general exception carries no uuid, so an empty string is logged in its place.
                Analytics.logError(
                    exception.message ?: "",
                    ""
                )
                AlertDialogType.serverError.execute(
                    this,
                    this::navigateToAutoScore
                )
            }
        }
    }

    override fun onResult(view: View, items: List<AutoScoreSceneViewModel.SceneSummary>) {
        fragment.listViewAdapter.setItems(items)
        Analytics.logScreenComplete(ScreenId.SCENE_LIST)
    }
}
