/*
 * Click binder for scene summary items: it logs the scene detail screen start and navigates there
 * with the view model's reference type and log ID and the item's average time.
 */
package app.ui.callbacks

import android.view.View
import app.chart.core.point.ItemBinder
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneViewModel
import app.analytics.Analytics
import androidx.navigation.fragment.findNavController

class SceneItemClickListener(private val fragment: AutoScoreSceneFragment) : ItemBinder<Any?> {
    /**
     * Set on the first navigation and never cleared here, so later clicks on this instance only
     * log analytics.
     */
    private var prohibit = false
    override fun bind(v: View, item: Any?) {
        // Any item that is not a SceneSummary throws ClassCastException.
        item as AutoScoreSceneViewModel.SceneSummary
        Analytics.logScreenStart(ScreenId.SCENE_DETAIL)
        if (!prohibit) {
            prohibit = true
            // Throws if referenceType, logId or averageTime is null.
            val directions = AutoScoreSceneDetailArgs(
                fragment.viewModel.referenceType!!,
                fragment.viewModel.logId!!,
                item.averageTime!!
            )
            AutoScoreSceneFragment.navigateSafely(
                fragment,
                fragment.findNavController(),
                directions
            )
        }
    }
}
