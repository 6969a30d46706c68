/*
 * Binds scene category list states to the fragment's views. createView picks a view for each load
 * state, onResult fills the list adapter and logs screen completion, and onError adds analytics
 * logging and a state-specific dialog for server API errors.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.chart.ItemBinder
import app.map.livedata.ListStateHolder
import app.model.scene.AutoScoreDialogType
import app.screen.ScreenId
import app.datalog.repository.AutoScoreRepository.ServerApiException
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneCategoryViewModel

class SceneCategoryViewCallbacks(
    val fragment: AutoScoreSceneCategoryFragment
) : ItemBinder<AutoScoreSceneCategoryViewModel.CategoryItem>() {
    /**
     * The mapping uses enum ordinals: 1 gives the footer, 2 the body, 4 the list, and any other
     * state gets null. Reordering the LoadState constants changes which view appears.
     */
    override fun createView(type: ListStateHolder.LoadState): View? = when (type.ordinal) {
        1 -> fragment.binding.footer
        2 -> fragment.binding.body
        4 -> fragment.binding.list
        else -> null
    }
    
    override fun onResult(view: View, items: List<AutoScoreSceneCategoryViewModel.CategoryItem>) {
        fragment.listViewAdapter.setItems(items)
        Analytics.logScreenComplete(ScreenId.SCENE_CATEGORY_LIST)
    }
    
    /**
     * Other exception types get only the base handling.
     */
    override fun onError(e: Exception) {
        super.onError(e)
        if (e is ServerApiException) {
            Analytics.logError(
                e.message.orEmpty(),
                e.uuid.orEmpty()
            )
            // Also ordinal-based: state 3 only shows the processing dialog. State 4 opens login
            // and state 5 returns to auto score from their dialog callbacks. Any other state shows
            // nothing.
            when (e.state.ordinal) {
                3 -> {
                    AutoScoreDialogType.procError.show(fragment) {}
                }
                4 -> {
                    AutoScoreDialogType.tokenError.show(fragment) {
                        fragment.navigateToLogin()
                    }
                }
                5 -> {
                    AutoScoreDialogType.serverError.show(fragment) {
                        fragment.navigateBackToAutoScore()
                    }
                }
                else -> {
                    // NOP
                }
            }
        }
    }
}
