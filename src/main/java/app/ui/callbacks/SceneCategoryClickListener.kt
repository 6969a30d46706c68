/*
 * Binds a click on a scene category item. It always logs the scene list screen start, then
 * navigates to the scene list for that category's scene index only when the category has a
 * non-zero value.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.chart.core.point.ItemBinder
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneCategoryViewModel

class SceneCategoryClickListener(
    private val fragment: AutoScoreSceneCategoryFragment,
    private val recyclerView: RecyclerView
) : ItemBinder<Any?> {

    override fun bind(view: View, item: Any?) {
        // Any other item type makes this cast throw ClassCastException.
        val categoryItem = item as AutoScoreSceneCategoryViewModel.CategoryItem
        Analytics.logScreenStart(ScreenId.SCENE_LIST)
        if (categoryItem.hasNonZeroValue()) {
            // referenceType and logId must be set on the view model; if either is null, this
            // throws NullPointerException.
            val action = AutoScoreSceneCategoryToSceneAction(
                fragment.viewModel.referenceType!!,
                fragment.viewModel.logId!!,
                categoryItem.scene.sceneIndex.toLong(),
                null
            )
            // The nav controller is looked up from the RecyclerView, so the view must sit inside a
            // navigation host or the lookup throws.
            val navController = Navigation.findNavController(recyclerView)
            fragment.safeNavigate(navController, action)
        }
    }
}
